/*
 * Binds package rows, showing phone_long followed by "分钟" and the price with a ¥ prefix. The
 * background marks whether the entry is selected.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.GasBagEntity;

import java.util.List;

public class GasBagAdapter extends BaseQuickAdapter<GasBagEntity, BaseViewHolder> {
    public GasBagAdapter(int layoutResId, @Nullable List<GasBagEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GasBagEntity item) {
        helper.setText(R.id.timeLong, item.getPhone_long() + "分钟").setText(R.id.price, "¥"+item.getJiayou_price());

        // The selection flag lives on the entity, so the host changes isSelcet and notifies the
        // adapter to redraw the background.
        if (item.isSelcet()) {
            helper.setBackgroundRes(R.id.line, R.drawable.gasbagselect);
        } else {
            helper.setBackgroundRes(R.id.line, R.drawable.gasbagunselect);

        }


    }
}
