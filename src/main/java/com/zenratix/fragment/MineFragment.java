/*
 * Drives the personal-center page: a profile header, the real-name badge, points and profit
 * figures, a banner pager and a set of rows that open other screens. The fragment registers with
 * EventBus in onCreateView and unregisters in onDestroy. Sticky LoginEvent and RealnameEvent
 * deliveries fill the header. When a login event arrives with a user present, three independent
 * async loads start: unread-reply state, banner items and personal points. Their callbacks store
 * figures in fields that onViewClicked later passes as Intent extras. The display mode is kept
 * under SPUtil key "mode1" and read both when the page becomes visible and when the mode switch is
 * confirmed.
 */
package com.zenratix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenratix.activity.AboutUs;
import com.zenratix.activity.FeedBackActivity;
import com.zenratix.activity.GoldProfitActivity1;
import com.zenratix.activity.Gold_MissionActivity;
import com.zenratix.activity.LoginActivity;
import com.zenratix.mvpactiviyt.CivilAffairsQuery;
import com.zenratix.activity.MyPriceActivity;
import com.zenratix.activity.PersonalDataActivity;
import com.zenratix.adapter.MineViewPagerAdapter;
import com.zenratix.bean.HomeQhbBean;
import com.zenratix.bean.PersonalGoldInfo;
import com.zenratix.bean.UnreadStateBean;
import com.zenratix.event.InvokeMethod;
import com.zenratix.eventbus.LoginEvent;
import com.zenratix.eventbus.RealnameEvent;
import com.zenratix.gold.GoldRankActivity;
import com.zenratix.inter_face.AppShow;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.mvpactiviyt.CivilCollection;
import com.zenratix.network.NetWorkManager;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.News2Money;
import com.zenratix.realname.RealNameActivity;
import com.zenratix.realname.RealNameSuccessActivity;
import com.zenratix.step_count.EventManager;
import com.zenratix.thirdclass.UMShareListenerImp;
import com.zenratix.utils.Constans;
import com.zenratix.utils.CountEventUtils;
import com.zenratix.utils.GlideUtil;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.LogUtils;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.SPUtil;
import com.zenratix.utils.SelfDialog;
import com.zenratix.utils.SuccessNative;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.clickUtil.SingleClick;
import com.zenratix.utils.isLoginUtil.IsLogin;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineFragment extends Fragment {

    @BindView(R.id.login_photo)
    ImageView loginPhoto;
    @BindView(R.id.mine_login_name)
    TextView mineLoginName;
    @BindView(R.id.mine_login_userid)
    TextView mineLoginUserid;
    @BindView(R.id.mine_my_gold_rl)
    RelativeLayout mineMyGoldRl;
    @BindView(R.id.mine_my_money_rl)
    RelativeLayout mineMyMoneyRl;
    @BindView(R.id.weijian_query)
    RelativeLayout weijianQuery;
    @BindView(R.id.mine_share)
    RelativeLayout mineShare;
    @BindView(R.id.new_tip)
    TextView newTip;
    @BindView(R.id.mine_Feedback)
    RelativeLayout mineFeedback;
    @BindView(R.id.mine_aboat_us)
    RelativeLayout aboatUs;
    @BindView(R.id.mine_my_gold)
    TextView mineMyGold;
    @BindView(R.id.mine_my_money)
    TextView mineMyMoney;
    @BindView(R.id.change_simple)
    RelativeLayout changeSimple;
    @BindView(R.id.mine_dayprofit)
    TextView mineDayprofit;
    @BindView(R.id.change_personal_data)
    TextView changePersonalData;
    @BindView(R.id.setting)
    RelativeLayout setting;
    @BindView(R.id.mine_statusbar)
    View mineStatusbar;
    @BindView(R.id.civil_collection)
    RelativeLayout civilCollection;
    @BindView(R.id.mine_title)
    TextView mineTitle;
    @BindView(R.id.mine_title_layout)
    RelativeLayout mineTitleLayout;
    @BindView(R.id.change_mode_text)
    TextView change_mode_text;
    @BindView(R.id.realname_img)
    TextView realnameImg;
    @BindView(R.id.user_real_name)
    RelativeLayout userRealName;
    @BindView(R.id.mine_realname_txt)
    TextView mineRealnameTxt;
    @BindView(R.id.ming_banner_vp)
    ViewPager ming_banner_vp;

    /**
     * Points totals written by the points callback in event(LoginEvent). They stay 0 until that
     * request succeeds with code 0 and are sent to GoldRankActivity as extras.
     */
    private int totalScore;
    private int expendScore;
    private int todaySore;
    /**
     * Profit strings from the same response, null until it succeeds, and sent to MyPriceActivity.
     */
    private String currentotalProfit;
    private String currentDayProfit;
    private String userCurrentAccrue;
    /**
     * Reassigned each time the mode dialog opens and used only to build its message.
     */
    private String modeName;
    /**
     * Set by cheakUnreadState to 1 for a new reply or 0 otherwise, and forwarded to
     * FeedBackActivity as the "tips" extra.
     */
    private int tips;
    /**
     * One share-callback instance is reused for every share action started from this page.
     */
    private UMShareListenerImp umShareListener = new UMShareListenerImp();


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.minefragment, container, false);
        // Binding must come before registration. The subscriptions are sticky, so register can
        // deliver a stored LoginEvent or RealnameEvent straight away, and those handlers write to
        // the bound views.
        ButterKnife.bind(this, view);
        // The guard matters when the view is recreated on the same fragment instance, because
        // EventBus throws if a subscriber that is already registered registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        return view;
    }


    //更新状态为“长辈模式”或“标准模式”
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView; the label is then left alone until a later
        // visible hint.
        if (!isVisibleToUser||change_mode_text==null){
            return;
        }
        // A missing key reads as "20". Example: a stored "10" shows 标准模式 and anything else shows
        // 长辈模式, so the label names the mode that tapping change_simple would switch to.
        String modestate = (String) SPUtil.getUserParam("mode1", "20");
        if (modestate != null && modestate.equals("10")) {
            change_mode_text.setText("标准模式");
        } else {
            change_mode_text.setText("长辈模式");
        }
    }

    /**
     * A single handler serves all fifteen listed ids and dispatches on the id. login_photo is
     * listed but has no case, so the switch does nothing for it.
     */
    @OnClick({R.id.mine_my_gold_rl, R.id.civil_collection, R.id.mine_Feedback, R.id.mine_dayprofit_rl, R.id.mine_aboat_us, R.id.weijian_query, R.id.change_simple, R.id.setting, R.id.mine_share, R.id.mine_login_userid, R.id.mine_my_money_rl, R.id.realname_img, R.id.change_personal_data, R.id.user_real_name, R.id.login_photo})
    @SingleClick(2000)
    @IsLogin
    @ClickStatiscs
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_personal_data:
                // Logged-in users open Gold_MissionActivity through the context with
                // FLAG_ACTIVITY_NEW_TASK; everyone else is sent to LoginActivity.
                if (OtherUtils.isLogin()) {
                    Intent missionIntent = new Intent(getContext(), Gold_MissionActivity.class);
                    missionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(missionIntent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.mine_my_gold_rl://我的收益
                // Passes the values last stored by the points request, which are all 0 before it
                // completes.
                Intent rankIntent = new Intent(getContext(), GoldRankActivity.class);
                rankIntent.putExtra("totalScore", totalScore);
                rankIntent.putExtra("todaySore", todaySore);
                rankIntent.putExtra("expendScore", expendScore);
                startActivity(rankIntent);
                break;
            case R.id.setting://设置

                startActivity(new Intent(getActivity(), PersonalDataActivity.class));

                break;
            case R.id.change_simple://切换模式
                // The mode is read at click time, and this final copy is what the Yes listener
                // compares. Example: for "20" the message offers 长辈 and Yes writes "10"; for "10"
                // it offers 标准 and Yes writes "20".
                final String mode = (String) SPUtil.getUserParam("mode1", "20");

                final SelfDialog selfDialog = new SelfDialog(getContext());
                selfDialog.setTitle("提示");

                if (mode != null && mode.equals("20")) {
                    modeName = "长辈";
                } else {
                    modeName = "标准";
                }

                selfDialog.setMessage("是否切换为" + modeName + "模式?");
                selfDialog.show();
                selfDialog
                        .setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                selfDialog.cancel();
                            }
                        });
                selfDialog
                        .setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                if (EventBus.getDefault().isRegistered(this)) {
                                    EventBus.getDefault().unregister(this);

                                }
                                // The new value is stored before swichSimple runs on the host, and
                                // the cast requires the host activity to be MainActivity.
                                if (mode != null && !mode.equals("10")) {
                                    SPUtil.setUserParam("mode1", "10");
                                    ((MainActivity) getActivity()).swichSimple("10");
                                } else {
                                    SPUtil.setUserParam("mode1", "20");
                                    ((MainActivity) getActivity()).swichSimple("20");
                                }
                                selfDialog.dismiss();
                            }
                        });
                break;
            case R.id.civil_collection:
                // Only account type 0 may open CivilCollection. Constans.user is dereferenced
                // directly here, so it must be non-null.
                if (Constans.user.getAccount_type() == 0) {
                    startActivity(new Intent(getActivity(), CivilCollection.class));
                } else {
                    ToastUtil.showToast("非授权用户不可使用");
                }
                break;
            case R.id.weijian_query:
                Intent intent = new Intent(getContext(), CivilAffairsQuery.class);
                getContext().startActivity(intent);
                break;
            case R.id.mine_Feedback://意见反馈
                Intent feedbackIntent = new Intent(getContext(), FeedBackActivity.class);
                // The value forwarded is the one from the most recent unread check, which is 0
                // when no check has set it.
                feedbackIntent.putExtra("tips", tips);
                getContext().startActivity(feedbackIntent);
                break;
            case R.id.mine_aboat_us://关于我们
                CountEventUtils.setEventName(getContext(), "mine_aboatus");
                startActivity(new Intent(getActivity(), AboutUs.class));
                break;
            case R.id.mine_login_userid://登录昵称
                // For a logged-in user the nickname row does nothing; otherwise it opens login.
                if (OtherUtils.isLogin()) return;
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;

            case R.id.mine_share://分享内容
                // Sharing targets only WeChat, so its package is checked first; the share result
                // goes to umShareListener.
                if (!OtherUtils.isApplicationAvilible(getActivity(), "com.tencent.mm")) {
                    ToastUtil.showToast("请安装微信后重试");
                } else {
                    UMImage image = new UMImage(getActivity(), R.mipmap.shareicon);
                    UMWeb web = new UMWeb("https://a.app.qq.com/o/simple.jsp?pkgname=com.zenratix.kankando");
                    web.setTitle("看看卫健");//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription("看看卫健，方便生活");//描述
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(umShareListener).share();
                }

                break;

            case R.id.mine_my_money_rl://我的待提现
                Intent priceIntent = new Intent(getContext(), MyPriceActivity.class);
                priceIntent.putExtra("currentotalProfit", currentotalProfit);
                priceIntent.putExtra("currentDayProfit", currentDayProfit);
                priceIntent.putExtra("userCurrentAccrue", userCurrentAccrue);
                startActivity(priceIntent);
                break;

            case R.id.mine_dayprofit_rl:
                Intent profitIntent = new Intent(getContext(), GoldProfitActivity1.class);
                // Forwards the text currently shown in mineDayprofit rather than the
                // currentDayProfit field.
                profitIntent.putExtra("currentDayProfit", "" + mineDayprofit.getText());
                startActivity(profitIntent);
                break;

            // realname_img and user_real_name route the same way. With no user they open login;
            // Realname 0 (shown as 已实名 elsewhere) opens the success screen, and any other value
            // opens verification.
            case R.id.realname_img:
                if (Constans.user != null) {
                    if (Constans.Realname == 0) {
                        startActivity(new Intent(getContext(), RealNameSuccessActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), RealNameActivity.class));

                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.user_real_name:
                if (Constans.user != null) {
                    if (Constans.Realname == 0) {
                        startActivity(new Intent(getContext(), RealNameSuccessActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), RealNameActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Dereferences Constans.user, so it is only safe from the logged-in branch of
     * event(LoginEvent). Only newUnread == 1 counts as a new reply; 0 or any other value clears
     * tips and the label. A failed call or a non-zero code leaves the previous state.
     */
    private void cheakUnreadState() {
        NetWorkManager.getSocailRequest().getUnreadState(Constans.user.getId()).enqueue(new Callback<UnreadStateBean>() {
            @Override
            public void onResponse(Call<UnreadStateBean> call, Response<UnreadStateBean> response) {
                if (response != null && response.isSuccessful()) {
                    if (response.body().getCode() == 0) {
                        int newUnread = response.body().getResult().getNewUnread();
                        if (newUnread == 1) {
                            tips = newUnread;
                            newTip.setText("您有新回复！");
                        } else {
                            tips = 0;
                            newTip.setText("");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UnreadStateBean> call, Throwable t) {

            }
        });
    }

    /**
     * 登陆回调
     *
     * @param event 登陆实体
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void event(LoginEvent event) {
        // A null id means logout: the pager returns to page 0 and the user is cleared. An empty
        // Constans.user, after a logout too, shows guest placeholders. Otherwise the profile,
        // unread state, banner and points are loaded.
        LogUtils.info("登录回调:" + event.toString());
        if (event.getId() == null) {
            EventManager.setPagerItem(0);
            Constans.user = null;
        }
        if (OtherUtils.isEmpty(Constans.user)) {
            GlideUtil.loadCircle(getContext(), "", loginPhoto);
            realnameImg.setVisibility(View.INVISIBLE);
            mineRealnameTxt.setText("");
            mineLoginUserid.setText("登录");
            mineLoginName.setText("账户");
            mineMyGold.setText("0");
            mineMyMoney.setText("0");
        } else {
            // The badge and row text are also set by realnameEvent; whichever event arrives last
            // decides the label.
            if (Constans.Realname == 0) {
                realnameImg.setVisibility(View.VISIBLE);
                realnameImg.setBackgroundResource(R.drawable.realname_shaple);
                realnameImg.setText("已实名");
                mineRealnameTxt.setText("已实名");
            } else {
                realnameImg.setVisibility(View.VISIBLE);
                realnameImg.setBackgroundResource(R.drawable.realname_shaple);
                mineRealnameTxt.setText("未实名");
                realnameImg.setText("未实名");
            }
            // The event name fills mineLoginUserid, and the masked id fills mineLoginName.
            mineLoginUserid.setText(event.getName());
            mineLoginName.setText(OtherUtils.hidetel(event.getId()));
            // These three loads run concurrently with no ordering between them, and each callback
            // writes only its own views and fields.
            cheakUnreadState();
            mineCenterBanner();
            GlideUtil.loadCircle(getContext(), Constans.user.getPhoto(), loginPhoto);
            //添加个人收益
            RetrofitManager.getGoldRequest()
                    .create(News2Money.class)
                    .getpersonintegrals(Constans.user.getId(), Constans.user.getTelphone())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // The update needs an HTTP 2xx with no error body and then code 0 in
                            // the parsed JSON; any other code leaves the fields and views
                            // unchanged.
                            if (response.isSuccessful() && response.errorBody() == null) {
                                try {
                                    // string() consumes the body once, and the IOException catch
                                    // covers that read.
                                    String string = response.body().string();
                                    PersonalGoldInfo personalGoldInfo = GsonUtil.parseJsonToBean(string, PersonalGoldInfo.class);
                                    if (personalGoldInfo.getCode() == 0) {
                                        PersonalGoldInfo.ResultBean result = personalGoldInfo.getResult();
                                        totalScore = result.getTotalScore();
                                        expendScore = result.getExpendScore();
                                        todaySore = result.getTodaySore();
                                        currentotalProfit = result.getCurrentotalProfit();
                                        currentDayProfit = result.getCurrentDayProfit();
                                        userCurrentAccrue = result.getUserCurrentAccrue();
                                        mineMyGold.setText(totalScore + "");
                                        mineMyMoney.setText(currentotalProfit+"");
                                        mineDayprofit.setText(currentDayProfit);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // For a non-2xx reply the error body is only logged, and the
                                // displayed figures keep their previous values.
                                try {
                                    LogUtils.info("错误:" + response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });
        }
    }


    /**
     * 个人中心banner
     */
    private void mineCenterBanner() {
        // The adapter is attached with this empty list, and the AppShow callback later fills the
        // same list and notifies, so items appear once the "MineCenterPager" menu is delivered.
        // Each call builds a new adapter that replaces the previous one on the pager.
        final List<HomeQhbBean.ResultBean> cenetrList = new ArrayList<>();
        final MineViewPagerAdapter adapter = new MineViewPagerAdapter(getContext(), cenetrList);
        ming_banner_vp.setAdapter(adapter);
        adapter.setViewPagerClick(new MineViewPagerAdapter.viewPagerClick() {
            @Override
            public void click(int position, HomeQhbBean.ResultBean bannerBean) {
                // A non-null item opens through SuccessNative. A null item at position 0 calls
                // invokeHome with "wjjbcj", and a null item at any other position does nothing.
                if (bannerBean != null) {
                    new SuccessNative(getContext()).getNative(bannerBean);
                } else {
                    if (position == 0) {
                        InvokeMethod.invokeHome(getContext(), "wjjbcj");
                    }
                }
            }
        });
        AppShow.getInstance().dealMenu("MineCenterPager", new AppShow.CallBack() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> resultBeans) {
                cenetrList.clear();
                cenetrList.addAll(resultBeans);
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 实名回调
     *
     * @param event 实名实体
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void realnameEvent(RealnameEvent event) {
        // isRealname true means verified. Visibility and background are the same in both branches; only
        // the texts differ.
        if (event.isRealname()) {
            realnameImg.setVisibility(View.VISIBLE);
            realnameImg.setBackgroundResource(R.drawable.realname_shaple);
            realnameImg.setText("已实名");
            mineRealnameTxt.setText("已实名");
        } else {
            realnameImg.setVisibility(View.VISIBLE);
            realnameImg.setBackgroundResource(R.drawable.realname_shaple);
            mineRealnameTxt.setText("未实名");
            realnameImg.setText("未实名");
        }
    }
}
