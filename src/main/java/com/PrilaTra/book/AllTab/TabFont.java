/*
 * Builds the font tab of the text editor. A background task turns every file in the assets folder
 * "fonts" into a Typeface and a tappable row drawn in that face, then adds the finished list to
 * containerListFont. Tapping a row highlights it and passes its Typeface to the FontListener.
 * Tapping the highlighted row again removes the highlight and puts Typeface.DEFAULT straight on
 * the EditText. At most one row is highlighted at a time, tracked in selectedItem. The activity
 * also serves as the TabListener that is told when the tab is hidden.
 */
package com.PrilaTra.book.AllTab;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.book.Listener.FontListener;
import com.PrilaTra.book.Listener.TabListener;
import com.PrilaTra.green.hill.frame.collage.R;
import com.CustomLib.callback.BackgroundTask;
import com.CustomLib.callback.BackgroundTaskCallback;
import com.CustomLib.callback.OnViewClickListener;
import com.CustomLib.callback.TaskCreatedListener;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.LogUtils;
import com.CustomLib.util.ResourceUtils;

import java.io.IOException;
import java.util.ArrayList;

public class TabFont {

    @BindView(R.id.containerListFont)
    LinearLayout containerListFont;
    @BindView(R.id.rootTabFont)
    LinearLayout rootTabFont;

    private final String logTag = "TabFont";
    private TabListener listener;
    /**
     * Text colour for the highlighted row; unselectedColor is used for all the others. Both are
     * read once from resources.
     */
    private int selectedColor;
    /**
     * The row currently highlighted, or null when none is. It is compared by identity with the
     * tapped view.
     */
    private LinearLayout selectedItem;
    private FontListener fontListener;
    private int unselectedColor;
    private EditText editText;
    private TextEditorActivity activity;
    private BackgroundTask loadTask;
    private ArrayList<Typeface> fonts;

    public TabFont(TextEditorActivity activity, EditText editText, FontListener listener) {
        this.activity = activity;
        this.editText = editText;
        // The FontListener passed in receives font picks. The activity becomes the TabListener
        // separately, through setListener below.
        this.fontListener = listener;
        selectedItem = null;
        selectedColor = ResourceUtils.getColor(activity, R.color.colorOnTabStyleTextEditor);
        unselectedColor = ResourceUtils.getColor(activity, R.color.colorOffTabStyleTextEditor);
        setListener(activity);
        // Views must be bound before loadFontList, because its completion adds to
        // containerListFont.
        ButterKnife.bind(this, activity);
        loadFontList();
    }

    public void setTabVisibility(int visibility) {
        // Only a real change is applied, so onHidden fires once per hide.
        if (rootTabFont.getVisibility() != visibility) {
            rootTabFont.setVisibility(visibility);
            if (listener != null && visibility == View.GONE)
                listener.onHidden();
        }
    }

    private void loadFontList() {
        CommonUtils.getInstance().runBackgroundTask(new BackgroundTaskCallback() {

            LinearLayout listLayout;

            @Override
            public void onBackground(boolean cancelled) {
                // fonts must be filled before its size is read. If listing the folder fails, the
                // list is empty and so is the tab.
                loadFontsFromAssets();
                int size = fonts.size();
                LayoutInflater inflater = LayoutInflater.from(activity);
                listLayout = (LinearLayout) inflater.inflate(R.layout.layout_linearlayout, null);
                for (int i = 0; i < size; i++) {
                    LinearLayout fontItem = (LinearLayout) inflater.inflate(R.layout.item_font, null);
                    TextView txtFont = fontItem.findViewById(R.id.txtFont);
                    final Typeface typeface = fonts.get(i);
                    txtFont.setTypeface(typeface);
                    CommonUtils.getInstance().setPressListener(fontItem, new OnViewClickListener() {
                        @Override
                        public void onViewClick(View view, MotionEvent event) {
                            // Without a FontListener, taps do nothing at all, not even
                            // highlighting.
                            if(fontListener != null){
                                // The previous row is dimmed first, whether the tap picks another
                                // font or deselects this one.
                                if (selectedItem != null) {
                                    ((TextView) selectedItem.findViewById(R.id.txtFont)).setTextColor(unselectedColor);
                                    // Tapping the selected font again restores the default typeface
                                    if (selectedItem == view) {
                                        selectedItem = null;
                                        // Deselecting sets the EditText's typeface directly and
                                        // does not call onFontSelected.
                                        editText.setTypeface(Typeface.DEFAULT);
                                        return;
                                    }
                                }
                                // Example: with row A highlighted, tapping B dims A, highlights B
                                // and reports B's face. Tapping B again dims it and restores the
                                // default face.
                                selectedItem = (LinearLayout) view;
                                ((TextView) selectedItem.findViewById(R.id.txtFont)).setTextColor(selectedColor);
                                fontListener.onFontSelected(typeface);
                            }
                        }
                    });
                    listLayout.addView(fontItem);
                }
            }

            @Override
            public void onComplete(BackgroundTask task) {
                // Rows appear only once the whole list has been built.
                containerListFont.addView(listLayout);
            }

        }, new TaskCreatedListener() {
            @Override
            public void onTaskCreated(BackgroundTask task) {
                loadTask = task;
            }
        });
    }

    private void loadFontsFromAssets() {
        fonts = new ArrayList<>();
        try {
            String[] fontFiles = activity.getAssets().list("fonts");
            for (String file : fontFiles) {
                // Each file name becomes one font, in the order the listing returns, so the rows
                // follow that order.
                fonts.add(Typeface.createFromAsset(activity.getAssets(), "fonts/" + file));
                LogUtils.info(logTag, "FONT NAME: " + file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public TabListener getListener() {
        return listener;
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true only if this call hid the tab, as TabColorPhotoEditor.hideTabIfVisible does.
     */
    public boolean hideTabIfVisible() {
        if (rootTabFont.getVisibility() == View.VISIBLE) {
            setTabVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void cancelLoading(){
        // Does nothing until onTaskCreated has stored the task.
        if(loadTask != null)
            loadTask.cancel(true);
    }
}
