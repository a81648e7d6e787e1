/*
 * Checks the photo editor through simulated taps at a fixed 360x640 dp xhdpi screen, with native
 * graphics so that bitmaps hold real pixels. The colour test covers a preset swatch and the picker
 * dialog setting the photo area's background. The filter test has the strip and opacity bar drive
 * the overlay across closing and reopening the strip. The last test checks that the Original item
 * previews the intent photo scaled to the item width.
 */
package com.PrilaTra.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.green.hill.frame.collage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoEditorActivityTest {

    /**
     * A null intent starts the activity with no photo; the short settle lets posted UI work finish
     * before the assertions.
     */
    private PhotoEditorActivity start(Intent intent) throws InterruptedException {
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().visible().get();
        Ui.settle(100);
        return activity;
    }

    /**
     * setBackgroundColor gives a ColorDrawable, so the cast holds after a colour has been applied.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void presetAndPickedColoursBecomeThePhotoBackground() throws Exception {
        PhotoEditorActivity activity = start(null);
        View buttons = activity.findViewById(R.id.layoutButtons);
        View photoArea = activity.findViewById(R.id.photoArea);
        Ui.tap(activity.findViewById(R.id.btnColor));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rootTabColor).getVisibility());
        assertEquals(View.GONE, buttons.getVisibility());

        // Swatches are added in array order, so child 2 carries presetColors[2].
        int preset = activity.getResources().getIntArray(R.array.presetColors)[2];
        Ui.tap(((ViewGroup) activity.findViewById(R.id.containerListColor)).getChildAt(2));
        assertEquals(preset, background(photoArea));

        // The picker starts from the chosen preset; alpha and red are moved, OK applies.
        Ui.tap(activity.findViewById(R.id.btnChooseColorTextEditor));
        // The dialog's content root holds the picker layout as its only child.
        ViewGroup picker = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Children 0 to 3 are the alpha, red, green and blue sliders, and child 4 is the OK
        // button.
        ViewGroup sliders = (ViewGroup) picker.getChildAt(0);
        ((SeekBar) sliders.getChildAt(0)).setProgress(0x80);
        ((SeekBar) sliders.getChildAt(1)).setProgress(0x10);
        Ui.tap(sliders.getChildAt(4));
        // Alpha 0x80 and red 0x10 come from the sliders, while green and blue keep the preset's
        // values, which the sliders started from.
        assertEquals(Color.argb(0x80, 0x10, Color.green(preset), Color.blue(preset)), background(photoArea));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Back only closes the colour tab and restores the buttons; the activity stays open.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.rootTabColor).getVisibility());
        assertEquals(View.VISIBLE, buttons.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void filterOverlayFollowsTheStripAndTheOpacityBar() throws Exception {
        PhotoEditorActivity activity = start(null);
        ImageView overlay = activity.findViewById(R.id.imgFilter);
        View bar = activity.findViewById(R.id.layoutSeekBar);
        SeekBar seekBar = activity.findViewById(R.id.seekBarAlphaFilter);
        LinearLayout listFilter = activity.findViewById(R.id.listFilter);
        Ui.tap(activity.findViewById(R.id.btnFilter));
        // Filter items are filled in asynchronously, so the test waits until the first item's
        // image is set.
        Ui.await(() -> listFilter.getChildCount() > 0
                && ((ImageView) listFilter.findViewById(R.id.image_frame)).getDrawable() != null);
        ViewGroup items = (ViewGroup) listFilter.getChildAt(0);
        // There is one strip item per file in assets/filter.
        assertEquals(activity.getAssets().list("filter").length, items.getChildCount());

        // Child 1 is the second filter, index 2 in 1-based numbering, so its overlay must match
        // filter2.png.
        Ui.tap(items.getChildAt(1));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, bar.getVisibility());
        Bitmap shown = ((BitmapDrawable) overlay.getDrawable()).getBitmap();
        try (InputStream in = activity.getAssets().open("filter/filter2.png")) {
            assertEquals(BitmapFactory.decodeStream(in).getPixel(0, 0), shown.getPixel(0, 0));
        }

        // 76 is 30 * 255 / 100 in integer arithmetic, so the bar acts as a percentage of full
        // opacity and the label shows the same number.
        seekBar.setProgress(30);
        assertEquals(76, overlay.getImageAlpha());
        assertEquals("30", ((TextView) activity.findViewById(R.id.txtAlphaFilter)).getText().toString());

        // Closing the strip keeps the chosen overlay visible as the same bitmap object.
        activity.onBackPressed();
        Ui.settle(100);
        assertEquals(View.GONE, activity.findViewById(R.id.layoutListFilter).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutButtons).getVisibility());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertSame(shown, ((BitmapDrawable) overlay.getDrawable()).getBitmap());

        // Reopening the strip keeps the opacity bar at 30 rather than resetting it.
        Ui.tap(activity.findViewById(R.id.btnFilter));
        assertEquals(30, seekBar.getProgress());

        // Original hides the overlay and makes the bar INVISIBLE rather than GONE, so the bar
        // still takes up its space.
        Ui.tap(activity.findViewById(R.id.filterOriginal));
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.INVISIBLE, bar.getVisibility());
        // Closing the strip after Original does not bring the overlay back.
        activity.onBackPressed();
        Ui.settle(100);
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void originalItemShowsThePhotoScaledToTheItemWidth() throws Exception {
        // A blank 1000x800 PNG serves as the intent photo and is deleted when the JVM exits.
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class).setData(Uri.fromFile(file));
        PhotoEditorActivity activity = start(intent);

        assertNotNull(((ImageView) activity.findViewById(R.id.imgPhoto)).getDrawable());
        int itemWidth = activity.findViewById(R.id.filterOriginal).getLayoutParams().width;
        Bitmap preview = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.bgOriginFilter)).getDrawable()).getBitmap();
        assertEquals(itemWidth, preview.getWidth());
        // The aspect ratio is kept: an item 200 px wide gives a preview 200 * 800 / 1000 = 160 px
        // high.
        assertEquals(itemWidth * 800 / 1000, preview.getHeight());
    }
}
