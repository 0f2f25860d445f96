/*
 * Connects RemindActivity to its layout. Each id is looked up under the source view, cast to its
 * field type and stored in the activity. The two slot rows get debouncing listeners that call
 * onViewClicked. unbind() clears the fields and listeners and throws if it is called twice.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.duduxiaohao.R;

public class RemindActivity_ViewBinding implements Unbinder {
  private RemindActivity target;

  private View xiaohao1ClickTarget;

  private View xiaohao2ClickTarget;

  @UiThread
  public RemindActivity_ViewBinding(RemindActivity target) {
    // Uses the window's decor view as the search root, so the layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindActivity_ViewBinding(final RemindActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description when the id is missing or has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.xiaohao1, "field 'xiaohao1' and method 'onViewClicked'");
    target.xiaohao1 = Utils.castView(view, R.id.xiaohao1, "field 'xiaohao1'", RelativeLayout.class);
    xiaohao1ClickTarget = view;
    // The debouncing listener ignores a rapid second tap, so one quick double tap toggles the
    // reminder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.xiaohao2, "field 'xiaohao2' and method 'onViewClicked'");
    target.xiaohao2 = Utils.castView(view, R.id.xiaohao2, "field 'xiaohao2'", RelativeLayout.class);
    xiaohao2ClickTarget = view;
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
    RemindActivity target = this.target;
    // A null target means unbind() has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.name1 = null;
    target.check1 = null;
    target.xiaohao1 = null;
    target.name2 = null;
    target.check2 = null;
    target.xiaohao2 = null;

    // The listeners capture the activity, so they are removed along with the held views.
    xiaohao1ClickTarget.setOnClickListener(null);
    xiaohao1ClickTarget = null;
    xiaohao2ClickTarget.setOnClickListener(null);
    xiaohao2ClickTarget = null;
  }
}
