/*
 * Holds a count and a list of CouponEntity items; count is a field of its own, not derived from
 * the list size.
 */
package com.velrenia.duduxiaohao.entity;

import java.util.List;

public class CouponListEntity {

    private int count;
    private List<CouponEntity> list;

    public int getCount() {
        return count;
    }

    public List<CouponEntity> getList() {
        return list;
    }
}
