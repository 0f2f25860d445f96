/*
 * Binds one message thread row with the name, time and content, an unread marker, and a checkbox
 * that appears only in selection mode. Selection mode is one flag for the whole adapter, switched
 * by setAll. Each row's checked state comes from its own item.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.SMSEntity;

import java.util.List;

public class SmsListAdapter extends BaseQuickAdapter<SMSEntity.ListBean, BaseViewHolder> {


    /**
     * When true, every row shows its checkbox; it stays false until setAll(true) is called.
     */
    private boolean select;

    public SmsListAdapter(int layoutResId, @Nullable List<SMSEntity.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SMSEntity.ListBean item) {
        helper.setText(R.id.num,item.getName())
                .setText(R.id.date,item.getTime_str())
                .setText(R.id.content,item.getSms_content())
                ;
        // An is_read of 0 shows the view as an unread marker; any other value removes it.
        if(item.getIs_read() == 0){
            helper.setGone(R.id.view,true);
        }else {
            helper.setGone(R.id.view,false);
        }

        if(select){
            helper.setGone(R.id.check,true);
        }else {
            helper.setGone(R.id.check,false);
        }
        // Set on every bind, even while the checkbox is gone, so turning on selection mode shows
        // each item's stored state straight away.
        helper.setChecked(R.id.check,item.isSelcet());

    }

    /**
     * Changes the mode for all rows and rebinds them all, since the flag is read only in convert.
     */
    public void setAll(boolean select){
        this.select = select;
        notifyDataSetChanged();
    }


}
