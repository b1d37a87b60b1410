/*
 * Same banner as WeibaoAdapter with no behavior changes. Only the constructor is narrowed to take
 * an Activity.
 */
package com.zenratix.adapter;

import android.app.Activity;

import com.zenratix.bean.HomeQhbBean;

import java.util.List;

/**
 * 长辈模式首页的轮播图
 */
public class WeibaoSimpleAdapter extends WeibaoAdapter {

    public WeibaoSimpleAdapter(Activity activity, List<HomeQhbBean.ResultBean> list) {
        super(activity, list);
    }
}
