package com.zenratix.adapter;

/**
 * 秒验一键登录授权页的自定义适配器，交给 SecVerify.setAdapterClass；授权页用默认样式，无需定制
 */
public class MyLoginAdapter {
}
