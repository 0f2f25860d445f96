/*
 * Feeds the banner. It creates a bare full-size ImageView for each page and has Glide load each
 * entry's img into it, with icon_bgnull shown until the image arrives. updateData swaps the
 * entries in place.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.BannerEntity;

import java.util.List;

public class MainBannerAdapter extends BannerAdapter<BannerEntity.IndexTopBean, MainBannerAdapter.BannerViewHolder> {
    /**
     * Context used for the Glide requests in onBindView.
     */
    Context mContext;

    public MainBannerAdapter(List<BannerEntity.IndexTopBean> mDatas, Context mContext) {
        super(mDatas);
        this.mContext = mContext;
    }

    /**
     * Replaces the contents of mDatas rather than the list object and then notifies, which is what
     * makes the banner redraw its pages.
     */
    public void updateData(List<BannerEntity.IndexTopBean> newLists) {
        //clear old data
        mDatas.clear();
        //add data
        mDatas.addAll(newLists);
        //must notify!
        notifyDataSetChanged();
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The image matches its parent both ways, and FIT_XY stretches it to fill the banner.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerEntity.IndexTopBean data, int position, int size) {
        // Glide's fitCenter scales the image to fit while keeping its aspect ratio, and the view's
        // FIT_XY then stretches that result over the whole page.
        Glide.with(mContext)
                .load(data.getImg()).placeholder(R.mipmap.icon_bgnull).fitCenter().into(holder.imageView);
    }

    /**
     * Keeps the page's ImageView, which is also the holder's itemView, so binding needs no view
     * lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

}
