/*
 * Binds one chip in a number's nested grid: its name, a marker image shown only when the chip's
 * bind status is not 0, and a view shown only on the first chip.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import android.util.Log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.MyNumListEntity;

import java.util.List;

public class MynumChildAdapter extends BaseQuickAdapter<MyNumListEntity.ListBean.KacaoListBean, BaseViewHolder> {


    public MynumChildAdapter(int layoutResId, @Nullable List<MyNumListEntity.ListBean.KacaoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNumListEntity.ListBean.KacaoListBean item) {

        helper.setText(R.id.card1,item.getKacao_name());
        if (item.getBind_status() == 0) {
            Log.e(TAG, "convert: 11111111111" );
            // setVisible with false makes the image INVISIBLE, so it keeps its space and the chip
            // size does not change with bind status.
            helper.setVisible(R.id.img, false);
        } else {
            Log.e(TAG, "convert: 222222222222" );
            helper.setVisible(R.id.img, true);
        }

        // getPosition gives the holder's position in this child list, so only the chip at index 0
        // shows the view. Every other chip must set it to false because holders are recycled.
        if(helper.getPosition() == 0){
            helper.setVisible(R.id.view,true);
        }else {
            helper.setVisible(R.id.view,false);
        }

    }


}
