/*
 * Finds each view the order detail screen uses inside a source view tree, casts it to its widget
 * type and stores it in the matching OrderDetailActivity field. It also puts debounced click
 * listeners on four of those views, and all four forward to the activity's one onViewClicked(View)
 * method. The constructor must run on the UI thread after the layout is inflated, because
 * ButterKnife's required-view lookups throw as soon as an id is absent. unbind undoes everything
 * by nulling the activity's fields and detaching the listeners, and it may be called only once.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.duduxiaohao.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set for the whole life of the binding, and unbind turns it to null
   * so that a second unbind can be detected.
   */
  private OrderDetailActivity target;

  /**
   * The four ...ViewRef fields keep the clickable views so unbind can still reach them to detach
   * listeners after the activity's own fields have been nulled.
   */
  private View relapayyueViewRef;

  private View btnCancleViewRef;

  private View btnQuedingViewRef;

  private View couponViewRef;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window's decor view, so the content view must already be set, or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched uncast first so one instance can be both cast
    // into the activity field and given a listener.
    View view;
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.orderstatus = Utils.findRequiredViewAsType(source, R.id.orderstatus, "field 'orderstatus'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.yunying = Utils.findRequiredViewAsType(source, R.id.yunying, "field 'yunying'", TextView.class);
    target.yunyingshang = Utils.findRequiredViewAsType(source, R.id.yunyingshang, "field 'yunyingshang'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.qitafeiyong = Utils.findRequiredViewAsType(source, R.id.qitafeiyong, "field 'qitafeiyong'", TextView.class);
    target.orderid = Utils.findRequiredViewAsType(source, R.id.orderid, "field 'orderid'", TextView.class);
    target.creattime = Utils.findRequiredViewAsType(source, R.id.creattime, "field 'creattime'", TextView.class);
    target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
    target.paytime = Utils.findRequiredViewAsType(source, R.id.paytime, "field 'paytime'", TextView.class);
    target.relaPaytime = Utils.findRequiredViewAsType(source, R.id.rela_paytime, "field 'relaPaytime'", RelativeLayout.class);
    target.payprice = Utils.findRequiredViewAsType(source, R.id.payprice, "field 'payprice'", TextView.class);
    target.relapay = Utils.findRequiredViewAsType(source, R.id.relapay, "field 'relapay'", RelativeLayout.class);
    target.useryue = Utils.findRequiredViewAsType(source, R.id.useryue, "field 'useryue'", TextView.class);
    target.keyong = Utils.findRequiredViewAsType(source, R.id.keyong, "field 'keyong'", TextView.class);
    // The description names both the field and the method, so a missing id produces an error that
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.relapayyue, "field 'relapayyue' and method 'onViewClicked'");
    target.relapayyue = Utils.castView(view, R.id.relapayyue, "field 'relapayyue'", LinearLayout.class);
    relapayyueViewRef = view;
    // ButterKnife's debouncing listeners share one enabled flag that is re-armed on the next
    // main-loop pass, so two quick taps on any of these views deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, and the activity tells the views apart by their
        // id.
        target.onViewClicked(p0);
      }
    });
    target.yuepay = Utils.findRequiredViewAsType(source, R.id.yuepay, "field 'yuepay'", TextView.class);
    target.needpay = Utils.findRequiredViewAsType(source, R.id.needpay, "field 'needpay'", TextView.class);
    target.relapayagagin = Utils.findRequiredViewAsType(source, R.id.relapayagagin, "field 'relapayagagin'", RelativeLayout.class);
    // The cancel and confirm actions are TextViews wired as buttons. Like relapayyue, each is
    // found, cast, remembered and given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", TextView.class);
    btnCancleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btnQueding' and method 'onViewClicked'");
    target.btnQueding = Utils.castView(view, R.id.btn_queding, "field 'btnQueding'", TextView.class);
    btnQuedingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shengyushijian = Utils.findRequiredViewAsType(source, R.id.shengyushijian, "field 'shengyushijian'", TextView.class);
    target.relaBtn = Utils.findRequiredViewAsType(source, R.id.rela_btn, "field 'relaBtn'", RelativeLayout.class);
    target.yuepayTv = Utils.findRequiredViewAsType(source, R.id.yuepay_tv, "field 'yuepayTv'", TextView.class);
    // coupon is both a displayed TextView field and a click target, so it follows the same find,
    // cast, remember, listen sequence.
    view = Utils.findRequiredView(source, R.id.coupon, "field 'coupon' and method 'onViewClicked'");
    target.coupon = Utils.castView(view, R.id.coupon, "field 'coupon'", TextView.class);
    couponViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relaCoupon = Utils.findRequiredViewAsType(source, R.id.rela_coupon, "field 'relaCoupon'", RelativeLayout.class);
    target.taocanName = Utils.findRequiredViewAsType(source, R.id.taocanName, "field 'taocanName'", TextView.class);
    target.taocanPrice = Utils.findRequiredViewAsType(source, R.id.taocanPrice, "field 'taocanPrice'", TextView.class);
    target.taocanLong = Utils.findRequiredViewAsType(source, R.id.taocanLong, "field 'taocanLong'", TextView.class);
    target.taocanDate = Utils.findRequiredViewAsType(source, R.id.taocanDate, "field 'taocanDate'", TextView.class);
    target.taocanRemake = Utils.findRequiredViewAsType(source, R.id.taocanRemake, "field 'taocanRemake'", TextView.class);
    target.taocanLine = Utils.findRequiredViewAsType(source, R.id.taocanLine, "field 'taocanLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that touches these fields, such as a late network
    // callback, sees null.
    target.check = null;
    target.titlebar = null;
    target.orderstatus = null;
    target.num = null;
    target.address = null;
    target.yunying = null;
    target.yunyingshang = null;
    target.price = null;
    target.qitafeiyong = null;
    target.orderid = null;
    target.creattime = null;
    target.tvPaytime = null;
    target.paytime = null;
    target.relaPaytime = null;
    target.payprice = null;
    target.relapay = null;
    target.useryue = null;
    target.keyong = null;
    target.relapayyue = null;
    target.yuepay = null;
    target.needpay = null;
    target.relapayagagin = null;
    target.btnCancle = null;
    target.btnQueding = null;
    target.shengyushijian = null;
    target.relaBtn = null;
    target.yuepayTv = null;
    target.coupon = null;
    target.relaCoupon = null;
    target.taocanName = null;
    target.taocanPrice = null;
    target.taocanLong = null;
    target.taocanDate = null;
    target.taocanRemake = null;
    target.taocanLine = null;

    // Listeners are removed through the saved refs because the activity fields above are already
    // null. Each ref is cleared afterwards so the binding no longer holds the view tree.
    relapayyueViewRef.setOnClickListener(null);
    relapayyueViewRef = null;
    btnCancleViewRef.setOnClickListener(null);
    btnCancleViewRef = null;
    btnQuedingViewRef.setOnClickListener(null);
    btnQuedingViewRef = null;
    couponViewRef.setOnClickListener(null);
    couponViewRef = null;
  }
}
