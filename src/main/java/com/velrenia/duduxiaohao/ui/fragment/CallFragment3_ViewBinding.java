/*
 * Connects CallFragment3's view fields to views in the inflated layout and routes clicks on six
 * views to its onViewClicked. The constructor looks up each id in source, failing with the given
 * description if a view is missing, and casts the typed ones. It installs a debouncing click
 * listener on card1, card2, update, del, iknow and btn. unbind can succeed once: it clears the
 * fragment's view fields and removes those listeners, and a second call throws.
 */
package com.velrenia.duduxiaohao.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.duduxiaohao.R;

public class CallFragment3_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CallFragment3 target;

  /**
   * Clickable views kept so unbind can detach their listeners; del, iknow and btn have no field on
   * the fragment.
   */
  private View card1View;
  private View card2View;
  private View updateView;
  private View delView;
  private View iknowView;
  private View btnView;

  @UiThread
  public CallFragment3_ViewBinding(final CallFragment3 target, View source) {
    this.target = target;

    View view;
    // card1 is both a field and a click source, so it is found as a plain View, cast to
    // RadioButton for the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.card1, "field 'card1' and method 'onViewClicked'");
    target.card1 = Utils.castView(view, R.id.card1, "field 'card1'", RadioButton.class);
    card1View = view;
    // Passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card2, "field 'card2' and method 'onViewClicked'");
    target.card2 = Utils.castView(view, R.id.card2, "field 'card2'", RadioButton.class);
    card2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields use findRequiredViewAsType, which looks up and casts in one step
    // and keeps no reference here.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.quanxuan = Utils.findRequiredViewAsType(source, R.id.quanxuan, "field 'quanxuan'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", LinearLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    // del, iknow and btn are bound only for clicks, so they are looked up without a cast.
    view = Utils.findRequiredView(source, R.id.del, "method 'onViewClicked'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iknow, "method 'onViewClicked'");
    iknowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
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
    CallFragment3 target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the guard above.
    this.target = null;

    target.card1 = null;
    target.card2 = null;
    target.recycle = null;
    target.refresh = null;
    target.check = null;
    target.quanxuan = null;
    target.update = null;
    target.tishi = null;
    target.line = null;

    // Each stored click view loses its listener, so it no longer holds a reference to the
    // fragment.
    card1View.setOnClickListener(null);
    card1View = null;
    card2View.setOnClickListener(null);
    card2View = null;
    updateView.setOnClickListener(null);
    updateView = null;
    delView.setOnClickListener(null);
    delView = null;
    iknowView.setOnClickListener(null);
    iknowView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
