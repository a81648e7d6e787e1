/*
 * Renders one activity headlessly. It builds the activity, optionally with a file Uri as intent
 * data, and runs the main looper for 2 s. It then taps each named view in turn, settling 1 s after
 * each tap. Finally it draws the decor view into an ARGB bitmap, saves it as a PNG named after the
 * activity, and prints the absolute path.
 */
package com.PrilaTra.book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts one activity in Robolectric and writes a picture of its window to target/ (see README).
 * -Dactivity: the activity's class name; -Dphoto: a picture file as the Intent's data;
 * -Dtap: view id names to tap in order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        String name = System.getProperty("activity", "PhotoEditorActivity");
        // An unknown name throws ClassNotFoundException, and a class that is not an Activity fails
        // at asSubclass with ClassCastException.
        Class<? extends Activity> type = Class.forName("com.PrilaTra.book.ActivityAndroid." + name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        String photo = System.getProperty("photo");
        if (photo != null)
            intent.setData(Uri.fromFile(new File(photo).getAbsoluteFile()));
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        Ui.settle(2000);
        // An unset or empty property splits into a single empty string, which is skipped;
        // -Dtap=btnColor,,btnFilter taps two views.
        for (String id : System.getProperty("tap", "").split(",")) {
            if (id.isEmpty())
                continue;
            View view = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
            if (view == null)
                throw new IllegalArgumentException("No view with id " + id);
            Ui.tap(view);
            Ui.settle(1000);
        }
        View decor = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; createBitmap throws if either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/" + name + ".png").getAbsoluteFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // The printed absolute path tells the caller where the picture went.
        System.out.println(out);
    }
}
