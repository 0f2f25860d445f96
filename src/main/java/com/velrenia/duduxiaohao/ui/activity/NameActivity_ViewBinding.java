/*
 * Links NameActivity's input, title bar and submit-button fields to their views, and sends submit
 * clicks to onViewClicked. A separate reference to the button view lets unbind remove that
 * listener after the fields are nulled. The one-argument constructor uses the window's decor view.
 * unbind runs once; a second call throws because target is already null.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.duduxiaohao.R;

public class NameActivity_ViewBinding implements Unbinder {
  private NameActivity target;

  private View registerBtnView;

  @UiThread
  public NameActivity_ViewBinding(NameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameActivity_ViewBinding(final NameActivity target, View source) {
    this.target = target;

    View view;
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The button is fetched once as a View and then reused for the field cast, the stored
    // reference and the listener. The description string names both the field and the method it
    // serves.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    registerBtnView = view;
    // The debouncing listener ignores rapid repeat clicks, which keeps a double tap from sending
    // the rename request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNum = null;
    target.titlebar = null;
    target.registerBtn = null;

    // Detaching the listener releases the activity it captured; after this, the button no longer
    // calls onViewClicked.
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
