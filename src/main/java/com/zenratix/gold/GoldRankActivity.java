/*
 * Shows three gold figures handed in by the launching Intent and fills a ranking list fetched from
 * the gold service. The figures are drawn at once, and the list appears only when the asynchronous
 * request answers.
 */
package com.zenratix.gold;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.adapter.RakingAdapter;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.NewRankingBean;
import com.zenratix.kankando.R;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.News2Money;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的金币：总金币、今日金币、已兑换金币，以及收益排行榜
 */
public class GoldRankActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the layout is inflated, the three score views show int extras from the launching
        // Intent. A missing extra shows 0.
        setContentView(R.layout.gold_rank_layout);
        ((TextView) findViewById(R.id.rank_total_score)).setText(getIntent().getIntExtra("totalScore", 0) + "");
        ((TextView) findViewById(R.id.rank_today_score)).setText(getIntent().getIntExtra("todaySore", 0) + "");
        ((TextView) findViewById(R.id.rank_expend_score)).setText(getIntent().getIntExtra("expendScore", 0) + "");
        findViewById(R.id.rank_return).setOnClickListener(v -> finish());
        // The layout manager is set now and the adapter only later in onResponse, so the list
        // stays empty until data arrives.
        RecyclerView rv = findViewById(R.id.rank_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached only when both the body and its result are present. A failed
        // request or an empty body leaves the list blank with no message.
        RetrofitManager.getGoldRequest().create(News2Money.class).getRankList().enqueue(new Callback<NewRankingBean>() {
            @Override
            public void onResponse(Call<NewRankingBean> call, Response<NewRankingBean> response) {
                if (response.body() != null && response.body().getResult() != null) {
                    rv.setAdapter(new RakingAdapter(response.body().getResult().getRankList()));
                }
            }

            @Override
            public void onFailure(Call<NewRankingBean> call, Throwable t) {
            }
        });
    }
}
