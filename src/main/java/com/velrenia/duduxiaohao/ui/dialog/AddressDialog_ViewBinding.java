/*
 * Wires AddressDialog's @BindView fields and click handler to its layout. ButterKnife.bind(this)
 * looks this class up for the dialog and runs the one-argument constructor, which searches the
 * window's decor view. Each view is found by id and cast to its field type, and the four clickable
 * views get debounced listeners that forward to onViewClicked. unbind reverses this once, clearing
 * fields and listeners.
 */
package com.velrenia.duduxiaohao.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.duduxiaohao.R;

public class AddressDialog_ViewBinding implements Unbinder {
    private AddressDialog target;

    private View backClickView;
    private View quedingClickView;
    private View provinceClickView;
    private View cityClickView;

    @UiThread
    public AddressDialog_ViewBinding(AddressDialog target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public AddressDialog_ViewBinding(final AddressDialog target, View source) {
        this.target = target;

        View view;
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        // The clicked view is kept in its own field so unbind can still detach its listener after
        // the target's fields are nulled.
        backClickView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one's re-enable
        // has been posted back, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.queding, "field 'queding' and method 'onViewClicked'");
        target.queding = Utils.castView(view, R.id.queding, "field 'queding'", TextView.class);
        quedingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.province, "field 'province' and method 'onViewClicked'");
        target.province = Utils.castView(view, R.id.province, "field 'province'", TextView.class);
        provinceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onViewClicked'");
        target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
        cityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // view1 and view2 are plain View fields, so no cast is needed.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads target into a local before nulling the field; a second unbind finds null and
        // throws.
        AddressDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.title = null;
        target.back = null;
        target.queding = null;
        target.province = null;
        target.city = null;
        target.view1 = null;
        target.view2 = null;

        // Listeners are removed through the saved views because the target's fields are already
        // null at this point.
        backClickView.setOnClickListener(null);
        backClickView = null;
        quedingClickView.setOnClickListener(null);
        quedingClickView = null;
        provinceClickView.setOnClickListener(null);
        provinceClickView = null;
        cityClickView.setOnClickListener(null);
        cityClickView = null;
    }
}
