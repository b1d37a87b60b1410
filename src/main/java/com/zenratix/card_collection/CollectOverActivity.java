/*
 * A results screen that fetches the images stored for the record in RetrofitCollect.id, shows them
 * in five image views, and then leads back to MainActivity. onCreate sets up the window and status
 * bar. initData then builds the CardCollet service and calls queryImages with the token and id
 * that earlier screens stored statically in RetrofitCollect. The raw reply is parsed as JSON. A
 * state of 200 yields a result array whose entries are matched to image views by their imagetype,
 * and any other state shows the describe text. Both buttons start MainActivity and finish this
 * screen.
 */
package com.zenratix.card_collection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.base.BasicActivity;
import com.zenratix.utils.MyProgressDialog;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.utils.MIUIUtils;
import com.zenratix.utils.ToastUtil;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectOverActivity extends BasicActivity {
    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    @BindView(R.id.over_image01)
    ImageView mOverImage01;
    @BindView(R.id.over_image_02)
    ImageView mOverImage02;
    @BindView(R.id.over_image03)
    ImageView mOverImage03;
    @BindView(R.id.over_image_04)
    ImageView mOverImage04;
    @BindView(R.id.over_image_05)
    ImageView mOverImage05;
    @BindView(R.id.complete_button)
    Button mCompleteButton;

    /**
     * Set in initData and used only by the image query.
     */
    private CardCollet mCollet;
    /**
     * Progress dialog covering the image query.
     */
    private MyProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_over);
        ButterKnife.bind(this);

        initView();

        initData();
    }

    private void initData() {
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);

        mDialog = new MyProgressDialog(this, "请稍候...");
        // Shown before the request is queued. Every onResponse path and onFailure dismiss it.
        mDialog.show();

        //查询图片
        mCollet.queryImages(RetrofitCollect.mAccessToken, RetrofitCollect.id)
        .enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.errorBody() == null && response.isSuccessful()) {
                    try {
                        // The body is read into a string once. An OkHttp ResponseBody can be
                        // consumed only a single time.
                        String result = response.body().string();
                        JSONObject object = new JSONObject(result);
                        // getInt throws a JSONException when state is missing or not numeric. The
                        // catch below only prints it, so no toast appears, but the dismiss after
                        // the try still runs.
                        int state = object.getInt("state");
                        if (state == 200) {
                            JSONArray jsonArray  = object.getJSONArray("result");
                            // Entries are handled in array order. A later entry with the same
                            // imagetype loads into the same views and replaces the earlier image.
                            for(int i = 0; i < jsonArray.length(); i++){
                                // Type 2001 fills two views, from photo and photo02. Types 2002,
                                // 2003 and 2004 each fill one view from photo, and other types are
                                // skipped. For example, the array [{imagetype 2002, photo A}]
                                // loads A into mOverImage03 and leaves the other four views as the
                                // layout drew them.
                                if(jsonArray.getJSONObject(i).getString("imagetype").equals("2001")) {
                                    Glide.with(CollectOverActivity.this)
                                            .load(jsonArray.getJSONObject(i).getString("photo"))
                                            .into(mOverImage01);
                                    Glide.with(CollectOverActivity.this)
                                            .load(jsonArray.getJSONObject(i).getString("photo02"))
                                            .into(mOverImage02);
                                } else if(jsonArray.getJSONObject(i).getString("imagetype").equals("2002")){
                                    Glide.with(CollectOverActivity.this)
                                            .load(jsonArray.getJSONObject(i).getString("photo"))
                                            .into(mOverImage03);
                                } else if(jsonArray.getJSONObject(i).getString("imagetype").equals("2003")){
                                    Glide.with(CollectOverActivity.this)
                                            .load(jsonArray.getJSONObject(i).getString("photo"))
                                            .into(mOverImage04);
                                } else if(jsonArray.getJSONObject(i).getString("imagetype").equals("2004")){
                                    Glide.with(CollectOverActivity.this)
                                            .load(jsonArray.getJSONObject(i).getString("photo"))
                                            .into(mOverImage05);
                                }
                            }
                        } else if (state == 500) {
                            // 500 shows the server's describe text as is. Any other non-200 state
                            // adds a prefix to it.
                            ToastUtil.showToast(object.getString("describe"));
                        } else {
                            ToastUtil.showToast("错误:" + object.getString("describe"));
                        }
                    } catch (Exception e) {
                        // Read and parse errors are only logged here. The dialog is still
                        // dismissed below.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast("网络请求失败!");
                }
                mDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showToast("网络异常!");
                mDialog.dismiss();
            }
        });
    }

    /**
     * Sets the window layout first, then the light status bar mode, chosen by MIUIUtils.isMIUI()
     * between MIUI's helper and the base class method.
     */
    private void initView() {
        setWindows();
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(CollectOverActivity.this, true);
        }
    }

    /**
     * From Lollipop the content goes under a white status bar, with LAYOUT_STABLE keeping the
     * insets fixed. On KitKat the bar is made translucent. Older versions are left unchanged.
     */
    private void setWindows() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                // This flag must be set for setStatusBarColor to apply.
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

    /**
     * Both buttons do the same thing: request a garbage collection, start MainActivity with a
     * plain intent, and finish this screen so it is not left under MainActivity.
     */
    @OnClick({R.id.id_card_return, R.id.complete_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_card_return:
                System.gc();
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.complete_button:
                System.gc();
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    /**
     * Passes every key to the base handler unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
