/*
 * Handles the WeChat callback for a one-time subscribe-message request and, when the user
 * confirms, sends that user a subscribe template message. onResp first checks the response type
 * and action, then enqueues a token request through the Retrofit client. The success callback
 * passes the raw body to dealToken along with the subscribe response. dealToken reads the access
 * token, builds the message from the response's scene, template ID and open ID, and posts it with
 * OkHttp. A refusal only logs and finishes the activity.
 */
package com.zenratix.kankando.wxapi;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.News2Money;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.JsonBody;
import com.zenratix.utils.LogUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(final BaseResp baseResp) {
        // The base handler runs first, so its processing of every response still happens before
        // the subscribe-specific branch below.
        super.onResp(baseResp);

        // Any other response type falls through with no extra work here.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) { //判断是否为微信消息订阅发出的请求

            // This cast is sound only because the type check above matched.
            final SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) baseResp; //在WXEntryActivity中强制转换

            // Any action other than "confirm" takes the else branch and closes the activity.
            if (subscribeMsgResp.action.equals("confirm")){//用户同意订阅后获取access_token
                // The token request is asynchronous, so onResp returns at once and the message is
                // sent later from the callback.
                RetrofitManager.getGoldRequest().create(News2Money.class).jiance("https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=YOUR_APP_ID&secret=YOUR_APP_SECRET")
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                // Only a successful HTTP status leads on to dealToken; other
                                // statuses and transport failures in onFailure end the flow with
                                // nothing logged.
                                if (response.isSuccessful()&&response!=null){

                                    ResponseBody jsonResponse = response.body();
                                    // The final subscribe response is captured by this callback so
                                    // that dealToken can still read its scene, template ID and
                                    // open ID.
                                    dealToken(jsonResponse,subscribeMsgResp);
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {

                            }
                        });
            }else {
                LogUtils.info("用户拒绝");
                finish();
            }

        }

    }
    /**
     * Holds the errcode and errmsg fields of the send reply; an errcode of 0 is treated as success
     * below.
     */
    class SubResult{
        private int errcode;
        private String errmsg;

        public int getErrcode() {
            return errcode;
        }

        public void setErrcode(int errcode) {
            this.errcode = errcode;
        }

        public String getErrmsg() {
            return errmsg;
        }

        public void setErrmsg(String errmsg) {
            this.errmsg = errmsg;
        }
    }
    /**
     * Any exception in reading the token or building the request, such as a missing key, is caught
     * at the end and logged, so no message is sent.
     */
    private void dealToken(ResponseBody jsonResponse, SubscribeMessage.Resp subscribeMsgResp) {
        try {
            LogUtils.info(jsonResponse.toString());
            // string() reads and consumes the body stream, so the text can be taken only once.
            JSONObject jsonObject = new JSONObject(jsonResponse.string());
            // getString throws a JSONException when the reply has no access_token key, and control
            // then jumps to the catch block.
            String access_token = jsonObject.getString("access_token");

            OkHttpClient client = new OkHttpClient();//创建okhttp对象

            JsonBody jsonBody = new JsonBody();

            JsonBody.DataBean data = new JsonBody.DataBean();

            // The content object is nested inside data, which is nested inside the body; toJson
            // below serialises the whole tree.
            JsonBody.DataBean.ContentBean content = new JsonBody.DataBean.ContentBean();
            content.setColor("#000000");
            content.setValue("就差一步！戳我扫码关注，实时了解社保政策指南!");

            data.setContent(content);

            jsonBody.setData(data);
            // Scene, template ID and open ID come from the user's own subscribe response, which
            // ties the message to the user who confirmed.
            jsonBody.setScene(subscribeMsgResp.scene);

            jsonBody.setTemplate_id(subscribeMsgResp.templateID);
            jsonBody.setTitle("点击关注公众号,接收认证通知");

            jsonBody.setTouser(subscribeMsgResp.openId);
            jsonBody.setUrl("http://app.example/wxbind/gzh.html");
            Gson gson = new Gson();
            String toJson = gson.toJson(jsonBody);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),toJson);

            Request request = new Request.Builder()
                    .post(requestBody)
                    .url("https://api.weixin.qq.com/cgi-bin/message/template/subscribe?access_token="+access_token)
                    .build();
                    // The callbacks run on OkHttp's worker thread, not the UI thread.
                    client.newCall(request).enqueue(new okhttp3.Callback() {//异步请求
                        @Override
                        public void onFailure(okhttp3.Call call, IOException e) {
                            LogUtils.info("错误:"+e.getMessage());
                        }

                        @Override
                        public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                            String json = response.body().string();
                            SubResult subResult = GsonUtil.parseJsonToBean(json, SubResult.class);
                            // A nonzero errcode means the send was rejected; it is only logged,
                            // with no retry.
                            if (subResult.getErrcode()!=0){
                                LogUtils.info(subResult.getErrmsg());
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.info(e.getMessage());
        }
    }

}
