/*
 * Shows address entries as rows headed by their pinyin. Each row holds a nested RecyclerView
 * backed by an Address2Adapter over that entry's lists. A tap on a nested row reports prov through
 * getCity when type is 0, or city through getAddress otherwise. setListener must be called before
 * any tap, as the click handler calls the listener without a check.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.AddressEntity;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    /**
     * Holds only the nested adapter made by the latest convert call, since each bind replaces it.
     */
    Address2Adapter adapter;
    private OnCityListener listener;
    private int type;
    private List<AddressEntity> data;

    /**
     * Replaces the list and the mode together; nested lists take the new type when their rows are
     * next bound.
     */
    public void setNewDatas(List<AddressEntity> data, int type) {
        setNewData(data);
        this.type = type;
    }

    public interface OnCityListener {
        void getCity(String proname);

        void getAddress(String cityname);
    }

    public AddressAdapter(int layoutResId, @Nullable List<AddressEntity> data, int type) {
        super(layoutResId, data);
        this.type = type;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.pinyin, item.getPinyin());
        RecyclerView recyclerView = helper.getView(R.id.recycle);

        // A new layout manager and a new nested adapter are created on every bind, so a recycled
        // row never keeps the previous entry's items.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new Address2Adapter(R.layout.item_city, item.getLists(), type);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the outer adapter's type at tap time. The position indexes
                // item.getLists(), the same list the nested adapter shows.
                if (type == 0) {
                    listener.getCity(item.getLists().get(position).getProv());
                } else {
                    listener.getAddress(item.getLists().get(position).getCity());
                }

            }
        });
        recyclerView.setAdapter(adapter);

    }

    public void setListener(OnCityListener listener) {
        this.listener = listener;
    }
}
