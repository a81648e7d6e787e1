/*
 * Runs the filter tab of the photo editor. It builds a strip of square thumbnails from the images
 * in the assets folder "filter", and a tap on one reports its 1-based index to the FilterListener,
 * which is the activity. A seek bar sets the preview image's alpha. setCurrentBitmap stores a
 * filtered result; closing the list with hideListIfShown then either commits that result to the
 * preview or turns the filter off. filteredBitmap and currentBitmap are usually set together. Both
 * are nulled by the "original" item, and resetToOriginal replaces both with a scaled copy of the
 * resource bitmap. The list is built in a background task that cancelLoading can stop.
 */
package com.PrilaTra.book.AllTab;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Listener.FilterListener;
import com.PrilaTra.book.Other.ScreenInfo;
import com.PrilaTra.green.hill.frame.collage.R;
import com.CustomLib.callback.BackgroundTask;
import com.CustomLib.callback.BackgroundTaskCallback;
import com.CustomLib.callback.OnViewClickListener;
import com.CustomLib.callback.TaskCreatedListener;
import com.CustomLib.callback.UiAction;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;

public class TabFilter implements SeekBar.OnSeekBarChangeListener, OnViewClickListener{

    @BindView(R.id.layoutListFilter)
    RelativeLayout layoutListFilter;
    @BindView(R.id.txtAlphaFilter)
    TextView txtAlphaFilter;
    @BindView(R.id.txtTitleAlphaFilter) TextView txtTitleAlphaFilter;
    @BindView(R.id.filterOriginal)
    RelativeLayout filterOriginal;
    @BindView(R.id.bgOriginFilter)
    ImageView bgOriginFilter;
    @BindView(R.id.seekBarAlphaFilter) SeekBar seekBarAlphaFilter;
    @BindView(R.id.loadingListFilter)
    ProgressBar loadingListFilter;
    @BindView(R.id.listFilter)
    LinearLayout listFilter;
    @BindView(R.id.layoutSeekBar)
    LinearLayout layoutSeekBar;

    /**
     * Percentage of the screen height given to the filter strip. With 10 and a 1920-pixel screen,
     * the strip is 192 pixels tall.
     */
    private float listHeightRatio = 10f;
    /**
     * Set by resetToOriginal and cleared by setCurrentBitmap. It is read only through
     * isFilterChanged.
     */
    private boolean isReset = false;
    /**
     * Task handle delivered by onTaskCreated and kept so cancelLoading can stop the list build. It
     * is null until the task exists.
     */
    private BackgroundTask filterTask;
    private int listHeight;
    private int itemWidth;
    private int itemHeight;
    private PhotoEditorActivity activity;
    /**
     * Bitmap last committed to the preview or stored by setCurrentBitmap. getCurrentBitmap returns
     * it.
     */
    private Bitmap currentBitmap;
    private ImageView previewView;
    /**
     * Decoded once from a drawable resource and used only as the source that resetToOriginal
     * scales.
     */
    private Bitmap originalBitmap;
    /**
     * Pending result. applyPreviewBitmap shows it, and setListVisibility checks whether it exists
     * to decide where to put the seek bar.
     */
    private Bitmap filteredBitmap;
    private FilterListener listener;

    public TabFilter(PhotoEditorActivity activity, ImageView previewView) {
        this.activity = activity;
        this.previewView = previewView;
        originalBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);
        // The activity itself is the FilterListener, so filter taps go straight back to it.
        setListener(activity);
        initViews();
    }

    private void initViews() {
        // Binds against the window's root view, so all nine bound views must exist in the
        // activity's layout. Every step below uses them.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        CommonUtils.getInstance().setClickListener(filterOriginal, this);
        seekBarAlphaFilter.setOnSeekBarChangeListener(this);
        // Items are squares as tall as the strip. With a 192-pixel strip, each thumbnail and the
        // original item are 192 by 192.
        listHeight = (int) ((ScreenInfo.screenHeight / 100f) * listHeightRatio);
        listFilter.getLayoutParams().height = listHeight;
        itemHeight = listHeight;
        itemWidth = itemHeight;
        filterOriginal.getLayoutParams().width = itemWidth;
        filterOriginal.getLayoutParams().height = itemHeight;
        // The alpha bar stays hidden but keeps its layout space until a filter is tapped.
        layoutSeekBar.setVisibility(View.INVISIBLE);
        loadFilterList();
    }

    private void loadFilterList() {
        CommonUtils.getInstance().runBackgroundTask(new BackgroundTaskCallback() {

            LinearLayout listLayout;

            @Override
            public void onBackground(boolean cancelled) {
                // If listing the assets fails, the count is zero and the strip stays empty instead
                // of failing.
                final int countFilter = countFilterAssets();
                listLayout = (LinearLayout) View.inflate(activity, R.layout.layout_linearlayout, null);
                for (int i = 0; i < countFilter; i++) {
                    RelativeLayout itemLayout = (RelativeLayout) View.inflate(activity, R.layout.item_filter_mainactivity, null);
                    // Indices start at 1 to match the asset names filter1.png, filter2.png and so
                    // on that loadFilterThumbnail loads. The strip therefore expects the folder to
                    // hold exactly the files filter1.png to filterN.png.
                    bindFilterItemClick(itemLayout, i + 1);
                    listLayout.addView(itemLayout);
                    // The thumbnail is fetched on the UI thread through Glide. Its sizes are
                    // applied only when the image arrives.
                    loadFilterThumbnail(itemLayout, i + 1);
                }
            }

            @Override
            public void onComplete(BackgroundTask task) {
                // The finished row is attached only here, after the background work, while the
                // spinner fades out and the list fades in.
                loadingListFilter.setVisibility(View.GONE);
                Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
                loadingListFilter.startAnimation(fadeOut);
                listFilter.addView(listLayout);
                Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                listFilter.startAnimation(fadeIn);
            }

        }, new TaskCreatedListener() {
            @Override
            public void onTaskCreated(BackgroundTask task) {
                filterTask = task;
            }
        });
    }

    private void loadFilterThumbnail(final RelativeLayout itemLayout, final int index) {
        CommonUtils.getInstance().runOnUiThread(new UiAction() {
            @Override
            public void run() {
                final ImageView frameImage = itemLayout.findViewById(R.id.image_frame);
                final ImageView selectedImage = itemLayout.findViewById(R.id.image_selected);
                final ImageView checkIcon = itemLayout.findViewById(R.id.image_icon_check);
                final LinearLayout bgLayout = itemLayout.findViewById(R.id.image_bg);
                // The asset is decoded at full size and shrunk afterwards. DiskCacheStrategy.ALL
                // lets Glide reuse it from disk when the list is built again.
                Glide.with(activity).load(Uri.parse("file:///android_asset/filter/filter" + index + ".png")).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap loadedBitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Sizes are set on each part of the item only here. An item whose image
                        // fails to load keeps its inflated sizes.
                        Bitmap resizedBitmap = CommonUtils.getInstance().resizeBitmap(loadedBitmap, itemHeight, itemHeight);
                        frameImage.getLayoutParams().width = itemWidth;
                        frameImage.getLayoutParams().height = itemHeight;
                        frameImage.setImageBitmap(resizedBitmap);
                        bgLayout.getLayoutParams().width = itemWidth;
                        bgLayout.getLayoutParams().height = itemHeight;
                        selectedImage.getLayoutParams().width = itemWidth;
                        selectedImage.getLayoutParams().height = itemHeight;
                        itemLayout.getLayoutParams().width = itemWidth;
                        itemLayout.getLayoutParams().height = itemHeight;
                        // Check icon takes a quarter of the item width
                        int iconSize = (int) ((itemWidth / 100f) * 25f);
                        // With 192-pixel items, the icon is 48 by 48.
                        checkIcon.getLayoutParams().width = iconSize;
                        checkIcon.getLayoutParams().height = iconSize;
                        // Every item starts with its check icon hidden.
                        checkIcon.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // On failure the item is left without an image, and only the base class
                        // handles the error.
                        super.onLoadFailed(e, errorDrawable);
                    }
                });
            }
        });
    }

    private void bindFilterItemClick( final RelativeLayout itemLayout, final int index) {
        // Each item gets its own listener, which captures that item's fixed 1-based index.
        CommonUtils.getInstance().setPressListener(itemLayout, new OnViewClickListener() {
            @Override
            public void onViewClick(View view, MotionEvent event) {
                CommonUtils.getInstance().runOnUiThread(new UiAction() {
                    @Override
                    public void run() {
                        // The listener decides what the index means. This tab only reveals the
                        // alpha bar, and it does so even when no listener is set.
                        if(listener != null){
                            listener.onFilterSelected(index);
                        }
                        layoutSeekBar.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    private int countFilterAssets() {
        int count = 0;
        try {
            // Counts every entry in the folder. That count becomes the number of thumbnails
            // requested.
            count = activity.getAssets().list("filter").length;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return count;
    }

    private void setListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With no preview there is nothing to fade, and the label keeps its old value.
        if(previewView != null){
            // Progress 0-100 mapped to image alpha 0-255
            int alpha = (int) (progress * 2.55f);
            LogUtils.debug("PHOTOFILTER", "ALPHA: " + alpha);
            // For example, progress 50 gives 127.5, which is truncated to 127. Setting progress
            // from code also lands here when the value changes, so syncSeekBar moves the preview
            // alpha too.
            previewView.setImageAlpha(alpha);
            txtAlphaFilter.setText(""+progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onViewClick(View view, MotionEvent event) {
        // filterOriginal is the only view registered with this listener, so any other id falls
        // through.
        switch (view.getId()) {
            case R.id.filterOriginal:
                // Clearing both bitmaps means a later hideListIfShown finds no pending result and
                // keeps the filter off.
                filteredBitmap = currentBitmap = null;
                activity.setFilterEnabled(false);
                layoutSeekBar.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void applyPreviewBitmap(){
        // With no pending result, the filter is switched off and the preview is left unchanged.
        if(filteredBitmap == null){
            activity.setFilterEnabled(false);
        }else{
            // Commits the pending bitmap. The activity is told to refresh before the filter is
            // enabled.
            currentBitmap = filteredBitmap;
            previewView.setImageBitmap(filteredBitmap);
            activity.refreshFilter();
            activity.setFilterEnabled(true);
        }
        // The list closes in both branches.
        setListVisibility(View.GONE);
    }

    public void setBackgroundPreview(final Bitmap source) {
        CommonUtils.getInstance().runOnUiThread(new UiAction() {
            @Override
            public void run() {
                // A null source, or one no wider than an item, is shown as given. Wider sources
                // are scaled down first.
                if (source != null && source.getWidth() > itemWidth) {
                    // Keeps the aspect ratio. A 1080 by 1920 source with 192-pixel items gives 192
                    // × 1920 / 1080, which is 341 in integer division.
                    int sampleHeight = (itemWidth * source.getHeight()) / source.getWidth();
                    Bitmap sampleBitmap = CommonUtils.getInstance().resizeBitmap(source, sampleHeight, itemWidth);
                    bgOriginFilter.setImageBitmap(sampleBitmap);
                } else {
                    bgOriginFilter.setImageBitmap(source);
                }
            }
        });
    }

    public boolean hideListIfShown() {
        if (layoutListFilter.getVisibility() == View.VISIBLE) {
            // Closing the list commits or discards the pending bitmap, and true tells the caller
            // that the visible list was handled.
            applyPreviewBitmap();
            return true;
        }
        return false;
    }

    public void setListVisibility(final int visibility) {
        // The comparison runs on the calling thread, but the change itself is posted to the UI
        // thread. If the field is null after unbind, the call does nothing.
        if (layoutListFilter != null && layoutListFilter.getVisibility() != visibility) {
            CommonUtils.getInstance().runOnUiThread(new UiAction() {
                @Override
                public void run() {
                    layoutListFilter.setVisibility(visibility);
                    if (visibility == View.VISIBLE) {
                        Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        layoutListFilter.startAnimation(fadeIn);
                        // When the list reopens, the bar goes to the preview's current alpha if a
                        // result is pending. Otherwise it goes to the middle, since 127.5 gives
                        // progress 50.
                        if (previewView != null) {
                            if(filteredBitmap != null)
                                syncSeekBar(previewView.getImageAlpha());
                            else
                                syncSeekBar(127.5f);
                        }
                    }
                }
            });
        }
    }

    private void syncSeekBar(float alpha) {
        // Image alpha 0-255 mapped back to progress 0-100, rounded so that alpha 127 gives back
        // the 50 that produced it.
        int progress = Math.round(alpha / 2.55f);
        LogUtils.debug("PHOTOFILTER", "PROGRESS: " + progress);
        seekBarAlphaFilter.setProgress(progress);
    }

    public void resetToOriginal(){
        if(filteredBitmap != null){
            // Runs only when a result exists. The resource bitmap is scaled to the result's size
            // so the reset image matches the preview's dimensions.
            filteredBitmap = currentBitmap = Bitmap.createScaledBitmap(originalBitmap, filteredBitmap.getWidth(), filteredBitmap.getHeight(), true);
            isReset = true;
        }
    }

    public void setCurrentBitmap(Bitmap bitmap){
        filteredBitmap = currentBitmap = bitmap;
        // A new result cancels any earlier reset, so isFilterChanged is true again.
        isReset = false;
    }

    public Bitmap getCurrentBitmap(){
        return currentBitmap;
    }

    public boolean isFilterChanged(){
        // False from a reset until a new filter bitmap is handed in.
        return !isReset;
    }

    public Bitmap getOriginalBitmap(){
        return originalBitmap;
    }

    public void cancelLoading(){
        // Before onTaskCreated has run there is no task, and the call does nothing.
        if(filterTask != null) filterTask.cancel(true);
    }
}
