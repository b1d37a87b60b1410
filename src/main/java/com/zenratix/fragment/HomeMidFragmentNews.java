/*
 * Shows a rotating one-line news ticker and a helper entry on the home screen. onCreateView
 * inflates the layout, binds views with ButterKnife and calls initView, which sets the ticker's
 * click handler and requests ticker data. The response fills the ViewFlipper with one TextView per
 * news item and starts flipping. The list field is shared between that response and the click
 * handler, which maps the displayed child back to its news entry; onDestroy stops the flipping.
 */
package com.zenratix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.activity.LoginActivity;
import com.zenratix.app.MyApplication;
import com.zenratix.bean.HomeVfBean;
import com.zenratix.kankando.R;
import com.zenratix.network.RetrofitManager;
import com.zenratix.network.request.Request;
import com.zenratix.utils.Constans;
import com.zenratix.utils.kankanhelper.HelperActivity;
import com.zenratix.utils.statistics.ClickStatiscs;
import com.zenratix.web.MyWebView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeMidFragmentNews extends Fragment {
    @BindView(R.id.home_help_banner)
    ViewFlipper homeHelpBanner;
    @BindView(R.id.default_data_rl)
    RelativeLayout defaultDataRl;
    @BindView(R.id.kkzs_icon)
    TextView kkzsIcon;
    @BindView(R.id.kkzs_record_type)
    TextView kkzsRecordType;
    @BindView(R.id.kkzs_layout)
    LinearLayout kkzsLayout;
    @BindView(R.id.kk_helper_rl)
    RelativeLayout kkHelperRl;
    /**
     * Entries from the last response with status 0; index i matches the i-th child added to the
     * flipper. Null until such a response arrives.
     */
    private List<HomeVfBean.News_listEntity> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homemidnewslayout, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        homeHelpBanner.setOnClickListener(new View.OnClickListener() {
            @ClickStatiscs
            @Override
            public void onClick(View v) {
                // The child index equals the list index only because children are added in list
                // order; the size check covers clicks made before data arrives.
                int displayedChild = homeHelpBanner.getDisplayedChild();
                if (list != null && list.size() > displayedChild) {
                    HomeVfBean.News_listEntity entity = list.get(displayedChild);
                    Intent intent = new Intent(getContext(), MyWebView.class);
                    intent.putExtra("url", entity.getNews_url());
                    getActivity().startActivity(intent);
                }
            }
        });
        // Asynchronous, so the callback runs after onCreateView has returned; Retrofit on Android
        // delivers it on the main thread, so views are touched directly.
        RetrofitManager.getNewsRequest().create(Request.class).getVfData().enqueue(new Callback<HomeVfBean>() {
            @Override
            public void onResponse(Call<HomeVfBean> call, Response<HomeVfBean> response) {
                if (!response.isSuccessful() || response == null)
                    return;
                // Status 0 is the only case that fills the ticker from the response; any other
                // status adds one fixed slogan line, and a null or empty news list leaves the
                // flipper empty.
                if (response.body().getStatus() == 0) {
                    list = response.body().getNews_list();
                    if (list == null || list.size() == 0)
                        return;
                    homeHelpBanner.setInAnimation(MyApplication.context, R.anim.viewfiller_in);
                    homeHelpBanner.setOutAnimation(MyApplication.context, R.anim.viewfiller_out);
                    // Three news items, for example, give three children, each with the news tag
                    // prefix and an ellipsis after about eight ems; startFlipping then cycles them
                    // with the in and out animations set above.
                    for (int i = 0; i < list.size(); i++) {
                        TextView textView = new TextView(MyApplication.context);
                        textView.setSingleLine(true);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setMaxEms(8);
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        textView.setPadding(30, 0, 15, 0);
                        textView.setTextSize(16);
                        textView.setTextColor(MyApplication.context.getResources().getColor(R.color
                                .fast_mail_list_body_txt_color));
                        textView.setText("[新闻]  " + list.get(i).getTitle());
                        homeHelpBanner.addView(textView);
                    }
                    homeHelpBanner.startFlipping();
                } else {
                    // Styled like the news lines so the placeholder looks the same in the ticker;
                    // list is not assigned on this path.
                    TextView textView = new TextView(MyApplication.context);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setMaxEms(8);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setPadding(30, 0, 15, 0);
                    textView.setTextSize(16);
                    textView.setTextColor(MyApplication.context.getResources().getColor(R.color
                            .fast_mail_list_body_txt_color));
                    textView.setText("看看卫健 让您的生活更幸福");
                    homeHelpBanner.addView(textView);
                }
            }

            @Override
            public void onFailure(Call<HomeVfBean> call, Throwable t) {

            }
        });
    }


    @Override
    public void onDestroy() {
        homeHelpBanner.stopFlipping();
        super.onDestroy();
    }

    @OnClick({R.id.default_data_rl, R.id.kk_helper_rl})
    @ClickStatiscs
    public void onViewClicked(View view) {
        // default_data_rl is bound to this handler but its click does nothing. The helper row
        // opens the helper screen only when Constans.user is set, otherwise the login screen.
        switch (view.getId()) {
            case R.id.default_data_rl:
                break;
            case R.id.kk_helper_rl:
                if (Constans.user != null) {
                    Intent intent = new Intent(getContext(), HelperActivity.class);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
        }
    }
}
