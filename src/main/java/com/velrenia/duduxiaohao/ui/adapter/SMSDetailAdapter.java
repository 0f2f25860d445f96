/*
 * Binds one message in a conversation: the send time formatted from ctime, and the message text.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.SMSDetailEntity;
import com.velrenia.duduxiaohao.utilss.Utils;

import java.util.List;

public class SMSDetailAdapter extends BaseQuickAdapter<SMSDetailEntity.ListBean, BaseViewHolder> {


    public SMSDetailAdapter(int layoutResId, @Nullable List<SMSDetailEntity.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SMSDetailEntity.ListBean item) {

        // ctime is turned into a string before being passed to timeStamp2Date, which returns the
        // shown date; the content is shown as it is.
        helper.setText(R.id.date,Utils.timeStamp2Date(item.getCtime()+""))
                .setText(R.id.content,item.getSms_content())


        ;
    }


}
