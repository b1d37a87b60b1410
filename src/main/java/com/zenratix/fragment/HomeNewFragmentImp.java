/*
 * Builds the home screen regions that the fragment hands over and keeps them filled with data.
 * Each region gets a grid or pager adapter over a list that starts empty. Later, an AppShow
 * callback keyed by a tag replaces that list's contents and refreshes the adapter. The banner also
 * starts a background loop that posts to the handler every five seconds to advance the page. A tap
 * on an item that has a bean goes through SuccessNative; a tap where the bean is null falls back
 * to a fixed action chosen by position.
 */
package com.zenratix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenratix.activity.LoginActivity;
import com.zenratix.adapter.HomeBottomRecyclerAdapter;
import com.zenratix.adapter.HomeCenterAdapter;
import com.zenratix.adapter.HomeTopAdapter;
import com.zenratix.adapter.HomeTopMainNewAdapter;
import com.zenratix.adapter.WeibaoAdapter;
import com.zenratix.app.MyApplication;
import com.zenratix.bean.HomeQhbBean;
import com.zenratix.event.InvokeMethod;
import com.zenratix.inter_face.AppShow;
import com.zenratix.kankando.R;
import com.zenratix.utils.AppRouter;
import com.zenratix.utils.Constans;
import com.zenratix.utils.CountEventUtils;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.SuccessNative;
import com.zenratix.utils.ThreadUtil;
import com.zenratix.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeNewFragmentImp {
    private final Context mContext;
    /**
     * These tags are passed to AppShow, and each one selects which menu data a region receives.
     */
    private final String topPagerTag = "HomePagerTag";//顶部轮播图
    private final String topMenuTag = "HomeTopTag";//顶部菜单标签
    private final String centerMenuTag = "HomeCenterEight";//中间菜单格标签
    private final String bottomMenuTag = "HomeBottomTag";//底部菜单标签
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object. The
     * fragment builds it in onActivityCreated, on the main thread, so banner page changes also run
     * on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler;
    private ViewPager mViewPager;
    /**
     * These lists are handed to the adapters and then changed in place with clear and addAll,
     * never reassigned, so each adapter keeps seeing the current data.
     */
    private List<HomeQhbBean.ResultBean> mTopPagerList = new ArrayList<>();
    private List<HomeQhbBean.ResultBean> mTopList = new ArrayList<>();
    /**
     * Read from the application context when this object is created, and passed to both top
     * adapters alongside their icons.
     */
    private final String[] topTitle = MyApplication.context.getResources().getStringArray(R.array.homefg_rv_text1);
    /**
     * Four icons, which line up with the four position cases in the top grids' click fallback.
     */
    private final int[] topIcon = new int[]{R.drawable.minzhengbanli, R.drawable.renzhengjilu, R.drawable.civilrecord, R.drawable.yibaoka};
    private List<HomeQhbBean.ResultBean> mCenterList = new ArrayList<>();
    /**
     * Five titles and five icons, which line up with click positions 0 to 4 in the center grid.
     */
    private final String[] centerTitle = new String[]{"养老金测算", "社保代办","话费充值", "长辈模式", "更多模式"};
    private final int[] ceneterIcon = new int[]{R.drawable.home_new_01, R.drawable.home_new_02, R.drawable.home_new_03, R.drawable.home_new_04, R.drawable.home_new_05};

    public HomeNewFragmentImp(Context context) {
        this.mContext = context;
        //轮播图自动翻页
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Only message 1 is handled; it moves the banner forward one page from wherever it
                // currently is.
                if (msg.what == 1) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
            }
        };
    }

    /**
     * Sets up a four-column activity menu grid and a header image for the given activity. The grid
     * data and the image both arrive through AppShow callbacks, keyed "HomeTopMenu" and
     * "HomeActivityMenuVB"; until the first callback arrives, the grid list is empty. Unlike the
     * other methods, this one works on views and an activity passed in by the caller rather than
     * on the fragment's own views.
     */
    public void topActivityMenu(Activity context, RecyclerView recyclerView,
                                ImageView title_bar_image) {
        int[] ICONS = new int[]{R.drawable.home_new_top_01,
                R.drawable.home_new_top_02,
                R.drawable.home_new_top_03,
                R.drawable.home_new_top_04};
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        List<HomeQhbBean.ResultBean> topList = new ArrayList<>();
        HomeTopMainNewAdapter utilityAdapter = new HomeTopMainNewAdapter(context, topList, ICONS, topTitle);
        recyclerView.setAdapter(utilityAdapter);
        AppShow.getInstance().dealMenu("HomeTopMenu", new AppShow.CallBack() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> result) {
                topList.clear();
                topList.addAll(result);
                utilityAdapter.notifyDataSetChanged();
            }
        });
        utilityAdapter.setOnItemClickListener(new HomeTopMainNewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean) {
                // A bean from the server list takes priority. The position switch applies only
                // when the adapter reports no bean for the tapped slot.
                if (bean != null) {
                    new SuccessNative(mContext).getNative(bean);
                } else {
                    switch (position) {
                        case 0:
                            //卫健办理
                            CountEventUtils.setEventName(mContext, "home_bl");
                            AppRouter.routerJump(mContext, "卫健办理");
                            break;
                        case 1:
                            //卫健认证
                            CountEventUtils.setEventName(mContext, "home_record");
                            AppRouter.routerJump(mContext, "卫健认证");
                            break;
                        case 2:
                            //卫健查询
                            CountEventUtils.setEventName(mContext, "home_query");
                            AppRouter.routerJump(mContext, "卫健查询");
                            break;
                        case 3:
                            //医保卡
                            CountEventUtils.setEventName(mContext, "home_ybk");
                            // Checks two installed apps in order. The first is opened with a VIEW
                            // intent on a deep link, the second through a mini program; if neither
                            // is present, a toast asks the user to install an app.
                            if (OtherUtils.isApplicationAvilible(mContext, "com.eg.android.AlipayGphone")) {
                                final Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                final Uri uri = Uri.parse("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pages%2findex%2findex%3fprovideId%3dYOUR_PROVIDE_ID%26chInfo%3dXSbduanfanyong");
                                intent.setData(uri);
                                mContext.startActivity(intent);
                            } else if (OtherUtils.isApplicationAvilible(mContext, "com.tencent.mm")) {
                                OtherUtils.smallProgram(mContext, "YOUR_MINI_PROGRAM_ID_C", "pages/nhsa-code/index/index?channel=YOUR_CHANNEL_ID&cityCode=440300");
                            } else {
                                ToastUtil.showToast("请先安装支付宝,再使用此功能!");
                            }
                            break;
                    }
                }
            }
        });
        AppShow.getInstance().dealMenu("HomeActivityMenuVB", new AppShow.CallBack() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> result) {
                // Only the first entry of the result is used for the header.
                HomeQhbBean.ResultBean bean = result.get(0);
                // Skips the load when the activity is already destroyed. isDestroyed needs API
                // level 17, so devices below that skip the load as well.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || context.isDestroyed()) {
                    return;
                }
                // The icon path from the bean is appended to a fixed base URL.
                Glide.with(context).load("http://socialsecurity.oss-cn-beijing.aliyuncs.com/" + bean.getMenuIcon())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide apply its default handling for a
                                // failed load.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                //首先判断 图片的缩放类型（使用最多的缩放类型（fitXY））
                                if (title_bar_image.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                    title_bar_image.setScaleType(ImageView.ScaleType.FIT_XY);

                                }
                                //获取控件的 LayoutParams 对象
                                ViewGroup.LayoutParams para = title_bar_image.getLayoutParams();

                                //ImageView的内容区域的宽 = ImageView宽 - 左padding - 右padding
                                int ivWidth = title_bar_image.getWidth() - title_bar_image.getPaddingLeft() - title_bar_image.getPaddingRight();

                                //计算缩放比例 = ImageView的内容区域的宽 / drawable的原始宽
                                float scale = (float) ivWidth / resource.getIntrinsicWidth();

                                //ImageView的内容区域的高 = drawable的原始高 * 缩放比  + 上padding + 下padding
                                int ivHeight = Math.round(resource.getIntrinsicHeight() * scale) + title_bar_image.getPaddingTop() + title_bar_image.getPaddingBottom();
                                //最后将 控件的 layoutParams.height 设置一下即可。
                                para.height = ivHeight;
                                title_bar_image.setLayoutParams(para);
                                // Returning false still lets Glide put the drawable into the image
                                // view.
                                return false;
                            }
                        }).placeholder(R.drawable.home_new_top)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(title_bar_image);
                // The click listener is attached only once the callback delivers a bean, so the
                // header does nothing when tapped before then.
                title_bar_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new SuccessNative(context).getNative(bean);
                    }
                });
            }
        });
    }

    public void creatPager(ViewPager viewPager) {
        // Kept in a field so the handler can page this pager.
        mViewPager = viewPager;
        WeibaoAdapter adapter = new WeibaoAdapter(mContext, mTopPagerList);
        viewPager.setAdapter(adapter);
        adapter.setBannerOnClick(new WeibaoAdapter.bannerOnClick() {

            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean) {
                // With no bean, only the first slot has a fixed action; taps on other positions do
                // nothing.
                if (bean != null) {
                    new SuccessNative(mContext).getNative(bean);
                } else if (position == 0) {
                    OtherUtils.smallProgram(mContext, "YOUR_MINI_PROGRAM_ID_B", "");
                }
            }
        });
        AppShow.getInstance().dealMenu(topPagerTag, new AppShow.CallBack() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> result) {
                mTopPagerList.clear();
                mTopPagerList.addAll(result);
                adapter.notifyDataSetChanged();
                //轮播效果
                if (result.size() > 1) {
                    ThreadUtil.runOnSubThread(new Runnable() {
                        @Override
                        public void run() {
                            // Pages while the pager is on screen; a destroyed view ends the thread.
                            while (mViewPager.isAttachedToWindow()) {
                                SystemClock.sleep(5000);
                                handler.sendEmptyMessage(1);
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Sets up two four-column grids, top and center, each with fixed titles and icons plus a
     * server list from AppShow. This method only ever switches the top grid to visible, and only
     * when the "kkwjTopFourShow" config returns "1001". Otherwise the grid keeps whatever
     * visibility the layout gives it.
     */
    public void creatTopView(RecyclerView topView, RecyclerView centerView) {
        topView.setLayoutManager(new GridLayoutManager(mContext, 4));
        HomeTopAdapter adapter = new HomeTopAdapter(mContext, topTitle, topIcon, mTopList);
        topView.setAdapter(adapter);
        adapter.setItemClickListener(new HomeTopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HomeQhbBean.ResultBean bean) {
                if (bean != null) {
                    new SuccessNative(mContext).getNative(bean);
                } else {
                    // Same position fallback as the activity menu: three router jumps, each
                    // logging an event, and the installed-app chain for position 3.
                    switch (position) {
                        case 0:
                            CountEventUtils.setEventName(mContext, "home_bl");
                            AppRouter.routerJump(mContext, "卫健办理");
                            break;
                        case 1:
                            CountEventUtils.setEventName(mContext, "home_record");
                            AppRouter.routerJump(mContext, "卫健认证");
                            break;
                        case 2:
                            CountEventUtils.setEventName(mContext, "home_query");
                            AppRouter.routerJump(mContext, "卫健查询");
                            break;
                        case 3:
                            //医保卡
                            CountEventUtils.setEventName(mContext, "home_ybk");
                            if (OtherUtils.isApplicationAvilible(mContext, "com.eg.android.AlipayGphone")) {
                                final Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                final Uri uri = Uri.parse("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pages%2findex%2findex%3fprovideId%3dYOUR_PROVIDE_ID%26chInfo%3dXSbduanfanyong");
                                intent.setData(uri);
                                mContext.startActivity(intent);
                            } else if (OtherUtils.isApplicationAvilible(mContext, "com.tencent.mm")) {
                                OtherUtils.smallProgram(mContext, "YOUR_MINI_PROGRAM_ID_C", "pages/nhsa-code/index/index?channel=YOUR_CHANNEL_ID&cityCode=440300");
                            } else {
                                ToastUtil.showToast("请先安装支付宝,再使用此功能!");
                            }
                            break;
                    }
                }
            }
        });
        //顶部菜单
        AppShow.getInstance().dealMenu(topMenuTag, new AppShow.CallBack() {

            @Override
            public void back(List<HomeQhbBean.ResultBean> result) {
                mTopList.clear();
                mTopList.addAll(result);
                adapter.notifyDataSetChanged();
            }


        });
        //顶部卫健
        AppShow.getInstance().getMenuConfig("kkwjTopFourShow", new AppShow.CallBackString() {
            @Override
            public void back(String result) {
                // The null check comes first so a missing config never throws; any other value
                // leaves the grid as it is.
                if (result != null && result.equals("1001")) {
                    topView.setVisibility(View.VISIBLE);
                }
            }
        });
        //中部菜单
        centerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        HomeCenterAdapter centerAdapter = new HomeCenterAdapter(mContext, centerTitle, ceneterIcon, mCenterList);
        centerView.setAdapter(centerAdapter);
        centerAdapter.setItemClickListener(new HomeCenterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HomeQhbBean.ResultBean bean) {
                if (bean != null) {
                    new SuccessNative(mContext).getNative(bean);
                } else {
                    // Each position maps to a named home action through InvokeMethod, in the same
                    // order as centerTitle.
                    switch (position) {
                        case 0:
                            InvokeMethod.invokeHome(mContext, "computePension");
                            break;
                        case 1:
                            InvokeMethod.invokeHome(mContext, "SbDoSth");
                            break;
                        case 2:
                            InvokeMethod.invokeHome(mContext, "wjhfcz");
                            break;
                        case 3:
                            InvokeMethod.invokeHome(mContext, "wjzbms");
                            break;
                        case 4:
                            InvokeMethod.invokeHome(mContext, "wjmore");
                            break;
                    }
                }
            }
        });
        AppShow.getInstance().dealMenu(centerMenuTag, new AppShow.CallBack() {

            @Override
            public void back(List<HomeQhbBean.ResultBean> result) {
                mCenterList.clear();
                mCenterList.addAll(result);
                centerAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * The news list lives in its own child fragment, added into the given container id. Using the
     * child fragment manager ties that fragment to the host fragment's lifecycle.
     */
    public void creatNewsPager(Fragment fragment, int newsID) {
        NewsFragment newsFragment = new NewsFragment();
        fragment.getChildFragmentManager().beginTransaction()
                .add(newsID, newsFragment)
                .commit();
    }

    public void creatBottomView(RecyclerView bottomView) {
        // A local list, unlike the other regions; only the adapter and the callback below hold a
        // reference to it.
        List<HomeQhbBean.ResultBean> mBottomeList = new ArrayList<>();
        bottomView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        HomeBottomRecyclerAdapter adapter = new HomeBottomRecyclerAdapter(mContext, mBottomeList);
        bottomView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeBottomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean) {
                if (bean != null) {
                    new SuccessNative(mContext).getNative(bean);
                } else {
                    // Only two fallback positions exist: 0 shares the center grid's pension
                    // action, and 1 needs a logged-in user.
                    switch (position) {
                        case 0:
                            InvokeMethod.invokeHome(mContext, "computePension");
                            break;
                        case 1:
                            //钱包,需登录
                            if (OtherUtils.isLogin()) {
                                // With a login, the wallet page opens through unionLogin using the
                                // stored user. Without one, the login screen opens instead, and
                                // this tap does not reach the wallet.
                                new SuccessNative(mContext).unionLogin(Constans.user, "", "https://web.example:444/common/forward/KK_WALLET");
                            } else {
                                OtherActivityUtil.toOtherActivity(mContext, LoginActivity.class);
                            }
                            break;
                    }
                }
            }
        });
        //底部菜单
        AppShow.getInstance().dealMenu(bottomMenuTag, new AppShow.CallBack() {

            @Override
            public void back(List<HomeQhbBean.ResultBean> result) {
                mBottomeList.clear();
                mBottomeList.addAll(result);
                adapter.notifyDataSetChanged();
            }
        });

    }
}
