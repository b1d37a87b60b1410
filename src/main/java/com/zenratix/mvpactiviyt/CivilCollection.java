/*
 * Immediately forwards to AreaSelectActivity with the extra "choose" set and then finishes.
 */
package com.zenratix.mvpactiviyt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenratix.card_collection.AreaSelectActivity;

/**
 * 社保卡信息采集入口: 先选择采集地址, 选定后进入采集首页(ChaoyangActivity).
 */
public class CivilCollection extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AreaSelectActivity.class).putExtra("choose", "choose"));
        // Finishing here keeps this screen, which has no layout, off the back stack, so Back from
        // the area picker leaves the flow.
        finish();
    }
}
