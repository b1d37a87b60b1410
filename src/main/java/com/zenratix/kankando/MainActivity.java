/*
 * Hosts four tabs, home, video, news and mine, in a ViewPager kept in step with a RadioGroup. Tab
 * ids and fragments sit in two parallel lists, and their order sets the page indexes. The home
 * page can be swapped at runtime between SimpleHomeFragment and HomeFragment. The activity also
 * starts the repeated statistics upload. It handles "jumpnews", "life" and one-shot "mPush"
 * extras, both when created and in onNewIntent.
 */
package com.zenratix.kankando;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenratix.base.BasicActivity;
import com.zenratix.basemvp.View;
import com.zenratix.event.InvokeMethod;
import com.zenratix.fragment.HomeFragment;
import com.zenratix.fragment.MineFragment;
import com.zenratix.fragment.NewsKsRecommendFragment;
import com.zenratix.fragment.SimpleHomeFragment;
import com.zenratix.fragment.VideoKsFragment;
import com.zenratix.network.schedulers.SchedulerProvider;
import com.zenratix.step_count.EventManager;
import com.zenratix.utils.AppRouter;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 主页：首页、视频、资讯、我的四个页签在一个 ViewPager 里。
 * 首页在长辈模式（user SP "mode1" 为 "10"）下是 SimpleHomeFragment，否则是 HomeFragment。
 */
public class MainActivity extends BasicActivity implements View {

    private ViewPager viewPager;
    private RadioGroup tabGroup;
    private MainPresenter presenter;
    /**
     * tabIds and fragments are parallel: index i of one matches index i of the other and the
     * ViewPager page i. addTab is the only method that adds to both.
     */
    private final List<Integer> tabIds = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter adapter;

    // 消息 1：上传统计，MainPresenter 每分钟再发一次
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                presenter.upLoadStatistics(this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.main_viewpager);
        tabGroup = findViewById(R.id.main_tabs);
        presenter = new MainPresenter(new MainModel(), this, SchedulerProvider.getInstance());
        // getItemId uses the fragment's hashCode, so a replaced fragment gets a new id. The
        // adapter then creates the new one instead of reusing the cached page. getItemPosition
        // returns POSITION_NONE for fragments no longer in the list, which makes swichSimple's
        // replacement take effect.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public long getItemId(int position) {
                return fragments.get(position).hashCode();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return fragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
            }
        };
        // With four pages, a limit of 3 keeps every page alive beside the current one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // Swiping checks the radio button at the same index, using the parallel tabIds list.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) findViewById(tabIds.get(position))).setChecked(true);
            }
        });
        // Checking a tab moves the pager through the presenter. Ids not in tabIds are ignored.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (tabIds.contains(checkedId)) {
                presenter.setCurrentFragment(viewPager, tabIds.indexOf(checkedId));
            }
        });
        // mode1 defaults to "20", so the standard home page is used unless "10" is stored.
        addTab(R.id.main_tab_home, homeFragment("10".equals(SPUtil.getUserParam("mode1", "20"))));
        addTab(R.id.main_tab_video, new VideoKsFragment());
        addTab(R.id.main_tab_news, new NewsKsRecommendFragment());
        addTab(R.id.main_tab_mine, new MineFragment());
        // Other parts of the app can request a page index through EventManager, and the presenter
        // switches to it.
        EventManager.getPagerItem(index -> presenter.setCurrentFragment(viewPager, index));
        // The first statistics upload runs at once, handled by the Handler above.
        handler.sendEmptyMessage(1);
        // The launching Intent is processed only after all four tabs exist, so the index lookups
        // succeed.
        handleIntent(getIntent());
    }

    /**
     * Tabs get indexes in call order. The first tab added is checked, which also selects page 0
     * through the group listener.
     */
    private void addTab(int tabId, Fragment fragment) {
        tabIds.add(tabId);
        fragments.add(fragment);
        findViewById(tabId).setVisibility(android.view.View.VISIBLE);
        adapter.notifyDataSetChanged();
        if (tabIds.size() == 1) {
            ((RadioButton) findViewById(tabId)).setChecked(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest Intent and not the launching
        // one.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * jumpnews 打开资讯页签，life 回到首页；mPush 是推送或开屏点击带来的 {push_type, url}：
     * "0" 打开网页，"2" 执行本地方法（ClickEvent 同名方法），"3" 按名称路由（AppRouter）。
     */
    private void handleIntent(Intent intent) {
        // jumpnews switches pages only when a news tab exists. If both extras are present,
        // jumpnews wins.
        if (intent.getStringExtra("jumpnews") != null && tabIds.contains(R.id.main_tab_news)) {
            presenter.setCurrentFragment(viewPager, tabIds.indexOf(R.id.main_tab_news));
        } else if (intent.getStringExtra("life") != null) {
            presenter.setCurrentFragment(viewPager, 0);
        }
        String push = intent.getStringExtra("mPush");
        if (push == null) {
            return;
        }
        // The extra is removed before parsing, so the same push is not run again if this Intent is
        // handled later, even when the JSON turns out to be malformed.
        intent.removeExtra("mPush");
        try {
            // For example, {"push_type":"2","url":"openX"} calls ClickEvent.openX through
            // InvokeMethod. Parse errors and unknown types do nothing except print.
            JSONObject json = new JSONObject(push);
            String url = json.optString("url");
            switch (json.optString("push_type")) {
                case "0":
                    OtherActivityUtil.toNormalWebview(this, "", url);
                    break;
                case "2":
                    InvokeMethod.invokeHome(this, url);
                    break;
                case "3":
                    AppRouter.routerJump(this, url);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "10" 切到长辈模式首页，其他值切回标准首页。
     */
    public void swichSimple(String mode) {
        // Nothing happens if there is no home tab. Otherwise a new fragment replaces the old one
        // even when the mode is unchanged, and the adapter's id and position overrides rebuild
        // that page.
        int index = tabIds.indexOf(R.id.main_tab_home);
        if (index >= 0) {
            fragments.set(index, homeFragment("10".equals(mode)));
            adapter.notifyDataSetChanged();
        }
    }

    private Fragment homeFragment(boolean simple) {
        return simple ? new SimpleHomeFragment() : new HomeFragment();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed, so the repeated statistics upload stops with the activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The View callbacks are left empty, and MainActivity does nothing with presenter data
     * results.
     */
    @Override
    public void getDataSuccess(Object o) {
    }

    @Override
    public void getDataFail() {
    }
}
