/*
 * A screen with four tappable views: one closes it, two open IdCardInfoActivity and
 * CardListActivity, and one asks the server for this account's collection count. On creation it
 * lays the window out under a white status bar and copies the current user's id and phone into
 * static fields of RetrofitCollect. It then builds the CardCollet service and calls pleaseLogin
 * while a progress dialog is up. A successful login stores the accessToken header statically in
 * RetrofitCollect, where the count query here reads it. The count query will not run until that
 * token is non-empty.
 */
package com.zenratix.card_collection;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.base.BasicActivity;
import com.zenratix.utils.MyProgressDialog;
import com.zenratix.kankando.R;
import com.zenratix.utils.Constans;
import com.zenratix.utils.MIUIUtils;
import com.zenratix.utils.ToastUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChaoyangActivity extends BasicActivity {
    @BindView(R.id.idcard_chaoyang_return)
    TextView mIdCardReturn;
    @BindView(R.id.card_record)
    TextView mCardRecord;
    @BindView(R.id.chengren)
    ImageView mChengren;
    @BindView(R.id.ertong)
    ImageView mErtong;

    /**
     * Set in initData. The click handler uses it, so it is null until onCreate has run.
     */
    private CardCollet mCollet;
    /**
     * One progress dialog shared by the login and every count query. Each request shows it and
     * every callback path dismisses it.
     */
    private MyProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaoyang);
        ButterKnife.bind(this);
        setWindows();
        // The light status bar call is chosen by MIUIUtils.isMIUI(): MIUI uses its own helper, any
        // other system uses the base class method.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(this, true);
        }
        initData();
    }

    private void initData() {
        // Id and phone are stored in static fields so later requests can read them without being
        // passed. Constans.user must already be set here, or the getId call throws a
        // NullPointerException.
        RetrofitCollect.uesr_id = Constans.user.getId();
        RetrofitCollect.uesr_phone = Constans.user.getTelphone();
        // Each screen creates its own service instance from the shared Retrofit object returned by
        // getInstance.
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);

        mDialog = new MyProgressDialog(this, "请稍候...");
        // Shown before the call is queued so it covers the wait. Both callbacks dismiss it.
        mDialog.show();

        //登陆，获取accesstoken
        mCollet.pleaseLogin(RetrofitCollect.uesr_phone, RetrofitCollect.uesr_id)
        .enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a 2xx reply with no error body counts. The token is taken from the
                // accessToken response header, not the body, so a missing header leaves it null,
                // and the count button then refuses to run.
                if (response.isSuccessful() && response.errorBody() == null) {
                    RetrofitCollect.mAccessToken = response.headers().get("accessToken");
                } else {
                    ToastUtil.showToast("初始化失败!");
                }
                mDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure leaves mAccessToken as it was before this call.
                mDialog.dismiss();
                ToastUtil.showToast("网络异常!");
            }
        });
    }

    /**
     * The binding class routes clicks on all four views to this one handler, and the switch picks
     * the branch by view id.
     */
    @OnClick({R.id.idcard_chaoyang_return,R.id.card_record,R.id.chengren,R.id.ertong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.idcard_chaoyang_return:
                finish();
                break;
            case R.id.card_record:
                // The count query needs the token from the login above. An empty or missing token
                // stops here, before the dialog is shown.
                if (RetrofitCollect.mAccessToken == null || RetrofitCollect.mAccessToken.equals("")) {
                    ToastUtil.showToast("网络异常,请返回重试!");
                    return;
                }
                // Shown only after the token check, so the early return above never leaves the
                // dialog up.
                mDialog.show();
                mCollet.queryCount(RetrofitCollect.mAccessToken, RetrofitCollect.uesr_id)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            ResultBean resultBean = response.body();
                            // state is the server's own code inside the body: 200 is success, 500
                            // shows the describe text, and any other value shows a generic toast.
                            if (resultBean.getState() == 200) {
                                // The result is turned into text and cut at the first dot, so a
                                // number that prints as 12.0 is shown as 12. Text without a dot is
                                // used as is.
                                String mNum = resultBean.getResult().toString();
                                if (mNum.contains(".")) {
                                    mNum = mNum.split("\\.")[0];
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(ChaoyangActivity.this);
                                builder.setTitle("采集人数(每小时更新一次)");
                                builder.setMessage("当前账户已采集了:"+mNum+"人");
                                // The empty listener only gives the dialog its button. Pressing it
                                // closes the dialog through AlertDialog's default handling.
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.show();
                            } else if (resultBean.getState() == 500) {
                                ToastUtil.showToast(resultBean.getDescribe());
                            } else {
                                ToastUtil.showToast("系统异常!");
                            }
                        } else {
                            ToastUtil.showToast("网络请求失败");
                        }
                        // Reached on every onResponse path, including non-200 states and failed
                        // responses.
                        mDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        ToastUtil.showToast("网络异常!");
                        mDialog.dismiss();
                    }
                });
                break;
            case R.id.chengren:
                // Both image views open their next screen with no extras. The arguments go
                // straight to the base class nextActivity.
                nextActivity(IdCardInfoActivity.class, false, null);
                break;
            case R.id.ertong:
                nextActivity(CardListActivity.class, false, null);
                break;
        }
    }

    /**
     * On Lollipop and later the content is laid out under a white status bar. On KitKat the status
     * bar is made translucent instead. Below KitKat nothing changes.
     */
    private void setWindows() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                View decorView = window.getDecorView();
                // LAYOUT_FULLSCREEN with LAYOUT_STABLE draws the content behind the status bar
                // without hiding it, and keeps the insets from shifting.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take
                // effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#ffffff"));
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(localLayoutParams);
            }
        }
    }

}
