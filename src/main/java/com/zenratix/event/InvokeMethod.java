/*
 * Turns a method name from an outside source into a call on a freshly built ClickEvent. Unknown
 * names are logged, not thrown.
 */
package com.zenratix.event;

import android.content.Context;

import com.zenratix.utils.LogUtils;

/**
 * 按名称调用 ClickEvent 中的同名无参方法（首页宫格、我的页 banner、H5 的 InvokeToApp 传入方法名）
 */
public class InvokeMethod {

    public static void invokeHome(Context context, String methodName) {
        try {
            // getMethod with no parameter types finds only public methods that take no arguments.
            // Any failure raised inside the invoked method lands in the second catch.
            ClickEvent.class.getMethod(methodName).invoke(new ClickEvent(context));
        } catch (NoSuchMethodException e) {
            LogUtils.info("没有该方法:" + methodName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
