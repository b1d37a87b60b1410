/*
 * Shows a simple home screen with a banner pager on top and a set of service buttons, each of
 * which opens another screen or an external app. onCreateView inflates the layout, binds the
 * annotated views, then calls fillPager to attach the banner adapter built over mTopPagerList. All
 * eight buttons go through onViewClicked. That method first sends a logged-out user to the login
 * screen and only then dispatches on the clicked view's id. The item-click callback required by
 * RvAdapter is left empty.
 */
package com.zenratix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.activity.OtherSocailResourceActivity;
import com.zenratix.activity.JinTieQueryActivity;
import com.zenratix.activity.LoginActivity;
import com.zenratix.mvpactiviyt.CivilAffairsQuery;
import com.zenratix.adapter.RvAdapter;
import com.zenratix.adapter.WeibaoSimpleAdapter;
import com.zenratix.bean.HomeQhbBean;
import com.zenratix.event.InvokeMethod;
import com.zenratix.highagecollection.AdvanceAgeModelCheckActivity;
import com.zenratix.inter_face.AppShow;
import com.zenratix.kankando.R;
import com.zenratix.mvpactiviyt.CivilAffairs;
import com.zenratix.utils.AppRouter;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.util.ArrayList;
import java.util.List;

public class SimpleHomeFragment extends Fragment implements RvAdapter.OnItemClickListener {
    @BindView(R.id.simple_home_banner)
    ViewPager simpleHomeBanner;
    @BindView(R.id.simple_banli)
    TextView simpleBanli;
    @BindView(R.id.simple_query)
    TextView simpleQuery;
    @BindView(R.id.simple_jintie)
    TextView simpleJintie;
    @BindView(R.id.simple_record)
    TextView simpleRecord;
    /**
     * Banner items handed to the pager adapter; created empty in the constructor so the adapter
     * never receives null.
     */
    private List<HomeQhbBean.ResultBean> mTopPagerList;
    private int versionCode;

    public SimpleHomeFragment() {
        mTopPagerList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootFragment = inflater.inflate(R.layout.simple_home, container, false);
        // Binding must happen before fillPager, because simpleHomeBanner is only assigned here and
        // would otherwise still be null.
        ButterKnife.bind(this, rootFragment);
        // getActivity() is non-null here, since onCreateView runs while the fragment is attached.
        fillPager(getActivity(), simpleHomeBanner);
        return rootFragment;
    }

    public void fillPager(Activity mActivity, ViewPager mBanner) {
        // A new adapter is set on every call, replacing any adapter the given pager already had.
        mBanner.setAdapter(new WeibaoSimpleAdapter(mActivity, mTopPagerList));
        AppShow.getInstance().dealMenu("", new AppShow.CallBack() {

            @Override
            public void back(List<HomeQhbBean.ResultBean> bannerData) {

            }
        });

    }

    /**
     * One handler serves eight ids. Only four of them have bound fields; the other four are wired
     * by id alone.
     */
    @ClickStatiscs
    @OnClick({R.id.simple_banli, R.id.simple_record, R.id.simple_query, R.id.simple_jintie,
            R.id.simple_weijian, R.id.simple_simple_change, R.id.simple_shebao, R.id.simple_yibao})
    public void onViewClicked(View view) {
        // Login gate for every button: a logged-out user is sent to LoginActivity and the tapped
        // action is dropped, not queued, so they must tap again after logging in.
        if (!OtherUtils.isLogin()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            // NEW_TASK lets startActivity work from a Context that may not be an Activity; the
            // direct launches below set the same flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            return;
        }
        // An id not matched by any case below does nothing.
        switch (view.getId()) {
            case R.id.simple_banli:
                // banli and record pass different title extras to the screens they open.
                Intent intent = new Intent(getContext(), AdvanceAgeModelCheckActivity.class);
                intent.putExtra("title", "卫健办理");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                break;
            case R.id.simple_record:
                Intent intent1 = new Intent(getContext(), CivilAffairs.class);
                intent1.putExtra("title", "卫健认证");
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent1);
                break;
            case R.id.simple_query:
                Intent intent2 = new Intent(getContext(), CivilAffairsQuery.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent2);
                break;
            case R.id.simple_jintie:
                Intent intent3 = new Intent(getContext(), JinTieQueryActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent3);
                break;
            case R.id.simple_weijian:
                // These three cases hand the launch to helper classes and set no intent flags
                // here.
                OtherActivityUtil.toOtherActivity(getContext(), OtherSocailResourceActivity.class);
                break;
            case R.id.simple_simple_change:
                InvokeMethod.invokeHome(getContext(), "wjmore");
                break;
            case R.id.simple_shebao:
                AppRouter.routerJump(getContext(), "电子社保卡");
                break;
            case R.id.simple_yibao:
                // Installed apps are checked in order: Alipay first, then WeChat as the fallback,
                // then a toast when neither is present. If both are installed, only the Alipay
                // link is opened.
                if (OtherUtils.isApplicationAvilible(getContext(), "com.eg.android.AlipayGphone")) {
                    OtherActivityUtil.toSpecialUri(getContext(),
                            "alipays://platformapi/startapp?appId=2021001123625885&page=pages%2findex%2findex%3fprovideId%3d2088331168368991%26chInfo%3dXSbduanfanyong");
                } else if (OtherUtils.isApplicationAvilible(getContext(), "com.tencent.mm")) {
                    // Opens a WeChat mini program through OtherUtils, given its id and a page path
                    // with query parameters.
                    OtherUtils.smallProgram(getContext(), "gh_45334679e384", "pages/nhsa-code/index/index?channel=AAEKTLpkFoE88Zic8BqWR87_&cityCode=440300");
                } else {
                    ToastUtil.showToast("请先安装支付宝,再使用此功能!");
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position, int subPosition) {

    }
}
