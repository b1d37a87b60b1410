/*
 * Lists the logged-in account's certification records and lets the user filter them through
 * RecordTypeMenu. onCreate first sends users who are not logged in to LoginActivity. It then wires
 * the back and filter buttons and enqueues myCertificationRecord for Constans.user. The
 * RecyclerView adapter and the filter menu are built only inside the success callback, so both
 * exist only after a good reply.
 */
package com.zenratix.mvpactiviyt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.activity.LoginActivity;
import com.zenratix.adapter.RecordQueryAdapter;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.AuthNewListBean;
import com.zenratix.bean.CertificationRecord;
import com.zenratix.bean.ClassInfo;
import com.zenratix.kankando.R;
import com.zenratix.menu.RecordTypeMenu;
import com.zenratix.network.NetWorkManager;
import com.zenratix.utils.Constans;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 卫健查询：当前账号的认证记录，右上角筛选按身份证号、认证类型和结果过滤
 */
public class CivilAffairsQuery extends BasicActivity {
    /**
     * Null until the record list arrives; the filter button checks for this.
     */
    private RecordTypeMenu recordTypeMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login check runs before setContentView and the request, because the request below
        // reads Constans.user.getId().
        if (!OtherUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.civilaffairsquerylayout);
        findViewById(R.id.query_return).setOnClickListener(v -> finish());
        // A tap on the filter before the reply arrives, or after a failed reply, does nothing
        // because the menu is still null.
        findViewById(R.id.filter_query).setOnClickListener(v -> {
            if (recordTypeMenu != null) {
                recordTypeMenu.show();
            }
        });
        NetWorkManager.getRequestLiu().myCertificationRecord(Constans.user.getId(), 1, null).enqueue(new Callback<ClassInfo<List<CertificationRecord>>>() {
            @Override
            public void onResponse(Call<ClassInfo<List<CertificationRecord>>> call, Response<ClassInfo<List<CertificationRecord>>> response) {
                ClassInfo<List<CertificationRecord>> body = response.body();
                // A missing body or a code other than 200 shows a generic toast and leaves the
                // list and the no-data view untouched.
                if (body == null || body.getCode() != 200) {
                    ToastUtil.showToast("查询失败，请稍后重试");
                    return;
                }
                List<AuthNewListBean.ResultDTO> list = new ArrayList<>(body.getResult());
                // The no-data view shows only when the returned list is empty; otherwise it is
                // hidden.
                findViewById(R.id.query_nodata).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                RecyclerView recyclerView = findViewById(R.id.record_query_rv);
                recyclerView.setLayoutManager(new LinearLayoutManager(CivilAffairsQuery.this));
                RecordQueryAdapter adapter = new RecordQueryAdapter(CivilAffairsQuery.this, list);
                recyclerView.setAdapter(adapter);
                recordTypeMenu = new RecordTypeMenu(CivilAffairsQuery.this);
                // The menu gets the same list object and adapter that the RecyclerView shows, so
                // its filtering acts on what is displayed.
                recordTypeMenu.setOriginalList(list, adapter);
            }

            @Override
            public void onFailure(Call<ClassInfo<List<CertificationRecord>>> call, Throwable t) {
                // A network failure only toasts the throwable's message; the page stays empty and
                // the filter stays disabled.
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
}
