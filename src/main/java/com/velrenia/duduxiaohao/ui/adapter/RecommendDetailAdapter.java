/*
 * Binds one call record: its time string, plus an icon and a direction label chosen by call_type.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.RecommendDetailEntity;

import java.util.List;

public class RecommendDetailAdapter extends BaseQuickAdapter<RecommendDetailEntity.ListBean, BaseViewHolder> {


    public RecommendDetailAdapter(int layoutResId, @Nullable List<RecommendDetailEntity.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendDetailEntity.ListBean item) {
        helper.setText(R.id.date,item.getTime_str())
                ;
        // Types 0 and 1 each set both the icon and the label. Any other value matches no case and
        // leaves the img and status views as the recycled holder last showed them.
        switch (item.getCall_type()) {
            case 0:
                helper.setImageResource(R.id.img,R.mipmap.icon_jie);
                helper.setText(R.id.status,"接入");
                break;
            case 1:
                helper.setImageResource(R.id.img,R.mipmap.icon_da);
                helper.setText(R.id.status,"呼入");
                break;
        }

    }


}
