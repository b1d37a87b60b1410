/*
 * Shows a step count with its derived distance, time and calories, plus a list of daily counts for
 * the last week fetched from the server. onCreate displays the count passed in the intent, starts
 * the weekly request, and wires a non-scrolling horizontal list whose item taps redisplay that
 * day's count through setValue. When the request returns, the newest day's server count is
 * replaced by the number currently shown.
 */
package com.zenratix.step_count;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.adapter.HealthDataRecyclerAdapter;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.StepHealthCountBean;
import com.zenratix.kankando.R;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.News2Money;
import com.zenratix.utils.Constans;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StepHealthActivity extends BasicActivity {
    @BindView(R.id.health_step_number)
    TextView mHealthStepNumber;
    @BindView(R.id.health_recyclerview)
    RecyclerView mHealthRecyclerview;
    @BindView(R.id.health_text_01)
    TextView mHealthText01;
    @BindView(R.id.health_text_02)
    TextView mHealthText02;
    @BindView(R.id.health_text_03)
    TextView mHealthText03;
    @BindView(R.id.view_01)
    View mView01;
    @BindView(R.id.health_starttime)
    TextView mHealthStarttime;
    private ArrayList<StepHealthCountBean.ResultBean> mList;
    private HealthDataRecyclerAdapter mRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_health);
        ButterKnife.bind(this);
        mList = new ArrayList<>();
        // Falls back to 0 when the launching intent carries no stepNumber.
        int value = getIntent().getIntExtra("stepNumber", 0);
        // Filled before the request so the response handler can parse today's count back out of
        // mHealthStepNumber.
        setValue(value);
        initData();
        // Scrolling is switched off, so items past the visible width can't be reached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        mHealthRecyclerview.setLayoutManager(layoutManager);
        mRecyclerAdapter = new HealthDataRecyclerAdapter(this, mList);
        mHealthRecyclerview.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new HealthDataRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                // Guards against the empty list that exists until the weekly response fills it.
                if (mList.size() > 0) {
                    int stepCount = mList.get(position).getStepCount();
                    setValue(stepCount);
                }

            }
        });

    }

    private void initData() {
        News2Money news2Money = RetrofitManager.getGoldRequest().create(News2Money.class);
        Call<StepHealthCountBean> stepHealth = news2Money.getWeekStep(Constans.user.getId());
        // Retrofit delivers this callback on the main thread only after onCreate returns, so
        // mRecyclerAdapter is already assigned when it runs.
        stepHealth.enqueue(new Callback<StepHealthCountBean>() {
            @Override
            public void onResponse(Call<StepHealthCountBean> call, Response<StepHealthCountBean> response) {
                if (response.isSuccessful() && response != null) {
                    StepHealthCountBean body = response.body();
                    if (body.getCode() == 0) {
                        List<StepHealthCountBean.ResultBean> result = body.getResult();
                        // Clearing before adding replaces the whole week, so a repeated response
                        // doesn't duplicate days.
                        mList.clear();
                        mList.addAll(result);
                        // Today's entry shows the locally counted steps
                        StepHealthCountBean.ResultBean bean = mList.get(mList.size() - 1);
                        // Works because setValue writes a bare integer such as 5230 with no unit,
                        // which Integer.valueOf parses back.
                        bean.setStepCount(Integer.valueOf(mHealthStepNumber.getText().toString()));
                        // Removing and re-adding the same object keeps it last, so day order is
                        // unchanged.
                        mList.remove(mList.size() - 1);
                        mList.add(bean);
                        mRecyclerAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<StepHealthCountBean> call, Throwable t) {

            }
        });

        long now = System.currentTimeMillis();
        Date endDate = new Date(now);
        // Six days back plus today spans seven days, for example the 4th to the 10th; 518,400,000
        // ms fits in an int, so the product doesn't overflow.
        Date startDate = new Date(now - 6 * 24 * 60 * 60 * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String endTime = sdf.format(endDate);
        String startTime = sdf.format(startDate);
        mHealthStarttime.setText(startTime + "-" + endTime);
    }

    /**
     * Every figure shown comes from this one count through OtherUtils, so a tap on a day updates
     * all four labels together.
     */
    private void setValue(int value) {

        mHealthStepNumber.setText(value + "");
        mHealthText01.setText(OtherUtils.getLi(value) + "公里");
        mHealthText02.setText(OtherUtils.getTime(value));
        mHealthText03.setText(OtherUtils.getKaluli(value) + "千卡");
    }


    @ClickStatiscs
    @OnClick(R.id.about_return)
    public void onViewClicked(View view) {
        finish();
    }
}
