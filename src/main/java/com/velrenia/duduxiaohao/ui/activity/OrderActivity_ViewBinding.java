/*
 * Connects an OrderActivity to its layout views. The constructor looks up the title bar, tab
 * layout and pager by id, stores them in the activity's fields, and attaches a click handler to
 * the button that calls onViewClicked. unbind reverses this by nulling those fields and the
 * listener, and it can run only once per binding.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.velrenia.duduxiaohao.R;

public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    private View btnView;

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target) {
        // With no source view given, lookups search the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderActivity_ViewBinding(final OrderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is absent or the view has a different
        // type.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
        btnView = view;
        // Debouncing drops clicks that arrive right after one has been handled, so a double tap
        // does not open SuperNumActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderActivity target = this.target;
        // A null target marks an earlier unbind, so a second call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tablayout = null;
        target.viewpage = null;

        // Removing the listener drops the anonymous handler's reference to the activity.
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
