/*
 * Wires MineActivity's layout views into its fields and sends taps to its onViewClicked. The
 * constructor looks up each view by id. For the 15 clickable views it also keeps the view in a
 * private field and attaches a DebouncingOnClickListener that forwards to onViewClicked. The four
 * display-only views (level, benji, centerline, smart) are just assigned. unbind undoes both
 * halves: it nulls the activity's fields, then detaches and drops each kept listener view, and it
 * can succeed only once.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.duduxiaohao.R;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, which also marks this binding as used up.
   */
  private MineActivity target;

  /**
   * Each of these fields keeps the clicked view itself, so unbind can remove its listener after
   * the activity's field for the same view has already been nulled.
   */
  private View backView;

  private View messageView;

  private View settingView;

  private View imgHeadView;

  private View tvNameView;

  private View tvTbnameView;

  private View mylhView;

  private View myorderView;

  private View myvolletView;

  private View mineBjhmView;

  private View mineWtjView;

  private View mineYqView;

  private View mineHdView;

  private View mineXhldView;

  private View mineKjView;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be present in the
    // inflated layout by then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view: the view is found, cast into the
    // activity field, saved for unbind, then given its listener.
    View view;
    // findRequiredView fails with this description if the id is absent, naming both the field and
    // the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the widget type as a separate step, so a wrong type in the layout is
    // reported against the field.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the current one has been
    // handled; the activity's AntiShake check is a second filter after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // level has no click handler, so it is found and typed in one call and kept in no private
    // field.
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tbname, "field 'tvTbname' and method 'onViewClicked'");
    target.tvTbname = Utils.castView(view, R.id.tv_tbname, "field 'tvTbname'", TextView.class);
    tvTbnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mylh, "field 'mylh' and method 'onViewClicked'");
    target.mylh = Utils.castView(view, R.id.mylh, "field 'mylh'", TextView.class);
    mylhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // benji is display-only; getUserInfo fills it with the local number.
    target.benji = Utils.findRequiredViewAsType(source, R.id.benji, "field 'benji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myorder, "field 'myorder' and method 'onViewClicked'");
    target.myorder = Utils.castView(view, R.id.myorder, "field 'myorder'", TextView.class);
    myorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myvollet, "field 'myvollet' and method 'onViewClicked'");
    target.myvollet = Utils.castView(view, R.id.myvollet, "field 'myvollet'", TextView.class);
    myvolletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.centerline = Utils.findRequiredViewAsType(source, R.id.centerline, "field 'centerline'", LinearLayout.class);
    // The RelativeLayout menu rows follow the same pattern, with RelativeLayout as the checked
    // type.
    view = Utils.findRequiredView(source, R.id.mine_bjhm, "field 'mineBjhm' and method 'onViewClicked'");
    target.mineBjhm = Utils.castView(view, R.id.mine_bjhm, "field 'mineBjhm'", RelativeLayout.class);
    mineBjhmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wtj, "field 'mineWtj' and method 'onViewClicked'");
    target.mineWtj = Utils.castView(view, R.id.mine_wtj, "field 'mineWtj'", RelativeLayout.class);
    mineWtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_yq, "field 'mineYq' and method 'onViewClicked'");
    target.mineYq = Utils.castView(view, R.id.mine_yq, "field 'mineYq'", RelativeLayout.class);
    mineYqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_hd, "field 'mineHd' and method 'onViewClicked'");
    target.mineHd = Utils.castView(view, R.id.mine_hd, "field 'mineHd'", RelativeLayout.class);
    mineHdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_xhld, "field 'mineXhld' and method 'onViewClicked'");
    target.mineXhld = Utils.castView(view, R.id.mine_xhld, "field 'mineXhld'", RelativeLayout.class);
    mineXhldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_kj, "field 'mineKj' and method 'onViewClicked'");
    target.mineKj = Utils.castView(view, R.id.mine_kj, "field 'mineKj'", RelativeLayout.class);
    mineKjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // MineActivity's initView attaches its refresh listener to this field, so the field has to be
    // set before initView runs.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // Calling unbind a second time throws here instead of dereferencing view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no views, and any code in MineActivity that touches these
    // fields later sees null.
    target.back = null;
    target.level = null;
    target.message = null;
    target.setting = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvTbname = null;
    target.mylh = null;
    target.benji = null;
    target.myorder = null;
    target.myvollet = null;
    target.centerline = null;
    target.mineBjhm = null;
    target.mineWtj = null;
    target.mineYq = null;
    target.mineHd = null;
    target.mineXhld = null;
    target.mineKj = null;
    target.smart = null;

    // Listeners are detached through the kept view fields rather than the target fields, which
    // were nulled just above, so this order still reaches every clickable view.
    backView.setOnClickListener(null);
    backView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvTbnameView.setOnClickListener(null);
    tvTbnameView = null;
    mylhView.setOnClickListener(null);
    mylhView = null;
    myorderView.setOnClickListener(null);
    myorderView = null;
    myvolletView.setOnClickListener(null);
    myvolletView = null;
    mineBjhmView.setOnClickListener(null);
    mineBjhmView = null;
    mineWtjView.setOnClickListener(null);
    mineWtjView = null;
    mineYqView.setOnClickListener(null);
    mineYqView = null;
    mineHdView.setOnClickListener(null);
    mineHdView = null;
    mineXhldView.setOnClickListener(null);
    mineXhldView = null;
    mineKjView.setOnClickListener(null);
    mineKjView = null;
  }
}
