/*
 * Two-cell menu built on HomeTopAdapter, with fixed local titles and drawables as the fallback.
 * When the server list is non-empty, the fixed entries are ignored. Its own listener type is
 * adapted onto the base click callback, so callers receive the position and the bean, which is
 * null in fallback mode.
 */
package com.zenratix.adapter;

import android.content.Context;

import com.zenratix.bean.HomeQhbBean;
import com.zenratix.kankando.R;

import java.util.List;

/**
 * 首页底部两列宫格（HomeBottomTag）；没有服务端菜单时为养老金测算、我的钱包
 */
public class HomeBottomRecyclerAdapter extends HomeTopAdapter {

    public HomeBottomRecyclerAdapter(Context context, List<HomeQhbBean.ResultBean> list) {
        super(context, new String[]{"养老金测算", "我的钱包"}, new int[]{R.drawable.home_bottom_01, R.drawable.home_bottom_02}, list);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        setItemClickListener((position, bean) -> listener.onClick(position, bean));
    }

    public interface OnItemClickListener {
        void onClick(int position, HomeQhbBean.ResultBean bean);
    }
}
