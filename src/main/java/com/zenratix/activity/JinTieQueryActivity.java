/*
 * Looks up allowance payment records for an ID number and shows each record as one multi-line text
 * row in a list. onCreate wires the views and the query button. query checks the input, sends an
 * asynchronous Retrofit call and, on a reply, rebuilds the shared rows list. The ArrayAdapter
 * reads that list directly, so clearing it, refilling it and then calling notifyDataSetChanged is
 * what refreshes the screen. The empty TextView also serves as the status line: it is blank when
 * rows exist, and otherwise shows the server's describe text or a default message.
 */
package com.zenratix.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenratix.base.BasicActivity;
import com.zenratix.bean.JinTieFaFangBean;
import com.zenratix.kankando.R;
import com.zenratix.network.NetWorkManager;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 津贴查询：按身份证号查津贴发放记录（renshe/record/playRecords），每条显示年度、类型和四个季度的发放情况
 */
public class JinTieQueryActivity extends BasicActivity {
    /**
     * The adapter built in onCreate reads this list directly, so change it only on the main thread
     * and notify the adapter after each change.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jintie_query);
        findViewById(R.id.jintie_return).setOnClickListener(v -> finish());
        empty = findViewById(R.id.jintie_empty);
        adapter = new ArrayAdapter<>(this, R.layout.insurance_item, rows);
        ((ListView) findViewById(R.id.jintie_list)).setAdapter(adapter);
        EditText idNumber = findViewById(R.id.jintie_id);
        findViewById(R.id.jintie_query).setOnClickListener(v -> query(OtherUtils.getEdittext(idNumber)));
    }

    /**
     * An empty ID number stops here with a toast and sends no request.
     */
    private void query(String identityNumber) {
        if (identityNumber.isEmpty()) {
            ToastUtil.showToast("请输入身份证号");
            return;
        }
        NetWorkManager.getRequestLiu().faFang(identityNumber).enqueue(new Callback<JinTieFaFangBean>() {
            @Override
            public void onResponse(Call<JinTieFaFangBean> call, Response<JinTieFaFangBean> response) {
                JinTieFaFangBean body = response.body();
                // A reply with no parsed body leaves the previous rows and status text as they
                // were.
                if (body == null) {
                    return;
                }
                // Rows are cleared before the state check, so a reply whose state is not 200
                // empties the list and then shows the describe message.
                rows.clear();
                if (body.getState() == 200 && body.getResult() != null) {
                    for (JinTieFaFangBean.ResultBean bean : body.getResult()) {
                        // Each record gives year and verify type on the first line, then name and
                        // masked ID, then four quarter lines built by quarter().
                        rows.add(bean.getYear() + "年 " + bean.getVerifyType() + "\n" + bean.getPersonName() + " " + OtherUtils.hideId(bean.getIdentityNumber())
                                + quarter("一", bean.getGq1(), bean.getAppend1()) + quarter("二", bean.getGq2(), bean.getAppend2())
                                + quarter("三", bean.getGq3(), bean.getAppend3()) + quarter("四", bean.getGq4(), bean.getAppend4()));
                    }
                }
                adapter.notifyDataSetChanged();
                // The status text is cleared when there are rows; otherwise it shows the server's
                // describe text, falling back to the fixed message when describe is null.
                empty.setText(rows.isEmpty() ? (body.getDescribe() == null ? "暂无发放记录" : body.getDescribe()) : "");
            }

            @Override
            public void onFailure(Call<JinTieFaFangBean> call, Throwable t) {
                // A network failure only shows a toast; the list and status text stay unchanged.
                ToastUtil.showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Builds one quarter line: a line break and the quarter label, then gq or 未发放 when gq is null,
     * then append in full-width parentheses when it is not empty. Example: name "二", gq null and
     * append "" give "\n第二季度：未发放".
     */
    private static String quarter(String name, String gq, String append) {
        return "\n第" + name + "季度：" + (gq == null ? "未发放" : gq) + (OtherUtils.isEmpty(append) ? "" : "（" + append + "）");
    }
}
