package com.zenratix.activity;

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
 * 我的待提现：现金余额、今日收益、累计收益，以及现金收支明细
 */
public class MyPriceActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_price_layout);
        ((TextView) findViewById(R.id.price_total)).setText(getIntent().getStringExtra("currentotalProfit"));
        ((TextView) findViewById(R.id.price_today)).setText(getIntent().getStringExtra("currentDayProfit"));
        ((TextView) findViewById(R.id.price_accrue)).setText(getIntent().getStringExtra("userCurrentAccrue"));
        findViewById(R.id.price_return).setOnClickListener(v -> finish());
        loadDetail(findViewById(R.id.price_list), "money");
    }

    //收支明细
    private void loadDetail(ListView listView, String scoreType) {
        RetrofitManager.getGoldRequest().create(News2Money.class)
                .getGoldDetail(Constans.user.getId(), Constans.user.getTelphone(), scoreType)
                .enqueue(new Callback<AllGoldDetail>() {
                    @Override
                    public void onResponse(Call<AllGoldDetail> call, Response<AllGoldDetail> response) {
                        if (response.body() != null && response.body().getResult() != null) {
                            listView.setAdapter(new News2MoneyAdapter(MyPriceActivity.this, response.body().getResult().getDetailInfo()));
                        }
                    }

                    @Override
                    public void onFailure(Call<AllGoldDetail> call, Throwable t) {
                    }
                });
    }
}
