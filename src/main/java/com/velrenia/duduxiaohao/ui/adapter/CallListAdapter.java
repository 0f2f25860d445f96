/*
 * Binds call-record rows. It chooses between showing the number with its location or the contact
 * name with the number, shows checkboxes in select mode, and styles connected and unconnected
 * calls differently. Taps on the lineclick area reach the host through the adapter's child-click
 * listener.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.CallListEntity;

import java.util.List;

public class CallListAdapter extends BaseQuickAdapter<CallListEntity.ListBean, BaseViewHolder> {

    /**
     * Whether every row shows its checkbox. setAll toggles it and redraws all rows.
     */
    private boolean select;

    public CallListAdapter(int layoutResId, @Nullable List<CallListEntity.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CallListEntity.ListBean item) {
        // When name equals peer_no, the number goes in the name slot and prov and city, joined by
        // a tab, go in the num slot. Otherwise the name and the number are shown.
        if (item.getName().equals(item.getPeer_no())) {
            helper.setText(R.id.name, item.getPeer_no()).setText(R.id.num, item.getProv() + "\t" + item.getCity()).setText(R.id.date, item.getTime_str());
        } else {
            helper.setText(R.id.name, item.getName()).setText(R.id.num, item.getPeer_no()).setText(R.id.date, item.getTime_str());
        }


        if (select) {
            // In this BaseViewHolder, setGone(id, true) makes the view visible and false sets it
            // to GONE.
            helper.setGone(R.id.check, true);
        } else {
            helper.setGone(R.id.check, false);

        }
        // The checked state is re-applied from the item's isSelcet flag on every bind, so a
        // recycled row does not keep the previous item's tick.
        helper.setChecked(R.id.check, item.isSelcet());


        // 释放时间等于开始时间：未接通
        if (item.getRelease_time().equals(item.getStart_time())) {
            // setVisible(false) hides the icon but keeps its space, so names stay aligned with
            // connected rows.
            helper.setVisible(R.id.img, false);
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.colorfa4040));
        } else {
            helper.setVisible(R.id.img, true);
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.colorPrimary));
            // call_type 0 shows icon_jie and 1 shows icon_da. Any other value keeps the image the
            // view already had.
            switch (item.getCall_type()) {
                case 0:
                    helper.setImageResource(R.id.img, R.mipmap.icon_jie);
                    break;
                case 1:
                    helper.setImageResource(R.id.img, R.mipmap.icon_da);
                    break;
            }
        }

        helper.addOnClickListener(R.id.lineclick);

    }

    /**
     * Switches select mode for every row at once and rebinds them all.
     */
    public void setAll(boolean select) {
        this.select = select;
        notifyDataSetChanged();

    }
}
