/*
 * Binds each activity-list entry to a row, showing ctime in the date view and the title as text.
 * It loads the cover image with Glide and rounds its corners.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.ActivityListEntity;

import java.util.List;

public class ActivityListAdapter extends BaseQuickAdapter<ActivityListEntity.ListBean, BaseViewHolder> {
    public ActivityListAdapter(int layoutResId, @Nullable List<ActivityListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListEntity.ListBean item) {

        helper.setText(R.id.date, item.getCtime()).setText(R.id.title, item.getTitle());
        // bitmapTransform applies only the rounding, with a 20-pixel corner radius, to the loaded
        // cover.
        Glide.with(mContext).load(item.getCover()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into((ImageView) helper.getView(R.id.img));
    }
}
