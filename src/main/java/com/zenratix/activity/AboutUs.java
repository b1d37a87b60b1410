/*
 * Runs the about screen: on creation it shows the installed version name and the size of the app's
 * "kankan" external files folder, then registers with the default EventBus. Every bound tap goes
 * through one switch in onViewClicked, which opens web pages, a settings screen or a chat intent,
 * shares a link, starts an update check or clears the cache. An update check started in update()
 * reports back as an UpDataBean event that either shows a toast or closes the screen. The
 * registration made in onCreate is undone in onDestroy, so no events reach a destroyed activity.
 */
package com.zenratix.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenratix.app.MyApplication;
import com.zenratix.base.BasicActivity;
import com.zenratix.eventbus.UpDataBean;
import com.zenratix.inter_face.CheckUpDate;
import com.zenratix.kankando.R;
import com.zenratix.thirdclass.UMShareListenerImp;
import com.zenratix.step_count.EventManager;
import com.zenratix.utils.FileUtils;
import com.zenratix.utils.NetUtil;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.statistics.ClickStatiscs;
import com.zenratix.yybupdata.UpdateUtils;

import java.io.File;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutUs extends BasicActivity {
    @BindView(R.id.aboutus_return)
    TextView aboutusReturn;
    @BindView(R.id.version_code)
    TextView versionCode;
    @BindView(R.id.fx)
    RelativeLayout fx;
    @BindView(R.id.app_updata)
    RelativeLayout appUpdata;
    @BindView(R.id.cache)
    TextView cache;
    /**
     * One listener instance receives the result of every share started from this screen.
     */
    private UMShareListenerImp umShareListener = new UMShareListenerImp();
    /**
     * Wall-clock milliseconds of the last update request that was let through; it starts at 0, so
     * the first request always passes the 1500 ms gap.
     */
    private double lastUpdateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutuslayout);
        // Binding has to follow setContentView, because the binding looks up its views in the
        // layout just set.
        ButterKnife.bind(this);
        PackageManager manager = getPackageManager();
        try {
            // Flags 0 asks for no extra package details; if the package is not found, only the
            // stack trace is logged and the version label keeps its layout text.
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String versionName = info.versionName;
            versionCode.setText("版本号:" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // requireNonNull throws if getExternalFilesDir returns null, for example when external
        // storage is unavailable; otherwise the folder's total size is formatted into the cache
        // label.
        cache.setText(FileUtils.getFormatSize(FileUtils.getFolderSize(new File(Objects.requireNonNull(MyApplication.context.getExternalFilesDir("kankan")).getAbsolutePath()))));

        // The check keeps EventBus from throwing on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    @ClickStatiscs
    @OnClick({R.id.aboutus_return, R.id.yinsi_setting, R.id.fx, R.id.app_updata, R.id.clear_cache, R.id.user_detail, R.id.user_text01, R.id.qq_support, R.id.user_text02})
    public void onViewClicked(View view) {
        // Each case matches one bound view id; any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.aboutus_return:
                finish();
                break;
            case R.id.qq_support:
                // The chat intent is built only when that package is installed; otherwise a toast
                // asks the user to install it.
                if (OtherUtils.isApplicationAvilible(this, "com.tencent.mobileqq")) {
                    String qqUin = "123456789";//设置要联系QQ的号码
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqUin;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            url));
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("请安装QQ后重试!");
                }

                break;
            case R.id.user_detail:
                OtherActivityUtil.toNormalWebview(this, "个人信息清单", "http://support.example/ys/info_collect_detail.html");
                break;
            case R.id.user_text01:
                OtherActivityUtil.toNormalWebview(this, "用户协议", "http://static.example/agreement/kkwjAgreement.html");
                break;
            case R.id.user_text02:
                OtherActivityUtil.toNormalWebview(this, "隐私协议", "http://support.example/ys/kkwj.html");
                break;
            case R.id.yinsi_setting:
                startActivity(new Intent(AboutUs.this, PersonalAdActivity.class));
                break;
            case R.id.fx:
                // Builds a web card with title, icon thumbnail and description, shares it to the
                // WEIXIN platform, and reports the outcome to umShareListener.
                UMWeb web = new UMWeb("https://a.app.qq.com/o/simple.jsp?pkgname=com.zenratix.kankando");
                web.setTitle("看看卫健");//标题
                UMImage image = new UMImage(this, R.mipmap.icon);


                web.setThumb(image);  //缩略图
                web.setDescription("看看卫健，方便生活");//描述


                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web).setCallback(umShareListener).share();
                break;
            case R.id.app_updata:
                update();
                break;
            case R.id.clear_cache://清除缓存

                FileUtils.clearFile();
                // The label is set to a fixed zero size rather than measuring the folder again.
                cache.setText("0.0KB");
                ToastUtil.showToast("缓存已清理!");
                break;
            default:
                break;
        }
    }


    void update() {
        // A state of -1 is treated as no connection, and the method returns before any callback or
        // request is set up.
        if (NetUtil.getNetWorkState(this) == -1) {
            ToastUtil.showToast("没有网络连接!");
            return;
        }

        // The callback, which toasts whatever string it receives, is registered on every call,
        // including calls the time check below skips.
        EventManager.getCheckUpDate(new CheckUpDate() {
            @Override
            public void check(String code) {
                ToastUtil.showToast(code);
            }
        });

        double now = System.currentTimeMillis();
        // Throttles taps measured from the last accepted request: with accepted taps at 10000 and
        // then 11000 ms, the gap of 1000 is not above 1500 and is skipped; a tap at 11600 passes
        // and becomes the new lastUpdateTime.
        if (now - lastUpdateTime > 1500) {
            UpdateUtils.update(this);

            lastUpdateTime = now;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this activity and delivering events to it after
        // destruction.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode runs the toast and finish on the UI thread; priority 100 hands this subscriber the
     * event before lower-priority subscribers in the same thread mode.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void event(UpDataBean upDataBean) {
        // A latest version only shows a toast; any other result closes this screen.
        if (upDataBean.isLatest()) {

            ToastUtil.showToast("当前已是最新版本");
        } else {
            finish();
        }
    }
}
