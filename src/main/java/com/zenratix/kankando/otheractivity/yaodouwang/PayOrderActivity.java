/*
 * Shows a web page in a WebView, loaded from the "url" intent extra, under a native title bar that
 * the page can recolour or hide through a JavaScript bridge registered as "android". onCreate
 * applies the WebView settings in set(), then attaches the clients and the bridge, and loads the
 * URL last. When a page on the same host as the starting URL finishes loading, the current user's
 * profile and location are pushed to it as JSON through getMsgFromApp. File picks for uploads and
 * contact picks go out through startActivityForResult. onActivityResult hands a picked file to
 * whichever pending ValueCallback field is set, and sends a picked contact's name and phone to the
 * page's getContactInfo.
 */
package com.zenratix.kankando.otheractivity.yaodouwang;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.zenratix.base.MyActivity;
import com.zenratix.bean.H5ContactinfoBean;
import com.zenratix.bean.ResultBean;
import com.zenratix.kankando.R;
import com.zenratix.utils.Constans;
import com.zenratix.utils.GpsUtil;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ThreadUtil;
import com.zenratix.utils.WebViewUtil;
import com.zenratix.utils.statistics.ClickStatiscs;
import com.zenratix.web.CostomWebJavascriptInterface;

import java.util.Arrays;
import java.util.HashMap;

public class PayOrderActivity extends MyActivity {

    @BindView(R.id.pay_webView)
    WebView mPayWebView;
    @BindView(R.id.yaodou_return)
    TextView yaodouReturn;
    @BindView(R.id.pay_order_title)
    TextView payOrderTitle;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;

    /**
     * Starting address from the intent, also kept as the reference host that onPageFinished
     * compares each finished page against.
     */
    private String url;
    private String titlebarName;
    private WebSettings setting;
    /**
     * Pending upload callbacks: the openFileChooser overloads fill mUploadMessage, and
     * onShowFileChooser fills mUploadCallbackAboveL; onActivityResult serves the second one first
     * when both are set.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * One request code is shared by every file-chooser launch, so onActivityResult cannot tell
     * which overload started the pick.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    private final int CONTACTS_CODE = 997;
    /**
     * Request code for the contact picker launched by readContact and handled in onActivityResult.
     */
    private final int CONTACTS_INFO_CODE = 998;
    private boolean isOpen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        StatusBarCompat.setStatusBarColor(this, 0xFF086CD6);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        titlebarName = getIntent().getStringExtra("titlebarName");
        if (titlebarName!=null){
            payOrderTitle.setText(titlebarName);
        }
        set();

        mPayWebView.setWebViewClient(new payWebViewClient());
        mPayWebView.setWebChromeClient(new payWebChromeClient());

        // Page scripts call these methods as android.randerTitleBar and so on. Bridge calls arrive
        // off the main thread, which is why each body is posted with ThreadUtil.runOnUIThread
        // before it touches views.
        mPayWebView.addJavascriptInterface(new CostomWebJavascriptInterface(this,mPayWebView){
            @JavascriptInterface
            public void randerTitleBar(String textColor,String barColor,String name){
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a
                        // colour name and throws IllegalArgumentException for anything else, so
                        // the page must send one of these.
                        yaodouReturn.setTextColor(Color.parseColor(textColor));
                        payOrderTitle.setTextColor(Color.parseColor(textColor));
                        titlebar.setBackgroundColor(Color.parseColor(barColor));
                        payOrderTitle.setText(name);
                        setWindows(barColor);
                        // Here the light status bar flag is always true, while hideTitleBar takes
                        // the flag from the page as isDark.
                        setAndroidNativeLightStatusBar(PayOrderActivity.this,true);
                    }
                });

            }

            @JavascriptInterface
            public void getContactInfo(){
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
            @JavascriptInterface
            public void hideTitleBar(String barColor,boolean isDark){
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        titlebar.setVisibility(View.GONE);
                        setWindows(barColor);
                        setAndroidNativeLightStatusBar(PayOrderActivity.this,isDark);
                    }
                });
            }

        },"android");

        // This check runs after the bridge is registered but before loadUrl, so when the title
        // contains the given text the page opens with the bar already hidden and the window
        // tinted.
        if (titlebarName!=null){
            if (titlebarName.contains("电费")){
                titlebar.setVisibility(View.GONE);
                setWindows("#1986D8");
            }
        }
        mPayWebView.loadUrl(url);
    }

    /**
     * Opens the system contact picker; the chosen contact comes back under CONTACTS_INFO_CODE in
     * onActivityResult.
     */
    private void readContact() {
        startActivityForResult(new Intent("android.intent.action.PICK",
                ContactsContract.Contacts.CONTENT_URI), CONTACTS_INFO_CODE);//跳转到联系人界面
    }

    @OnClick(R.id.yaodou_return)
    @ClickStatiscs
    public void onViewClicked(View view) {
        finish();
    }
    /**
     * Must run before loadUrl, because the settings only apply to loads that start after them.
     */
    private void set() {
        setting = mPayWebView.getSettings();
        mPayWebView.requestFocusFromTouch();
        //支持js
        setting.setJavaScriptEnabled(true);
        //提高渲染的优先级
        setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //将图片调整到适合webView的大小
        setting.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        setting.setLoadWithOverviewMode(true);
        //关闭缩放
        setting.setSupportZoom(false);
        //关闭内置的缩放控件
        setting.setBuiltInZoomControls(false);
        //隐藏原生的缩放控件
        setting.setDisplayZoomControls(false);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        //支持多窗口
        setting.supportMultipleWindows();
        //缓存
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置可以访问文件
        setting.setAllowFileAccess(true);
        setting.setAllowContentAccess(true);
        setting.setDomStorageEnabled(true);
        setting.setNeedInitialFocus(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        setting.setLoadsImagesAutomatically(true);
        setting.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, http sub-resources inside an https page are blocked.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        setting.setDomStorageEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history. Only when there is no history left does
        // the default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPayWebView.canGoBack()) {
                mPayWebView.goBack();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    class payWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时中止加载
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished fires for every finished page load, so the user data is pushed again
            // on each same-host page.
            if (WebViewUtil.isSameHost(url, PayOrderActivity.this.url)) { // 只传给所开地址的站点
                // When no user is logged in, getJson returns "" and the script runs as
                // getMsgFromApp() with no argument.
                WebViewUtil.toJsValue(mPayWebView, "javascript:getMsgFromApp(" + getJson() + ")");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false for a null URL lets the WebView handle it itself.
            if (url == null) return false;
            try {
                // Supported schemes go to an external app through ACTION_VIEW. If startActivity
                // throws, for example because no app handles the URI, the catch still returns
                // true, so the WebView does not try to load the URL either.
                if (WebViewUtil.isSupportScheme(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }

            // Other URLs fall to the default handling, which leaves loading to the WebView.
            return super.shouldOverrideUrlLoading(view, url);

        }
    }

    class payWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // The page's accept type is ignored, and any MIME type may be picked.
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {

            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadCallback, FileChooserParams fileChooserParams) {
            // The callback is stored first so that onActivityResult can deliver the picked file to
            // it.
            mUploadCallbackAboveL = uploadCallback;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String[] acceptTypes = null;
                if (fileChooserParams != null) {
                    String[] temps = fileChooserParams.getAcceptTypes();
                    if (temps != null && temps.length > 0) {
                        acceptTypes = temps;
                    }
                }
                if (acceptTypes != null && Arrays.toString(acceptTypes).contains("image")) {
                    // 选择图片
                } else {
                    // 选择文件
                }
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
            }
            // Returning true tells the WebView that the callback will be invoked later, from
            // onActivityResult.
            return true;
        }
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            WebViewUtil.askLocation(PayOrderActivity.this, origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @SuppressWarnings("NullableProblems")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // If no upload callback is pending, the file result has nowhere to go.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) return;
            Uri result = null;
            // A cancelled pick, or a result without an intent, leaves result null.
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }

            // onActivityResultAboveL reads the intent itself rather than using result.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {

                if (result == null) {
                    // Null is delivered on cancel so that the page's file input is released
                    // instead of waiting.
                    mUploadMessage.onReceiveValue(null);
                    return;
                }

                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;

            }
        }
        // The intent is null when the user backs out of the picker, so nothing is sent in that
        // case.
        if (requestCode == CONTACTS_INFO_CODE && intent != null) {//从通讯录选择完联系人之后返回到调用的界面
            //获取选择联系人的信息
            ContentResolver contentResolver = getContentResolver();
            // Reads the picked contact's URI. The first row gives the display name and the _ID
            // used to look up phone numbers.
            Cursor contactss = managedQuery(intent.getData(), null, null, null, null);
            contactss.moveToFirst();
            String username = contactss.getString(contactss.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            //获取contactid
            String contactId = contactss.getString(contactss.getColumnIndex(ContactsContract.Contacts._ID));
            String useTelephone = "";
            //通过id获取联系方式电话列表
            Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
            //遍历联系电话
            while (phones.moveToNext()) {
                // Each row overwrites the last, so the last number listed wins. A contact with no
                // numbers leaves useTelephone as "".
                useTelephone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            //去除号码中的空格
            String phone = useTelephone.replaceAll(" ", "");
            // Spaces are removed before dealPhoneNumber runs, so "1 23 45" arrives as "12345".
            phone = OtherUtils.dealPhoneNumber(phone.trim());//取出两边空格
            // Name and phone go to the page as one JSON object through its getContactInfo
            // function.
            WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(new H5ContactinfoBean(username, phone)),"getContactInfo");
        }

    }


    /**
     * Serves the API 21+ callback. A null intent, as on cancel, delivers null. Otherwise the
     * callback gets a one-element array holding the intent's data URI and is then cleared.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE
                || mUploadCallbackAboveL == null) {
            return;
        }

        if (intent == null && mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            return;
        }
        Uri[] result = new Uri[1];
        result[0] = intent.getData();

        if (result != null) {
            mUploadCallbackAboveL.onReceiveValue(result);
            mUploadCallbackAboveL = null;
        }
    }
    /**
     * Builds a flat map of the logged-in user's fields for the page. It returns "" when there is
     * no user. The province, city and county keys are added only when GpsUtil has location info.
     */
    private String getJson() {
        ResultBean user= Constans.user;
        if (user == null) return "";
        HashMap map = new HashMap<>();
        map.put("telphone", user.getTelphone());
        map.put("userid", user.getId());
        // A fixed fromapp value that the page receives alongside the user fields.
        map.put("fromapp", "kkwj");
        map.put("version", OtherUtils.getVersionCode(this));
        map.put("headerUrl",user.getPhoto());
        map.put("userName",user.getCus_name());
        if (GpsUtil.getGpsInfo()!=null ) {
            map.put("provinceName",GpsUtil.getGpsInfo().getProvice());
            map.put("cityName",GpsUtil.getGpsInfo().getCity());
            map.put("countyName",GpsUtil.getGpsInfo().getSubLocality());
        }
        return GsonUtil.parseMapToJson(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset mean no other method can reach the destroyed WebView through
        // this field.
        if (mPayWebView!=null) {
            mPayWebView.destroy();
            mPayWebView = null;
        }
    }
}
