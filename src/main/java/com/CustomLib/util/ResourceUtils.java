/*
 * Reads a colour resource, resolved against the context's current theme.
 */
package com.CustomLib.util;

import android.content.Context;

public class ResourceUtils {

    public static int getColor(Context context, int colorId) {
        return context.getResources().getColor(colorId, context.getTheme());
    }
}
