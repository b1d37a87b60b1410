/*
 * Fills the notice panel from a JSON POST built from the logged-in user and the app's version
 * code. onCreateView binds the views, registers for EventBus events and calls initView, which
 * either starts the login screen or sends the request. The callback writes the title and relative
 * age of the first notice, and of the second when there is one, into the bound text views.
 * onDestroy unregisters, so no event reaches a destroyed fragment.
 */
package com.zenratix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.date.DateUtil;

import com.google.gson.Gson;
import com.zenratix.activity.LoginActivity;
import com.zenratix.bean.NoticBean;
import com.zenratix.eventbus.TokenEvent;
import com.zenratix.kankando.R;
import com.zenratix.network.NetWorkManager;
import com.zenratix.utils.Constans;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.clickUtil.XClickUtil;
import com.zenratix.utils.kankanhelper.HelperActivity;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows up to two latest notices with a relative time for each. Needs a logged-in user, and
 * reloads when a TokenEvent with isTokenReady() true arrives.
 */
public class HomeMidFramentRecords extends Fragment {
    @BindView(R.id.user_data_rl)
    RelativeLayout userDataRl;
    @BindView(R.id.kkzs_icon)
    TextView kkzsIcon;
    @BindView(R.id.kkzs_layout)
    LinearLayout kkzsLayout;
    @BindView(R.id.home_mid_record_name)
    TextView homeMidRecordName;
    @BindView(R.id.record_time_ss)
    TextView recordTimeSs;
    @BindView(R.id.home_mid_record_name1)
    TextView homeMidRecordName1;
    @BindView(R.id.record_time_ss1)
    TextView recordTimeSs1;
    @BindView(R.id.seconde_notic_rl)
    RelativeLayout secondeNoticRl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homemidrecordslayout, container, false);
        ButterKnife.bind(this, view);
        // Guarded because EventBus rejects registering a subscriber twice. Because the
        // subscription is sticky, a stored TokenEvent can be delivered during this call and run
        // initView before the direct call below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return view;
    }

    private void initView() {
        // Without a user no request is sent and the panel keeps its layout defaults; the login
        // screen starts instead, and this can repeat on each ready TokenEvent.
        if (Constans.user == null) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getActivity().startActivity(intent);
            return;
        }
        int versionCode = OtherUtils.getVersionCode(getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("telphone", Constans.user.getTelphone());
        map.put("userid", Constans.user.getId());
        map.put("fromapp", "weijian");
        map.put("version", versionCode);
        map.put("frommodel", 1);
        String json = new Gson().toJson(map);
        // The body is the map serialized by Gson (phone, user id, a fixed fromapp tag, version
        // code and frommodel 1), sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        NetWorkManager.getRequestLiu().noticMSG(body).enqueue(new Callback<NoticBean>() {
            @Override
            public void onResponse(Call<NoticBean> call, Response<NoticBean> response) {
                if (response == null || !response.isSuccessful())
                    return;
                // Only state 200 with a non-empty result updates the views; any other response
                // leaves the earlier text in place.
                int res = response.body().getState();
                if (res != 200)
                    return;
                List<NoticBean.ResultEntity> result = response.body().getResult();
                if (result == null || result.size() <= 0)
                    return;
                NoticBean.ResultEntity resultEntity = result.get(0);
                String noticeTime = resultEntity.getNoticeTime();
                String title = resultEntity.getTitle();
                if (noticeTime != null) {
                    // The timestamp must match yyyy-MM-dd HH:mm:ss. A parse failure only prints
                    // the stack trace and leaves the time text as it was, but the title below is
                    // still set.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date date = simpleDateFormat.parse(noticeTime);
                        Date now = new Date();
                        long diff = DateUtil.betweenMs(now, date);
                        // minutes between now and the notice time
                        int mins = (int) ((diff / 60) / (1000));
                        // Up to 5 minutes shows "just now", 6 to 59 shows minutes ago, and 60 to
                        // 359 shows whole hours ago (125 gives 2). 360 or more clears the text.
                        if (mins <= 5) {
                            recordTimeSs.setText("刚刚");
                        } else {
                            if (mins < 60) {
                                recordTimeSs.setText(mins + "分钟之前");
                            } else {
                                if (mins < 60 * 6) {
                                    int hours = mins / 60;
                                    recordTimeSs.setText(hours + "小时之前");
                                } else {
                                    recordTimeSs.setText("");
                                }
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                homeMidRecordName.setText(title);
                // Only the first two entries are shown. A single entry hides the second row; more
                // than one entry shows that row and fills it the same way as the first.
                if (result.size() == 1) {
                    secondeNoticRl.setVisibility(View.GONE);
                } else {
                    secondeNoticRl.setVisibility(View.VISIBLE);
                    NoticBean.ResultEntity resultEntity1 = result.get(1);
                    String noticeTime1 = resultEntity1.getNoticeTime();
                    String title1 = resultEntity1.getTitle();

                    if (noticeTime1 != null) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date date = simpleDateFormat.parse(noticeTime1);
                            Date now = new Date();
                            long diff = DateUtil.betweenMs(now, date);
                            // minutes between now and the notice time
                            int mins = (int) ((diff / 60) / (1000));
                            // Same age buckets as the first notice, written to the second row's
                            // time view.
                            if (mins <= 5) {
                                recordTimeSs1.setText("刚刚");
                            } else {
                                if (mins < 60) {
                                    recordTimeSs1.setText(mins + "分钟之前");
                                } else {
                                    if (mins < 60 * 6) {
                                        int hours = mins / 60;
                                        recordTimeSs1.setText(hours + "小时之前");
                                    } else {
                                        recordTimeSs1.setText("");
                                    }
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    homeMidRecordName1.setText(title1);
                }
            }

            @Override
            public void onFailure(Call<NoticBean> call, Throwable t) {
                // Failures are only printed, and the panel keeps whatever it showed before.
                System.out.println(t.getMessage());
            }
        });
    }

    @ClickStatiscs
    @OnClick({R.id.user_data_rl})
    public void onViewClicked(View view) {
        // This check is added to the debouncing listener that ButterKnife already places in front
        // of this method; a rejected click shows a toast and opens nothing.
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            ToastUtil.showToast("请勿快速点击!");
            return;
        }
        switch (view.getId()) {
            case R.id.user_data_rl:
                Intent intent = new Intent(getContext(), HelperActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in onCreateView; without it, a later TokenEvent would
        // run initView on a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Sticky delivery passes the last posted TokenEvent on registration. MAIN mode keeps initView
     * on the UI thread, and an event whose token is not ready is ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN, sticky = true)
    public void event(TokenEvent event) {
        if (event.isTokenReady()) {
            initView();
        }
    }
}
