/*
 * Shows the face-comparison failure result on the shared civilresultlayout. It sets the title,
 * description and button text, then wires the buttons. Both the return button and the retry button
 * just finish, and the home button opens MainActivity. RecordVerify extends this screen and
 * replaces the texts and the retry action.
 */
package com.zenratix.mvpactiviyt;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zenratix.base.BasicActivity;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;

/**
 * 人脸比对未通过（200200）：重新认证回到认证页，或回首页
 */
public class Civil_Error extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civilresultlayout);
        ((TextView) findViewById(R.id.result_title)).setText("认证失败");
        ((TextView) findViewById(R.id.result_desc)).setText("人脸比对未通过，请本人重新认证");
        ((TextView) findViewById(R.id.result_again)).setText("重新认证");
        findViewById(R.id.result_return).setOnClickListener(v -> finish());
        // Retry only finishes, which returns the user to whichever screen launched this result
        // page.
        findViewById(R.id.result_again).setOnClickListener(v -> finish());
        findViewById(R.id.result_home).setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
