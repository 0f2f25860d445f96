/*
 * Connects CreatOrderActiity's view fields to views found under a root view and routes clicks on
 * five of them to onViewClicked. The constructor looks up each id, casts the view to the field's
 * type and assigns it, keeping the five clickable views in its own fields. unbind reverses this:
 * it clears the target's fields and detaches those click listeners, and it can run only once.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.duduxiaohao.R;

public class CreatOrderActiity_ViewBinding implements Unbinder {
  private CreatOrderActiity target;

  private View backView;
  private View kefuView;
  private View btnView;
  private View couponView;
  private View yuepayrelaView;

  @UiThread
  public CreatOrderActiity_ViewBinding(CreatOrderActiity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatOrderActiity_ViewBinding(final CreatOrderActiity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout; castView likewise throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so that unbind can detach this listener.
    backView = view;
    // The debouncing listener ignores repeated taps in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Views without click handlers are only looked up and cast; this binding keeps no other
    // reference to them.
    target.telnum = Utils.findRequiredViewAsType(source, R.id.telnum, "field 'telnum'", TextView.class);
    target.teladdress = Utils.findRequiredViewAsType(source, R.id.teladdress, "field 'teladdress'", TextView.class);
    target.yunying = Utils.findRequiredViewAsType(source, R.id.yunying, "field 'yunying'", TextView.class);
    target.qitafeiyong = Utils.findRequiredViewAsType(source, R.id.qitafeiyong, "field 'qitafeiyong'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.keyong = Utils.findRequiredViewAsType(source, R.id.keyong, "field 'keyong'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.yuepayprice = Utils.findRequiredViewAsType(source, R.id.yuepayprice, "field 'yuepayprice'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.payprice = Utils.findRequiredViewAsType(source, R.id.payprice, "field 'payprice'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    // Debouncing here keeps a quick double tap on the pay button from starting two order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.taocanprice = Utils.findRequiredViewAsType(source, R.id.taocanprice, "field 'taocanprice'", TextView.class);
    target.timeLong = Utils.findRequiredViewAsType(source, R.id.timeLong, "field 'timeLong'", TextView.class);
    target.timeDate = Utils.findRequiredViewAsType(source, R.id.timeDate, "field 'timeDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon, "field 'coupon' and method 'onViewClicked'");
    target.coupon = Utils.castView(view, R.id.coupon, "field 'coupon'", TextView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuepayrela, "field 'yuepayrela' and method 'onViewClicked'");
    target.yuepayrela = Utils.castView(view, R.id.yuepayrela, "field 'yuepayrela'", RelativeLayout.class);
    yuepayrelaView = view;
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
    CreatOrderActiity target = this.target;
    // target also serves as the bound flag: a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the activity.
    target.back = null;
    target.kefu = null;
    target.telnum = null;
    target.teladdress = null;
    target.yunying = null;
    target.qitafeiyong = null;
    target.price = null;
    target.tv1 = null;
    target.keyong = null;
    target.check = null;
    target.yuepayprice = null;
    target.line1 = null;
    target.payprice = null;
    target.line2 = null;
    target.btn = null;
    target.name = null;
    target.taocanprice = null;
    target.timeLong = null;
    target.timeDate = null;
    target.coupon = null;
    target.yuepayrela = null;

    // Listeners are removed from the saved views so that they no longer call into the activity.
    backView.setOnClickListener(null);
    backView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    yuepayrelaView.setOnClickListener(null);
    yuepayrelaView = null;
  }
}
