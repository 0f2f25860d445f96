/*
 * Lists phone-number strings, each row with call and sms buttons. A tap on a button goes to the
 * host's child-click listener, which tells the two apart by view id.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;

import java.util.List;

public class CommunicationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CommunicationAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.num, item);
        helper.addOnClickListener(R.id.call).addOnClickListener(R.id.sms);

    }
}
