/*
 * Binds message rows with title, creation time and content. The icon marks whether the message is
 * read, according to its status.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.MessageEntity;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity.ListBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, @Nullable List<MessageEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity.ListBean item) {

        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.time, item.getCreate_time());
        helper.setText(R.id.content, item.getContent());

        // Any status other than 1 or 2 loads nothing, so the image view keeps whatever it showed
        // before.
        switch (item.getStatus()) {
//            status 2 已读，1未读
            case 1:
                Glide.with(mContext).load(R.mipmap.icon_msgnew).into((ImageView) helper.getView(R.id.img));
                break;
            case 2:
                Glide.with(mContext).load(R.mipmap.icon_msg).into((ImageView) helper.getView(R.id.img));
                break;
        }

    }
}
