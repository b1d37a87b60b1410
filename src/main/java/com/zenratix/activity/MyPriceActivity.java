/*
 * Shows three profit figures that the starting activity passes as string extras, then fills the
 * cash detail list through GoldProfitActivity1.loadDetail. A missing extra gives null, which
 * TextView.setText shows as empty text.
 */
package com.zenratix.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zenratix.base.BasicActivity;
import com.zenratix.kankando.R;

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
        // Reuses the detail loader from GoldProfitActivity1; the "money" argument is passed to it
        // as the record kind for this page.
        GoldProfitActivity1.loadDetail(this, findViewById(R.id.price_list), "money");
    }
}
