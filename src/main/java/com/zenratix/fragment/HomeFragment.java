/*
 * Builds the home screen. It inflates the layout, binds views with ButterKnife, and then hands the
 * bound views to HomeNewFragmentImp to fill the menus, the news pager and the bottom list. Once
 * the activity exists, it asks WeatherModel for an IP-based location and compares that city with
 * the one saved under "choose_city" to decide whose weather to show. getTencentWeather fills the
 * temperature and address labels, and it runs again when the address picker returns. Click
 * handlers open a web page, mini programs, the wallet or login screen, and the address picker.
 */
package com.zenratix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.activity.ChooseAddressActivity;
import com.zenratix.activity.LoginActivity;
import com.zenratix.app.MyApplication;
import com.zenratix.bean.TencentWeatherBean;
import com.zenratix.inter_face.IpLocationListener;
import com.zenratix.inter_face.TencentListener;
import com.zenratix.inter_face.WeatherModel;
import com.zenratix.kankando.R;
import com.zenratix.utils.Constans;
import com.zenratix.utils.LogUtils;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.SPUtil;
import com.zenratix.utils.SuccessNative;

public class HomeFragment extends Fragment {

    @BindView(R.id.home_bottom_view)
    RecyclerView homeBottomView;
    @BindView(R.id.home_center_view)
    RecyclerView homeCenterView;
    @BindView(R.id.home_new_news)
    FrameLayout homeNewNews;
    @BindView(R.id.home_top_view)
    RecyclerView homeTopView;
    @BindView(R.id.home_top_kefu)
    TextView homeService;
    @BindView(R.id.home_weather_tem)
    TextView mHomeWeatherTem;
    @BindView(R.id.home_weather_address)
    TextView mHomeWeatherAddress;
    @BindView(R.id.homefg_rv)
    RecyclerView homefgRv;
    @BindView(R.id.title_bar_image)
    ImageView title_bar_image;
    /**
     * Set in onActivityCreated. The click handlers use it, so they assume the activity has already
     * been created.
     */
    private FragmentActivity mContext;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to finish here, because onActivityCreated passes these bound views on.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        HomeNewFragmentImp homeNewFragmentImp = new HomeNewFragmentImp(mContext);
        homeNewFragmentImp.topActivityMenu(getActivity(), homefgRv, title_bar_image);
        homeNewFragmentImp.creatTopView(homeTopView, homeCenterView);
        homeNewFragmentImp.creatNewsPager(this, R.id.home_new_news);
        homeNewFragmentImp.creatBottomView(homeBottomView);
        // A saved city wins over the located one. With nothing saved, the located city is shown
        // and saved. If the saved value contains the located name, the located city and province
        // are used. Otherwise the saved city and province are shown. Example: saved "CityA" and
        // located "CityB" gives weather for CityA.
        WeatherModel.getIpLocation(new IpLocationListener() {
            @Override
            public void back(String city, String province) {
                String choose_city = (String) SPUtil.getParam(MyApplication.context, "choose_city", "");
                if (choose_city == null || choose_city.equals("")) {
                    getTencentWeather(city, province);
                    // Saving happens only on this first branch, so later locations never overwrite
                    // a stored choice.
                    SPUtil.setParam(MyApplication.context, "choose_city", city);
                    SPUtil.setParam(MyApplication.context, "choose_province", province);
                } else if (choose_city.contains(city)) {
                    getTencentWeather(city, province);
                } else {
                    // Falls back to the located province when no province was saved.
                    String choose_province = (String) SPUtil.getParam(MyApplication.context, "choose_province", province);
                    getTencentWeather(choose_city, choose_province);
                }
            }
        });

    }

    @OnClick({R.id.home_top_kefu, R.id.home_weather_address, R.id.title_bar_image, R.id.home_center_left, R.id.home_center_right})
    public void onBindClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.home_top_kefu:
                OtherActivityUtil.wxPayWebview(mContext, "智能客服", "https://h5.app.example/appH5/appoutlink/#/customer");
                break;
            case R.id.home_weather_address:
                intent = new Intent(getActivity(), ChooseAddressActivity.class);
                // The picker gets the city text currently shown, trimmed of the trailing space
                // added in getTencentWeather, plus the saved province. Its answer comes back
                // through onActivityResult under request code 11.
                intent.putExtra("home_address", mHomeWeatherAddress.getText().toString().trim());
                String choose_province = (String) SPUtil.getParam(MyApplication.context, "choose_province", "");
                if (choose_province != null) {
                    intent.putExtra("mChooseProvince", choose_province);
                }
                startActivityForResult(intent, 11);
                break;
            case R.id.title_bar_image:
                // A non-null Constans.user counts as logged in. Without one, the login screen
                // opens instead of the wallet page.
                if (Constans.user != null) {
                    SuccessNative successNative = new SuccessNative(mContext);
                    successNative.unionLogin(Constans.user, "", "https://web.app.example:444/common/forward/KK_WALLET");
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.home_center_left: {
                // Both center buttons use the same mini program id and differ only in the page
                // path.
                OtherUtils.smallProgram(mContext, "YOUR_MINI_PROGRAM_ID", "personalCenter/pages/netHalf/index/index.html");
                break;
            }
            case R.id.home_center_right: {
                OtherUtils.smallProgram(mContext, "YOUR_MINI_PROGRAM_ID", "gss-canlian/pages/weakhelp/index/index.html");
                break;
            }
        }


    }

    /**
     * Requests weather and updates mHomeWeatherTem from the callback. Note that WeatherModel takes
     * the province first. The address label is set right after the request is issued, whatever the
     * weather result turns out to be.
     */
    private void getTencentWeather(String cityname, String province) {
        WeatherModel.getTencentWeather(province, cityname, new TencentListener() {//天气预报
            @Override
            public void back(TencentWeatherBean mTencentWeatherBean) {
                int mStatus = mTencentWeatherBean.getStatus();
                LogUtils.info(mTencentWeatherBean.toString());
                // Only status 200 shows weather. The text is weather_short, a space, the degree
                // and ℃, so "Cloudy" and "18" give "Cloudy 18℃". A null degree or any other status
                // hides the label with INVISIBLE, which keeps its layout space.
                if (mStatus == 200) {
                    TencentWeatherBean.DataDTO.ObserveDTO mObserve = mTencentWeatherBean.getData().getObserve();
                    String mDegree = mObserve.getDegree();//温度
                    if (mDegree == null) {
                        mHomeWeatherTem.setVisibility(View.INVISIBLE);
                    } else {
                        mHomeWeatherTem.setVisibility(View.VISIBLE);
                        String weather_short = mObserve.getWeather_short();//天气描述
                        mHomeWeatherTem.setText(weather_short + " " + mDegree + "℃");
                    }
                } else {
                    mHomeWeatherTem.setVisibility(View.INVISIBLE);
                }
            }
        });
        if (mHomeWeatherAddress != null) {
            // The trailing space becomes part of the label and is trimmed again before it goes to
            // the picker.
            mHomeWeatherAddress.setText(cityname + " ");
        }
    }

    /**
     * 地址
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request code 11 with result code 12 is handled. The chosen city is
        // shown, but unlike the first location it is not written to preferences. The
        // choose_address extra is passed in the province slot.
        if (requestCode == 11 && resultCode == 12) {
            String choose_city = data.getStringExtra("choose_city");
            if (choose_city != null) {
                getTencentWeather(choose_city, data.getStringExtra("choose_address"));
            }
        }
    }
}
