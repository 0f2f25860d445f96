/*
 * Binds one phone-number offer per row of a list. BaseQuickAdapter inflates the given layout for
 * each ListBean and calls convert, which copies the number, area, operator and package fields into
 * the row's text views and styles the first row differently from the rest.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.TelNumberEntity;

import java.util.List;

public class TelNumAdapter extends BaseQuickAdapter<TelNumberEntity.ListBean, BaseViewHolder> {
    public TelNumAdapter(int layoutResId, @Nullable List<TelNumberEntity.ListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, TelNumberEntity.ListBean item) {
        // Price gets a ¥ prefix and talk time a label. The empty-string concatenation on
        // validate_long makes a String, so setText receives text.
        helper.setText(R.id.num,item.getMobile())
        .setText(R.id.price,"¥"+item.getTaocan().getTaocan_price())
        .setText(R.id.address,item.getPhonearea())
        .setText(R.id.tancanName,item.getTaocan().getTaocan_name())
        .setText(R.id.tancanTime,"通话时长:"+item.getTaocan().getPhone_long())
        .setText(R.id.tancanDate,""+item.getTaocan().getValidate_long())
        .setText(R.id.yunyingshang,item.getOperator());
        // Only the first row (position 0) gets the 1px top margin and the bottom-rounded white
        // background; other rows get the layout's plain ones back. params is the view's own
        // LayoutParams, changed in place.
        LinearLayout linec = helper.getView(R.id.linec);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)linec.getLayoutParams();
        if (helper.getPosition()==0){
            params.setMargins(0,1,0,0);
            helper.setBackgroundRes(R.id.linec,R.drawable.round_white_bottombg);
        }else {
            // Resetting here matters because row views are recycled: a view once bound at position
            // 0 would otherwise keep its margin and rounded background in later rows.
            params.setMargins(0,0,0,0);
            helper.setBackgroundRes(R.id.linec,R.color.white);
        }
    }
}
