/*
 * Lists the titles of the insurance items passed in the result extra and opens the tapped item's
 * path in the normal web view under its title.
 */
package com.zenratix.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenratix.base.BasicActivity;
import com.zenratix.bean.InsuranceBean;
import com.zenratix.kankando.R;
import com.zenratix.utils.OtherActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 0元免费领：列出可领取的保险（extra "result"），点一项打开其页面
 */
public class InsuranceActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insurance_layout);
        findViewById(R.id.insurance_return).setOnClickListener(v -> finish());
        // Callers must supply this list; titles is built in the same order, so a list position
        // indexes both.
        final List<InsuranceBean.ResultBean> result = (List<InsuranceBean.ResultBean>) getIntent().getSerializableExtra("result");
        List<String> titles = new ArrayList<>();
        for (InsuranceBean.ResultBean bean : result) {
            titles.add(bean.getTitle());
        }
        ListView listView = findViewById(R.id.insurance_list);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.insurance_item, titles));
        listView.setOnItemClickListener((parent, view, position, id) ->
                OtherActivityUtil.toNormalWebview(this, result.get(position).getTitle(), result.get(position).getPath()));
    }
}
