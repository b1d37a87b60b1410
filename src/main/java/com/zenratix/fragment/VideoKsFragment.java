/*
 * Builds a tabbed video feed with one tab and one page per content channel; each page is a feed
 * fragment obtained from the KsAdSDK load manager for that channel id. onCreateView creates the
 * pages, links the TabLayout to the ViewPager and installs the pager adapter. It then puts a
 * custom label view on each tab. A tab listener resizes a label to 18 on selection and to 16 on
 * unselection or reselection. All setup happens in onCreateView, so it runs again each time the
 * view is recreated.
 */
package com.zenratix.fragment;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.zenratix.adapter.CustomTabPagerAdapter;
import com.zenratix.kankando.R;

import java.util.ArrayList;

public class VideoKsFragment extends Fragment {

    @BindView(R.id.video_tab)
    TabLayout videoTab;
    @BindView(R.id.video_page)
    ViewPager videoPage;

    private CustomTabPagerAdapter viewMaterialFragmentPagerAdapter;
    private ArgbEvaluator evaluator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_container, container, false);
        ButterKnife.bind(this, mView);

        // Channel ids for the feed scenes. Position i pairs with titles[i], so both arrays must
        // keep the same order and length (11 here).
        Long[] channelsid = new Long[]{
                6030000238L,
                6030000189L,
                6030000224L,
                6030000217L,
                6030000182L,
                6030000168L,
                6030000210L,
                6030000203L,
                6030000196L,
                6030000231L,
                6030000175L,
        };
        String[] titles = new String[]{"资讯", "搞笑", "三农", "健康", "舞蹈", "美食", "教育", "生活", "旅游", "亲子", "运动"};
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        evaluator = new ArgbEvaluator();
        // Builds one scene per id and takes its feed fragment, so page order follows channelsid
        // order.
        for (int i = 0; i < channelsid.length; i++) {
            KsScene feedPage = new KsScene.Builder(channelsid[i])
                    .build();
            mFragmentList.add(KsAdSDK.getLoadManager().loadFeedPage(feedPage).getFragment());
            TabLayout.Tab tab = videoTab.newTab();
            videoTab.addTab(tab);

        }
        // Keeps up to three pages on each side of the current one attached, so nearby feeds are
        // not rebuilt on every swipe.
        videoPage.setOffscreenPageLimit(3);
        videoTab.setupWithViewPager(videoPage);
        videoTab.setTabIndicatorFullWidth(false);
        // destroyItem is overridden with an empty body, so pages leaving the offscreen range are
        // never removed. Once created, every feed fragment stays alive.
        viewMaterialFragmentPagerAdapter = new CustomTabPagerAdapter(getChildFragmentManager(), mFragmentList, getContext()) {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        };
        videoPage.setAdapter(viewMaterialFragmentPagerAdapter);

        // Runs after setAdapter, and getTabAt(i) and titles[i] assume the adapter count is at most
        // 11. For example, i = 2 gets the label 三农.
        for (int i = 0; i < viewMaterialFragmentPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = videoTab.getTabAt(i);
            tab.setCustomView(R.layout.video_tab_layout);
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.video_tab_txt);
            tv.setText(titles[i]);
            // The first page is shown at start, so its label begins selected and at 18, before any
            // selection callback fires.
            if (i == 0) {
                tv.setSelected(true);
                tv.setTextSize(18);
            } else {
                tv.setSelected(false);
                tv.setTextSize(16);
            }
        }
        videoTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // setTextSize takes sp units; invalidate asks for a redraw at the new size.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.video_tab_txt);
                textView.setTextSize(18);
                textView.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.video_tab_txt);
                textView.setTextSize(16);
                textView.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.video_tab_txt);
                textView.setTextSize(16);
                textView.invalidate();
            }
        });

        videoPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return mView;
    }
}
