/*
 * Starts a verification from a typed or OCR-scanned name and ID number, or from a locally saved
 * person. Valid input goes to CivilAffairsPresenter.query. On creation it resets
 * Constans.recorduser and fetches a mode config asynchronously. On success that config sets the
 * default liveness score on the shared record and supplies the help text. The saved people list is
 * read into one field shared by the horizontal list and by deletion; each deletion rewrites
 * preferences and rebuilds the adapter. The presenter's data callbacks do nothing here.
 */
package com.zenratix.auth;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.idcard.TFieldID;
import com.idcard.TengineID;
import com.turui.engine.InfoCollection;
import com.zenratix.adapter.AuthSuccessRecyclerAdapter;
import com.zenratix.app.AppPermissionRequest;
import com.zenratix.app.PermissionResult;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.AuthSuccessPeople;
import com.zenratix.bean.ModeBean;
import com.zenratix.bean.Socail_civil_Bean;
import com.zenratix.dialog.KeyBoardEditText;
import com.zenratix.kankando.R;
import com.zenratix.kksocialsecurity.OCR;
import com.zenratix.mvpactiviyt.CivilAffairsModel;
import com.zenratix.mvpactiviyt.CivilAffairsPresenter;
import com.zenratix.mvpactiviyt.CivilAffairsQuery;
import com.zenratix.network.NetWorkManager;
import com.zenratix.network.schedulers.SchedulerProvider;
import com.zenratix.utils.AES;
import com.zenratix.utils.Constans;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.SharedPreferencesUtil;
import com.zenratix.web.MyWebView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 卫健认证（新版入口）：输入或识别姓名和身份证号开始认证，也可点本机保存的已认证人员直接认证
 */
public class AuthB1Activity extends BasicActivity implements com.zenratix.basemvp.View,
        AuthSuccessRecyclerAdapter.OnItemClickListener, AuthSuccessRecyclerAdapter.OnremoveListnner {
    EditText editName;
    RelativeLayout goBtnsLin;
    KeyBoardEditText editId;
    Button btnOcr;
    Button btnOk;
    Button btnOkOther;
    TextView titlebarName;
    TextView errorHint;
    ImageView errorHintImg;
    ImageView xxx;
    ImageView xxx2;
    ImageView idcardScan;
    RelativeLayout editNameLayout;
    RelativeLayout editIdLayout;
    TextView help;
    ImageView mUserCard;
    RecyclerView mAlreadyAuthView;
    RelativeLayout mAuthSuccessRe;
    RelativeLayout mHuduLayout;
    ImageView mTeachVideo;
    RecyclerView mAuthRecyview;
    private CivilAffairsPresenter presenter;
    /**
     * Each entry is AuthSuccessPeople JSON. The adapter holds this same list, so a removal here
     * changes what it shows after showPeople.
     */
    private ArrayList<String> people;
    /**
     * Stays null until the mode request succeeds. Until then the help dialog shows an empty
     * message.
     */
    private Object authdec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authb1layout);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        if (!OtherUtils.isEmpty(title)) {
            titlebarName.setText(title);
        }
        presenter = new CivilAffairsPresenter(new CivilAffairsModel(), this, SchedulerProvider.getInstance());
        // A fresh shared record is created before the mode request starts, so its callback always
        // has an object to write the score into.
        Constans.recorduser = new Socail_civil_Bean();
        // On Android, Retrofit delivers these callbacks on the main thread. A failure, or a state
        // other than 200, leaves both the score and the help text unset.
        NetWorkManager.getRequestLiu().getMode().enqueue(new Callback<ModeBean>() {
            @Override
            public void onResponse(Call<ModeBean> call, Response<ModeBean> response) {
                ModeBean body = response.body();
                if (body != null && body.getState() == 200) {
                    Constans.recorduser.setDefaultScroe(body.getResult().getAliveScore());
                    authdec = body.getResult().getAuthdec();
                }
            }

            @Override
            public void onFailure(Call<ModeBean> call, Throwable t) {
            }
        });
        String saved = SharedPreferencesUtil.getString("account", this, "recordpeople");
        // A missing key yields an empty list, which lets showPeople hide the whole section.
        people = saved == null ? new ArrayList<>() : SharedPreferencesUtil.getAccountList(saved);
        mAlreadyAuthView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        showPeople();
    }

    /**
     * Builds a new adapter rather than notifying the old one, so positions are fresh after a
     * deletion. The section is hidden while nobody is saved.
     */
    private void showPeople() {
        mAuthSuccessRe.setVisibility(people.isEmpty() ? View.GONE : View.VISIBLE);
        AuthSuccessRecyclerAdapter adapter = new AuthSuccessRecyclerAdapter(this, people);
        adapter.setOnItemClickListener(this);
        adapter.setOnremoveListnner(this);
        mAlreadyAuthView.setAdapter(adapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.main_view:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.xxx:
                editName.setText("");
                break;
            case R.id.xxx2:
                editId.setText("");
                break;
            case R.id.btn_ocr:
            case R.id.idcard_scan:
                // The OCR scan starts only after camera permission is granted. A refusal does
                // nothing.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OCR.getOCRinfo(AuthB1Activity.this, TengineID.TIDCARD2);
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.btn_ok:
                String name = OtherUtils.getEdittext(editName);
                // Uppercased before both validation and the query, so a lowercase and an uppercase
                // letter in the ID are handled alike.
                String id = OtherUtils.getEdittext(editId).toUpperCase();
                // The name is checked before the ID, so only the first problem is shown. This
                // typed path passes false as the last query argument, while a tap on a saved
                // person passes true.
                if (OtherUtils.isEmpty(name)) {
                    showError("姓名不能为空");
                } else if (!OtherUtils.isValidId(id)) {
                    showError("身份证号不合法");
                } else {
                    presenter.query(name, id, this, false);
                }
                break;
            case R.id.btn_ok_other:
                startActivity(new Intent(this, CivilAffairsQuery.class));
                break;
            case R.id.help:
                // Concatenating with "" turns a non-string authdec into text. A null authdec
                // becomes an empty message.
                new AlertDialog.Builder(this).setTitle("认证说明").setMessage(authdec == null ? "" : authdec + "").setPositiveButton("知道了", null).show();
                break;
            case R.id.teach_video:
                startActivity(new Intent(this, MyWebView.class).putExtra("title", "视频教学").putExtra("url", "http://h5.service.example/appH5/Mp4/kkwjVideo.html"));
                break;
            default:
                break;
        }
    }

    private void showError(String error) {
        // The hint stays visible until onTextChanged hides it on the next edit.
        errorHint.setText(error);
        errorHint.setVisibility(View.VISIBLE);
        errorHintImg.setVisibility(View.VISIBLE);
    }

    public void afterTextChanged(Editable editable) {
        // Each clear icon is shown only while its own field has text.
        xxx.setVisibility(editName.length() > 0 ? View.VISIBLE : View.GONE);
        xxx2.setVisibility(editId.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        errorHint.setVisibility(View.GONE);
        errorHintImg.setVisibility(View.GONE);
    }

    @Override
    public void onClick(int position) {
        // The saved ID number is stored encrypted and is decrypted with Constans.AES_key before
        // the query. If decryption throws, the error is only printed and no query starts.
        AuthSuccessPeople person = GsonUtil.parseJsonToBean(people.get(position), AuthSuccessPeople.class);
        try {
            presenter.query(person.getIdname(), AES.Decrypt(person.getIdcard(), Constans.AES_key), this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ondelect(int position) {
        // Removes first, then persists. An empty list deletes the key instead of storing an empty
        // JSON array, so the next onCreate takes the missing-key path.
        people.remove(position);
        if (people.isEmpty()) {
            SharedPreferencesUtil.remove("account", this, "recordpeople");
        } else {
            SharedPreferencesUtil.putAccount("recordpeople", new Gson().toJson(people));
        }
        showPeople();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 600 with non-null data is handled. The returned InfoCollection fills
        // both fields, replacing any typed text.
        if (requestCode == 600 && data != null) {
            InfoCollection info = (InfoCollection) data.getSerializableExtra("info");
            editName.setText(info.getFieldString(TFieldID.NAME));
            editId.setText(info.getFieldString(TFieldID.NUM));
        }
    }

    @Override
    public void getDataSuccess(Object obj) {
    }

    @Override
    public void getDataFail() {
    }
}
