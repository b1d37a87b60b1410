/*
 * Shows the real-name failure text on realname_result_layout, with one button to start again.
 */
package com.zenratix.realname;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zenratix.base.BasicActivity;
import com.zenratix.kankando.R;

/**
 * 实名认证未通过：可重新认证
 */
public class RealNameErrorActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.realname_result_layout);
        ((TextView) findViewById(R.id.realname_result_title)).setText("实名认证失败");
        ((TextView) findViewById(R.id.realname_result_text)).setText("姓名、身份证号与人脸不一致，请重新认证");
        TextView retry = findViewById(R.id.realname_result_button);
        retry.setText("重新认证");
        // Opens a fresh RealNameActivity with empty fields and finishes, so Back does not return
        // to this failure page.
        retry.setOnClickListener(v -> {
            startActivity(new Intent(this, RealNameActivity.class));
            finish();
        });
    }
}
