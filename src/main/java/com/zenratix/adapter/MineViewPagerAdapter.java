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
 * 个人中心 banner：服务端配置了 banner 时逐张显示，点击回传该项；否则只有一张默认图，点击回传 null
 */
public class MineViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<HomeQhbBean.ResultBean> list;
    private viewPagerClick click;

    public MineViewPagerAdapter(Context context, List<HomeQhbBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.isEmpty() ? 1 : list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        final HomeQhbBean.ResultBean bean = list.isEmpty() ? null : list.get(position);
        if (bean == null) {
            imageView.setImageResource(R.drawable.mine_banner);
        } else {
            Glide.with(context).load("http://static-files.example/" + bean.getMenuIcon()).placeholder(R.drawable.mine_banner).into(imageView);
        }
        imageView.setOnClickListener(v -> {
            if (click != null) {
                click.click(position, bean);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void setViewPagerClick(viewPagerClick click) {
        this.click = click;
    }

    public interface viewPagerClick {
        void click(int position, HomeQhbBean.ResultBean bannerBean);
    }
}
