/*
 * Binds one package option: its name, its price after a yuan sign, its call duration and a date
 * formatted from its ctime. The row is styled by the item's select flag. Selection state lives on
 * each TaocanBean and the adapter only reflects it, so whoever toggles the flags decides how many
 * can be selected and must notify the adapter to redraw.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.TaocanBean;
import com.velrenia.duduxiaohao.utilss.Utils;

import java.util.List;

public class NumDetailAdapter extends BaseQuickAdapter<TaocanBean, BaseViewHolder> {


    public NumDetailAdapter(int layoutResId, @Nullable List<TaocanBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TaocanBean item) {
        helper.setText(R.id.name,item.getTaocan_name())
                .setText(R.id.price,"¥"+item.getTaocan_price())
                .setText(R.id.timeLong,"通话时长:"+item.getPhone_long())
                .setText(R.id.timeDate,"有效期:"+ Utils.timeStamp2Date(item.getCtime()+""))


        ;
        // Both branches set the background and the button text, so a recycled row never keeps the
        // other state's look.
        if(item.isSelect()){
            helper.setBackgroundRes(R.id.line,R.drawable.round_sblue_bg);
            helper.setText(R.id.btn,"已选择");
        }else {
            helper.setBackgroundRes(R.id.line,R.drawable.round_sblue2_bg);
            helper.setText(R.id.btn,"选择套餐");

        }
    }


}
