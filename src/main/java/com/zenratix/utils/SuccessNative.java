/*
 * Turns server-configured menu entries into navigation and fetches pages for joint login.
 * getNative picks the action from resourceType. forward builds a signed request from the user's id
 * and decrypted phone number, sends it through OkhttpPost, and hands the returned page address to
 * a callback; unionLogin's callback opens it in WXPayWebActivity.
 */
package com.zenratix.utils;

import android.content.Context;

import com.zenratix.bean.HomeQhbBean;
import com.zenratix.bean.ResultBean;
import com.zenratix.bean.TestHe;
import com.zenratix.bean.MiniProgramBean;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.News2Money;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * 服务端配置的菜单项（/dynamic/menu/get）的跳转，规则与认证成功页底部菜单相同：
 * resourceType 1 按名称走 AppRouter，2 打开 resourceInfo 链接，3 打开 resourceInfo 描述的小程序
 */
public class SuccessNative {
    private final Context context;

    public SuccessNative(Context context) {
        this.context = context;
    }

    public void getNative(HomeQhbBean.ResultBean bean) {
        String resourceInfo = bean.getResourceInfo();
        switch (bean.getResourceType()) {
            case 1:
                AppRouter.routerJump(context, bean.getMenuName());
                break;
            case 2:
                if (resourceInfo != null) {
                    // The menu name becomes the page title.
                    OtherActivityUtil.wxPayWebview(context, bean.getMenuName(), resourceInfo);
                }
                break;
            case 3:
                if (resourceInfo != null) {
                    // resourceInfo holds JSON for MiniProgramBean; its userId becomes the mini
                    // program's userName, and path is passed as is.
                    MiniProgramBean program = GsonUtil.parseJsonToBean(resourceInfo, MiniProgramBean.class);
                    OtherUtils.smallProgram(context, program.getUserId(), program.getPath());
                }
                break;
            // Unknown types, and types 2 and 3 without resourceInfo, do nothing.
            default:
                break;
        }
    }

    /**
     * 联合登录：转发地址 url 返回的页面在 title 页中打开
     */
    public void unionLogin(ResultBean user, final String title, String url) {
        forward(user, url, page -> OtherActivityUtil.wxPayWebview(context, title, page));
    }

    /**
     * 带上用户 id、手机号和签名头请求转发地址 url，state 为 200 时把返回的页面地址交给 open
     */
    public static void forward(ResultBean user, String url, Consumer<String> open) {
        long timestamp = System.currentTimeMillis();
        // The stored phone number is DES-encrypted, so it is decrypted before being sent and
        // signed.
        String tel = DES.decrypt(user.getTelphone());
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", user.getId());
        params.put("tel", tel);
        // The same timestamp goes into the signed params and into the header built by
        // getOilHeader.
        params.put("timestamp", timestamp);
        News2Money news2Money = RetrofitManager.getGoldRequest().create(News2Money.class);
        OkhttpPost.getInstance().postRequest(news2Money.needRequest(url, user.getId(), tel, OtherUtils.getOilHeader(params, timestamp)),
                new OkhttpPost.successResponse() {
                    @Override
                    public void success(Object object) {
                        // OkhttpPost calls success only with a non-null body, so the cast receives
                        // the TestHe parsed for this call.
                        TestHe testHe = (TestHe) object;
                        if (testHe.getState() == 200) {
                            // Transport errors and non-200 states never call open; only a log line
                            // is written.
                            open.accept(testHe.getResult().toString());
                        } else {
                            LogUtils.info("联合登录失败:" + testHe.getState());
                        }
                    }
                });
    }
}
