/*
 * Thin subclass of HomeTopAdapter that passes every argument through unchanged. Its listener
 * interface only renames the base one, so any implementation of it can be given to
 * setItemClickListener.
 */
package com.zenratix.adapter;

import android.content.Context;

import com.zenratix.bean.HomeQhbBean;

import java.util.List;

/**
 * 首页中部宫格，规则同 HomeTopAdapter
 */
public class HomeCenterAdapter extends HomeTopAdapter {

    public HomeCenterAdapter(Context context, String[] titles, int[] icons, List<HomeQhbBean.ResultBean> list) {
        super(context, titles, icons, list);
    }

    public interface OnItemClickListener extends HomeTopAdapter.OnItemClickListener {
    }
}
