/*
 * Attaches LawDialog's list, title and two buttons from the dialog window's views. It routes both
 * button clicks to the dialog's onViewClicked, which must tell them apart by id. unbind clears the
 * fields and removes the listeners, and may be called only once.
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

public class LawDialog_ViewBinding implements Unbinder {
    private LawDialog target;

    private View btn1View;
    private View btn2View;

    @UiThread
    public LawDialog_ViewBinding(LawDialog target) {
        // The dialog window's decor view is the search root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LawDialog_ViewBinding(final LawDialog target, View source) {
        this.target = target;

        View view;
        // recycle and title are only looked up; a missing id throws with the quoted field name in
        // the message.
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
        target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
        btn1View = view;
        // Repeat taps are debounced, so one press does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
        target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LawDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.title = null;
        target.btn1 = null;
        target.btn2 = null;

        // Detaching the listeners removes the references these views held back to the dialog
        // through them.
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
    }
}
