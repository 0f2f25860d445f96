/*
 * Binds one referred user row: the nickname, the mobile, ctime as given, and the avatar loaded by
 * Glide.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.RecommendListEntity;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendListEntity.ListBean, BaseViewHolder> {


    public RecommendAdapter(int layoutResId, @Nullable List<RecommendListEntity.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListEntity.ListBean item) {
        helper.setText(R.id.name,item.getNickname())
                .setText(R.id.mobile,item.getMobile())
                .setText(R.id.date,item.getCtime());
        // Glide ties the request to mContext's lifecycle and replaces any pending load on the same
        // ImageView, so a recycled row does not end up with the previous avatar. CircleCrop crops
        // the bitmap to a circle.
        Glide.with(mContext)
                .load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView)helper.getView(R.id.img));
    }


}
