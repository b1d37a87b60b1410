/*
 * Shows a flipping news banner and a helper entry. On view creation it binds the views, installs a
 * click listener on the ViewFlipper banner and requests news through Retrofit; the response fills
 * list and adds one text line per item to the banner, which then flips automatically. list is
 * shared between the asynchronous callback and the banner's click listener, which maps the shown
 * child back to its list entry and opens that entry's URL in MyWebView. onDestroy stops the
 * flipping.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import retrofit2.Retrofit;

/*
新闻页
 */
public class NewsFragment extends Fragment {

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
    //新闻列表
    private List<HomeVfBean.News_listEntity> list;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);

        ButterKnife.bind(this, rootView);
        // initView must run after ButterKnife.bind, because it uses homeHelpBanner immediately.
        initView();
        return rootView;
    }

    private void initView() {
        //点击轮播
        homeHelpBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            @ClickStatiscs  //点击统计
            public void onClick(View v) {
                //获取当前显示的子项序号
                int displayedChild = homeHelpBanner.getDisplayedChild();

                // A tap before the response arrives, or after a non-zero status, finds list null
                // and does nothing.
                if (list != null){
                    //防止索引越界
                    if (list.size() > displayedChild){
                        HomeVfBean.News_listEntity news = list.get(displayedChild);
                        Intent intent = new Intent(getContext(), MyWebView.class);
                        intent.putExtra("url",news.getNews_url());
                        getActivity().startActivity(intent);
                    }

                }
            }
        });

        //加载新闻数据
        Retrofit retrofit = RetrofitManager.getNewsRequest();
        Request request = retrofit.create(Request.class);

        Call<HomeVfBean> call = request.getVfData();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse on the main thread, which is why the callback can add views directly.
        call.enqueue(new Callback<HomeVfBean>() {
            @Override
            public void onResponse(Call<HomeVfBean> call, Response<HomeVfBean> response) {

                if (response.isSuccessful()) {
                    if (response != null) {
                        // Only status 0 fills the banner from the list. Any other status shows a
                        // single fixed line instead and leaves list unchanged.
                        if (response.body().getStatus() == 0) {

                            list = response.body().getNews_list();

                            // With null or empty data nothing is added and startFlipping is never
                            // called, so the banner stays empty.
                            if (list != null) { //避免没有数据,ViewFliper出现异常
                                if (list.size() != 0) {
                                    // The animations are set before startFlipping, so the first
                                    // automatic flip is already animated.
                                    homeHelpBanner.setInAnimation(MyApplication.context, R.anim.viewfiller_in); //设置开始动画
                                    homeHelpBanner.setOutAnimation(MyApplication.context, R.anim.viewfiller_out); //设置结束动画
                                    for (int i = 0; i < list.size(); i++) {
                                        TextView tx = new TextView(MyApplication.context);
                                        // Each line is a single line capped at 8 ems and ended
                                        // with an ellipsis when longer, padded 30 px on the left
                                        // and 15 px on the right, at 16 sp. The title is prefixed
                                        // with a fixed tag.
                                        tx.setSingleLine(true);
                                        tx.setEllipsize(TextUtils.TruncateAt.END);
                                        tx.setMaxEms(8);
                                        tx.setGravity(Gravity.CENTER_VERTICAL);
                                        tx.setPadding(30, 0, 15, 0);
                                        tx.setTextSize(16);
                                        tx.setTextColor(MyApplication.context.getResources().getColor(R.color.fast_mail_list_body_txt_color));
                                        String txt = "[新闻]  " + list.get(i).getTitle();
                                        tx.setText(txt);
                                        homeHelpBanner.addView(tx); //添加到ViewFlipper中
                                    }

                                    homeHelpBanner.startFlipping();
                                }
                            }
                        } else {
                            // The fallback line uses the same styling as the news lines, but
                            // flipping is not started because it is the only child.
                            TextView tx = new TextView(MyApplication.context);
                            tx.setSingleLine(true);
                            tx.setEllipsize(TextUtils.TruncateAt.END);
                            tx.setMaxEms(8);
                            tx.setGravity(Gravity.CENTER_VERTICAL);
                            tx.setPadding(30, 0, 15, 0);
                            tx.setTextSize(16);
                            tx.setTextColor(MyApplication.context.getResources().getColor(R.color.fast_mail_list_body_txt_color));

                            tx.setText("看看卫健 让您的生活更幸福");
                            homeHelpBanner.addView(tx); //添加到ViewFlipper中
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<HomeVfBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the automatic flipping that the response callback started.
        homeHelpBanner.stopFlipping();
        super.onDestroy();
    }

    /**
     * Opens HelperActivity when Constans.user is set and LoginActivity otherwise.
     */
    @OnClick({R.id.default_data_rl, R.id.kk_helper_rl})
    @ClickStatiscs  //点击统计
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
