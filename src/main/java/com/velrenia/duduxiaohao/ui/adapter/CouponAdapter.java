/*
 * Binds coupon rows with price, validity, rule text and a name prefixed with ¥. The action button
 * and background depend on the adapter's type mode. useNow taps reach the host through the
 * child-click listener.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.CouponEntity;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {

    private int type;

    /**
     * Changing the mode rebinds every row so the buttons switch labels at once.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public CouponAdapter(int layoutResId, @Nullable List<CouponEntity> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {
        helper.setText(R.id.coupon, item.getJuanma_price()).setText(R.id.date, item.getValidate_date()).setText(R.id.type, item.getRule_str()).setText(R.id.coupon, item.getJuanma_price())
                .setText(R.id.name, "¥"+item.getTaocan_name());


        // In mode 1, use_status 1 gives a usable coupon, with "立即使用" on icon_couponbg, and any
        // other status gives grey "不可使用" on icon_couponnobg. Every other mode shows "立即领取" on the
        // normal background.
        if (type == 1) {
            if (item.getUse_status() == 1) {
                helper.setText(R.id.btn, "立即使用");
                helper.setTextColor(R.id.btn, mContext.getColor(R.color.colorPrimary));
                helper.setBackgroundRes(R.id.line, R.mipmap.icon_couponbg);
            } else {
                helper.setText(R.id.btn, "不可使用");
                helper.setTextColor(R.id.btn, mContext.getColor(R.color.color999));
                helper.setBackgroundRes(R.id.line, R.mipmap.icon_couponnobg);

            }

        } else {
            helper.setTextColor(R.id.btn, mContext.getColor(R.color.colorPrimary));
            helper.setBackgroundRes(R.id.line, R.mipmap.icon_couponbg);
            helper.setText(R.id.btn, "立即领取");
        }


        helper.addOnClickListener(R.id.useNow);
    }
}
