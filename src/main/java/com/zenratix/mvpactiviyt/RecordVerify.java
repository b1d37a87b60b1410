/*
 * Reuses Civil_Error's result layout and buttons for the manual-review state. It overwrites the
 * three texts and rebinds the retry button, while Back still finishes and Home still opens
 * MainActivity.
 */
package com.zenratix.mvpactiviyt;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zenratix.kankando.R;

/**
 * 认证已转人工审核（200300）：结果页同认证失败页，可查看认证记录或回首页
 */
public class RecordVerify extends Civil_Error {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.result_title)).setText("审核中");
        ((TextView) findViewById(R.id.result_desc)).setText("认证信息已提交，请等待工作人员审核");
        ((TextView) findViewById(R.id.result_again)).setText("查看认证记录");
        // This replaces the parent's finish listener; opening the record list leaves this page on
        // the back stack.
        findViewById(R.id.result_again).setOnClickListener(v -> startActivity(new Intent(this, CivilAffairsQuery.class)));
    }
}
