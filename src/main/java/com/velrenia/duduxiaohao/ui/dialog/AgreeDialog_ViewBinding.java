/*
 * Connects AgreeDialog's content, btn1 and btn2 fields and its onViewClicked handler to views
 * found under the dialog's decor view; unbind undoes this exactly once.
 */
package com.velrenia.duduxiaohao.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.duduxiaohao.R;

public class AgreeDialog_ViewBinding implements Unbinder {
    private AgreeDialog target;

    private View btn1ClickView;
    private View btn2ClickView;

    @UiThread
    public AgreeDialog_ViewBinding(AgreeDialog target) {
        // Searches from the window's decor view, which holds the content set in onCreate, so
        // binding only works after setContentView.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public AgreeDialog_ViewBinding(final AgreeDialog target, View source) {
        this.target = target;

        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // A missing id or wrong type throws, with the quoted text naming the field in the error.
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
        target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
        btn1ClickView = view;
        // Debounced listener: a second tap before the first one's re-enable runs is ignored. The
        // tapped view is passed on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
        target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
        btn2ClickView = view;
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
        AgreeDialog target = this.target;
        // A second call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.btn1 = null;
        target.btn2 = null;

        btn1ClickView.setOnClickListener(null);
        btn1ClickView = null;
        btn2ClickView.setOnClickListener(null);
        btn2ClickView = null;
    }
}
