/*
 * Activity that shows one web page in a WebView under a title bar, taking the page and heading
 * from the "url" and "title" intent extras. onCreate inflates the layout, binds views and then
 * configures the WebView, so the bound fields exist before they are used. An exact title match
 * picks scripts that hide parts of the page after loading and while progress changes. Links with
 * schemes that WebViewUtil accepts are handed to other apps, and page scripts reach a JS bridge
 * named "android". Downloads go to the system DownloadManager. The back key steps through WebView
 * history before the activity closes.
 */
package com.zenratix.web;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankando.R;
import com.zenratix.utils.OtherUtils;
import com.githang.statusbar.StatusBarCompat;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.WebViewUtil;

/**
 * 自定义webview
 */

public class MyWebView extends Activity {


    @BindView(R.id.myweb_return)
    TextView mywebReturn;
    @BindView(R.id.myweb_title_name)
    TextView mywebTitleName;
    @BindView(R.id.myweb_titlebar)
    RelativeLayout mywebTitlebar;
    @BindView(R.id.myweb_web)
    WebView mywebWeb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myweb_layout);
        // The colour is opaque ARGB: alpha FF, then red, green and blue.
        StatusBarCompat.setStatusBarColor(this, 0xFF086CD6);
        // Must come before initIntent, because that method reads mywebTitleName and mywebWeb and
        // they stay null until bound.
        ButterKnife.bind(this);
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        // With no title extra, the text from the layout is kept.
        if (title != null) {
            mywebTitleName.setText(title);
        }

        WebSettings settings = mywebWeb.getSettings();
        // Gives the WebView focus so that page inputs receive touches and typing.
        mywebWeb.requestFocusFromTouch();

        //JS
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //使用自适应
        settings.setUseWideViewPort(true);
        //加载自适应
        settings.setLoadWithOverviewMode(true);
        //缩放
        settings.setSupportZoom(false);
        //缩放
        settings.setBuiltInZoomControls(false);
        //缩放
        settings.setDisplayZoomControls(false);
        //排版
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //多窗口允许
        settings.supportMultipleWindows();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不缓存
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setAllowContentAccess(true); //设置可以访问内容提供者
        settings.setDomStorageEnabled(true);
        settings.setNeedInitialFocus(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        //https页面不加载http内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, an https page will not load http subresources. Older versions
            // keep their default behaviour.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        settings.setDomStorageEnabled(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookie control exists only from Lollipop, so the call is gated on the
            // SDK level.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mywebWeb, true);
        }

        mywebWeb.loadUrl(url);

        //回调
        mywebWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle a null URL by its default path.
                if (url == null) return false;
                // 如果不是http或者https开头的url，说明就是要打开外部app
                try {
                    // When the scheme is accepted, the URL goes to whatever app handles
                    // ACTION_VIEW for it. Returning true stops the WebView from loading it.
                    if (WebViewUtil.isSupportScheme(url)) {
                        // 以下固定写法
                        final Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        MyWebView.this.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true; //没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上述错误页面
                }
                // URLs with this scheme return true, so the WebView never loads them.
                if (url.startsWith("wvjbscheme://")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri consumerUrl = Uri.parse(url);
                    intent.setData(consumerUrl);
                    return true;
                }
                // Any other URL, including plain http/https, uses WebViewClient's default
                // decision.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title match is exact and case-sensitive. Each loadUrl("javascript:...") runs
                // one script in the page. Separate calls keep the second hide from depending on
                // the first element existing, because querySelector returning null makes a script
                // stop with a TypeError.
                if (title != null && title.equals("快递查询")) { // 快递查询去除推广
                    view.loadUrl("javascript:function setTop(){document.querySelector(\".app-powerby\").style.display=\"none\";}setTop();");
                    view.loadUrl("javascript:function setTop(){document.querySelector(\".about-link\").style.display=\"none\";}setTop();");
                }
                if (title != null && title.equals("新闻")) { // 新闻页去除页头和下载推广
                    // Every statement sits in one script, so the first selector that finds nothing
                    // stops all the statements after it. The #download hide below is a separate
                    // call so that it still runs.
                    view.loadUrl("javascript:function setTop(){document.querySelector('.wrap-header').style.display=\"none\";" +
                            "document.querySelector(\".container\").style.marginTop=\"-30px\";" +
                            "document.querySelector(\".article-title\").style.fontSize=\"22px\";" +
                            "document.querySelector(\".sub-line\").style.marginBottom='5px';" +
                            "document.querySelector(\".article-title\").style.marginBottom='5px';" +
                            "document.querySelector(\"._7lscudbyhf5\").firstChild.style.height='0';" +
                            "document.querySelector(\"._7lscudbyhf5\").firstChild.style.overflow=\"hidden\";}setTop();");
                    view.loadUrl("javascript:function setLeft(){document.querySelector(\"#download\").style.display=\"none\";}setLeft();");
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling on every SSL error means any page with a certificate problem is not
                // loaded, and no error is shown to the user.
                handler.cancel();
            }
        });
        //js橋
        mywebWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void toSmallProgram(String id, String path) {
                OtherUtils.smallProgram(MyWebView.this, id, path);
            }
        }, "android");
        mywebWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // onProgressChanged fires many times during one load, so this hide is re-run on
                // each update. That also catches the element if it is added partway through
                // loading.
                if (title != null && title.equals("快递查询")) { // 快递查询去除推广
                    view.loadUrl("javascript:function setTop(){document.querySelector('.redpack').style.display=\"none\";}setTop();");
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // 每次定位请求都先问用户
                WebViewUtil.askLocation(MyWebView.this, origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        mywebWeb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // The user agent is not used by the system download.
                downloadBySystem(url, contentDisposition, mimetype, contentLength);
            }
        });
    }


    /**
     * 通过系统downloader下载
     *
     * @param url                下载连接
     * @param contentDisposition ContentDisposition
     * @param mimeType           资源的媒体类型
     */
    private void downloadBySystem(String url, String contentDisposition,
                                  String mimeType, long contentLength) {
        // isNetworkUrl accepts only http and https URLs, which are what DownloadManager can fetch.
        if (!URLUtil.isNetworkUrl(url)) { // 系统下载只支持http/https地址
            ToastUtil.showToast("下载失败");
            return;
        }
        // 指定下载地址
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 允许媒体扫描，根据下载的文件类型被加入相册、音乐等媒体库
        request.allowScanningByMediaScanner();
        // 设置通知的显示类型，下载进行时和完成后显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 不允许在计费流量下下载
        request.setAllowedOverMetered(false);
        // 该记录在下载管理界面不可见
        request.setVisibleInDownloadsUi(false);
        // 允许漫游时下载
        request.setAllowedOverRoaming(true);
        // 允许下载的网路类型
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        // 设置下载文件保存的路径和文件名
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        // guessFileName takes the name from Content-Disposition, then from the URL, and uses the
        // MIME type to pick an extension. The file is saved in the shared DCIM directory.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM, fileName);
        final DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // 添加一个下载任务
        downloadManager.enqueue(request);
        ToastUtil.showToast("下载完成！");
    }

    @OnClick(R.id.myweb_return)
    public void onViewClicked(View view) {
        // Only the return button is wired to this handler, and it closes the activity.
        switch (view.getId()) {
            case R.id.myweb_return:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, Back goes to the previous page and the event is consumed.
        // With no history left, the default handling closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mywebWeb.canGoBack()) {
            mywebWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
