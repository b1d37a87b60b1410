/*
 * Edits the logged-in user's profile, which is held in Constans.user, and ends the session.
 * onCreate fills the fields from decrypted user values and wires the buttons. Picking an image
 * stores its bytes in head, and save uses head to choose between a text-only update and a
 * multipart upload. A successful save replaces Constans.user and posts a LoginEvent with the new
 * name and phone. logout clears the global session and the stored account keys and posts an empty
 * LoginEvent; loginOff calls logout only after the server confirms.
 */
package com.zenratix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenratix.base.BasicActivity;
import com.zenratix.bean.ResultBean;
import com.zenratix.eventbus.LoginEvent;
import com.zenratix.kankando.R;
import com.zenratix.network.NetWorkManager;
import com.zenratix.utils.Constans;
import com.zenratix.utils.DES;
import com.zenratix.utils.GlideUtil;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.ImageUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.SelfDialog;
import com.zenratix.utils.SharedPreferencesUtil;
import com.zenratix.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;


import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人资料：头像、昵称、修改密码，退出登录与注销账号
 */
public class PersonalDataActivity extends BasicActivity {
    /**
     * Request code for the image picker, matched again in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;
    private EditText name;
    private EditText oldPwd;
    private EditText newPwd;
    private ImageView photo;
    /**
     * Bytes of the picked image. Null means no new avatar was chosen, which selects the text-only
     * update in save.
     */
    private byte[] head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_data_layout);
        ResultBean user = Constans.user;
        name = findViewById(R.id.personal_name);
        oldPwd = findViewById(R.id.personal_old_pwd);
        newPwd = findViewById(R.id.personal_new_pwd);
        photo = findViewById(R.id.personal_photo);
        // The stored name and phone are DES-encrypted; they are decrypted here for display, and
        // the phone is masked as well.
        name.setText(DES.decrypt(user.getCus_name()));
        ((TextView) findViewById(R.id.personal_phone)).setText(OtherUtils.hidetel(DES.decrypt(user.getTelphone())));
        GlideUtil.loadCircle(this, user.getPhoto(), photo);
        findViewById(R.id.personal_return).setOnClickListener(v -> finish());
        // Opens any app that can return an image; the result comes back through onActivityResult
        // under PICK_IMAGE.
        photo.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        findViewById(R.id.personal_save).setOnClickListener(v -> save());
        findViewById(R.id.personal_logout).setOnClickListener(v -> logout());
        findViewById(R.id.personal_login_off).setOnClickListener(v -> {
            SelfDialog dialog = new SelfDialog(this);
            dialog.setTitle("提示");
            dialog.setMessage("注销后账号信息将被清除且无法恢复，是否注销?");
            dialog.setNoOnclickListener(dialog::dismiss);
            // The dialog is closed before the request starts, so it is not left open while
            // waiting.
            dialog.setYesOnclickListener(() -> {
                dialog.dismiss();
                loginOff();
            });
            dialog.show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and results that carry no URI.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        try {
            // The bytes are read before the preview is updated, so a read failure leaves both head
            // and the shown photo unchanged.
            head = ImageUtil.readBytes(this, uri);
            photo.setImageURI(uri);
        } catch (Exception e) {
            ToastUtil.showToast("图片读取失败");
        }
    }

    private void save() {
        String nick = OtherUtils.getEdittext(name);
        String old = OtherUtils.getEdittext(oldPwd);
        String now = OtherUtils.getEdittext(newPwd);
        if (OtherUtils.isEmpty(nick)) {
            ToastUtil.showToast("昵称不能为空");
            return;
        }
        // The password fields must be both filled or both empty. Example: old "a" with new ""
        // gives false against true, so the save is rejected; with both empty, only the profile is
        // updated and the password values sent are empty strings.
        if (OtherUtils.isEmpty(old) != OtherUtils.isEmpty(now)) {
            ToastUtil.showToast("修改密码需填写原密码和新密码");
            return;
        }
        ResultBean user = Constans.user;
        // Empty strings are sent when the password is not being changed; only non-empty values are
        // encrypted.
        String oldEnc = OtherUtils.isEmpty(old) ? "" : DES.encrypt(old);
        String nowEnc = OtherUtils.isEmpty(now) ? "" : DES.encrypt(now);
        Call<ResponseBody> call;
        if (head == null) {
            call = NetWorkManager.getSocailRequest().updateUserOhterInfo(0, user.getId(), user.getTelphone(), DES.encrypt(nick), oldEnc, nowEnc);
        } else {
            // The image goes in the form field headurl as head.jpg. The password values are
            // wrapped as RequestBody parts with no media type, matching the multipart call.
            MultipartBody.Part part = MultipartBody.Part.createFormData("headurl", "head.jpg", RequestBody.create(MediaType.parse("image/jpeg"), head));
            call = NetWorkManager.getSocailRequest().updateUserInfo(0, user.getId(), user.getTelphone(), DES.encrypt(nick), RequestBody.create(null, oldEnc), RequestBody.create(null, nowEnc), part);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A reply with no body, unreadable JSON or a missing field throws here and
                    // ends in the generic failure toast below.
                    JSONObject json = new JSONObject(response.body().string());
                    if (json.getInt("code") == 0) {
                        // The server's result object replaces the whole session user, not just the
                        // changed fields.
                        ResultBean updated = GsonUtil.parseJsonToBean(json.getJSONObject("result").toString(), ResultBean.class);
                        Constans.user = updated;
                        // Listeners receive the name and phone already decrypted.
                        EventBus.getDefault().post(new LoginEvent(DES.decrypt(updated.getCus_name()), DES.decrypt(updated.getTelphone())));
                        ToastUtil.showToast("保存成功");
                        finish();
                    } else {
                        ToastUtil.showToast(json.optString("msg", "保存失败"));
                    }
                } catch (Exception e) {
                    ToastUtil.showToast("保存失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showToast("网络异常!");
            }
        });
    }

    private void loginOff() {
        NetWorkManager.getSocailRequest().loginOff(Constans.user.getId(), Constans.user.getTelphone(), 0).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only code 0 leads to logout; any other code, or a body that cannot be read,
                    // falls through to the failure toast.
                    if (new JSONObject(response.body().string()).getInt("code") == 0) {
                        ToastUtil.showToast("账号已注销");
                        logout();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtil.showToast("注销失败，请稍后重试");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showToast("网络异常!");
            }
        });
    }

    //退出登录：清除登录信息，个人中心收到 id 为空的登录事件后回到首页
    private void logout() {
        // Resets the global session: no user, no token, and Realname set back to 1.
        Constans.user = null;
        Constans.TOKEN = null;
        Constans.Realname = 1;
        // Removes the four stored login keys from the account preferences.
        for (String key : new String[]{"cusname", "cuspw", "wx_uid", "login_type"}) {
            SharedPreferencesUtil.remove("account", this, key);
        }
        // Posted before finish, so listeners see the logged-out state while this page is closing.
        EventBus.getDefault().post(new LoginEvent(null, null));
        finish();
    }
}
