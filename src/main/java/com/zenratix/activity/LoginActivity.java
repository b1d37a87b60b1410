/*
 * Runs the sign-in screen, which offers four ways in: account and password, phone plus SMS code,
 * WEIXIN social authorization, and a one-key carrier check through SecVerify. Password, SMS and
 * one-key logins go through LoginPresenter, which reports back to getDataSuccess. WEIXIN login
 * calls the social endpoint directly in linkUid_Phone, and status 1031 sends it through a
 * phone-binding dialog first. Each success path ends in reFreshToken, which checks real-name state
 * and then calls getToken. getToken stores results in the shared Constans fields, posts EventBus
 * events and finishes the activity. The SecVerify pre-verification started in onCreate sets a flag
 * that decides whether one-key login is tried or the SMS panel is shown.
 */
package com.zenratix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.adapter.MyLoginAdapter;
import com.zenratix.base.BasicActivity;
import com.zenratix.basemvp.View;
import com.zenratix.bean.KKTokenBean;
import com.zenratix.bean.RealNameBean;
import com.zenratix.bean.ResultBean;
import com.zenratix.bean.UserLogin;
import com.zenratix.customgt.KKAddSdk;
import com.zenratix.dialog.BindPhoneNumDialog;
import com.zenratix.dialog.LoginAgreeDialog;
import com.zenratix.eventbus.LoginEvent;
import com.zenratix.eventbus.RealnameEvent;
import com.zenratix.eventbus.TokenEvent;
import com.zenratix.kankando.R;
import com.zenratix.network.NetWorkManager;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.Request;
import com.zenratix.network.request.Socail;
import com.zenratix.network.schedulers.SchedulerProvider;
import com.zenratix.utils.Constans;
import com.zenratix.utils.DES;
import com.zenratix.utils.LogUtils;
import com.zenratix.utils.Md5Util;
import com.zenratix.utils.MyLoading;
import com.zenratix.utils.OperatorUtils;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.RealName_AES;
import com.zenratix.utils.SharedPreferencesUtil;
import com.zenratix.utils.TimeCount;
import com.zenratix.utils.ToastUtil;
import com.zenratix.web.MyWebView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the presenter's View contract, so LoginPresenter returns login results through
 * getDataSuccess and getDataFail.
 */
public class LoginActivity extends BasicActivity implements View {

    @BindView(R.id.account_bg_msg) ImageView accountBgMsg;
    @BindView(R.id.account_msg) EditText accountMsg;

    @BindView(R.id.msg_login_text)TextView msgLoginText;
    @BindView(R.id.psw_login_text)TextView pswLoginText;


    @BindView(R.id.xxx)ImageView xxx;//验证码输入框
    @BindView(R.id.code_msg) EditText codeMsg;
    @BindView(R.id.get_msg_code)TextView getMsgCode;//验证码
    @BindView(R.id.phone_login_tips)TextView phoneLoginTips;

    @BindView(R.id.onkey_login_icon)RelativeLayout onkeyLoginIcon;
    @BindView(R.id.msg_login_button)Button msgLoginButton;//登录按钮
    @BindView(R.id.msg_login_hint)TextView msgLoginHint;//短信登录调用方法
    @BindView(R.id.lin_user_psw)LinearLayout linUserPsw;//账号登录、密码登录
    @BindView(R.id.msg_login_tips)TextView msgLoginTips;//专属领券

    @BindView(R.id.for_re)RelativeLayout forRe;//短信层
    @BindView(R.id.msg_image)ImageView msgImage;//点击验证码显示图片
    @BindView(R.id.msg_input_lin)LinearLayout msgInputLin;//短信输入框
    @BindView(R.id.forget_password)TextView forgetPassword;//没用

    @BindView(R.id.wx_login_view)RelativeLayout wxLoginView;
    @BindView(R.id.wx_image)ImageView wxImage;//没用
    @BindView(R.id.wx_text_tip)TextView wxTextTip;//没用
    @BindView(R.id.wx_login_lin)LinearLayout wxLoginLin;


    @BindView(R.id.logo_img)ImageView logoImg;
    //登录按钮
    @BindView(R.id.login)Button login;
    @BindView(R.id.login_regist)TextView loginregist;
    @BindView(R.id.login_layout)RelativeLayout loginLayout;
    @BindView(R.id.account) EditText account;
    @BindView(R.id.password) EditText password;
    @BindView(R.id.wx_login_icon)RelativeLayout wxLoginIcon;
    @BindView(R.id.account_bg1_msg)ImageView accountBg1Msg;
    @BindView(R.id.account_bg1)ImageView accountBg1;
    @BindView(R.id.xxx2)ImageView xxx2;
    @BindView(R.id.account_layout)RelativeLayout accountLayout;
    @BindView(R.id.account_bg) ImageView accountBg;
    @BindView(R.id.password_layout)RelativeLayout passwordLayout;
    @BindView(R.id.login_return)TextView loginreturn;
    @BindView(R.id.account_layout_msg)RelativeLayout accountLayoutMsg;
    @BindView(R.id.msg_login_re)RelativeLayout msgLoginRe;
    @BindView(R.id.password_layout_msg)RelativeLayout passwordLayoutMsg;
    @BindView(R.id.login_re)RelativeLayout loginRe;
    @BindView(R.id.login_other_re)RelativeLayout loginOtherRe;
    @BindView(R.id.kuaijie_login)LinearLayout kuaijieLogin;
    @BindView(R.id.agree_text)TextView agreeText;
    @BindView(R.id.agree_text01)TextView agreeText01;
    @BindView(R.id.agree_text02)TextView agreeText02;
    @BindView(R.id.login_check_box)
    CheckBox mLoginCheckBox;

    /**
     * Replaced with a new dialog on every getMSGCode call, so onDestroy can only dismiss the most
     * recently created one.
     */
    private MyLoading myLoading;
    /**
     * Written by the auth listener and again by linkUid_Phone, and read when the direct WEIXIN
     * success branch saves "wx_uid" to SharedPreferences.
     */
    private String mWX_uid;
    private UMShareAPI mShareAPI;
    /**
     * Kept from the last authorization and sent with both the wechatLogin and bindPhone requests.
     */
    private String mIconurl;//微信icon
    private LoginPresenter presenter;
    /**
     * Only ever set to 2 in this class, by the WEIXIN auth listener, before being passed to
     * linkUid_Phone and saved as "login_type".
     */
    private int loginType;//登录类型
    /**
     * Held as a field so its yes() callback can look up the dialog's own input views by id.
     */
    private BindPhoneNumDialog bindPhoneNumDialog;//绑定手机号
    /**
     * Starts false and is set only by the asynchronous preVerify callbacks, so a one-key tap
     * before pre-verification completes falls back to the SMS panel.
     */
    private boolean mobPreVerify = false;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);

        StatusBarCompat.setStatusBarColor(this, 0xFF086CD6);
        // Must run after setContentView, because the bound views come from the inflated layout;
        // the phone-format setup below uses those bound EditTexts, so it must come after this
        // line.
        ButterKnife.bind(this);
        mShareAPI = UMShareAPI.get(this);
        // Passing this activity as the view makes presenter results arrive in getDataSuccess.
        presenter = new LoginPresenter(new LoginModel(), this, SchedulerProvider.getInstance());
        OtherUtils.setPhoneEmptyFormat(account,accountMsg);

        // Started at creation so the carrier pre-check has time to finish before the user taps the
        // one-key icon; the result is only recorded in mobPreVerify.
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                mobPreVerify = true;
            }

            @Override
            public void onFailure(VerifyException e) {
                LogUtils.info("预登陆:"+e.toString()+"/"+e.getCause());
                mobPreVerify = false;
            }
        });
    }

    //微信授权登录
    UMAuthListener authListener = new UMAuthListener() {
        @Override public void onStart(SHARE_MEDIA platform) {
            LogUtils.info("wxlistener  onstart ::::" + platform.toString());
        }

        // Only the WEIXIN platform is handled; a null map or missing "uid" shows a failure toast,
        // otherwise the uid, screen name and avatar URL are taken and login continues in
        // linkUid_Phone with loginType 2.
        @Override public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {
            LogUtils.info("wxlistener  onComplete ::::" + platform.toString());
            if (platform.toString().equals("WEIXIN")) {
                LogUtils.info("kankando" + platform.toString() + "weixin");
                if (info != null && info.get("uid") != null) {
                    mWX_uid = info.get("uid");
                    loginType = 2;
                    String mScreen_name = info.get("screen_name");//微信名
                    mIconurl = info.get("iconurl");
                    linkUid_Phone(mWX_uid, mScreen_name,loginType);
                } else {
                    ToastUtil.showToast("授权失败");
                }
            }
        }

        // Also reached from the wrapper listener in wxLogin, so first-time authorization errors
        // show the same long toast with the throwable's message.
        @Override public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.info("wxlistener  onError ::::" + platform.toString());
            Toast.makeText(LoginActivity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivity.this, "取消登录", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Fills in a fixed placeholder when the nickname is empty, signs the four-entry map with
     * Md5Util and lowercases the result. If signing throws, sign stays empty and the request is
     * still sent. The status code in the reply picks the branch: 1031 opens phone binding, 0 logs
     * in, anything else shows a failure toast.
     */
    private void linkUid_Phone(String uid, String wx_nickName,int loginType) {
        if(wx_nickName==null||wx_nickName.length()==0){
            wx_nickName = "kanfaceInfo23255625";
        }
        mWX_uid = uid;
        Map<String, String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("loginType", loginType+"");
        map.put("authName", "kkanface");
        map.put("accountName", wx_nickName);
        String sign = "";
        try {
            sign = Md5Util.getSignature(map, "YOUR_SIGN_KEY");
            sign = sign.toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Socail socail = NetWorkManager.getSocailRequest();
        // An effectively final copy is needed because wx_nickName is reassigned above, and the
        // anonymous callbacks below can only capture final locals.
        String finalWx_nickName = wx_nickName;
        socail.wechatLogin("", "",uid , loginType, "kkanface", "", sign, mIconurl)
                .enqueue(new Callback<UserLogin>() {
                    @Override public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
                        if(response.isSuccessful()){
                            // The body is read only after isSuccessful, and its status field, not
                            // the HTTP code, decides the outcome.
                            int status = response.body().getStatus();
                            LogUtils.info("LoginActivity:"+status);
                            ResultBean user = response.body().getUserinfo();
                            // Status 1031 means the account has no bound phone, so the user must
                            // bind one through the dialog before a session exists.
                            if(status == 1031){
                                //跳转到绑定手机号
                                bindPhoneNumDialog = new BindPhoneNumDialog(LoginActivity.this,new BindPhoneNumDialog.BindphoneClickListener() {
                                    // Validates the phone format before checking that the code is
                                    // non-empty, so only the first problem is reported. Both
                                    // values are DES-encrypted before the bind request, which
                                    // reuses the captured uid, avatar URL and nickname.
                                    @Override public void yes() {
                                        EditText bindphone_input = (EditText) bindPhoneNumDialog.findViewById(R.id.bindphone_input);
                                        EditText bindphone_getmsg = (EditText) bindPhoneNumDialog.findViewById(R.id.bindphone_getmsg);
                                        String phone = OtherUtils.getEdittext(bindphone_input);
                                        String verification_code = OtherUtils.getEdittext(bindphone_getmsg);

                                        if (!OtherUtils.isChinaPhoneLegal(phone)) {
                                            ToastUtil.showToast("请填写绑定的手机号");
                                        } else if (OtherUtils.isEmpty(verification_code)) {
                                            ToastUtil.showToast("验证码不能为空");
                                        } else {
                                            try {
                                                socail.bindPhone(DES.encrypt(phone),DES.encrypt(verification_code),uid, 1, 0,mIconurl, Uri.encode(finalWx_nickName,"UTF-8")).enqueue(new Callback<UserLogin>() {
                                                    @Override public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
                                                        if(response.isSuccessful() && response != null){
                                                            UserLogin userLogin = response.body();
                                                            int status = userLogin.getStatus();

                                                            // Only status 0 counts as a successful binding; any
                                                            // other status ends silently, and the dialog stays
                                                            // open.
                                                            if(status == 0){
                                                                ResultBean us = userLogin.getUserinfo();
                                                                Constans.user = us;
                                                                //kk推广sdk添加登录用户
                                                                KKAddSdk.appLogin(us.getId(),us.getTelphone(),0);
                                                                String cus_name = us.getCus_name();
                                                                String cus_password = us.getCus_password();

                                                                LogUtils.info("LoginActivity 微信绑定手机号成功: cus_name=" + cus_name);

                                                                // Saves the same keys as the direct login branch,
                                                                // but takes uid and loginType from the enclosing
                                                                // method's parameters rather than the fields.
                                                                SharedPreferencesUtil.putAccount("cusname", cus_name);
                                                                SharedPreferencesUtil.putAccount("cuspw", cus_password);
                                                                SharedPreferencesUtil.putAccount("wx_uid", uid);
                                                                SharedPreferencesUtil.putAccount("login_type", String.valueOf(loginType));
                                                                LogUtils.info("LoginActivity 微信绑定手机号成功: 已保存登录信息到SharedPreferences");
                                                                LogUtils.info("LoginActivity 微信绑定手机号成功: 已保存微信uid=" + uid + ", loginType=" + loginType);
                                                                String telphone = us.getTelphone();
                                                                String decrypt = DES.decrypt(telphone);
                                                                int id = us.getId();
                                                                int account_type = us.getAccount_type();
                                                                // Unlike the status 0 branch below, nothing here
                                                                // calls finish directly; the activity closes later,
                                                                // in getToken, if the real-name check succeeds.
                                                                reFreshToken(cus_name,decrypt,id,account_type);
                                                            }
                                                        }
                                                    }

                                                    @Override public void onFailure(Call<UserLogin> call, Throwable t) {
                                                        System.out.println(t.getMessage());
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void getMsgCode(String phoneNum) {
                                        // Binding uses type 1004 and passes the WEIXIN uid, while
                                        // ordinary SMS login sends 1003 with an empty uid.
                                        getMSGCode(phoneNum, 1004, uid);
                                    }
                                });
                                bindPhoneNumDialog.show();

                            }else if(status == 0){
                                String cus_password = user.getCus_password();
                                String cus_name = user.getCus_name();

                                LogUtils.info("LoginActivity 微信登录成功: cus_name=" + cus_name);

                                SharedPreferencesUtil.putAccount("cusname", cus_name);
                                SharedPreferencesUtil.putAccount("cuspw", cus_password);

                                SharedPreferencesUtil.putAccount("wx_uid", mWX_uid);
                                SharedPreferencesUtil.putAccount("login_type", String.valueOf(loginType));

                                LogUtils.info("LoginActivity 微信登录成功: 已保存登录信息到SharedPreferences");
                                LogUtils.info("LoginActivity 微信登录成功: 已保存微信uid="
                                        + mWX_uid
                                        + ", loginType="
                                        + loginType);
                                Constans.user = user;
                                //kk推广sdk添加登录用户
                                KKAddSdk.appLogin(user.getId(),user.getTelphone(),0);
                                String telphone = user.getTelphone();
                                String decrypt = DES.decrypt(telphone);
                                int id = user.getId();
                                int account_type = user.getAccount_type();
                                reFreshToken(user.getCus_name(), decrypt, id,account_type);
                                // Finishes right after the real-name request is queued, so the
                                // rest of the chain runs in callbacks after the screen starts
                                // closing.
                                LoginActivity.this.finish();


                            } else if(status == 1030 || status == 1061){
                                ToastUtil.showToast("授权失败!");
                            }else{
                                ToastUtil.showToast("授权失败!");
                            }
                        }else{
                            // A non-2xx reply shows a network toast and logs the error body, whose
                            // string() read can throw IOException.
                            ToastUtil.showToast("请检查网络重试!");
                            try {
                                LogUtils.info(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override public void onFailure(Call<UserLogin> call, Throwable t) {
                        ToastUtil.showToast("网络异常!");
                    }
                });

    }


    /**
     * Receives the presenter's login result for password, SMS and one-key logins. A null result is
     * ignored; otherwise the user becomes global and the DES-encrypted phone is decrypted before
     * the real-name check.
     */
    @Override
    public void getDataSuccess(Object obj) {
        if(obj != null){

            //将该用户信息设置到全局
            ResultBean result = (ResultBean) obj;

            Constans.user = result;

            String cus_name = result.getCus_name();
            String telphone = result.getTelphone();
            Integer account_type = result.getAccount_type();

            String phone = DES.decrypt(telphone);
            reFreshToken(cus_name, phone, result.getId(),account_type);
        }
    }

    /**
     * Sends the phone, AES-encrypted with RealName_AES, to the real-name service and maps the
     * reply to a certification flag for getToken. If the reply is unsuccessful, fails or throws
     * during encryption, getToken is never called, so no token is fetched and finish is not
     * reached through this path.
     */
    private void reFreshToken(String cus_name, String phone,int id,int account_type) {
        Request request = RetrofitManager.realNameRequest().create(Request.class);
        try {
            String encrypt = RealName_AES.Encrypt(phone);
            request.realName(encrypt).enqueue(new Callback<RealNameBean>() {
                @Override
                public void onResponse(Call<RealNameBean> call, Response<RealNameBean> response) {
                    if (response.isSuccessful() && response.errorBody() == null) {
                        RealNameBean body = response.body();
                        // Example: state 204 posts RealnameEvent(false), sets Constans.Realname to
                        // 1 and calls getToken with certification 1. Any other state, such as 200,
                        // posts true and uses 0 for both. The events are sticky, so subscribers
                        // that register later still receive the last value.
                        if (body.getState() == 204) {
                            //未实名认证
                            EventBus.getDefault().postSticky(new RealnameEvent(false));
                            Constans.Realname = 1;
                            getToken(cus_name, phone,id,account_type,1);
                        } else {
                            //实名认证
                            EventBus.getDefault().postSticky(new RealnameEvent(true));
                            Constans.Realname = 0;
                            getToken(cus_name, phone,id,account_type,0);
                        }

                    }
                }

                @Override
                public void onFailure(Call<RealNameBean> call, Throwable t) {
                    System.out.println(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Queues the token request and does not wait for it: the decrypted name and phone are posted
     * as a LoginEvent and the activity finishes at once. The token arrives later through
     * Constans.TOKEN and a sticky TokenEvent, and only when the reply's state is 200; otherwise
     * its describe text is toasted.
     */
    private void getToken(String cus_Name, String phone, int id, int account_type, int certification) {
        NetWorkManager.getRequestLiu().getToken(id, phone, account_type, certification).enqueue(new Callback<KKTokenBean>() {
            @Override
            public void onResponse(Call<KKTokenBean> call, Response<KKTokenBean> response) {
                if (response.isSuccessful() && response != null) {
                    KKTokenBean body = response.body();
                    int state = body.getState();
                    if (state == 200) {
                        //token 获取成功
                        String result = body.getResult();
                        Constans.TOKEN = result;
                        EventBus.getDefault().postSticky(new TokenEvent(true));

                    } else {
                        ToastUtil.showToast(body.getDescribe());
                    }
                }
            }

            @Override
            public void onFailure(Call<KKTokenBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
        // Runs before the token reply arrives, so LoginEvent subscribers cannot count on
        // Constans.TOKEN being set yet; they should wait for TokenEvent.
        String name = DES.decrypt(cus_Name);
        EventBus.getDefault().post(new LoginEvent(name, phone));
        finish();
    }


    /**
     * Left empty, so a presenter-reported failure produces no feedback from this screen.
     */
    @Override
    public void getDataFail() {

    }


    /**
     * ButterKnife routes clicks to this method only for the ids listed in the annotation.
     */
    @OnClick({R.id.agree_text, R.id.agree_text01, R.id.get_msg_code,
            R.id.msg_login_button,
            R.id.wx_login_lin,
            R.id.wx_login_icon,
            R.id.onkey_login_icon, R.id.login_regist, R.id.login_return,
            R.id.login})
    public void onViewClicked(android.view.View view) {
        Intent intent = null;
        switch (view.getId()) {
            // Checks the account before the password, so only the first empty field is reported
            // before presenter.userLogin runs.
            case R.id.login:
                String name = OtherUtils.getEdittext(account);
                String pwd = OtherUtils.getEdittext(password);
                if (OtherUtils.isEmpty(name)) {
                    ToastUtil.showToast("账号不能为空");
                }else if(OtherUtils.isEmpty(pwd)){
                    ToastUtil.showToast("密码不能为空");
                }else {
                    presenter.userLogin(name,pwd);
                }
                break;
            case R.id.login_return:

                finish();
                break;
            case R.id.agree_text://用户协议
                intent = new Intent(LoginActivity.this, MyWebView.class);
                intent.putExtra("url", "http://nginx.example/agreement/userAgreement.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.agree_text01://隐私正策
                intent = new Intent(LoginActivity.this, MyWebView.class);
                intent.putExtra("url", "http://kefu.example/ys/privacy.html");
                intent.putExtra("title", "隐私协议");
                startActivity(intent);
                break;
            case R.id.login_regist:
                ToastUtil.showToast("注册");
                break;
            // An invalid phone does nothing, with no toast. When the agreement is unchecked,
            // isAgree returns false and its dialog's agree action starts the countdown and sends
            // the code, so the code is not requested twice.
            case R.id.get_msg_code:
                String phone = OtherUtils.getEdittext(accountMsg);
                if(OtherUtils.isChinaPhoneLegal(phone)){
                    if (!isAgree(true)) return;
                    // Sixty seconds, counted down in one-second ticks, on the get-code view.
                    new TimeCount(1000*60, 1000,getMsgCode).start();
                    getMSGCode(phone,1003,"");
                }
                break;
            case R.id.msg_login_button:
                String accountmsg = OtherUtils.getEdittext(accountMsg);
                String codemsg = OtherUtils.getEdittext(codeMsg);
                // Only exactly four characters pass: "123" and "12345" both get the toast. The
                // zero-length test is already covered by the length check.
                if(codemsg.length()== 0||codemsg.length()!=4){
                    ToastUtil.showToast("请输入四位数的验证码!");
                    return;
                }
                // An invalid phone returns silently. Here isAgree(false) makes the consent dialog
                // only tick the box, so the user must tap login again.
                if (!OtherUtils.isChinaPhoneLegal(accountmsg)) return;
                if (!isAgree(false)) return;
                presenter.msgCodeLogin(this,accountmsg,codemsg);

                break;
            case R.id.login_setting:
                OtherActivityUtil.toOtherActivity(this,PersonalAdActivity.class);
                break;
            // Shows the WEIXIN panel and the one-key icon, hides SMS, and clears the agreement
            // box, so consent has to be given again after switching mode.
            case R.id.wx_login_icon:
                msgLoginRe.setVisibility(android.view.View.GONE);
                wxLoginView.setVisibility(android.view.View.VISIBLE);
                wxLoginIcon.setVisibility(android.view.View.GONE);
                onkeyLoginIcon.setVisibility(android.view.View.VISIBLE);
                if (mLoginCheckBox.isChecked()) mLoginCheckBox.setChecked(false);
                break;
            case R.id.wx_login_lin:
                if (!isAgree(false)) return;
                wxLogin();
                break;
            // Without a SIM card the SMS panel is shown directly; either way the agreement box is
            // cleared.
            case R.id.onkey_login_icon:
                if (OperatorUtils.hasSim()){
                    oneKeyLogin();
                }else {
                    msgLoginRe.setVisibility(android.view.View.VISIBLE);
                    wxLoginView.setVisibility(android.view.View.GONE);
                    wxLoginIcon.setVisibility(android.view.View.VISIBLE);
                    onkeyLoginIcon.setVisibility(android.view.View.GONE);
                }
                if (mLoginCheckBox.isChecked()) mLoginCheckBox.setChecked(false);
                break;
        }
    }

    /**
     * Returns the checkbox state at the moment of the call. The consent dialog is asynchronous, so
     * a false return makes the caller stop, and only the dialog's agree action can continue. With
     * getCode true, it sends a code for whatever phone text is in the field then.
     */
    private boolean isAgree(boolean getCode) {
        boolean checked = mLoginCheckBox.isChecked();
        if (!checked) new LoginAgreeDialog(this, new LoginAgreeDialog.onClick() {
            @Override
            public void agree() {
                mLoginCheckBox.setChecked(true);
                if (getCode) {
                    new TimeCount(1000 * 60, 1000, getMsgCode).start();
                    getMSGCode(OtherUtils.getEdittext(accountMsg), 1003, "");
                }
            }
        }).show();
        return checked;
    }

    /**
     * Exits early if the WEIXIN app package is not installed. An already-authorized account gets
     * its user info at once. Otherwise authorization runs first, its success triggers the same
     * user-info fetch, and its start, error and cancel events pass straight to authListener.
     * Either way, authListener.onComplete receives the profile map.
     */
    private void wxLogin() {
        if (!OtherUtils.isApplicationAvilible(this, "com.tencent.mm")) {
            ToastUtil.showToast("您未安装微信");
            return;
        }

        if (UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN)) {
            //已授权微信登录
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        } else {
            mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                    if (authListener != null) authListener.onStart(platform);
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    if (authListener != null) authListener.onError(platform, action, t);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    if (authListener != null) authListener.onCancel(platform, action);
                }
            });
        }
    }


    /****
     * 发送短信验证码,type=1003是正常的用户登录功能,1004是微信首次登录绑定手机号功能
     * ****/
    private void getMSGCode(String phone,int type,String wx_uid) {
        try {
            String encryptedPhone = DES.encrypt(phone);

            myLoading = new MyLoading(LoginActivity.this,"请稍等。。。");
            myLoading.showDialog();
            NetWorkManager.getRequest().getVerificationcode(encryptedPhone,type,0,wx_uid)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            myLoading.dismiss();
                            // A non-successful HTTP reply only dismisses the loading dialog and
                            // shows no toast; parse errors are printed and likewise show nothing.
                            if(response.isSuccessful()&&response!=null){
                                try {
                                    String string = response.body().string();
                                    JSONObject jsonObject = new JSONObject(string);
                                    int code = jsonObject.getInt("code");
                                    if(code == 0){
                                        ToastUtil.showToast("验证码发送成功");
                                    }else if (code == 1032){
                                        ToastUtil.showToast("请重新授权!");
                                    }else{
                                        ToastUtil.showToast("验证码发送失败!");
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
                            myLoading.dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries carrier verification only after a successful pre-check, setting MyLoginAdapter as the
     * page adapter before verify. On success the three values from VerifyResult go to
     * presenter.miaoYanLogin; on failure, or with no pre-check, the SMS panel is shown. Every
     * callback closes the authorization page.
     */
    private void oneKeyLogin() {
        if (mobPreVerify) {
            SecVerify.setAdapterClass(MyLoginAdapter.class);
            SecVerify.verify(new VerifyCallback() {
                @Override
                public void onOtherLogin() {
                    SecVerify.finishOAuthPage();
                }

                @Override
                public void onUserCanceled() {
                    SecVerify.finishOAuthPage();
                }

                @Override
                public void onComplete(VerifyResult data) {
                    String opToken = data.getOpToken();
                    String token = data.getToken();
                    String operatorType = data.getOperator();
                    // The presenter call comes before the page is closed, so the verification
                    // tokens are passed on before the carrier UI goes away.
                    presenter.miaoYanLogin(opToken, token, operatorType);
                    SecVerify.finishOAuthPage();
                }

                @Override
                public void onFailure(VerifyException e) {
                    LogUtils.info(e.getMessage() + "/" + e.getCode() + "/" + e.toString());

                    //----手机号登录
                    msgLoginRe.setVisibility(android.view.View.VISIBLE);
                    wxLoginView.setVisibility(android.view.View.GONE);
                    wxLoginIcon.setVisibility(android.view.View.VISIBLE);
                    onkeyLoginIcon.setVisibility(android.view.View.GONE);
                    SecVerify.finishOAuthPage();
                }
            });
        }else {
            //----手机号登录
            msgLoginRe.setVisibility(android.view.View.VISIBLE);
            wxLoginView.setVisibility(android.view.View.GONE);
            wxLoginIcon.setVisibility(android.view.View.VISIBLE);
            onkeyLoginIcon.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Lets an already-running instance switch panels from a "style" extra: "wx" shows WEIXIN
     * login, "msg" shows SMS login, and a missing extra or any other value leaves the screen
     * unchanged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(OtherUtils.isEmpty(intent))return;
        String style = intent.getStringExtra("style");
        if (style==null)return;
        switch (style){
            case "wx":
                wxLoginView.setVisibility(android.view.View.VISIBLE);
                msgLoginRe.setVisibility(android.view.View.GONE);
                wxLoginIcon.setVisibility(android.view.View.GONE);
                onkeyLoginIcon.setVisibility(android.view.View.VISIBLE);
                break;
            case "msg":
                //----手机号登录
                msgLoginRe.setVisibility(android.view.View.VISIBLE);
                wxLoginView.setVisibility(android.view.View.GONE);
                wxLoginIcon.setVisibility(android.view.View.VISIBLE);
                onkeyLoginIcon.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Releases the UMShareAPI, dismisses any loading dialog still showing and unregisters from
     * EventBus; the isRegistered check makes that step a no-op when this activity never
     * subscribed.
     */
    @Override
    protected void onDestroy() {
        UMShareAPI.get(this).release();
        if (myLoading != null) myLoading.dismiss();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI so the authorization flow started in wxLogin can
        // finish and reach its listeners.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets UMShareAPI save its own authorization state alongside the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

}
