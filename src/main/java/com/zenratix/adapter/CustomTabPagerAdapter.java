/*
 * Maps pages one-to-one onto the given Fragment list, in list order. The page count follows the
 * list's size at the moment the pager asks for it. The context argument is not kept.
 */
package com.zenratix.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 自定义标签的页面适配器：每页一个Fragment，标签文字由调用方设置到标签的自定义视图上。
 */
public class CustomTabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so the caller's list is the source of truth for both page content and
     * count.
     */
    private final List<Fragment> fragmentList;

    public CustomTabPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, Context context) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
