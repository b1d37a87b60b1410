/*
 * Hosts the query menu for social insurance claims and hands it the results of ID card scans. The
 * menu implements SendImg and is kept as sendImg. onActivityResult forwards the scanned card's
 * image and ID number field to that menu.
 */
package com.zenratix.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.idcard.TFieldID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.base.BasicActivity;
import com.zenratix.kankando.R;
import com.zenratix.menu.ShenlingQueryMenu;

/**
 * 社保申领查询：拍身份证识别出证件号，查该人的申领审核记录
 */
public class ShenBaoActivity extends BasicActivity {
    /**
     * Set in onCreate; onActivityResult relies on it having been assigned by then.
     */
    private SendImg sendImg;

    /**
     * 身份证识别结果交给查询菜单：证件照片和识别出的证件号
     */
    public interface SendImg {
        void sendIMG(Bitmap bitmap, String name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shenbaolayout);
        ShenlingQueryMenu menu = new ShenlingQueryMenu(this);
        sendImg = menu;
        findViewById(R.id.shenbao_return).setOnClickListener(v -> finish());
        // The filter button only shows the menu; the query itself is handled inside the menu.
        findViewById(R.id.shenbao_filter_query).setOnClickListener(v -> menu.show());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 600 that carry data are handled here.
        if (requestCode == 600 && data != null) {
            InfoCollection info = (InfoCollection) data.getSerializableExtra("info");
            // The image is read from CameraActivity's static takeBitmap, not from the intent; the
            // ID number is the NUM field of the returned info.
            sendImg.sendIMG(CameraActivity.takeBitmap, info.getFieldString(TFieldID.NUM));
        }
    }
}
