/*
 * Shares a download link tagged with the current user's id as inviter to WeChat friends or Moments
 * through the Umeng share wrappers; both buttons call share() and differ only in the target.
 */
package com.zenratix.activity;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.base.BasicActivity;
import com.zenratix.kankando.R;
import com.zenratix.thirdclass.UMShareActionImp;
import com.zenratix.thirdclass.UMShareListenerImp;
import com.zenratix.utils.Constans;

/**
 * 邀请好友：把带邀请人 id 的下载链接分享到微信好友或朋友圈
 */
public class InvitationFriendActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invitation_layout);
        findViewById(R.id.invitation_return).setOnClickListener(v -> finish());
        findViewById(R.id.invitation_wx).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        findViewById(R.id.invitation_pyq).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
    }

    private void share(SHARE_MEDIA media) {
        // Example: user id 123 ends the link with inviter=123; the id is read at share time, not
        // when the screen opens.
        String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.zenratix.kankando&inviter=" + Constans.user.getId();
        new UMShareActionImp(this, url, R.mipmap.icon, getString(R.string.app_name), getString(R.string.app_name), media, new UMShareListenerImp()).toShare();
    }
}
