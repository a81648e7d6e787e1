/*
 * Sets TabFont's two view fields from a root view and clears them on unbind. A lookup throws on a
 * missing id or a wrong view type. A second unbind throws because the target is cleared first.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.green.hill.frame.collage.R;

public class TabFont_ViewBinding implements Unbinder {
    private TabFont target;

    @UiThread
    public TabFont_ViewBinding(TabFont target, View view) {
        this.target = target;

        target.rootTabFont = Utils.findRequiredViewAsType(view, R.id.rootTabFont, "field 'rootTabFont'", LinearLayout.class);
        target.containerListFont = Utils.findRequiredViewAsType(view, R.id.containerListFont, "field 'containerListFont'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabFont target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, setTabVisibility and hideTabIfVisible throw on the null root.
        target.rootTabFont = null;
        target.containerListFont = null;
    }
}
