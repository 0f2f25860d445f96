/*
 * Binds one operator choice as a single name view whose colours show the item's check flag. A
 * checked item gets white text on a blue background, and an unchecked one gets the default text
 * colour on the main background. The check state comes from OperatorsEntity, so a change shows
 * only after a rebind.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.OperatorsEntity;

import java.util.List;

public class OperatorsAdapter extends BaseQuickAdapter<OperatorsEntity, BaseViewHolder> {


    public OperatorsAdapter(int layoutResId, @Nullable List<OperatorsEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OperatorsEntity item) {
        helper.setText(R.id.name,item.getOperator());
        if(item.isCheck()){
            helper.setTextColor(R.id.name,mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.name,R.drawable.round_blue_bg);
        }else {
            helper.setTextColor(R.id.name,mContext.getResources().getColor(R.color.color222));
            helper.setBackgroundRes(R.id.name,R.drawable.round_main_bg);
        }

    }


}
