package com.velrenia.duduxiaohao.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.velrenia.duduxiaohao.ui.view.DragFloatActionButton;

/**
 * Binds CallFragment1's views to its fields and routes six clicks to onViewClicked. unbind undoes
 * both.
 */
public class CallFragment1_ViewBinding implements Unbinder {
  private CallFragment1 target;

  /**
   * Each of these fields keeps a clickable view so unbind can remove its listener.
   */
  private View view7f080179;

  private View view7f0800b5;

  private View view7f0800b6;

  private View view7f080320;

  private View view7f0800f9;

  private View view7f08009b;

  @UiThread
  public CallFragment1_ViewBinding(final CallFragment1 target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.keyboard, "field 'keyboard' and method 'onViewClicked'");
    target.keyboard = Utils.castView(view, R.id.keyboard, "field 'keyboard'", DragFloatActionButton.class);
    view7f080179 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card1, "field 'card1' and method 'onViewClicked'");
    target.card1 = Utils.castView(view, R.id.card1, "field 'card1'", RadioButton.class);
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card2, "field 'card2' and method 'onViewClicked'");
    target.card2 = Utils.castView(view, R.id.card2, "field 'card2'", RadioButton.class);
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.quanxuan = Utils.findRequiredViewAsType(source, R.id.quanxuan, "field 'quanxuan'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", TextView.class);
    view7f080320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onViewClicked'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", TextView.class);
    view7f0800f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    // btn only has a click handler and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    view7f08009b = view;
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
    CallFragment1 target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, fragment code that touches these fields sees null.
    target.radioGroup = null;
    target.keyboard = null;
    target.card1 = null;
    target.card2 = null;
    target.recycle = null;
    target.refresh = null;
    target.check = null;
    target.quanxuan = null;
    target.update = null;
    target.del = null;
    target.img = null;
    target.line = null;

    // Removing listeners stops late clicks from reaching the released target.
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f080320.setOnClickListener(null);
    view7f080320 = null;
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
  }
}
