/*
 * Connects SettingActivity's fields to its layout views and sends clicks on eight of them to the
 * activity's single onViewClicked. That method receives the clicked view and must tell the views
 * apart by id. Construction looks up each view once and stores the clickable ones in the private
 * *View fields. unbind reverses this: it nulls every target field, detaches each listener and
 * forgets the views. unbind can run only once per binding.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.duduxiaohao.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners attached here; none of these is exposed to
   * the activity.
   */
  private View setnameView;
  private View setpwdView;
  private View cleanView;
  private View aboutusView;
  private View agreeView;
  private View btnView;
  private View versionView;
  private View yinsiagreeView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is missing from the
    // layout, so renaming an id means updating it here.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.setname, "field 'setname' and method 'onViewClicked'");
    target.setname = Utils.castView(view, R.id.setname, "field 'setname'", RelativeLayout.class);
    setnameView = view;
    // Debouncing listeners drop a repeat click that arrives before the previous one has been
    // processed, which keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setpwd, "field 'setpwd' and method 'onViewClicked'");
    target.setpwd = Utils.castView(view, R.id.setpwd, "field 'setpwd'", RelativeLayout.class);
    setpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
    target.clean = Utils.castView(view, R.id.clean, "field 'clean'", RelativeLayout.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutus, "field 'aboutus' and method 'onViewClicked'");
    target.aboutus = Utils.castView(view, R.id.aboutus, "field 'aboutus'", RelativeLayout.class);
    aboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", RelativeLayout.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onViewClicked'");
    target.version = Utils.castView(view, R.id.version, "field 'version'", RelativeLayout.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // huancn and codenum are only displayed: they get fields but no listener.
    target.huancn = Utils.findRequiredViewAsType(source, R.id.huancn, "field 'huancn'", TextView.class);
    target.codenum = Utils.findRequiredViewAsType(source, R.id.codenum, "field 'codenum'", TextView.class);
    // yinsiagree is clickable but has no field on the activity, so onViewClicked can reach it only
    // through its view argument.
    view = Utils.findRequiredView(source, R.id.yinsiagree, "method 'onViewClicked'");
    yinsiagreeView = view;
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
    SettingActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop the views; yinsiagree has no field to clear.
    target.titlebar = null;
    target.setname = null;
    target.setpwd = null;
    target.clean = null;
    target.aboutus = null;
    target.agree = null;
    target.btn = null;
    target.version = null;
    target.huancn = null;
    target.codenum = null;

    // Removing each listener breaks the link from the view back to the activity before the view
    // reference is dropped.
    setnameView.setOnClickListener(null);
    setnameView = null;
    setpwdView.setOnClickListener(null);
    setpwdView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    aboutusView.setOnClickListener(null);
    aboutusView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    yinsiagreeView.setOnClickListener(null);
    yinsiagreeView = null;
  }
}
