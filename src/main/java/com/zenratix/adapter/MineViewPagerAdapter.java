/*
 * Reuses WeibaoAdapter's paging and click handling. Only the drawable used for the single fallback
 * page and as the Glide placeholder is swapped. setViewPagerClick adapts its listener into the
 * base callback, replacing any listener set before.
 */
package com.zenratix.adapter;

import android.content.Context;

import com.zenratix.bean.HomeQhbBean;
import com.zenratix.kankando.R;

import java.util.List;

/**
 * 个人中心 banner：与首页轮播相同，默认图不同
 */
public class MineViewPagerAdapter extends WeibaoAdapter {

    public MineViewPagerAdapter(Context context, List<HomeQhbBean.ResultBean> list) {
        super(context, list);
    }

    @Override
    protected int defaultImage() {
        return R.drawable.mine_banner;
    }

    public void setViewPagerClick(viewPagerClick click) {
        setBannerOnClick(click::click);
    }

    public interface viewPagerClick {
        void click(int position, HomeQhbBean.ResultBean bannerBean);
    }
}
