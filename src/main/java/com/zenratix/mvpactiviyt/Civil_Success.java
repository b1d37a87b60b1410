/*
 * Shows the result screen after a record succeeds. It reads a Socail_civil_Bean and an optional
 * record id from the launching Intent, adds the person to a capped list of recent people, shows
 * two photos, the current time and an address, and asks a server for a menu that fills a
 * three-column grid. onCreate binds the views before initData so the fields it writes to exist. It
 * also runs initData before the menu request so the bean is set when the grid adapter is built.
 * For success codes with a record id, a message request is posted and its reply state decides what
 * follows, while onViewClicked routes the bound buttons to other screens.
 */
package com.zenratix.mvpactiviyt;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.zenratix.activity.LoginActivity;
import com.zenratix.adapter.RecordBottomRvAdapter;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.AuthSuccessPeople;
import com.zenratix.bean.Socail_civil_Bean;
import com.zenratix.bean.recordbottomBean;
import com.zenratix.dialog.AiDaDialog;
import com.zenratix.utils.Dialog_Focus_Wechat_Count;
import com.zenratix.idphoto.IdPhotoCheck;
import com.zenratix.imp.ForeignAccessImp;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.network.NetWorkManager;
import com.zenratix.network.request.Request;
import com.zenratix.utils.Constans;
import com.zenratix.utils.CountEventUtils;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.SPUtil;
import com.zenratix.utils.SharedPreferencesUtil;
import com.zenratix.utils.ToastUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Civil_Success extends BasicActivity {

    @BindView(R.id.civil_success_return)
    TextView civilSuccessReturn;
    @BindView(R.id.civil_success_layout)
    RelativeLayout civilSuccessLayout;
    @BindView(R.id.home_page)
    TextView homePage;
    @BindView(R.id.buts_layout)
    LinearLayout butsLayout;
    @BindView(R.id.record_success_bottom_rv)
    RecyclerView recordSuccessBottomRv;
    @BindView(R.id.img_01)
    ImageView img01;
    @BindView(R.id.img_02)
    ImageView img02;
    @BindView(R.id.txt01)
    LinearLayout txt01;
    @BindView(R.id.txt02)
    LinearLayout txt02;
    @BindView(R.id.img_layout)
    RelativeLayout imgLayout;
    @BindView(R.id.img_layout2)
    LinearLayout imgLayout2;
    @BindView(R.id.success_time)
    TextView successTime;
    @BindView(R.id.success_address)
    TextView successAddress;
    @BindView(R.id.success_img_bg)
    RelativeLayout successImgBg;
    /**
     * Set from the Intent in initData and then read by the grid adapter and by sendWXServiceMSG,
     * so both depend on initData having run first.
     */
    private Socail_civil_Bean socail_civil_bean;
    /**
     * Local photo path taken from the bean. It is shown in img01, decoded as the fallback for
     * img02, and passed on as "img" when an ID photo is made.
     */
    private String open_path;
    private int version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civilsuccesslayout);
        // Binds the annotated fields and click handlers; it must come before initData, which
        // writes to successTime, successAddress and the image views.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, 0xFF086CD6);
        initData();
        CountEventUtils.setEventName(this,"record_success");
        //以下是网络请求：请求底部玩法的列表
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://opt.service-host.example/api/get/menu/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The Request interface is bound to the client built just above, whose base URL ends in
        // "/" as Retrofit needs for relative endpoints; Gson turns the body into a
        // recordbottomBean.
        Request request = retrofit.create(Request.class);
        PackageInfo packageInfo = null;
        // Reads this app's own package info so the menu request carries the installed versionCode
        // next to the two fixed strings.
        try {
            packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Call<recordbottomBean> call = request.recordSuccessBottom("kk_health", "android", packageInfo.versionCode);

        // enqueue returns at once and the call runs in the background; on Android, Retrofit hands
        // the result back on the main thread, so onResponse may touch the RecyclerView directly.
        call.enqueue(new Callback<recordbottomBean>() {
            @Override
            public void onResponse(Call<recordbottomBean> call, Response<recordbottomBean> response) {
                if (response.isSuccessful()) {
                    if (response != null) {
                        recordbottomBean body = response.body();
                        // Only a body code of 200 fills the grid, and any other code leaves it
                        // empty. With 3 columns, 7 entries lay out as rows of 3, 3 and 1.
                        if (body.getCode() == 200) {
                            List<recordbottomBean.ResultEntity> result = body.getResult();
                            recordSuccessBottomRv.setLayoutManager(new GridLayoutManager(Civil_Success.this, 3));
                            recordSuccessBottomRv.setAdapter(new RecordBottomRvAdapter(Civil_Success.this, result, socail_civil_bean));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<recordbottomBean> call, Throwable t) {

            }
        });
    }

    /**
     * Unpacks the Intent, records the person for success codes, then loads both photos and fills
     * in the time and address.
     */
    private void initData() {
        Intent intent = getIntent();
        String cid = intent.getStringExtra("recordId");
        socail_civil_bean = (Socail_civil_Bean) intent.getSerializableExtra("socail_civil_bean");
        // Without the bean nothing below can be shown, so a toast is raised and the screen is
        // closed.
        if (OtherUtils.isEmpty(socail_civil_bean)) {
            ToastUtil.showToast("未知错误，请重新认证！");
            finish();
            return;
        }

        Integer errorCode = socail_civil_bean.getCivil_recordCode();
        String address = socail_civil_bean.getCivil_recordAddress();
        // Codes 200100 and 0 count as success: they may send the message and update the saved
        // people list. 200200, 200300 and any other code do neither, and every code still reaches
        // the photo and text setup below.
        switch (errorCode) {
            case 200100:
            case 0: {
                String recordDsec = socail_civil_bean.getCivil_recordDsec();
                // The message is sent only when the Intent carried a non-empty recordId, which
                // goes into the link built in sendWXServiceMSG.
                if (!OtherUtils.isEmpty(cid)) {
                    sendWXServiceMSG(recordDsec, cid);
                }
                // The stored value is a JSON array of JSON strings, each an AuthSuccessPeople with
                // name and ID number; null means nothing has been stored yet.
                String string = SharedPreferencesUtil.getString("account", this, "recordpeople");
                if (string!=null){
                    ArrayList<String> accountList = SharedPreferencesUtil.getAccountList(string);
                    AuthSuccessPeople user = new AuthSuccessPeople();
                    user.setIdname(socail_civil_bean.getCivil_name());
                    user.setIdcard(socail_civil_bean.getCivil_idnum());
                    final String beanToJson = GsonUtil.getBeanToJson(user);
                    // Caps the list at five: a new person on a full list evicts index 0, the
                    // oldest. With five stored and a new sixth person, remove(0) and then add
                    // leaves five. A person whose JSON is already present changes nothing, though
                    // the list is still written back.
                    if (accountList.size()>=5&&!accountList.contains(beanToJson)){
                        accountList.remove(0);
                        accountList.add(beanToJson);
                    }else if (!accountList.contains(beanToJson)){
                        accountList.add(beanToJson);
                    }
                    SharedPreferencesUtil.putAccount("recordpeople",new Gson().toJson(accountList));
                }else{
                    // First save: the list starts with only this person.
                    ArrayList<String> newaccountList =new ArrayList<>();
                    AuthSuccessPeople user = new AuthSuccessPeople();
                    user.setIdname(socail_civil_bean.getCivil_name());
                    user.setIdcard(socail_civil_bean.getCivil_idnum());
                    newaccountList.add(GsonUtil.getBeanToJson(user));
                    SharedPreferencesUtil.putAccount("recordpeople",new Gson().toJson(newaccountList));
                }
                break;
            }
            case 200200:
            case 200300: {
                break;
            }

        }
        String defaultPic = socail_civil_bean.getCivil_recordDefultPhoto();
        open_path = socail_civil_bean.getCivil_recordOpenpath();
        // Decoded up front as the fallback for img02: if defaultPic fails to load, Glide shows
        // this bitmap from the local path instead.
        Bitmap bitmap = OtherUtils.YaSuoBitmap2(open_path);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        Glide.with(this).load(defaultPic).error(bitmapDrawable).into(img02);
        // img01 shows the local photo itself, or the launcher icon if it cannot be loaded.
        Glide.with(this).load(open_path).error(R.drawable.ic_launcher).into(img01);
        // Shows the moment this screen opened, not a time from the bean, as year, month and day
        // plus 24-hour time in the default locale and time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String date2 = sDateFormat.format(date);
        successTime.setText(date2);
        successAddress.setText(address);
    }

    /**
     * One handler serves all eight bound click targets. success_tingting has no case of its own
     * and reaches default, so its click does nothing.
     */
    @OnClick({R.id.civil_success_return, R.id.home_page
            , R.id.success_record_query, R.id.success_ad, R.id.success_tingting
            , R.id.record_over, R.id.record_bt, R.id.creat_idphoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civil_success_return: {
                finish();
                break;
            }

            // home_page and record_bt act the same way: they open MainActivity, clear the shared
            // static Constans.recorduser and close this screen.
            case R.id.home_page: {
                startActivity(new Intent(this, MainActivity.class));
                Constans.recorduser = null;
                finish();
                break;
            }
            case R.id.success_record_query: {
                startActivity(new Intent(this, CivilAffairsQuery.class));
                break;
            }
            case R.id.success_ad: {
                // Users who are not logged in go to LoginActivity. Logged-in users see the consent
                // dialog only while the stored "aidaTime" is 0. Agreeing stores 1, so later taps
                // call getAida directly; declining stores nothing, so the dialog appears again on
                // the next tap.
                if (OtherUtils.isLogin()) {
                    int count = (int) SPUtil.getParam(this, "aidaTime", 0);
                    if (count==0){
                        new AiDaDialog(this,R.drawable.aida_icon, "爱达健康", "手机号码", new AiDaDialog.OnClickBtnListener() {
                            @Override
                            public void agreeYes() {
                                SPUtil.setParam(Civil_Success.this,"aidaTime",1);
                                new ForeignAccessImp(Civil_Success.this).getAida();
                            }

                            @Override
                            public void agreeNo() {

                            }
                        }).show();
                    }else{
                        new ForeignAccessImp(this).getAida();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            }
            // Opens CivilAffairs with the extra "success" set to "1"; this screen stays open
            // beneath it.
            case R.id.record_over: {
                Intent intent = new Intent(this, CivilAffairs.class);
                intent.putExtra("success", "1");
                startActivity(intent);
                break;
            }
            case R.id.record_bt: {
                startActivity(new Intent(this, MainActivity.class));
                Constans.recorduser = null;
                finish();
                break;
            }
            // The photo path and version go inside a Bundle stored under the key "bundle", so
            // IdPhotoCheck must unwrap that Bundle to read "img" and "ver".
            case R.id.creat_idphoto: {
                Intent intent1 = new Intent(this, IdPhotoCheck.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("img", open_path);
                bundle1.putInt("ver", version);
                intent1.putExtra("bundle", bundle1);
                startActivity(intent1);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Posts the result text along with a full push URL, the person's name, a title and the phone
     * number. The title is the civil type plus a fixed suffix, and the remark link carries
     * recordid as vid. The reply's JSON state decides what follows: 200 does nothing more, 700
     * calls OtherUtils.notLogin, and any other value shows a dialog whose button calls
     * OtherUtils.sendWXMsg.
     */
    public void sendWXServiceMSG(String msg, String recordid) {
        String username = socail_civil_bean.getCivil_name();
        String civil_type = socail_civil_bean.getCivilType();
        String civil_tag = civil_type+"认证结果";
        String tel = socail_civil_bean.getTel();
        String remarkurl = "http://nginx.service-host.example/authRecord/kkmz.html?vid=" + recordid + "&appName=看看卫健";
        retrofit2.Call<ResponseBody> call =
                NetWorkManager.getRequestLiu().sendWX_MSG("https://wechat.service-host.example/app/push0", username, civil_tag, msg, tel, remarkurl);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (response != null) {
                        try {
                            // string() consumes the body, so the text is read once and reused for
                            // parsing and for the log line. IO and JSON errors are only printed
                            // and the screen stays as it is.
                            String string = response.body().string();
                            JSONObject object = new JSONObject(string);
                            Integer state = (Integer) object.get("state");
                            if (state!=200){
                                if (state==700){
                                    OtherUtils.notLogin(getApplicationContext());
                                }else{
                                    new Dialog_Focus_Wechat_Count(Civil_Success.this, new Dialog_Focus_Wechat_Count.OnClickBtnListener() {
                                        @Override
                                        public void click() {
                                            OtherUtils.sendWXMsg(Civil_Success.this);
                                        }
                                    }).show();
                                }
                            }
                            System.out.println(string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Network failures are ignored: no dialog appears and no retry is made.
            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
