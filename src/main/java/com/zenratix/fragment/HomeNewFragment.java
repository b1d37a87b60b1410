/*
 * Sets up a home screen. It binds the views from the inflated layout, then, once the host activity
 * exists, hands each region to a HomeNewFragmentImp: a paging banner, the top and center menu
 * grids, a child news fragment placed in a frame, and a bottom grid. Three fixed tap targets open
 * a mini program or a web page.
 */
package com.zenratix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankando.R;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.utils.OtherUtils;

public class HomeNewFragment extends Fragment {
    @BindView(R.id.home_new_pager)
    ViewPager homeNewPager;
    @BindView(R.id.home_service)
    TextView homeService;
    @BindView(R.id.home_top_view)
    RecyclerView homeTopView;
    @BindView(R.id.home_center_view)
    RecyclerView homeCenterView;
    @BindView(R.id.home_new_news)
    FrameLayout homeNewNews;
    @BindView(R.id.home_bottom_view)
    RecyclerView homeBottomView;
    /**
     * Holds the host activity, which is captured in onActivityCreated. It is null before that
     * point, so the click handler below relies on taps arriving after it.
     */
    private FragmentActivity mContext;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        // Binding has to happen before the view is returned, so the annotated fields are filled by
        // the time onActivityCreated hands them to the helper.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        //初始化各区域视图
        HomeNewFragmentImp imp = new HomeNewFragmentImp(mContext);
        imp.creatPager(homeNewPager);
        imp.creatTopView(homeTopView, homeCenterView);
        imp.creatNewsPager(this, R.id.home_new_news);
        imp.creatBottomView(homeBottomView);
    }

    @OnClick({R.id.home_center_left, R.id.home_center_right, R.id.home_service})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.home_center_left:
                //低收入
                OtherUtils.smallProgram(mContext, "YOUR_MINI_PROGRAM_ID_A", "personalCenter/pages/netHalf/index/index.html");
                break;
            case R.id.home_center_right:
                //弱助
                OtherUtils.smallProgram(mContext, "YOUR_MINI_PROGRAM_ID_A", "gss-canlian/pages/weakhelp/index/index.html");
                break;
            case R.id.home_service:
                OtherActivityUtil.wxPayWebview(mContext, "智能客服", "https://service.example/appH5/appoutlink/#/customer");
                break;
        }
    }
}
