/*
 * Lists the entries of one group, showing prov when type is 0 and city otherwise. The nested list
 * inside AddressAdapter rows uses it.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.AddressEntity;

import java.util.List;

public class Address2Adapter extends BaseQuickAdapter<AddressEntity.ListsBean, BaseViewHolder> {
    private int type;

    /**
     * Only records type; rows show it the next time they are bound, since nothing here triggers a
     * refresh.
     */
    public void setNewDatas(List<AddressEntity> data, int type) {

        this.type = type;

    }

    public Address2Adapter(int layoutResId, @Nullable List<AddressEntity.ListsBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity.ListsBean item) {


        // Type 0 is province mode; any other value shows the city.
        if (type == 0) {
            helper.setText(R.id.city, item.getProv());
        } else {
            helper.setText(R.id.city, item.getCity());
        }


    }

}
