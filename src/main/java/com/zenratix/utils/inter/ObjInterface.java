/*
 * Callback that passes a boolean edit flag through newsChannelSetting.
 */
package com.zenratix.utils.inter;

/**
 * 频道设置页通知列表切换编辑状态
 */
public interface ObjInterface {
    void newsChannelSetting(boolean isedit);
}
