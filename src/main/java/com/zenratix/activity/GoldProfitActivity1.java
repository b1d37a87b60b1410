/*
 * Shows today's profit passed in by the caller and fills a list with the user's gold transaction
 * history. loadDetail is static so other screens can load the cash history into their own ListView
 * with scoreType money.
 */
package com.zenratix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.zenratix.adapter.News2MoneyAdapter;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.AllGoldDetail;
import com.zenratix.kankando.R;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.News2Money;
import com.zenratix.utils.Constans;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 今日收益，以及金币收支明细
 */
public class GoldProfitActivity1 extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gold_profit_layout);
        ((TextView) findViewById(R.id.profit_today)).setText(getIntent().getStringExtra("currentDayProfit"));
        findViewById(R.id.profit_return).setOnClickListener(v -> finish());
        loadDetail(this, findViewById(R.id.profit_list), "gold");
    }

    //收支明细，金币(gold)与现金(money)共用
    static void loadDetail(Activity activity, ListView listView, String scoreType) {
        RetrofitManager.getGoldRequest().create(News2Money.class)
                .getGoldDetail(Constans.user.getId(), Constans.user.getTelphone(), scoreType)
                .enqueue(new Callback<AllGoldDetail>() {
                    @Override
                    public void onResponse(Call<AllGoldDetail> call, Response<AllGoldDetail> response) {
                        if (response.body() != null && response.body().getResult() != null) {
                            listView.setAdapter(new News2MoneyAdapter(activity, response.body().getResult().getDetailInfo()));
                        }
                    }

                    @Override
                    public void onFailure(Call<AllGoldDetail> call, Throwable t) {
                    }
                });
    }
}
