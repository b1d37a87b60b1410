/*
 * Builds a drop-down panel that queries declaration records by the name read from an ID card.
 * Tapping the image starts OCR. sendIMG, the ShenBaoActivity.SendImg callback, then shows the
 * photo and stores the recognized name. Confirming sends the AES-encrypted name with the current
 * user's id to the shenLing request and updates the activity's list or its no-data image. cardName
 * carries the name from sendIMG to the confirm step, so confirming is refused until a non-empty
 * name has arrived.
 */
package com.zenratix.menu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.idcard.TengineID;
import com.zenratix.activity.ShenBaoActivity;
import com.zenratix.adapter.ShenlingRvAdapter;
import com.zenratix.bean.ShenLingBean;
import com.zenratix.kankando.R;
import com.zenratix.kksocialsecurity.OCR;
import com.zenratix.network.NetWorkManager;
import com.zenratix.popuwindow.MyPopupwindow;
import com.zenratix.utils.AES;
import com.zenratix.utils.Constans;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShenlingQueryMenu implements View.OnTouchListener, ShenBaoActivity.SendImg, View.OnClickListener {

    @BindView(R.id.shenling_filter_no)
    Button shenlingFilterNo;
    @BindView(R.id.shenling_filter_yes)
    Button shenlingFilterYes;
    @BindView(R.id.shenling_ocr_img)
    ImageView shenlingOcrImg;

    private final View view;
    private final ImageView img;
    private final Button no;
    private final Button yes;
    private final MyPopupwindow popupWindow;
    /**
     * This stays null until a non-empty name arrives. A later scan replaces it, and an empty name
     * leaves the old one in place.
     */
    private String cardName;
    private Activity activity;

    public ShenlingQueryMenu(Activity activity) {
        this.activity=activity;
        view = LayoutInflater.from(activity).inflate(R.layout.shenlingmenu, null);
        img = view.findViewById(R.id.shenling_ocr_img);
        no = view.findViewById(R.id.shenling_filter_no);
        yes = view.findViewById(R.id.shenling_filter_yes);

        img.setOnClickListener(this);
        no.setOnClickListener(this);
        yes.setOnClickListener(this);

        //弹出框
        popupWindow = new MyPopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.trans)));
        WindowManager windowManager = activity.getWindowManager();
        int width = windowManager.getDefaultDisplay().getWidth();
        // Only the width is set to the screen width, so the height stays WRAP_CONTENT.
        popupWindow.setWidth(width);
        view.setOnTouchListener(this);

    }


    public void show(){

        LinearLayout filterQuery = activity.findViewById(R.id.shenbao_filter_query);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // As in the other menus, the four-argument showAsDropDown overload needs API 19, so on
            // older versions the panel is not shown.
            popupWindow.showAsDropDown(filterQuery, 80, 0, 0);
        }
    }

    @Override
    public void sendIMG(Bitmap bitmap, String name) {
        // An empty recognized name shows an "ID recognition error, please exit and retry" toast
        // and leaves the image and cardName unchanged.
        if (OtherUtils.isEmpty(name)){
            ToastUtil.showToast("证件识别错误请退出重试!");
        }else {
            cardName =name;
           Glide.with(activity).load(bitmap).into(img);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.shenling_ocr_img:

                // OCR runs with TengineID.TIDCARD2, and its result comes back later through
                // sendIMG.
                OCR.getOCRinfo(activity, TengineID.TIDCARD2);
                break;
            case R.id.shenling_filter_yes:
                // Without a name, a "please photograph the ID card" toast is shown and the panel
                // stays open.
                if (OtherUtils.isEmpty(cardName)){
                    ToastUtil.showToast("请拍摄身份证");
                }else {
                    initData(cardName);
                    // The panel closes right after the request is queued, and the results reach
                    // the activity's views asynchronously.
                    popupWindow.dismiss();
                }
                break;
            case R.id.shenling_filter_no:

                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Sends the encrypted name with the current user's id and an empty third argument. Each
     * non-empty 200 response replaces the shenbao_rv adapter with a new ShenlingRvAdapter.
     */
    private void initData(String name){
        try {

            String encryptedName = AES.Encrypt(name);
            NetWorkManager.getRequestLiu().shenLing(Constans.user.getId(), encryptedName, "").enqueue(new Callback<ShenLingBean>() {
                @Override
                public void onResponse(Call<ShenLingBean> call, Response<ShenLingBean> response) {
                    if (response.isSuccessful() && response != null) {
                        int state = response.body().getState();
                        if (state == 200) {
                            List<ShenLingBean.ResultBean> result = response.body().getResult();
                            // An empty result list leaves the list and the no-data image as they
                            // were.
                            if (result.size() != 0) {
                                RecyclerView recyclerView = activity.findViewById(R.id.shenbao_rv);
                                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                                recyclerView.setAdapter(new ShenlingRvAdapter(activity, result));
                                recyclerView.setVisibility(View.VISIBLE);
                                activity.findViewById(R.id.nodataimg).setVisibility(View.GONE);
                            }
                        } else if (state == 500) {
                            ImageView nodataimg = activity.findViewById(R.id.nodataimg);
                            RecyclerView recyclerView = activity.findViewById(R.id.shenbao_rv);
                            nodataimg.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else if (state == 700) {
                            OtherUtils.notLogin(activity);
                        } else {
                            ToastUtil.showToast(response.body().getDescribe());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ShenLingBean> call, Throwable t) {
                    // A network failure is only printed to standard output and leaves the views
                    // unchanged.
                    System.out.println(t.getMessage());
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
