/*
 * Drives the home screen's icon grids and the latest-record card. fillTopLayout sets up a
 * four-column grid and stores the activity in the context field. onItemClick later uses that
 * field, so fillTopLayout has to run first. fillCenterLayout builds a five-column grid of ten
 * icons; its item list arrives later from AppShow, and items without a record fall back to a fixed
 * position table. onItemClick repeats the top and center tables behind a login check, choosing the
 * table by fromFlag. getKkzsData loads record results and switches between a filled data card and
 * a default card.
 */
package com.zenratix.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.activity.DisecoverActivity;
import com.zenratix.activity.LoginActivity;
import com.zenratix.adapter.HomeCenterAdapter;
import com.zenratix.adapter.HomeTopAdapter;
import com.zenratix.adapter.RvAdapter;
import com.zenratix.basemvp.Presenter;
import com.zenratix.basemvp.View;
import com.zenratix.bean.HomeQhbBean;
import com.zenratix.bean.RecordResultBean;
import com.zenratix.inter_face.AppShow;
import com.zenratix.kankando.R;
import com.zenratix.network.NetWorkManager;
import com.zenratix.network.schedulers.BaseSchedulerProvider;
import com.zenratix.utils.AES;
import com.zenratix.utils.AppRouter;
import com.zenratix.utils.Constans;
import com.zenratix.utils.CountEventUtils;
import com.zenratix.utils.LogUtils;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.SuccessNative;
import com.zenratix.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragmentPresenter extends Presenter implements RvAdapter.OnItemClickListener  {

    /**
     * Assigned only in fillTopLayout. fillCenterLayout uses its own parameter, so this stays null
     * if only that method has run.
     */
    private FragmentActivity context;
    /**
     * Both fill methods overwrite this with their own string array, so it holds whichever array
     * was loaded last.
     */
    private String[] stringArray;
    /**
     * Kept with its concrete type beside the copy passed to the base Presenter.
     */
    private HomeFragmentModel model;

    public HomeFragmentPresenter(HomeFragmentModel model, View view, BaseSchedulerProvider schedulerProvider) {
        super(model,view,schedulerProvider);
        this.model=model;
    }

    public void fillTopLayout(FragmentActivity context, RecyclerView homefgRv) {
        this.context = context;
        // The adapter receives these labels and the four images side by side. Positions 0 to 3 in
        // the click switch below follow this image order.
        stringArray = context.getApplicationContext().getResources().getStringArray(R.array.homefg_rv_text1);
        int[] img = new int[]{R.drawable.minzhengbanli, R.drawable.renzhengjilu, R.drawable.civilrecord,R.drawable.yibaoka};
        homefgRv.setLayoutManager(new GridLayoutManager(context, 4));
        // Passing null as the record list means this grid shows only the fixed labels and images.
        HomeTopAdapter homeTopAdapter = new HomeTopAdapter(context, stringArray, img, null);
        homefgRv.setAdapter(homeTopAdapter);
        homeTopAdapter.setItemClickListener(new HomeTopAdapter.OnItemClickListener() {//点击事件
            @Override
            public void onItemClick(int position, HomeQhbBean.ResultBean record) {
                switch (position) {
                    case 0:
                        CountEventUtils.setEventName(context, "home_bl");
                        AppRouter.routerJump(context, "卫健办理");
                        break;
                    case 1:
                        CountEventUtils.setEventName(context, "home_record");
                        AppRouter.routerJump(context, "卫健认证");
                        break;
                    case 2:
                        CountEventUtils.setEventName(context, "home_query");
                        AppRouter.routerJump(context, "卫健查询");
                        break;
                    case 3:
                        CountEventUtils.setEventName(context, "home_ybk");
                        // Tries a fixed chain. If the first package is installed, a VIEW intent
                        // opens the scheme URI. Otherwise, if the second package is installed, the
                        // mini program opens. If neither is present, a toast is shown.
                        if (OtherUtils.isApplicationAvilible(context, "com.eg.android.AlipayGphone")) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pages%2findex%2findex%3fprovideId%3dYOUR_PROVIDE_ID%26chInfo%3dXSbduanfanyong");
                            intent.setData(content_url);
                            context.startActivity(intent);
                        } else if (OtherUtils.isApplicationAvilible(context, "com.tencent.mm")) {
                            OtherUtils.smallProgram(context, "YOUR_MEDICAL_MINI_PROGRAM_ID", "pages/nhsa-code/index/index?channel=YOUR_CHANNEL_ID&cityCode=440300");
                        } else {
                            ToastUtil.showToast("请先安装支付宝,再使用此功能!");
                        }
                        break;
                }

            }
        });
    }

    @Override
    public void onItemClick(int position, int fromFlag) {
        if(OtherUtils.isLogin()) {
            switch (fromFlag) {
                case 1:
                    switch (position) {
                        case 0://卫健办理
                            CountEventUtils.setEventName(context, "home_bl");
                            AppRouter.routerJump(context, "卫健办理");
                            break;
                        case 1://卫健认证
                            CountEventUtils.setEventName(context, "home_record");
                            AppRouter.routerJump(context, "卫健认证");
                            break;
                        case 2://卫健查询
                            CountEventUtils.setEventName(context, "home_query");
                            AppRouter.routerJump(context, "卫健查询");
                            break;
                        // Same chain as case 3 in fillTopLayout. Change both together.
                        case 3:
                            CountEventUtils.setEventName(context, "home_ybk");
                            if (OtherUtils.isApplicationAvilible(context, "com.eg.android.AlipayGphone")) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pages%2findex%2findex%3fprovideId%3dYOUR_PROVIDE_ID%26chInfo%3dXSbduanfanyong");
                                intent.setData(content_url);
                                context.startActivity(intent);
                            } else if (OtherUtils.isApplicationAvilible(context, "com.tencent.mm")) {
                                OtherUtils.smallProgram(context, "YOUR_MEDICAL_MINI_PROGRAM_ID", "pages/nhsa-code/index/index?channel=YOUR_CHANNEL_ID&cityCode=440300");
                            } else {
                                ToastUtil.showToast("请先安装支付宝,再使用此功能!");
                            }
                            break;
                    }
                    // This break ends the fromFlag switch. Without it, a flag 1 click would also
                    // run the flag 2 table for the same position.
                    break;
                case 2:
                    switch (position) {
                        // For positions 6 and 7 this table passes different route labels than the
                        // fallback table in fillCenterLayout. Check both when changing either one.
                        case 0://ESS卡
                            CountEventUtils.setEventName(context, "home_wnl");
                            AppRouter.routerJump(context, "电子社保卡");
                            break;
                        case 1:
                            CountEventUtils.setEventName(context, "home_ad");
                            AppRouter.routerJump(context, "在线问诊");
                            break;
                        case 2:
                            CountEventUtils.setEventName(context, "home_ydw");
                            AppRouter.routerJump(context, "平价药房");
                            break;
                        case 3:
                            CountEventUtils.setEventName(context, "home_tingting");
                            AppRouter.routerJump(context, "喜马拉雅");
                            break;
                        case 4:
                            CountEventUtils.setEventName(context, "home_wjxx");
                            AppRouter.routerJump(context, "政务便民");
                            break;
                        case 5:
                            CountEventUtils.setEventName(context, "garden");
                            AppRouter.routerJump(context, "金币抽奖");
                            break;
                        case 6:
                            CountEventUtils.setEventName(context, "home_lawyer");
                            AppRouter.routerJump(context, "优惠充值");
                            break;
                        case 7:
                            CountEventUtils.setEventName(context, "video");
                            LogUtils.info("电费");
                            AppRouter.routerJump(context, "电费便宜");
                            break;
                        case 8:
                            CountEventUtils.setEventName(context, "home_huoche");
                            AppRouter.routerJump(context, "长辈模式");
                            break;
                        case 9:
                            if(!OtherUtils.isLogin()){
                                Intent intent =  new Intent(context, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }else{
                                Intent intent =  new Intent(context, DisecoverActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                            break;
                    }
                    break;
            }
        } else {
            // Every activity launched from this method adds FLAG_ACTIVITY_NEW_TASK.
            Intent intent =  new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Fetches record results with three empty arguments and writes into the given views from the
     * Retrofit callback. Only a successful response changes any view. A non-2xx response or a
     * failure leaves every view as it was.
     */
    public void getKkzsData(TextView home_kkzs_record_username, TextView home_kkzs_record_id_num, TextView home_kkzs_record_time, TextView home_kkzs_record_type, RelativeLayout home_kkzs_data_rl, RelativeLayout home_kkzs_defult_data_rl,TextView home_kkzs_record_record) {
        NetWorkManager.getRequestLiu()
                .getRecordResult("", "","")
                .enqueue(new Callback<RecordResultBean>() {
                    @Override
                    public void onResponse(Call<RecordResultBean> call, Response<RecordResultBean> response) {
                        if (response.isSuccessful() && response != null) {
                            List<RecordResultBean.ResultBean> result = response.body().getResult();
                            // A null or empty list shows the default card and hides the data card
                            // and record view. A non-empty list does the reverse and fills the
                            // card from the first entry only.
                            if (result != null && result.size() != 0) {
                                home_kkzs_data_rl.setVisibility(android.view.View.VISIBLE);
                                home_kkzs_defult_data_rl.setVisibility(android.view.View.GONE);
                                home_kkzs_record_record.setVisibility(android.view.View.VISIBLE);
                                RecordResultBean.ResultBean resultBean = result.get(0);
                                String idCard = resultBean.getIdCard();//身份证号
                                String name = resultBean.getName();//姓名
                                String recordTime = resultBean.getRecordTime();//上次登记时间
                                // String.valueOf turns a null state into the text "null". The
                                // switch then matches no case instead of throwing.
                                String matchState = resultBean.getMatchState();//任务状态
                                // 0 is completed, 2 is rejected and 3 is under review. Any other
                                // value, or none, keeps the previous text and background.
                                switch (String.valueOf(matchState)) {
                                    case "0"://完成登记
                                        home_kkzs_record_type.setText("认证成功");
                                        home_kkzs_record_type.setBackgroundResource(R.drawable.record_success);
                                        break;
                                    case "2"://登记信息审核不通过
                                        home_kkzs_record_type.setText("认证失败");
                                        home_kkzs_record_type.setBackgroundResource(R.drawable.record_faild);
                                        break;
                                    case "3"://审核中
                                        home_kkzs_record_type.setText("认证审核中");
                                        home_kkzs_record_type.setBackgroundResource(R.drawable.record_infor);
                                        break;
                                }
                                // If either decryption throws, none of the three labels below is
                                // set. That includes the record time, which needs no decryption.
                                // The status label above has already been updated by then.
                                try {
                                    // Name and ID number arrive encrypted and are decrypted with
                                    // Constans.AES_key. The ID is masked with OtherUtils.hideId
                                    // before display.
                                    String mUsername = AES.Decrypt(name, Constans.AES_key);//姓名
                                    String userIdCrad = AES.Decrypt(idCard, Constans.AES_key);//身份证号

                                    home_kkzs_record_username.setText(mUsername);
                                    home_kkzs_record_id_num.setText(OtherUtils.hideId(userIdCrad));
                                    home_kkzs_record_time.setText(recordTime);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                home_kkzs_data_rl.setVisibility(android.view.View.GONE);
                                home_kkzs_defult_data_rl.setVisibility(android.view.View.VISIBLE);
                                home_kkzs_record_record.setVisibility(android.view.View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RecordResultBean> call, Throwable t) {

                    }
                });

    }

    /**
     * Sets up a five-column grid whose ten icons are indexed by position. mList starts empty and
     * goes to the adapter as is, so its rows come only from the AppShow callback.
     */
    public void fillCenterLayout(Context context, RecyclerView homeCenterView){
        List<HomeQhbBean.ResultBean> mList = new ArrayList<>();
        stringArray = context.getApplicationContext().getResources().getStringArray(R.array.homefg_rv_text);
        homeCenterView.setLayoutManager(new GridLayoutManager(context, 5));
        HomeCenterAdapter homeCenterAdapter = new HomeCenterAdapter(context, stringArray, new int[]{R.drawable.esscard, R.drawable.kuaisuwenzhen,R.drawable.yaodou, R.drawable.tingting, R.drawable.weijianxinxi, R.drawable.garden, R.drawable.dakalingqian,R.drawable.huoche,R.drawable.home_simple_change,R.drawable.home_more},mList);//中间部分的RV

        homeCenterView.setAdapter(homeCenterAdapter);
        // Requests the "HomeCenterIcon" menu. The callback refills the same list object that was
        // given to the adapter. Clearing it first means a repeated callback replaces the rows
        // instead of appending duplicates.
        AppShow.getInstance().dealMenu("HomeCenterIcon", new AppShow.CallBack() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> mShowResultBean) {
                mList.clear();
                mList.addAll(mShowResultBean);
                homeCenterAdapter.notifyDataSetChanged();

            }
        });
        homeCenterAdapter.setItemClickListener(new HomeCenterAdapter.OnItemClickListener() {//点击事件
            @Override
            public void onItemClick(int position, HomeQhbBean.ResultBean record) {
                // An item that carries a record goes to SuccessNative.getNative. Without a record,
                // the position picks from the fixed table, which follows the ten-icon order above.
                if(record != null){
                    SuccessNative successNative = new SuccessNative(context);
                    successNative.getNative(record);
                }else{
                    switch (position) {
                        case 0://ESS卡
                            CountEventUtils.setEventName(context, "home_wnl");
                            AppRouter.routerJump(context, "电子社保卡");
                            break;
                        case 1:
                            CountEventUtils.setEventName(context, "home_ad");
                            AppRouter.routerJump(context, "在线问诊");
                            break;
                        case 2:
                            CountEventUtils.setEventName(context, "home_ydw");
                            AppRouter.routerJump(context, "平价药房");
                            break;
                        case 3:
                            CountEventUtils.setEventName(context, "home_tingting");
                            AppRouter.routerJump(context, "喜马拉雅");
                            break;
                        case 4:
                            CountEventUtils.setEventName(context, "home_wjxx");
                            AppRouter.routerJump(context, "政务便民");
                            break;
                        case 5:
                            CountEventUtils.setEventName(context, "garden");
                            AppRouter.routerJump(context, "金币抽奖");
                            break;
                        case 6:
                            CountEventUtils.setEventName(context, "home_lawyer");
                            AppRouter.routerJump(context, "打卡领钱");
                            break;
                        case 7:
                            CountEventUtils.setEventName(context, "video");
                            LogUtils.info("电费");
                            AppRouter.routerJump(context, "火车票");
                            break;
                        case 8:
                            CountEventUtils.setEventName(context, "home_huoche");
                            AppRouter.routerJump(context, "长辈模式");
                            break;
                        case 9://更多
                            // This "more" entry opens DisecoverActivity directly with no login
                            // check. The flag-2 path in onItemClick checks login first.
                            Intent intent =  new Intent(context, DisecoverActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                    }
                }


            }
        });

    }
}
