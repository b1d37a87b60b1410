/*
 * Each page is a plain ImageView made on demand and added to the container. An empty list still
 * yields one page showing the default drawable. Clicks report the position and the bean, with null
 * for that fallback page. Subclasses change only defaultImage.
 */
package com.zenratix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zenratix.bean.HomeQhbBean;
import com.zenratix.kankando.R;

import java.util.List;

/**
 * 首页轮播图：服务端有轮播项时逐张显示，点击回传该项；否则只有一张默认图，点击回传 null
 */
public class WeibaoAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Must not be null, because getCount and instantiateItem call isEmpty on it.
     */
    private final List<HomeQhbBean.ResultBean> list;
    private bannerOnClick onClick;

    public WeibaoAdapter(Context context, List<HomeQhbBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Returns one page even for an empty list, so the banner area never becomes empty.
        return list.isEmpty() ? 1 : list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // position and bean are final so each page's click reports its own index and item.
        final HomeQhbBean.ResultBean bean = list.isEmpty() ? null : list.get(position);
        if (bean == null) {
            imageView.setImageResource(defaultImage());
        } else {
            // The default drawable also serves as the placeholder while the remote image loads.
            Glide.with(context).load("http://static-files.example/" + bean.getMenuIcon()).placeholder(defaultImage()).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onClick(position, bean);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes exactly the view returned by instantiateItem. isViewFromObject relies on that
        // same identity.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    protected int defaultImage() {
        return R.drawable.home_new_top;
    }

    // 列表刷新后重建每一页
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void setBannerOnClick(bannerOnClick onClick) {
        this.onClick = onClick;
    }

    public interface bannerOnClick {
        void onClick(int position, HomeQhbBean.ResultBean bean);
    }
}
