/*
 * Shows the week's sign-in strip, a sign button, daily tasks and the gold total. onResume calls
 * load(), which fires three independent requests (sign status, tasks, gold total) whose callbacks
 * fill their own views in any order, so every return to this screen refreshes everything. sign()
 * needs the status from load() to check locally whether today is already signed before calling the
 * server; a successful sign shows a reward dialog and reloads.
 */
package com.zenratix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.adapter.DayMissionAdapter;
import com.zenratix.adapter.DaySignAdapter;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.GoldCenterTaskBean;
import com.zenratix.bean.GoldMissionStatus;
import com.zenratix.bean.PersonalGoldInfo;
import com.zenratix.kankando.R;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.News2Money;
import com.zenratix.utils.AppRouter;
import com.zenratix.utils.Constans;
import com.zenratix.utils.Dialog_sign_success;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ScreenUtil;
import com.zenratix.utils.ToastUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.function.Consumer;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 金币任务（打卡领钱）：本周签到条、今日签到、每日任务；任务的名称即 AppRouter 的入口
 */
public class Gold_MissionActivity extends BasicActivity {
    /**
     * Seven labels starting with Monday, passed to every DaySignAdapter so the strip renders even
     * before data arrives.
     */
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private News2Money news2Money;
    private RecyclerView signRv;
    private RecyclerView missionRv;
    private TextView goldTotal;
    /**
     * First entry of the sign-status result; null until the first status response, and sign()
     * ignores taps while it is null.
     */
    private GoldMissionStatus.ResultBean signStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gold_mission_layout);
        news2Money = RetrofitManager.getGoldRequest().create(News2Money.class);
        goldTotal = findViewById(R.id.mission_gold_total);
        signRv = findViewById(R.id.mission_sign_rv);
        signRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Null data renders a bare week until load() replaces the adapter.
        signRv.setAdapter(new DaySignAdapter(this, WEEK, null));
        missionRv = findViewById(R.id.mission_rv);
        missionRv.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.mission_return).setOnClickListener(v -> finish());
        findViewById(R.id.mission_sign_btn).setOnClickListener(v -> sign());
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        int id = Constans.user.getId();
        String tel = Constans.user.getTelphone();
        news2Money.getSignStatus(id, tel).enqueue(new Callback<GoldMissionStatus>() {
            @Override
            public void onResponse(Call<GoldMissionStatus> call, Response<GoldMissionStatus> response) {
                // A missing body or empty result keeps the previous strip and signStatus.
                if (response.body() == null || OtherUtils.isEmpty(response.body().getResult())) return;
                ArrayList<GoldMissionStatus.ResultBean> list = new ArrayList<>(response.body().getResult());
                signStatus = list.get(0);
                signRv.setAdapter(new DaySignAdapter(Gold_MissionActivity.this, WEEK, list));
            }

            @Override
            public void onFailure(Call<GoldMissionStatus> call, Throwable t) {
            }
        });
        news2Money.getTaskStatus(id, tel).enqueue(new Callback<GoldCenterTaskBean>() {
            @Override
            public void onResponse(Call<GoldCenterTaskBean> call, Response<GoldCenterTaskBean> response) {
                if (response.body() == null || response.body().getTaskstatus() == null) return;
                ArrayList<GoldCenterTaskBean.TaskstatusBean> tasks = new ArrayList<>(response.body().getTaskstatus());
                DayMissionAdapter adapter = new DayMissionAdapter(Gold_MissionActivity.this, tasks, ScreenUtil.getScreenWidth(Gold_MissionActivity.this));
                // The tapped task's eventDes is passed to AppRouter as the route, so the server's
                // task data decides which screen opens.
                adapter.setOnItemClickListener(pos -> AppRouter.routerJump(Gold_MissionActivity.this, tasks.get(pos).getEventDes()));
                missionRv.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<GoldCenterTaskBean> call, Throwable t) {
            }
        });
        loadGold(news2Money, result -> goldTotal.setText(result.getTotalScore() + ""));
    }

    //金币总数与今日金币，金币奖品页也用
    static void loadGold(News2Money news2Money, Consumer<PersonalGoldInfo.ResultBean> show) {
        // Parses the raw body with GsonUtil and calls show only when code is 0; a null body or bad
        // JSON throws inside the try and is only logged, so show is never called.
        news2Money.getpersonintegrals(Constans.user.getId(), Constans.user.getTelphone()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    PersonalGoldInfo info = GsonUtil.parseJsonToBean(response.body().string(), PersonalGoldInfo.class);
                    if (info.getCode() == 0) show.accept(info.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    //今日签到
    private void sign() {
        if (signStatus == null) return;
        // currentDayofWeek is 1-based: a value of 3 reads index 2, the Wednesday entry. Status 302
        // counts as already signed and stops before any request.
        if (signStatus.getDateTaskStatus().get(signStatus.getCurrentDayofWeek() - 1).getStatus() == 302) {
            ToastUtil.showToast("今日已签到，明天再来吧");
            return;
        }
        news2Money.sign(Constans.user.getId(), Constans.user.getTelphone()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Read as raw JSON; a null body or missing field lands in the catch and shows
                    // the failure toast.
                    JSONObject json = new JSONObject(response.body().string());
                    if (json.getInt("code") == 0) {
                        JSONObject result = json.getJSONObject("result");
                        int days = result.getInt("days");
                        // Example: days = 5 gives the streak text with 5; days of 1 or less gives
                        // the encouragement text.
                        String tips = days > 1 ? "已连续打卡" + days + "天" : "小主加油!连续打卡拿更多";
                        new Dialog_sign_success(Gold_MissionActivity.this, tips, result.getInt("sourceScore") + "").show();
                        // Reloads so the strip, signStatus and gold total reflect today's sign.
                        load();
                    } else {
                        ToastUtil.showToast(json.optString("msg", "签到失败"));
                    }
                } catch (Exception e) {
                    ToastUtil.showToast("签到失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showToast("网络异常!");
            }
        });
    }
}
