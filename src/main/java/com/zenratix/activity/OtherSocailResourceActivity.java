/*
 * Shows a grid of service menu entries loaded from a remote configuration, an embedded ad feed
 * fragment, and a header that alternates between today's weather and a daily sign-in prompt.
 * onCreate runs initData first, which adds the feed fragment and requests the menu. Next comes
 * initDate, which computes the date strings and requests the weather, and last initTitle(1), which
 * starts the header loop. Both requests finish asynchronously and fill the shared fields result
 * and today, which the click handlers and the header Handler read later. Tapping a grid cell maps
 * its position back into result, and the header button picks its target from its current label.
 */
package com.zenratix.activity;

import android.content.Intent;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.zenratix.adapter.OtherResourceAdapter;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.HomeQhbBean;
import com.zenratix.bean.TQJunBean;
import com.zenratix.kankando.R;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.Request;
import com.zenratix.utils.AppRouter;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.LunarCalendarUtil;
import com.zenratix.utils.NetUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.SharedPreferencesUtil;
import com.zenratix.utils.SuccessNative;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherSocailResourceActivity extends BasicActivity implements OtherResourceAdapter.ClickListener {

    // Kuaishou feed ad position id
    private static final long FEED_POS_ID = 0L;

    @BindView(R.id.other_resource_rv)
    RecyclerView otherResourceRv;
    @BindView(R.id.other_resource_return)
    TextView otherResourceReturn;
    @BindView(R.id.civil_title_name)
    TextView civilTitleName;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.socail_banner)
    ImageView socailBanner;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.weather)
    TextView mWeather;
    @BindView(R.id.weather_rl)
    RelativeLayout weatherRl;
    @BindView(R.id.more)
    TextView more;
    /**
     * Menu entries from the last successful config response; grid positions index into it, and it
     * stays null until that response arrives.
     */
    private List<HomeQhbBean.ResultBean> result;
    private String mMonth;
    private String mDay;
    private String mWay;
    /**
     * Set by the weather callback and null until then, which makes message 1 fall through to the
     * sign-in text.
     */
    private TQJunBean.TodayEntity today;
    /**
     * Result of LunarCalendarUtil.check, shown in the week view while the weather state is up.
     */
    private String check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resourcelayout);
        ButterKnife.bind(this);
        initData();
        initDate();
        initTitle(1);
    }

    /**
     * Message 1 shows the weather only once both today and check exist; message 2 and any other
     * value show the sign-in prompt. Either way it passes its own code to initTitle, which queues
     * the opposite one. The loop therefore keeps running even while the weather is missing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && today != null && check != null) {
                week.setText(check);
                mWeather.setText(mMonth + "月" + mDay + "日 " + today.getLow_temp().replace("低温", "") + "~" + today.getHigh_temp().replace("高温", "") + " " + today.getWeather());
                more.setText("查看详情");
            } else if (msg.what == 2) {
                week.setText("每日签到");
                mWeather.setText("连续签到拿更多金币奖励");
                more.setText("领取金币");
            } else {
                week.setText("每日签到");
                mWeather.setText("连续签到拿更多金币奖励");
                more.setText("领取金币");
            }
            initTitle(msg.what);
        }
    };

    // Alternates the header between weather (1) and sign-in (2) every two seconds
    private void initTitle(int what) {
        // Codes other than 1 and 2 schedule nothing, which ends the alternation.
        if (what == 1) {
            handler.sendEmptyMessageDelayed(2, 2000);
        } else if (what == 2) {
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The alternation ends with the screen.
        handler.removeCallbacksAndMessages(null);
    }

    private void initDate() {
        // check is computed before the time zone is changed, so it uses the device's default zone,
        // while month and day below use GMT+8.
        Calendar myCalendar = Calendar.getInstance();
        check = LunarCalendarUtil.check(myCalendar);
        myCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar months are zero-based, so March gives 2 and the stored string is "3".
        mMonth = String.valueOf(myCalendar.get(Calendar.MONTH) + 1);
        mDay = String.valueOf(myCalendar.get(Calendar.DAY_OF_MONTH));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the chain below turns it into
        // the matching Chinese weekday character.
        mWay = String.valueOf(myCalendar.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay)) {
            mWay = "天";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
        // Shows check right away, before the header loop's first switch two seconds later.
        week.setText(check);
        String cityname = SharedPreferencesUtil.getString("account", this, "cityname");
        String url;
        // Without a saved city, the weather is looked up by the device's local IP address;
        // otherwise it is looked up by the saved city name.
        if (cityname == null) {
            url = "https://portal.example/news/weather/?ip=" + NetUtil.getLocalIpAddress(this);
        } else {
            url = "https://portal.example/news/weather/?city=" + cityname;
        }
        RetrofitManager
                .getNewsRequest()
                .create(Request.class)
                .getWeather(url)
                .enqueue(new Callback<TQJunBean>() {
                    @Override
                    public void onResponse(Call<TQJunBean> call, Response<TQJunBean> response) {
                        // On success the weather line is written directly, without waiting for the
                        // header loop. The label words are stripped from the low and high
                        // temperatures so the line reads month, day, range, then condition.
                        if (response.isSuccessful() && response != null) {
                            today = response.body().getToday();
                            mWeather.setText(mMonth + "月" + mDay + "日   " + today.getLow_temp().replace("低温", "") + "~" + today.getHigh_temp().replace("高温", "") + " " + today.getWeather());
                        }
                    }

                    // A failed weather request leaves today null, so the header keeps showing the
                    // sign-in text.
                    @Override
                    public void onFailure(Call<TQJunBean> call, Throwable t) {

                    }
                });
    }

    private void initData() {
        // Builds the ad scene from FEED_POS_ID and adds the feed page's fragment to the
        // sannong_layout container.
        KsScene scene = new KsScene.Builder(FEED_POS_ID).build();
        Fragment fragment = KsAdSDK.getLoadManager().loadFeedPage(scene).getFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.sannong_layout, fragment).commit();
        // The request parameters are serialized into a JSON body; the version is the app's version
        // code converted to a string.
        HashMap tabBeanMap = new HashMap<>();
        tabBeanMap.put("configName", "ZhengWuBianMin");
        tabBeanMap.put("appName", "kkwj");
        tabBeanMap.put("version", OtherUtils.getVersionCode(this) + "");
        tabBeanMap.put("systemType", "Android");
        final RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.parseMapToJson(tabBeanMap));
        RetrofitManager
                .insureRequest()
                .create(Request.class)
                .zwbm(body)
                .enqueue(new Callback<HomeQhbBean>() {
                    @Override
                    public void onResponse(Call<HomeQhbBean> call, Response<HomeQhbBean> response) {
                        if (response.isSuccessful() && response != null) {
                            HomeQhbBean body = response.body();
                            // Only state 200 builds the grid; any other state leaves the screen
                            // without one.
                            if (body.getState() == 200) {
                                result = body.getResult();
                                // Icons and names are filled in result order, so grid position i
                                // matches result.get(i) in click; a null or empty result gives an
                                // empty grid.
                                ArrayList<String> icons = new ArrayList<>();
                                ArrayList<String> name = new ArrayList<>();
                                if (result != null && result.size() > 0) {
                                    for (int i = 0; i < result.size(); i++) {
                                        icons.add(result.get(i).getMenuIcon());
                                        name.add(result.get(i).getMenuName());
                                    }
                                }
                                initRv(icons, name);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeQhbBean> call, Throwable t) {
                        ToastUtil.showToast("aaaa");
                    }
                });
    }

    private void initRv(ArrayList<String> icons, ArrayList<String> name) {
        // Four columns, scrolling vertically.
        otherResourceRv.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // The adapter receives the banner ImageView along with the two lists, and this activity is
        // registered to receive its item clicks.
        OtherResourceAdapter adapter = new OtherResourceAdapter(this, icons, name, socailBanner);
        adapter.itemClickListener(this);
        otherResourceRv.setAdapter(adapter);
    }

    @ClickStatiscs
    @OnClick({R.id.other_resource_return, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.other_resource_return:
                finish();
                break;
            case R.id.more:
                // The button's current label decides the action: the sign-in label opens the gold
                // mission screen, and any other label routes through AppRouter.
                if (more.getText().toString().equals("领取金币")) {
                    startActivity(new Intent(this, Gold_MissionActivity.class));
                } else {
                    AppRouter.routerJump(this, "天气");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void click(int position) {
        // position comes from the adapter and indexes result, which is already set because the
        // grid is built only after result is assigned.
        HomeQhbBean.ResultBean resultBean = result.get(position);
        new SuccessNative(this).getNative(resultBean);
    }
}
