/*
 * Binds one order row with the number, area and operator, the package name, and a payment-state
 * label chosen from order_unified_status.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.OrderEntity;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderEntity.ListBean, BaseViewHolder> {


    public OrderAdapter(int layoutResId, @Nullable List<OrderEntity.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity.ListBean item) {

        helper.setText(R.id.num,item.getMobile())
                .setText(R.id.address,item.getPhonearea() +" | "+item.getOperator())
                .setText(R.id.yunyingshang,item.getTaocan_name());
        // Statuses 1 and 2 use the primary colour and status 3 the red-toned colour. The label is
        // written into the view with id price. Any other status matches no case and leaves that
        // view as a recycled holder last had it.
        switch (item.getOrder_unified_status()) {
            case 1:
                helper.setTextColor(R.id.price,mContext.getResources().getColor(R.color.colorPrimary));
                helper.setText(R.id.price,"未付款");
                break;
            case 2:
                helper.setTextColor(R.id.price,mContext.getResources().getColor(R.color.colorPrimary));
                helper.setText(R.id.price,"已付款");
                break;
            case 3:
                helper.setTextColor(R.id.price,mContext.getResources().getColor(R.color.colorfa4040));
                helper.setText(R.id.price,"已取消");
                break;
        }


    }


}
