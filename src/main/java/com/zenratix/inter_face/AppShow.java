/*
 * Fetches a server-side menu by config name through one shared instance. Both public entry points
 * go through request, which adds fixed app and system fields and the app version code, and through
 * menu, which filters out bad responses. dealMenu reports only usable menus. getMenuConfig always
 * reports back, either the first item's menuName or null.
 */
package com.zenratix.inter_face;

import com.zenratix.app.MyApplication;
import com.zenratix.bean.HomeQhbBean;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.Request;
import com.zenratix.utils.OtherUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 服务端配置的菜单（/dynamic/menu/get，按 configName 取）：有菜单时回调菜单列表；
 * 配置项取其第一项的 menuName 作为配置值
 */
public class AppShow {
    /**
     * The instance is created lazily, and getInstance is synchronized, so concurrent first calls
     * still create a single instance.
     */
    private static AppShow instance;

    public static synchronized AppShow getInstance() {
        if (instance == null) {
            instance = new AppShow();
        }
        return instance;
    }

    /**
     * The callback fires only for state 200 with a non-empty list. Failures, other states and
     * empty lists never reach it.
     */
    public void dealMenu(String tag, final CallBack callBack) {
        request(tag, new Callback<HomeQhbBean>() {
            @Override
            public void onResponse(Call<HomeQhbBean> call, Response<HomeQhbBean> response) {
                List<HomeQhbBean.ResultBean> result = menu(response);
                if (result != null) {
                    callBack.back(result);
                }
            }

            @Override
            public void onFailure(Call<HomeQhbBean> call, Throwable t) {
            }
        });
    }

    /**
     * The callback fires exactly once per request, including on network failure, when the value is
     * null.
     */
    public void getMenuConfig(String key, final CallBackString callBack) {
        request(key, new Callback<HomeQhbBean>() {
            @Override
            public void onResponse(Call<HomeQhbBean> call, Response<HomeQhbBean> response) {
                List<HomeQhbBean.ResultBean> result = menu(response);
                // get(0) cannot hit an empty list, because menu returns null for empty results.
                callBack.back(result == null ? null : result.get(0).getMenuName());
            }

            @Override
            public void onFailure(Call<HomeQhbBean> call, Throwable t) {
                callBack.back(null);
            }
        });
    }

    private void request(String configName, Callback<HomeQhbBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The key passed by the caller becomes configName. version is the app's version code sent
        // as a string, for example "57" for code 57.
        map.put("configName", configName);
        map.put("appName", "kkwj");
        map.put("version", OtherUtils.getVersionCode(MyApplication.context) + "");
        map.put("systemType", "Android");
        RetrofitManager.insureRequest().create(Request.class).zwbm(OtherUtils.getRequestBody(map)).enqueue(callback);
    }

    // state 200 且有菜单项时返回菜单，否则 null
    private static List<HomeQhbBean.ResultBean> menu(Response<HomeQhbBean> response) {
        HomeQhbBean body = response.body();
        if (body == null || body.getState() != 200 || body.getResult() == null || body.getResult().isEmpty()) {
            return null;
        }
        return body.getResult();
    }

    public interface CallBack {
        void back(List<HomeQhbBean.ResultBean> result);
    }

    public interface CallBackString {
        void back(String result);
    }
}
