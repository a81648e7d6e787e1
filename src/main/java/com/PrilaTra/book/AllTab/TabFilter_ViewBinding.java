/*
 * Fills TabFilter's nine view fields from a root view, matching each by id and type, and nulls
 * them all on unbind. TabFilter gets this class through ButterKnife.bind with the window's root
 * view.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.green.hill.frame.collage.R;

public class TabFilter_ViewBinding implements Unbinder {
    private TabFilter target;

    @UiThread
    public TabFilter_ViewBinding(TabFilter target, View view) {
        this.target = target;

        target.layoutListFilter = Utils.findRequiredViewAsType(view, R.id.layoutListFilter, "field 'layoutListFilter'", RelativeLayout.class);
        target.txtAlphaFilter = Utils.findRequiredViewAsType(view, R.id.txtAlphaFilter, "field 'txtAlphaFilter'", TextView.class);
        target.txtTitleAlphaFilter = Utils.findRequiredViewAsType(view, R.id.txtTitleAlphaFilter, "field 'txtTitleAlphaFilter'", TextView.class);
        target.filterOriginal = Utils.findRequiredViewAsType(view, R.id.filterOriginal, "field 'filterOriginal'", RelativeLayout.class);
        target.bgOriginFilter = Utils.findRequiredViewAsType(view, R.id.bgOriginFilter, "field 'bgOriginFilter'", ImageView.class);
        target.seekBarAlphaFilter = Utils.findRequiredViewAsType(view, R.id.seekBarAlphaFilter, "field 'seekBarAlphaFilter'", SeekBar.class);
        target.loadingListFilter = Utils.findRequiredViewAsType(view, R.id.loadingListFilter, "field 'loadingListFilter'", ProgressBar.class);
        target.listFilter = Utils.findRequiredViewAsType(view, R.id.listFilter, "field 'listFilter'", LinearLayout.class);
        target.layoutSeekBar = Utils.findRequiredViewAsType(view, R.id.layoutSeekBar, "field 'layoutSeekBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target reference is cleared before the fields, so a second unbind throws instead of
        // running again. After unbinding, TabFilter's methods that touch these views throw
        // NullPointerException. The exception is setListVisibility, which checks its view for null
        // first.
        TabFilter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutListFilter = null;
        target.txtAlphaFilter = null;
        target.txtTitleAlphaFilter = null;
        target.filterOriginal = null;
        target.bgOriginFilter = null;
        target.seekBarAlphaFilter = null;
        target.loadingListFilter = null;
        target.listFilter = null;
        target.layoutSeekBar = null;
    }
}
