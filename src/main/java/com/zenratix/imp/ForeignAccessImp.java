package com.zenratix.imp;

import android.content.Context;

import com.zenratix.bean.TestHe;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.News2Money;
import com.zenratix.utils.Constans;
import com.zenratix.utils.DES;
import com.zenratix.utils.OkhttpPost;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.SuccessNative;

import java.util.HashMap;

/**
 * 外部合作页面：药兜网（平价药房）与爱达健康，均带当前用户的签名请求换取页面地址
 */
public class ForeignAccessImp {
    private final Context context;

    public ForeignAccessImp(Context context) {
        this.context = context;
    }

    /**
     * path 为药兜网配置地址，如 yaodou/config/url/7；state 200 时在药兜网页面打开返回的地址
     */
    public void getYaodouUrl(String path) {
        long timestamp = System.currentTimeMillis();
        String tel = DES.decrypt(Constans.user.getTelphone());
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", Constans.user.getId());
        params.put("tel", tel);
        params.put("timestamp", timestamp);
        News2Money news2Money = RetrofitManager.getGoldRequest().create(News2Money.class);
        OkhttpPost.getInstance().postRequest(news2Money.needRequest("https://api.example:444/" + path, Constans.user.getId(), tel, OtherUtils.getOilHeader(params, timestamp)),
                new OkhttpPost.successResponse() {
                    @Override
                    public void success(Object object) {
                        TestHe testHe = (TestHe) object;
                        if (testHe.getState() == 200) {
                            OtherActivityUtil.toPayWebview(context, "平价药房", testHe.getResult().toString());
                        }
                    }
                });
    }

    public void getAida() {
        new SuccessNative(context).unionLogin(Constans.user, "爱达健康", "https://api.example:444/common/forward/AiDa");
    }
}
