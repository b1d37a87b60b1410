package com.zenratix.adapter;

/**
 * 秒验一键登录授权页的自定义适配器，交给 SecVerify.setAdapterClass；所用 SDK 替身不显示授权页，故无需定制
 */
public class MyLoginAdapter {
}
