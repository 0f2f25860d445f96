/*
 * Binds one contact row with a name and phone number, and adds a letter header only for items
 * flagged isLetter.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.SortBean;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {


    public SortAdapter(int layoutResId, @Nullable List<SortBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {

        // setVisible with false makes the header INVISIBLE rather than gone, so rows without a
        // letter keep the header's space. The letter text is set only when the header is shown.
        if (item.isLetter) {
            helper.setVisible(R.id.llyt_sort, true);
            helper.setText(R.id.tv_letter, item.letter);
        } else {
            helper.setVisible(R.id.llyt_sort, false);
        }
        helper.setText(R.id.tv_content, item.getName());
        helper.setText(R.id.tv_tel, item.getPhoneNumber());
    }


}
