/*
 * Default Umeng share callback that shows a toast on success, failure and cancel, and does nothing
 * on start.
 */
package com.zenratix.thirdclass;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.utils.ToastUtil;

/**
 * 友盟分享回调：提示分享结果，子类可覆写 onResult 等做后续处理
 */
public class UMShareListenerImp implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtil.showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // If the throwable has no message, the toast text ends in "null".
        ToastUtil.showToast("分享失败:" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showToast("取消分享");
    }
}
