/*
 * Builds the network observables for password login and one-tap login; the presenter subscribes to
 * them. login DES-encrypts the phone and password and adds a lower-case MD5 signature over a small
 * fixed parameter map. miaoYanLogin passes the carrier tokens, the operator, the app version and a
 * millisecond timestamp straight to the social request service.
 */
package com.zenratix.activity;

import com.zenratix.basemvp.Model;
import com.zenratix.bean.ResultBean;
import com.zenratix.network.NetWorkManager;
import com.zenratix.network.response.Response;
import com.zenratix.utils.DES;
import com.zenratix.utils.Md5Util;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 登录 model：账号密码登录与秒验一键登录的请求
 */
public class LoginModel implements Model {
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static final String MOB_APP_ID = "YOUR_MOB_APP_ID";

    @Override
    public Observable<Response<Object>> getNetData() {
        return null;
    }

    /**
     * 账号密码登录，手机号和密码均 DES 加密
     */
    public Observable<Response<ResultBean>> login(String phone, String pwd) {
        // The signed map holds only these three fixed entries, so the signature is the same for
        // every phone and password.
        Map<String, String> map = new HashMap<>();
        map.put("loginType", "1");
        map.put("authName", "kkanface");
        map.put("accountName", "");
        String sign = "";
        // If signing throws, sign stays the empty string and the request is still sent.
        try {
            sign = Md5Util.getSignature(map, SIGN_KEY).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The empty strings and the 1 fill this request's other parameters; only the encrypted
        // phone, the encrypted password and sign change between calls.
        return NetWorkManager.getRequest().login1(DES.encrypt(phone), DES.encrypt(pwd), "", 1, "kkanface", "", sign, "");
    }

    /**
     * 秒验：运营商返回的 token 交给服务端换取手机号并登录
     */
    public Observable<Response<ResultBean>> miaoYanLogin(String opToken, String token, String operator, String version) {
        // token appears twice in the argument list. The timestamp is the current time in
        // milliseconds, as decimal text.
        return NetWorkManager.getSocailRequest().miaoYanLogin(MOB_APP_ID, token, version, "login", System.currentTimeMillis() + "", opToken, token, operator);
    }
}
