/*
 * Connects one switch to the stored personal_ad flag: the flag is read once in onCreate and
 * written on every toggle.
 */
package com.zenratix.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.zenratix.base.BasicActivity;
import com.zenratix.kankando.R;
import com.zenratix.utils.SPUtil;

/**
 * 隐私设置：个性化广告推荐开关（保存在 SP personal_ad，默认开启）
 */
public class PersonalAdActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_ad_layout);
        findViewById(R.id.personal_ad_return).setOnClickListener(v -> finish());
        CompoundButton adSwitch = findViewById(R.id.personal_ad_switch);
        // SPUtil is given true as the default, so the switch starts on when nothing has been
        // saved; the cast expects a Boolean value.
        adSwitch.setChecked((Boolean) SPUtil.getParam(this, "personal_ad", true));
        // The listener is attached after setChecked, so setting the first state does not cause a
        // write.
        adSwitch.setOnCheckedChangeListener((button, checked) -> SPUtil.setParam(this, "personal_ad", checked));
    }
}
