/*
 * Binds balance records, showing memo, money and create_time, and colours the amount by record
 * type.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.BalanceListEntity;

import java.util.List;

public class BalanceAdapter extends BaseQuickAdapter<BalanceListEntity.DataBean, BaseViewHolder> {
    public BalanceAdapter(int layoutResId, @Nullable List<BalanceListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceListEntity.DataBean item) {

        helper.setText(R.id.title, item.getMemo()).setText(R.id.money, item.getMoney()).setText(R.id.date, item.getCreate_time());
        // Type 1 shows the amount in colorPrimary and type 2 in colorfa4040. Any other type leaves
        // the text colour as it was.
        switch (item.getType()) {
            case 1:
                helper.setTextColor(R.id.money, mContext.getResources().getColor(R.color.colorPrimary));
                break;
            case 2:
                helper.setTextColor(R.id.money, mContext.getResources().getColor(R.color.colorfa4040));
                break;
        }
    }
}
