package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.green.hill.frame.collage.R;

/**
 * Sets the three view fields of TabColorPhotoEditor from the given root. A missing id or a wrong
 * view type throws.
 */
public class TabColor_ViewBinding implements Unbinder {
    private TabColorPhotoEditor target;

    @UiThread
    public TabColor_ViewBinding(TabColorPhotoEditor target, View view) {
        this.target = target;

        target.rootTabColor = Utils.findRequiredViewAsType(view, R.id.rootTabColor, "field 'rootTabColor'", LinearLayout.class);
        target.containerListColor = Utils.findRequiredViewAsType(view, R.id.containerListColor, "field 'containerListColor'", LinearLayout.class);
        target.btnChooseColorTextEditor = Utils.findRequiredViewAsType(view, R.id.btnChooseColorTextEditor, "field 'btnChooseColorTextEditor'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabColorPhotoEditor target = this.target;
        // The target is cleared first, so a second unbind throws here. Clearing the fields
        // afterwards drops TabColorPhotoEditor's view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootTabColor = null;
        target.containerListColor = null;
        target.btnChooseColorTextEditor = null;
    }
}
