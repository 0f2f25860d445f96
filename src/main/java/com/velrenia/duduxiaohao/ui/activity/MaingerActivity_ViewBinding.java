/*
 * Binds MaingerActivity's view fields and its single onViewClicked handler to views under a root
 * view, and clears them in unbind. Display-only views are fetched and cast in one step. The five
 * clickable ones (setname, check, open, changenum, addtime) are found, cast, stored in a field
 * here and given a debouncing listener that forwards to onViewClicked. unbind nulls the activity's
 * fields and detaches those listeners, and it may be called only once.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.duduxiaohao.R;

public class MaingerActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null here means the bindings were already cleared.
   */
  private MaingerActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View setnameView;

  private View checkView;

  private View openView;

  private View changenumView;

  private View addtimeView;

  @UiThread
  public MaingerActivity_ViewBinding(MaingerActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaingerActivity_ViewBinding(final MaingerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type fails here, with the description naming the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.usedate = Utils.findRequiredViewAsType(source, R.id.usedate, "field 'usedate'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.yunyingshang = Utils.findRequiredViewAsType(source, R.id.yunyingshang, "field 'yunyingshang'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.numname = Utils.findRequiredViewAsType(source, R.id.numname, "field 'numname'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setname, "field 'setname' and method 'onViewClicked'");
    target.setname = Utils.castView(view, R.id.setname, "field 'setname'", RelativeLayout.class);
    setnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The CheckBox gets a plain click listener. The checkbox toggles its own checked state before
    // the listener runs, and onViewClicked relies on that.
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'onViewClicked'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", CheckBox.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // openstatus and arrow2 are fields only, with no listener.
    target.openstatus = Utils.findRequiredViewAsType(source, R.id.openstatus, "field 'openstatus'", TextView.class);
    target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", RelativeLayout.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changenum, "field 'changenum' and method 'onViewClicked'");
    target.changenum = Utils.castView(view, R.id.changenum, "field 'changenum'", RelativeLayout.class);
    changenumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addtime, "field 'addtime' and method 'onViewClicked'");
    target.addtime = Utils.castView(view, R.id.addtime, "field 'addtime'", RelativeLayout.class);
    addtimeView = view;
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
    MaingerActivity target = this.target;
    // Guards against a second call, which would otherwise hit the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops them from pointing at views after unbinding.
    target.titlebar = null;
    target.number = null;
    target.usedate = null;
    target.address = null;
    target.yunyingshang = null;
    target.date = null;
    target.numname = null;
    target.arrow = null;
    target.setname = null;
    target.check = null;
    target.openstatus = null;
    target.arrow2 = null;
    target.open = null;
    target.changenum = null;
    target.addtime = null;

    // Each listener captures the target, so it is removed before the view reference is dropped.
    setnameView.setOnClickListener(null);
    setnameView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    openView.setOnClickListener(null);
    openView = null;
    changenumView.setOnClickListener(null);
    changenumView = null;
    addtimeView.setOnClickListener(null);
    addtimeView = null;
  }
}
