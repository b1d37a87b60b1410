/*
 * Same grid as HomeTopAdapter, with the constructor taking the list first and the titles last
 * before reordering them for the base. Its own listener type is wrapped into the single base click
 * callback. A later setOnItemClickListener call therefore replaces any earlier one.
 */
package com.zenratix.adapter;

import android.content.Context;

import com.zenratix.bean.HomeQhbBean;

import java.util.List;

/**
 * 首页顶部四宫格（HomeTopMenu），规则同 HomeTopAdapter
 */
public class HomeTopMainNewAdapter extends HomeTopAdapter {

    public HomeTopMainNewAdapter(Context context, List<HomeQhbBean.ResultBean> list, int[] icons, String[] titles) {
        super(context, titles, icons, list);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        setItemClickListener((position, bean) -> listener.onClick(position, bean));
    }

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean bean);
    }
}
