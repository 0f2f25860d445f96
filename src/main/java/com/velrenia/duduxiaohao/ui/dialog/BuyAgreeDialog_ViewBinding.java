/*
 * Binds BuyAgreeDialog's WebView field and routes taps on btn to onViewClicked; unbind releases
 * both, once.
 */
package com.velrenia.duduxiaohao.ui.dialog;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.duduxiaohao.R;

public class BuyAgreeDialog_ViewBinding implements Unbinder {
    private BuyAgreeDialog target;

    private View btnClickView;

    @UiThread
    public BuyAgreeDialog_ViewBinding(BuyAgreeDialog target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public BuyAgreeDialog_ViewBinding(final BuyAgreeDialog target, View source) {
        this.target = target;

        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
        // btn has no field in the dialog, so it is looked up only for its click and kept in
        // btnClickView for unbind.
        view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
        btnClickView = view;
        // Debounced, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BuyAgreeDialog target = this.target;
        // target is nulled first, so a repeat call throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;

        btnClickView.setOnClickListener(null);
        btnClickView = null;
    }
}
