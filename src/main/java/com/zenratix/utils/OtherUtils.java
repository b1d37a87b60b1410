/*
 * Mixed helpers used across the app: login state kept in Constans, formatting and masking of phone
 * and ID numbers, WeChat SDK launches, package and version queries, request signing and JSON
 * bodies, step-based estimates, and bitmap decoding and saving. isLogin, notLogin and getOilHeader
 * read or clear shared fields in Constans. The image helpers share one private save routine that
 * returns an absolute path or an empty string.
 */
package com.zenratix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.hutool.core.util.IdcardUtil;

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenratix.activity.LoginActivity;
import com.zenratix.app.MyApplication;
import com.zenratix.bean.ResultBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OtherUtils {
    /**
     * Both WeChat requests create their API object with this app id.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    // 关注公众号通知用的订阅消息模板
    private static final String WX_TEMPLATE_ID = "YOUR_TEMPLATE_ID";
    /**
     * The package that isInstallKKsh checks for.
     */
    private static final String KKSH_PACKAGE = "com.zenratix.kksocialsecurity";
    // 按步数估算：步长 0.7 米，每公里 60 千卡，每分钟 100 步
    private static final double STEP_METERS = 0.7;

    public static boolean isLogin() {
        // Login state is only whether Constans.user is set; notLogin clears it.
        return Constans.user != null;
    }

    /**
     * 登录已失效（服务端 state 700）：清除登录状态，提示后去登录页
     */
    public static void notLogin(Context context) {
        // Both user and token are cleared, so isLogin turns false and the token is gone.
        Constans.user = null;
        Constans.TOKEN = null;
        ToastUtil.showToast("登录已失效，请重新登录");
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is added unconditionally, so any Context, including the application one, can
        // call this.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * null、空字符串、空集合和空 Map 都算空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Any other type, such as an empty array or the number 0, counts as non-empty.
        return false;
    }

    /**
     * 输入框内容，去掉首尾空白和手机号格式化加入的空格
     */
    public static String getEdittext(EditText editText) {
        // Pairs with setPhoneEmptyFormat: "138 1234 5678" comes back as "13812345678".
        return editText.getText().toString().trim().replace(" ", "");
    }

    public static boolean isChinaPhoneLegal(String phone) {
        // Requires exactly 11 digits, starting with 1 and then a digit from 3 to 9; "12812345678"
        // fails, and null gives false.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 输入手机号时按 3-4-4 加空格显示，如 "138 1234 5678"
     */
    public static void setPhoneEmptyFormat(EditText... editTexts) {
        for (final EditText editText : editTexts) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Spaces are stripped first so that reformatting gives the same result every
                    // time: the digits "13812345678" get a space before index 3 and index 7,
                    // giving "138 1234 5678".
                    String digits = s.toString().replace(" ", "");
                    StringBuilder formatted = new StringBuilder();
                    for (int i = 0; i < digits.length(); i++) {
                        if (i == 3 || i == 7) {
                            formatted.append(' ');
                        }
                        formatted.append(digits.charAt(i));
                    }
                    // Rewrites only when the text differs. The listener is removed around setText
                    // because setText would otherwise call afterTextChanged again and recurse.
                    if (!formatted.toString().equals(s.toString())) {
                        editText.removeTextChangedListener(this);
                        editText.setText(formatted);
                        // The cursor always jumps to the end, even after an edit in the middle.
                        editText.setSelection(formatted.length());
                        editText.addTextChangedListener(this);
                    }
                }
            });
        }
    }

    /**
     * 去掉国际区号和非数字字符，如 "+86 138-1234-5678" 得 "13812345678"
     */
    public static String dealPhoneNumber(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        // Only a 13-digit result that starts with 86 loses the prefix, so "8613812345678" becomes
        // "13812345678" while an 11-digit number is kept.
        if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        return digits;
    }

    public static String hidetel(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three and the last four characters, so "13812345678" becomes
        // "138****5678". Longer input also has its middle collapsed to exactly four stars, and
        // shorter or null input is returned as is.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 只显示前四位和后四位，如 "1101**********1234"
     */
    public static String hideId(String id) {
        // Each word character with at least four word characters on both sides is replaced. An
        // 18-character id keeps 4 and 4 and gets 10 stars; 8 or fewer characters stay unchanged.
        return id.replaceAll("(?<=\\w{4})\\w(?=\\w{4})", "*");
    }

    /**
     * 身份证号是否合法（位数、出生日期、校验位）
     */
    public static boolean isValidId(String idCard) {
        return IdcardUtil.isValidCard(idCard);
    }

    public static boolean isApplicationAvilible(Context context, String packageName) {
        try {
            // Installed means the package manager finds the package; NameNotFoundException means
            // it is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstallKKsh(Context context) {
        return isApplicationAvilible(context, KKSH_PACKAGE);
    }

    /**
     * 打开微信小程序，path 为空时打开首页
     */
    public static void smallProgram(Context context, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Always launches the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * 请求用户订阅公众号通知，结果回到 WXEntryActivity
     */
    public static void sendWXMsg(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = 1;
        req.templateID = WX_TEMPLATE_ID;
        api.sendReq(req);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Falls back to 0 when the package info lookup fails; getVersionName falls back to an
        // empty string.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 设备标识，取不到时为空串
     */
    public static String getOaid() {
        // Read from Settings.Secure.ANDROID_ID through the application context.
        String id = Settings.Secure.getString(MyApplication.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 返回、关闭类按钮没有文字，统计时只记 id 名
     */
    public static boolean getInstansofValue(String entryName) {
        // A plain, case-sensitive substring test, so "iv_close_btn" and "returnBtn" both give
        // true.
        return entryName.contains("return") || entryName.contains("close");
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 按 params 和时间戳生成转发接口的签名头：timestamp 与 sign（见 Md5Util.getSignature）
     */
    public static Map<String, String> getOilHeader(Map<String, Object> params, long timestamp) {
        Map<String, String> header = new HashMap<>();
        // SuccessNative.forward passes the same timestamp that it puts into params, so the header
        // value matches the signed one.
        header.put("timestamp", String.valueOf(timestamp));
        try {
            // If signing throws, the error is only printed, and the header carries just the
            // timestamp with no sign.
            header.put("sign", Md5Util.getSignature(params, Constans.AES_key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return header;
    }

    public static RequestBody getRequestBody(Map<String, Object> map) {
        // The map is serialized with GsonUtil and sent as UTF-8 JSON.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.parseMapToJson(map));
    }

    /**
     * 分享链接带上分享人的 id 和 App 版本
     */
    public static String dealBcWefareUrl(String url, ResultBean user, Activity activity) {
        // Uses & when the url already has a query, so "share?from=a" with user 7 and version 12
        // becomes "share?from=a&userId=7&version=12".
        return url + (url.contains("?") ? "&" : "?") + "userId=" + user.getId() + "&version=" + getVersionCode(activity);
    }

    public static String getLi(int steps) {
        // Distance in kilometres at 0.7 m per step: 10000 steps give "7.00".
        return String.format("%.2f", steps * STEP_METERS / 1000);
    }

    public static String getKaluli(int steps) {
        // Kilometres times 60: 10000 steps give 7 km and "420.0".
        return String.format("%.1f", steps * STEP_METERS / 1000 * 60);
    }

    public static String getTime(int steps) {
        // Integer division at 100 steps a minute: 250 steps give "2分钟", and anything under 100
        // gives "0分钟".
        return steps / 100 + "分钟";
    }

    public static String getString(byte[] bytes) {
        return Base64.encode(bytes);
    }

    /**
     * 只保留前 size 个字节
     */
    public static byte[] Bytes2Bimap(byte[] bytes, int size) {
        // Arrays.copyOf truncates when size is smaller and pads with zero bytes when it is larger;
        // a negative size throws.
        return Arrays.copyOf(bytes, size);
    }

    /**
     * 读入时长宽缩为 1/2
     */
    public static Bitmap YaSuoBitmap2(String path) {
        return decode(path, 2);
    }

    /**
     * 读入时长宽缩为 1/6
     */
    public static Bitmap YaSuoBitmap6(String path) {
        return decode(path, 6);
    }

    private static Bitmap decode(String path, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 halves width and height, keeping a quarter of the pixels; decodeFile
        // returns null when the file can't be decoded.
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 相机拍照的保存路径
     */
    public static String getUseCameraPath() {
        // Each call gives a new path named by the current millisecond in the app's kankan external
        // files folder; nothing is created on disk here.
        return new File(MyApplication.context.getExternalFilesDir("kankan"), System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 存成 jpg，返回路径；bitmap 为 null 或写入失败时返回空串
     */
    public static String saveMyBitmap(Bitmap bitmap) {
        return save(bitmap, System.currentTimeMillis() + ".jpg", 100);
    }

    public static String saveIdCard(Bitmap bitmap) {
        // ID card photos use quality 80 and an idcard_ prefix, while saveMyBitmap keeps full
        // quality 100.
        return save(bitmap, "idcard_" + System.currentTimeMillis() + ".jpg", 80);
    }

    /**
     * 绿色通道：相册照片压缩后另存
     */
    public static String SaveBitmapLvsetongdao(String path) {
        // Decodes at half size before saving, so an unreadable path ends as an empty string
        // through save's null check.
        return save(YaSuoBitmap2(path), "lvse_" + System.currentTimeMillis() + ".jpg", 80);
    }

    private static String save(Bitmap bitmap, String name, int quality) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(MyApplication.context.getExternalFilesDir("kankan"), name);
        // try-with-resources closes the stream on every path, including the early returns.
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }

    /**
     * 把图片存进系统相册
     */
    public static void saveMyBase64(byte[] bytes) {
        // Null bytes and undecodable data both end in the no-image toast before anything is
        // written.
        Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            ToastUtil.showToast("没有可保存的图片");
            return;
        }
        // insertImage returns null on failure, which selects the failure toast.
        String uri = MediaStore.Images.Media.insertImage(MyApplication.context.getContentResolver(), bitmap, "kankan_" + System.currentTimeMillis(), "");
        ToastUtil.showToast(uri != null ? "保存成功" : "保存失败");
    }
}
