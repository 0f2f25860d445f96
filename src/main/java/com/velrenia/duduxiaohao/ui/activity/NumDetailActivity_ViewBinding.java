/*
 * Connects NumDetailActivity's nine view fields to their ids. Clicks on back, kefu and btn all go
 * to the shared onViewClicked(View), which branches on the clicked view's id. Each of those three
 * views is kept in its own field so unbind can detach its listener after the activity's fields are
 * nulled. The one-argument constructor uses the window's decor view. unbind works once, then
 * throws.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.duduxiaohao.R;

public class NumDetailActivity_ViewBinding implements Unbinder {
  private NumDetailActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View backView;

  private View kefuView;

  private View btnView;

  @UiThread
  public NumDetailActivity_ViewBinding(NumDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumDetailActivity_ViewBinding(final NumDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast into its field and kept. Its listener passes the
    // clicked view on, because the target method needs the view's id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked back view, so onViewClicked takes its back branch and finishes.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onViewClicked'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", ImageView.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need a single typed lookup; a missing id or a wrong type throws with the
    // field named.
    target.telnum = Utils.findRequiredViewAsType(source, R.id.telnum, "field 'telnum'", TextView.class);
    target.teladdress = Utils.findRequiredViewAsType(source, R.id.teladdress, "field 'teladdress'", TextView.class);
    target.yunying = Utils.findRequiredViewAsType(source, R.id.yunying, "field 'yunying'", TextView.class);
    target.qitafeiyong = Utils.findRequiredViewAsType(source, R.id.qitafeiyong, "field 'qitafeiyong'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity sets this list view's layout manager and adapter later, in its initView.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.kefu = null;
    target.telnum = null;
    target.teladdress = null;
    target.yunying = null;
    target.qitafeiyong = null;
    target.price = null;
    target.btn = null;
    target.recycle = null;

    // Removing each listener releases the activity captured when it was bound, so stray clicks
    // after unbind do nothing.
    backView.setOnClickListener(null);
    backView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
