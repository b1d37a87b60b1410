/*
 * Shows the real-name success screen: a fixed success title, the logged-in user's phone number
 * after DES decryption and OtherUtils.hidetel, and a button that closes the screen.
 */
package com.zenratix.realname;

import android.os.Bundle;
import android.widget.TextView;

import com.zenratix.base.BasicActivity;
import com.zenratix.kankando.R;
import com.zenratix.utils.Constans;
import com.zenratix.utils.DES;
import com.zenratix.utils.OtherUtils;

/**
 * 已实名：显示实名认证通过及认证手机号
 */
public class RealNameSuccessActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below. Constans.user must be non-null here, or
        // reading the phone number throws.
        setContentView(R.layout.realname_result_layout);
        ((TextView) findViewById(R.id.realname_result_title)).setText("实名认证成功");
        ((TextView) findViewById(R.id.realname_result_text)).setText("认证手机号:" + OtherUtils.hidetel(DES.decrypt(Constans.user.getTelphone())));
        findViewById(R.id.realname_result_button).setOnClickListener(v -> finish());
    }
}
