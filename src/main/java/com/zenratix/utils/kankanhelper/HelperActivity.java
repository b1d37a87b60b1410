/*
 * Shows a web page in a JavaScript-enabled WebView, hands the logged-in user's details to the page
 * once it loads, and lets the page ask the app to open native screens. onCreate binds the views
 * and then initWebView configures the settings, loads the fixed url and installs three hooks: a
 * chrome client for geolocation prompts, a view client that injects user data and mirrors the page
 * title, and a JavaScript bridge named "android". The back key and the return button both step
 * back through web history before leaving the activity.
 */
package com.zenratix.utils.kankanhelper;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.activity.GoldPrizeActivity;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.KankanHelperBean;
import com.zenratix.kankando.R;
import com.zenratix.mvpactiviyt.CivilAffairsQuery;
import com.zenratix.utils.AppRouter;
import com.zenratix.utils.Constans;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.WebViewUtil;
import com.zenratix.utils.statistics.ClickStatiscs;
import com.zenratix.web.CostomWebJavascriptInterface;
import com.zenratix.web.CostomWebViewClient;

public class HelperActivity extends BasicActivity {
    @BindView(R.id.kankanhelper_return)
    TextView kankanhelperReturn;
    @BindView(R.id.kankanhelper_title_layout)
    RelativeLayout kankanhelperTitleLayout;
    @BindView(R.id.kankanhelper_wb)
    WebView kankanhelperWb;
    @BindView(R.id.helper_title)
    TextView helperTitle;

    /**
     * Start page; it is also the reference host that decides whether a finished page receives the
     * user data.
     */
    private String url = "https://app.example/kkaide/#/Home";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helperlayout);
        // Binding has to come before initWebView, which dereferences the bound WebView
        // immediately.
        ButterKnife.bind(this);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = kankanhelperWb.getSettings();
        // The mixed content mode setter exists only from Lollipop (API 21), hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {    //访问https使用http的图片
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);

        // 设置不能横向滚动
        kankanhelperWb.setHorizontalScrollBarEnabled(false);
        // 设置不能纵向滚动
        kankanhelperWb.setVerticalScrollBarEnabled(false);
        kankanhelperWb.loadUrl(url);
        kankanhelperWb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        kankanhelperWb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The origin and callback go to WebViewUtil.askLocation, which is where the
                // geolocation answer for that origin is handled.
                WebViewUtil.askLocation(HelperActivity.this, origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        kankanhelperWb.setWebViewClient(new CostomWebViewClient(this, url) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // User data is sent only when a user is logged in and WebViewUtil.isSameHost
                // matches the finished url against the start url, so pages from other hosts shown
                // in this view are not handed the id and phone number.
                if (Constans.user != null && WebViewUtil.isSameHost(url, HelperActivity.this.url)) {
                    KankanHelperBean bean = new KankanHelperBean();
                    bean.setVersion(OtherUtils.getVersionCode(HelperActivity.this));
                    bean.setUserid(Constans.user.getId());
                    bean.setFrommodel(1);
                    bean.setFromapp("weijian");
                    bean.setTelphone(Constans.user.getTelphone());
                    // The bean is serialized to JSON and passed as the argument of the page's own
                    // getInfoFromApp function.
                    WebViewUtil.toJsValue(view, "javascript:getInfoFromApp(" + GsonUtil.getBeanToJson(bean) + ")");
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // The title is read on every resource load, so the header follows the page title
                // as it changes; a null title leaves the previous text in place.
                String title = view.getTitle();
                if (title != null) {
                    helperTitle.setText(title);
                }
            }
        });

        // Exposed to page scripts as window.android, through which the page calls kkshHelper with
        // a code string.
        kankanhelperWb.addJavascriptInterface(new CostomWebJavascriptInterface(this) {
            @JavascriptInterface
            public void kkshHelper(final String numCode) {
                // Codes 1001, 1004 and 1005 are accepted but ignored; 1003, 1007 and 1010 open
                // fixed screens; any other code is passed to AppRouter as the route itself. Each
                // navigation happens only when OtherUtils.isLogin() is true. A null numCode makes
                // the String switch throw NullPointerException.
                switch (numCode) {
                    case "1001":
                    case "1004":
                    case "1005":
                        break;
                    case "1003":
                        if (OtherUtils.isLogin()) {
                            OtherActivityUtil.toOtherActivity(HelperActivity.this, GoldPrizeActivity.class);
                        }
                        break;
                    case "1007":
                        if (OtherUtils.isLogin()) {
                            AppRouter.routerJump(HelperActivity.this, "卫健认证");
                        }
                        break;
                    case "1010":
                        if (OtherUtils.isLogin()) {
                            Intent intent = new Intent(HelperActivity.this, CivilAffairsQuery.class);
                            HelperActivity.this.startActivity(intent);
                        }
                        break;
                    default:
                        if (OtherUtils.isLogin()) {
                            AppRouter.routerJump(HelperActivity.this, numCode);
                        }
                        break;
                }
            }
        }, "android");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history; only when no history is left does the
        // activity handle the key and close.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && kankanhelperWb.canGoBack()) {
            kankanhelperWb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * ClickStatiscs makes ClickStatiscsAspect record this click before the handler body runs.
     */
    @ClickStatiscs
    @OnClick(R.id.kankanhelper_return)
    public void onViewClicked(View view) {
        if (kankanhelperWb.canGoBack()) {
            kankanhelperWb.goBack();
        } else {
            finish();
        }
    }
}
