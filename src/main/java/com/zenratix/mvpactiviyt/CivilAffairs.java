/*
 * Collects a name and ID card number for an identity check. They are typed in, copied from intent
 * extras, filled by camera OCR, or picked from a horizontal list of earlier people. That list is
 * stored as a JSON string list under "recordpeople" in the "account" preferences. The Next button
 * and a confirmed list pick both pass the pair to CivilAffairsPresenter.query, with true only for
 * list picks. Deleting from the list rewrites or clears that preference, and onNewIntent rebuilds
 * the list when the activity is reused, while the remaining buttons open web pages or other
 * screens.
 */
package com.zenratix.mvpactiviyt;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.idcard.TFieldID;
import com.idcard.TengineID;
import com.turui.engine.InfoCollection;
import com.zenratix.adapter.AuthSuccessRecyclerAdapter;
import com.zenratix.app.AppPermissionRequest;
import com.zenratix.app.PermissionResult;
import com.zenratix.base.BasicActivity;
import com.zenratix.basemvp.View;
import com.zenratix.bean.AuthSuccessPeople;
import com.zenratix.bean.ModeBean;
import com.zenratix.bean.Socail_civil_Bean;
import com.zenratix.kankando.MainActivity;
import com.zenratix.kankando.R;
import com.zenratix.kksocialsecurity.OCR;
import com.zenratix.network.NetWorkManager;
import com.zenratix.network.schedulers.SchedulerProvider;
import com.zenratix.utils.AES;
import com.zenratix.utils.Constans;
import com.zenratix.utils.CountEventUtils;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.IdCardTextWatcher;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.SelfDialog;
import com.zenratix.utils.SharedPreferencesUtil;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.TransInformation;
import com.zenratix.utils.clickUtil.XClickUtil;
import com.zenratix.utils.statistics.ClickStatiscs;
import com.zenratix.web.MyWebView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the presenter's View callbacks and the adapter's two listener interfaces, so item
 * taps arrive in onClick and delete taps in ondelect.
 */
public class CivilAffairs extends BasicActivity implements View, AuthSuccessRecyclerAdapter.OnItemClickListener,
        AuthSuccessRecyclerAdapter.OnremoveListnner {


    @BindView(R.id.first_return)
    TextView firstReturn;
    @BindView(R.id.civil_layout)
    RelativeLayout civilLayout;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.civil_title_name)
    TextView civilTitleName;
    @BindView(R.id.user_card)
    ImageView userCard;
    @BindView(R.id.civil_edit_name)
    EditText civilEditName;
    @BindView(R.id.name_x)
    ImageView nameX;
    @BindView(R.id.edit_name_layout)
    RelativeLayout editNameLayout;
    @BindView(R.id.civil_idnum_edit)
    EditText civilIdnumEdit;
    @BindView(R.id.civil_ocr)
    ImageView civilOcr;
    @BindView(R.id.edit_civil_layout)
    RelativeLayout editCivilLayout;
    @BindView(R.id.civil_next)
    Button civilNext;
    @BindView(R.id.ocr_hint_img)
    LinearLayout ocrHintImg;
    @BindView(R.id.error_hint_img)
    ImageView errorHintImg;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error_hint_lin)
    LinearLayout errorHintLin;
    @BindView(R.id.notice_image)
    ImageView noticeImage;
    @BindView(R.id.notice_more)
    TextView noticeMore;
    @BindView(R.id.notice_tip)
    TextView noticeTip;
    @BindView(R.id.notice_re)
    RelativeLayout noticeRe;
    @BindView(R.id.auth_des)
    TextView authDes;
    @BindView(R.id.civil_old_people)
    RadioButton civilOldPeople;
    @BindView(R.id.civil_mylife)
    RadioButton civilMylife;
    @BindView(R.id.civil_record_query)
    RadioButton civilRecordQuery;
    @BindView(R.id.record_video_photo)
    ImageView recordVideoPhoto;
    @BindView(R.id.already_auth_view)
    RecyclerView rv;
    @BindView(R.id.auth_success_re)
    RelativeLayout authSuccessRe;
    @BindView(R.id.lin_01)
    LinearLayout lin01;
    @BindView(R.id.btn_ocr)
    Button btnOcr;
    /**
     * Stored people, each entry a JSON string parsed as AuthSuccessPeople; the list is handed to
     * the adapter, and ondelect removes from it before calling notifyDataSetChanged.
     */
    private ArrayList<String> accountList;
    private CivilAffairsPresenter civilAffairsPresenter;
    /**
     * Set only when Next is pressed, to the trimmed-or-raw text OtherUtils.getEdittext returns for
     * the name field.
     */
    private String name;
    private AuthSuccessRecyclerAdapter authSuccessRecyclerAdapter;
    private String tel;
    /**
     * Name shown in the delete prompt; ondelect sets it only when the tapped entry parses,
     * otherwise the value from an earlier call stays.
     */
    private String idName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because binding looks the annotated
        // views up in the inflated layout, and every init method below uses those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civilayout);
        ButterKnife.bind(this);
        initIntent();
        initAddress();
        initRecordPeople();
        // The presenter receives this activity as its view, so query results are routed back
        // through the View interface.
        civilAffairsPresenter = new CivilAffairsPresenter(new CivilAffairsModel(), this, SchedulerProvider.getInstance());

        IdCardTextWatcher.bind(civilIdnumEdit);
        // The transformation method changes only how the ID number is drawn; the underlying text
        // read on Next is unchanged.
        civilIdnumEdit.setTransformationMethod(new TransInformation());
        //当Edittext输入框产生变化就监听
        civilIdnumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    civilOcr.setVisibility(android.view.View.VISIBLE);
                } else {
                    civilOcr.setVisibility(android.view.View.GONE);
                }
            }
        });

        // A fresh bean is placed in the shared static Constans.recorduser each time the screen is
        // created; the mode request started in initAddress later writes the default liveness score
        // into it.
        Constans.recorduser = new Socail_civil_Bean();
        CountEventUtils.setEventName(this, "record_idcard");
    }

    /**
     * Copies the optional extras "name", "idnum" and "title" into the form; a missing or empty
     * extra leaves the layout's own text in place.
     */
    private void initIntent() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String idnum = intent.getStringExtra("idnum");
        String title = intent.getStringExtra("title");
        if (!OtherUtils.isEmpty(name))
            civilEditName.setText(name);
        if (!OtherUtils.isEmpty(idnum))
            civilIdnumEdit.setText(idnum);
        if (!OtherUtils.isEmpty(title))
            civilTitleName.setText(title);
    }

    /**
     * 页面初始化，如果手机本地存在上一次认证的用户信息则以列表形式展示出来
     */
    private void initRecordPeople() {

        // A null result means no list has been stored yet, which selects the video-tutorial layout
        // instead of the list.
        String account = SharedPreferencesUtil.getString("account", this, "recordpeople");

        if (account != null) {
            accountList = SharedPreferencesUtil.getAccountList(account);

            // The list scrolls sideways, one card per stored person, and this activity receives
            // both item and delete callbacks.
            rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            authSuccessRecyclerAdapter = new AuthSuccessRecyclerAdapter(this, accountList);
            // 调用接口的onItemClick 方法
            authSuccessRecyclerAdapter.setOnItemClickListener(this);
            authSuccessRecyclerAdapter.setOnremoveListnner(this);
            rv.setAdapter(authSuccessRecyclerAdapter);

            authSuccessRecyclerAdapter.notifyDataSetChanged();

            recordVideoPhoto.setVisibility(android.view.View.GONE);
            authSuccessRe.setVisibility(android.view.View.VISIBLE);

        } else {
            // With nothing stored, the video tutorial button is shown and the list container plus
            // the RecyclerView are hidden.
            recordVideoPhoto.setVisibility(android.view.View.VISIBLE);
            lin01.setVisibility(android.view.View.GONE);
            rv.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initAddress() {
        // Fetches mode settings asynchronously; only a successful HTTP response whose body state
        // is 200 updates the screen.
        NetWorkManager.getRequestLiu().getMode().enqueue(new Callback<ModeBean>() {
            @Override
            public void onResponse(Call<ModeBean> call, Response<ModeBean> response) {
                if (response.isSuccessful() && response != null) {
                    ModeBean modeBean = response.body();
                    if (modeBean.getState() == 200) {
                        ModeBean.ResultBean resultBean = modeBean.getResult();
                        Object authdec = resultBean.getAuthdec();
                        Float aliveScore = resultBean.getAliveScore();
                        // The liveness score from the server becomes the default score on the
                        // shared record bean.
                        Constans.recorduser.setDefaultScroe(aliveScore);
                        if (authdec != null) {
                            // authdec is typed Object, so it is concatenated with an empty string
                            // to get text for the description view.
                            authDes.setText(authdec + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ModeBean> call, Throwable t) {
                // Network failures surface only as a toast of the exception message.
                ToastUtil.showToast(t.getMessage());
            }
        });
    }


    @OnClick({R.id.first_return, R.id.record_video_photo, R.id.civil_next
            , R.id.civil_mylife, R.id.civil_old_people, R.id.civil_ocr, R.id.civil_record_query
            , R.id.btn_ocr, R.id.name_x})
    @ClickStatiscs
    public void onViewClicked(android.view.View view) {
        //防止重复点击
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.first_return:
                finish();
                break;
            case R.id.record_video_photo:
                // Opens the video tutorial page in the in-app web view, passing its title and URL
                // as extras.
                intent = new Intent(CivilAffairs.this, MyWebView.class);
                intent.putExtra("title", "视频教学");
                intent.putExtra("url", "http://h5.service.example/appH5/Mp4/kkwjVideo.html");
                startActivity(intent);
                break;
            case R.id.civil_ocr:
                civilIdnumEdit.setText(null);
                break;
            case R.id.civil_next:
                // Checks run in a fixed order, ID number empty, then name empty, then ID validity,
                // and the first failure toasts and returns, so the user sees at most one message
                // per tap.
                String idNum = OtherUtils.getEdittext(civilIdnumEdit);

                name = OtherUtils.getEdittext(civilEditName);
                boolean f01 = OtherUtils.isEmpty(idNum);
                boolean f02 = OtherUtils.isEmpty(name);

                if (f01) {
                    ToastUtil.showToast("身份证号码不能为空");
                    return;
                }
                if (f02) {
                    ToastUtil.showToast("姓名不能为空");
                    return;
                }

                // Upper-casing happens before validation, so an ID typed with a lowercase trailing
                // check letter x is tested and sent as X.
                idNum = idNum.toUpperCase();
                boolean f03 = OtherUtils.isValidId(idNum);

                if (!f03) {
                    ToastUtil.showToast("身份证号不合法");
                    return;
                }

                // false marks a manually entered pair; the list-pick path passes true.
                civilAffairsPresenter.query(name, idNum, this, false);

                break;
            case R.id.civil_old_people:
                CountEventUtils.setEventName(CivilAffairs.this, "nursing_home");
                intent = new Intent(CivilAffairs.this, MyWebView.class);
                // The nursing-home page takes the city as a query parameter; when no "cityname"
                // preference exists, a fixed default city is used instead.
                String cityname = SharedPreferencesUtil.getString("account", this, "cityname");
                if (cityname != null) {
                    intent.putExtra("url", "http://h5.service.example/appH5/government/lib/oldPeople.html?city=" + cityname);
                    intent.putExtra("title", "养老机构");
                    startActivity(intent);
                } else {
                    intent.putExtra("url", "http://h5.service.example/appH5/government/lib/oldPeople.html?city=北京市");
                    intent.putExtra("title", "养老机构");
                    startActivity(intent);
                }
                break;
            case R.id.civil_mylife:
                intent = new Intent(CivilAffairs.this, MainActivity.class);
                // Returns to MainActivity with the "life" extra set.
                intent.putExtra("life", "life");
                startActivity(intent);
                break;
            case R.id.civil_record_query:
                intent = new Intent(CivilAffairs.this, CivilAffairsQuery.class);
                startActivity(intent);
                break;
            case R.id.btn_ocr:
                // OCR starts only after CAMERA permission is granted; on denial the empty onFail
                // leaves the screen unchanged.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        useOCR();
                    }

                    @Override
                    public void onFail() {

                    }
                }, "android.permission.CAMERA");
                break;
            default:
                break;
        }
    }

    private void useOCR() {
        // Launches ID card capture in the TengineID.TIDCARD2 mode; onActivityResult expects its
        // result under request code 600.
        OCR.getOCRinfo(CivilAffairs.this, TengineID.TIDCARD2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 600 is handled, and a null data intent leaves the form untouched.
        if (requestCode == 600) {
            if (data != null) {
                //得到ocr返回的数据
                Bundle bundle = data.getExtras();
                //结构体信息
                InfoCollection info = (InfoCollection) bundle.getSerializable("info");
                // Recognised name and number overwrite whatever was typed in both fields.
                String s01 = info.getFieldString(TFieldID.NAME);
                String s02 = info.getFieldString(TFieldID.NUM);
                civilEditName.setText(s01);
                civilIdnumEdit.setText(s02);
            }
        }
    }

    @Override
    public void getDataSuccess(Object data) {

    }

    @Override
    public void getDataFail() {

    }


    //列表item 的监听接口
    @Override
    public void onClick(int position) {

        String account = SharedPreferencesUtil.getString("account", this, "recordpeople");

        if (account != null) {
            ArrayList<String> list = SharedPreferencesUtil.getAccountList(account);
            String accountMsg = list.get(position);
            AuthSuccessPeople authSuccessPeople = GsonUtil.parseJsonToBean(accountMsg, AuthSuccessPeople.class);
            String username = authSuccessPeople.getIdname();
            String idcard = authSuccessPeople.getIdcard();
            try {
                // Decryption runs before the dialog is built, so if it throws, the catch only
                // prints the trace and no dialog is shown.
                String idcardallw = AES.Decrypt(idcard, Constans.AES_key);
                SelfDialog selfDialog = new SelfDialog(this);
                selfDialog.setTitle("提示");
                selfDialog.setMessage("您是否要认证用户[" + username + "]");
                selfDialog.setYESstr("确定");
                selfDialog.setNOstr("取消");
                selfDialog.show();
                //确定
                selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {

                    @Override
                    public void onYesClick() {

                        // The dialog listeners capture username and idcardallw from this call, so
                        // each dialog queries the person it was opened for.
                        civilAffairsPresenter.query(username, idcardallw, CivilAffairs.this, true);

                        selfDialog.dismiss();
                    }
                });
                //取消
                selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //删除按钮监听事件
    @Override
    public void ondelect(int position) {

        try {
            // Range check: with three entries, position 2 passes (3 >= 3) and position 3 fails (3
            // >= 4 is false).
            if (accountList.size() >= position + 1) {
                String remove = accountList.get(position);
                if (remove.length() > 0) {
                    AuthSuccessPeople authSuccessPeople = GsonUtil.parseJsonToBean(remove, AuthSuccessPeople.class);
                    idName = authSuccessPeople.getIdname();
                }
            }
        } catch (Exception e) {

        }

        SelfDialog selfDialog = new SelfDialog(this);
        selfDialog.setMessage("是否确认删除用户" + idName + "?");
        selfDialog.setTitle("提示");
        selfDialog.setNOstr("取消");
        selfDialog.setYESstr("确认删除");
        selfDialog.show();
        selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The removal happens only on confirmation and changes the in-memory list shared
                // with the adapter before it is redrawn.
                accountList.remove(position);
                authSuccessRecyclerAdapter.notifyDataSetChanged();

                // A non-empty list is written back as JSON so the next visit sees the deletion.
                if (accountList.size() > 0) {
                    SharedPreferencesUtil.putAccount("recordpeople", new Gson().toJson(accountList));
                    recordVideoPhoto.setVisibility(android.view.View.GONE);
                    authSuccessRe.setVisibility(android.view.View.VISIBLE);
                } else {
                    recordVideoPhoto.setVisibility(android.view.View.VISIBLE);
                    lin01.setVisibility(android.view.View.GONE);
                    rv.setVisibility(android.view.View.GONE);
                    //清空本地的缓存数据
                    SharedPreferencesUtil.remove("account", CivilAffairs.this, "recordpeople");
                }

                selfDialog.dismiss();
            }
        });
        selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String success = intent.getStringExtra("success");
        if (success != null) {
            if (success.equals("1")) {
                civilEditName.setText("");
                civilIdnumEdit.setText("");
            }
        }

        // The list is rebuilt from preferences here, and the list views are made visible
        // explicitly, because an earlier empty state may have hidden them.
        String account = SharedPreferencesUtil.getString("account", this, "recordpeople");
        if (account != null) {
            rv.setVisibility(android.view.View.VISIBLE);
            recordVideoPhoto.setVisibility(android.view.View.GONE);
            lin01.setVisibility(android.view.View.VISIBLE);

            accountList = SharedPreferencesUtil.getAccountList(account);

            rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            authSuccessRecyclerAdapter = new AuthSuccessRecyclerAdapter(this, accountList);
            // 调用接口的onItemClick 方法
            authSuccessRecyclerAdapter.setOnItemClickListener(this);
            authSuccessRecyclerAdapter.setOnremoveListnner(this);
            rv.setAdapter(authSuccessRecyclerAdapter);

            authSuccessRecyclerAdapter.notifyDataSetChanged();
        } else {
            recordVideoPhoto.setVisibility(android.view.View.VISIBLE);
            lin01.setVisibility(android.view.View.GONE);
            rv.setVisibility(android.view.View.GONE);
        }
    }

}
