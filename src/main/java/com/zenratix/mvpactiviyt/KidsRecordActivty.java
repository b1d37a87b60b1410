/*
 * Single-photo form of IdcardPhotoActivity: one household-register page is required and uploaded,
 * with its own prompt.
 */
package com.zenratix.mvpactiviyt;

/**
 * 未成年人认证转人工审核时：拍一张户口本本人页补传
 */
public class KidsRecordActivty extends IdcardPhotoActivity {

    @Override
    protected String hint() {
        return "未成年人请拍摄户口本中本人页";
    }

    @Override
    protected int photoCount() {
        return 1;
    }
}
