/*
 * Binds rule-name chips, and an item whose isCheck flag is set is drawn as selected.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.LawEntity;

import java.util.List;

public class LawAdapter extends BaseQuickAdapter<LawEntity, BaseViewHolder> {
    public LawAdapter(int layoutResId, @Nullable List<LawEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawEntity item) {
        helper.setText(R.id.name, item.getRule_name());
        // A checked chip gets white text on round_blue_bg, otherwise color222 on round_main_bg.
        // Both branches set colour and background, so a recycled chip never keeps the other state.
        if (item.isCheck()) {
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.name, R.drawable.round_blue_bg);
        } else {
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.color222));

            helper.setBackgroundRes(R.id.name, R.drawable.round_main_bg);

        }


    }
}
