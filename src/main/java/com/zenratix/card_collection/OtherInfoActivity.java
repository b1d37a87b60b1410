/*
 * Collects the last set of card-application fields (institution, service bank, industry,
 * occupation and a work code) and uploads them together with the values carried in the incoming
 * "bundle" extra. onCreate binds the views, styles the hints, and then builds the choice lists.
 * RetrofitCollect.chooseArea decides three things: which bank list is offered, whether the
 * institution comes from a local three-level picker or from AreaSelectActivity, and which screen
 * follows a successful upload. Taps on the read-only fields open their lists, and the three work
 * tabs set the work code. The next button validates the input, reads the bundle, calls upData and
 * branches on the ResultBean state.
 */
package com.zenratix.card_collection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.base.BasicActivity;
import com.zenratix.utils.MyProgressDialog;
import com.zenratix.kankando.R;
import com.zenratix.utils.LeftMenu;
import com.zenratix.utils.MIUIUtils;
import com.zenratix.utils.ToastUtil;
import com.youth.picker.PickerView;
import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherInfoActivity extends BasicActivity {

    @BindView(R.id.comfirm_jigou)
    EditText mComfirmJigou;
    @BindView(R.id.work_01)
    TextView mWork01;
    @BindView(R.id.work_02)
    TextView mWork02;
    @BindView(R.id.work_03)
    TextView mWork03;
    @BindView(R.id.comfirm_bank)
    EditText mComfirmBank;
    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    @BindView(R.id.other_button_next)
    Button mOtherButtonNext;
    /**
     * One of four LeftMenu lists (bank, institution slot unused here, industry, occupation) built
     * in initData with a target EditText and a label, and opened from onClick.
     */
    private LeftMenu mJigouList;
    private Intent mIntent;
    private MyProgressDialog mDialog;
    private CardCollet mCollet;
    /**
     * Stays null when the starting Intent has no "bundle" extra, so the next button refuses to
     * submit in that case.
     */
    private Bundle mBundle;
    /**
     * Starts at 1 to match the first tab shown as selected; the tabs set it to 1, 2 or 9, and it
     * is passed to upData as is.
     */
    private Integer work = 1;
    private LeftMenu mBankList;
    @BindView(R.id.comfirm_hangye)
    EditText mComfirmHangye;
    @BindView(R.id.comfirm_zhiye)
    EditText mComfirmZhiye;
    private LeftMenu mHangyeList;
    private LeftMenu mZhiyeList;
    private PickerView pickerView;
    /**
     * Holds the last "choose_now" text returned by AreaSelectActivity.
     */
    private String mChoose_now;//选择区域

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_info);
        // Binding has to happen before initView and initData, because both read the @BindView
        // fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {

        mIntent = getIntent();
        // May be null; only the next button path depends on it, and it checks for null first.
        mBundle = mIntent.getBundleExtra("bundle");
        mDialog = new MyProgressDialog(this, "请稍后...");
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);


        //金融机构
        PickerData pickerData = new PickerData();
        // Calls equals on chooseArea, so that static value must already be set before this screen
        // starts. The 甘肃省 area gets a one-bank list, and every other area gets three banks.
        if (RetrofitCollect.chooseArea.equals("甘肃省")) {
            mBankList = new LeftMenu(this, new ArrayList<String>() {
                {
                    add("农业银行");
                }
            }, mComfirmBank, "银行");
        } else {
            mBankList = new LeftMenu(this, new ArrayList<String>() {
                {
                    add("朝阳银行");
                    add("建设银行");
                    add("工商银行");
                }
            }, mComfirmBank, "银行");
        }


        // First picker level: six names that must match the keys of the second-level map exactly.
        pickerData.setFirstDatas(new String[]{"朝阳市市区", "朝阳县", "喀左县", "建平县", "北票市", "凌源市"});

        // Second level, keyed by first-level name. A first-level item whose name has no key here
        // would have no children.
        HashMap<String, String[]> datas = new HashMap<>();
        datas.put("朝阳市市区", new String[]{"双塔区", "龙城区", "朝阳经济技术开发区"});
        datas.put("朝阳县", new String[]{"二十家子镇", "根德乡", "松岭门乡", "西营子乡", "七道岭乡", "东大屯乡", "柳城镇", "北四家乡", "木头城子镇",
                "黑牛乡", "王营子乡", "长在营子乡", "瓦房子镇", "羊山镇", "南双庙乡", "六家子镇", "尚志乡", "胜利乡", "贾家店农场", "东大道乡",
                "杨树湾乡", "波罗赤镇", "乌兰河硕乡", "台子乡", "北沟门乡", "古山子乡", "大庙镇", "西五家乡",});
        datas.put("建平县", new String[]{"红山街道办事处", "富山街道办事处", "万寿街道办事处", "铁南街道办事处", "朱碌科镇", "喀喇沁镇",
                "建平镇", "廿家子镇", "黑水镇", "沙海镇", "深井镇", "榆树林子镇", "青松岭乡", "杨树岭乡", "马厂镇", "罗福沟乡", "哈拉道口镇",
                "老官地镇", "烧锅营子乡", "昌隆镇", "太平庄乡", "白山乡", "奎德素镇", "张家营子镇", "小塘镇", "三家镇", "义成功乡", "国营八家畜牧农场", "国营热水畜牧农场",
                "青峰山乡", "叶柏寿街道办事处"});
        datas.put("喀左县", new String[]{"大城子镇", "山咀子镇", "南公营子镇", "南哨镇", "公营子镇", "兴隆庄乡", "中三家镇", "水泉乡", "卧虎沟乡",
                "草场乡", "尤杖子乡", "大营子乡", "东哨乡", "十二德堡乡", "六官营子镇", "坤都营子乡", "甘招乡", "羊角沟乡", "白塔子镇", "老爷庙镇",
                "平房子镇", "北公营子冶金工业园区", "官大海农场", "大城子镇街道办事处"});
        datas.put("北票市", new String[]{"哈尔脑乡", "龙潭乡", "东官营乡", "西官营镇", "娄家店乡", "北四家乡", "三宝乡", "黒城子镇", "台吉营乡", "北塔子乡",
                "长皋乡", "常河营乡", "小塔子乡", "马友营乡", "上园镇", "三宝营乡", "大三家乡", "大板镇", "巴图营乡", "南八家乡", "章吉营乡", "泉巨勇乡",
                "宝国老镇", "蒙古营乡", "凉水河乡", "下府经济开发区", "台吉镇", "五间房镇", "兴顺德农场", "大黑山特别行政管理区", "南山管理区",
                "冠山管理区", "城关管理区", "桥北管理区", "双河管理区", "台吉管理区", "三宝管理区",});
        datas.put("凌源市", new String[]{"南街街道", "北街街道", "凌北街道", "东城街道", "红山街道", "小城子镇", "宋杖子镇", "三十家子镇",
                "刘杖子乡", "北炉乡", "牛营子乡", "松岭子镇", "刀尔登镇", "沟门子镇", "三家子乡", "四合当镇", "四官营子镇", "佛爷洞乡", "三道河子乡",
                "万元店镇", "大王杖子乡", "杨杖子镇", "城关街道", "兴源街道", "热水汤街道", "前进乡", "大河北乡", "瓦房店乡", "乌兰白镇", "河坎子乡"});
        pickerData.setSecondDatas(datas);

        // A third level exists only for the three districts under 朝阳市市区. For example, choosing 朝阳县
        // and then 柳城镇 stops at two levels, while 双塔区 opens a third list.
        HashMap<String, String[]> threeDatas = new HashMap<>();
        threeDatas.put("双塔区", new String[]{"桃花吐镇", "他拉皋镇", "长宝乡", "孙家湾乡", "凌凤街道", "龙山街道",
                "燕都街道", "站南街道", "燕北街道办事处", "前进街道办事处", "红旗街道办事处", "光明街道办事处", "北塔街道办事处", "南塔街道办事处"});
        threeDatas.put("龙城区", new String[]{"西大营子镇", "七道泉子镇", "召都巴镇", "大平房镇", "边杖子乡", "联合乡", "马山街道",
                "半拉山街道", "海龙街道", "龙泉街道", "向阳街道", "新华街道"});
        threeDatas.put("朝阳经济技术开发区", new String[]{"朝阳经济技术开发区龙泉街道办事处"});

        pickerData.setThirdDatas(threeDatas);
        pickerData.setHeight(800);
        // The picker opens on the first first-level entry, 朝阳市市区.
        pickerData.setInitSelectText("朝阳市市区");

        // Created once here and reused on every institution tap that is outside the 甘肃省 area.
        pickerView = new PickerView(this, pickerData);

        //所属行业
        mHangyeList = new LeftMenu(this, new ArrayList<String>() {
            {
                add("邮电通讯行业");
                add("房地产行业");
                add("交通运输业");
                add("法律/司法行业");
                add("文化/娱乐/体育");
                add("媒介/广告行业");
                add("科研/教育业");
                add("医疗行业");
                add("计算机/网络行业");
                add("商业贸易行业");
                add("财政行业");
                add("税务行业");
                add("咨询行业");
                add("社会服务行业");
                add("旅游/饭店行业");
                add("部队系统");
                add("证券行业");
                add("银行业");
                add("保险业");
                add("其他金融行业");
                add("采矿业");
                add("建筑业");
                add("工业");
                add("制造业");
                add("水电气工供应机关团队");
                add("农林牧渔");
                add("其他");
            }
        }, mComfirmHangye, "行业");

        //职业
        mZhiyeList = new LeftMenu(this, new ArrayList<String>() {
            {
                add("公务员");
                add("企业单位员工");
                add("公司员工");
                add("军人警察");
                add("工人");
                add("农民");
                add("管理人员");
                add("技术人员");
                add("私营业主");
                add("文体明星");
                add("自由职业者");
                add("无业");
            }
        }, mComfirmZhiye, "职业");

    }

    private void initView() {
        setWindows("#ffffff");
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(this, true);
        }

        setEditText(mComfirmJigou, "请选择所属机构");
        setEditText(mComfirmBank, "请选择服务银行");
        setEditText(mComfirmHangye, "请选择所属行业");
        setEditText(mComfirmZhiye, "请选择所属职业");
        // With touch-mode focus turned off, a tap on these fields is delivered as a click to
        // onClick and opens a list, instead of starting text entry.
        mComfirmBank.setFocusableInTouchMode(false);
        mComfirmHangye.setFocusableInTouchMode(false);
        mComfirmJigou.setFocusableInTouchMode(false);
        mComfirmZhiye.setFocusableInTouchMode(false);
    }

    @OnClick({R.id.work_01, R.id.work_02, R.id.work_03, R.id.id_card_return, R.id.other_button_next, R.id.comfirm_jigou, R.id.comfirm_hangye,
            R.id.comfirm_bank, R.id.comfirm_zhiye})
    public void onClick(View view) {
        String bankname;
        Integer bankId;
        switch (view.getId()) {
            case R.id.comfirm_bank:
                mBankList.show();
                break;
            case R.id.comfirm_hangye:
                mHangyeList.show();
                break;
            case R.id.comfirm_zhiye:
                mZhiyeList.show();
                break;
            case R.id.comfirm_jigou:
                // In the 甘肃省 area the institution comes back through onActivityResult with request
                // code 101. In other areas it comes from the local picker.
                if (RetrofitCollect.chooseArea.equals("甘肃省")) {
                    Intent intent = new Intent(this, AreaSelectActivity.class);
                    intent.putExtra("jigou", "jigou");
                    startActivityForResult(intent, 101);
                } else {
                    pickerView.show(mComfirmJigou);
                    // A new listener is set on each tap. The item-click callback writes the
                    // selection and closes the picker.
                    pickerView.setOnPickerClickListener(new OnPickerClickListener() {
                        @Override
                        public void OnPickerClick(PickerData data) {
                            if (data != null) {
                                mComfirmJigou.setText(data.getSelectText());
                                pickerView.dismiss();
                            }
                        }

                        // The confirm callback writes the selection but does not call dismiss
                        // itself.
                        @Override
                        public void OnPickerConfirmClick(PickerData data) {
                            if (data != null) {
                                mComfirmJigou.setText(data.getSelectText());
                            }
                        }
                    });
                }

                break;
            case R.id.id_card_return:
                finish();
                break;
            case R.id.other_button_next:
                // Validation order is bundle, then institution, then bank. The first failure shows
                // a toast and returns before the dialog opens.
                if (mBundle == null) {
                    ToastUtil.showToast("数据获取失败,请返回重试!");
                    return;
                }

                String jigouName = mComfirmJigou.getText().toString();
                if (jigouName.equals("")) {
                    ToastUtil.showToast("请填写所属机构!");
                    return;
                }

                //判断银行联系方式
                bankname = mComfirmBank.getText().toString();
                if (bankname.equals("")) {
                    ToastUtil.showToast("请填写服务银行!");
                    return;
                }
                // Maps each of the four bank names the lists can show to a fixed integer. Any
                // other text, such as text set by other means, gives a null bankId.
                switch (bankname) {
                    case "朝阳银行":
                        bankId = 96667;
                        break;
                    case "建设银行":
                        bankId = 95533;
                        break;
                    case "工商银行":
                        bankId = 95588;
                        break;
                    case "农业银行":
                        bankId = 95599;
                        break;
                    default:
                        bankId = null;
                }

                // Industry and occupation are not checked, so empty strings can be sent.
                String hangye = mComfirmHangye.getText().toString();
                String zhiye = mComfirmZhiye.getText().toString();
                // diqu and the five region ids must be numeric strings. Their empty defaults, or
                // any non-numeric value, make parseInt or parseLong throw NumberFormatException
                // while the upData arguments are being built.
                String diqu = mBundle.getString("huji", "");//地区类型
                String phome = mBundle.getString("phone", "");//手机号
                mBundle.getString("now_address", "");
                String jianhu = mBundle.getString("jianhu", "");
                String jianhufanhu_id = mBundle.getString("jianhu_id", "");//监护人身份证号
                String jieshu = mBundle.getString("detail", "");//详细街道地址
                String qingfen = mBundle.getString("code", "");
                String dianziyou = mBundle.getString("email", "");//电子邮件

                String mProvince_id_id = mBundle.getString("mProvince_id", "");//省ID
                String mCity_id = mBundle.getString("mCity_id", "");//市ID
                String mDistrict_id = mBundle.getString("mDistrict_id", "");//城区ID
                String mTowns_id = mBundle.getString("mTowns_id", "");//乡镇ID
                String mVillage_id = mBundle.getString("mVillage_id", "");//村ID
                // Shown before the request; both onResponse and onFailure dismiss it.
                mDialog.show();
                // The arguments are positional and follow the CardCollet.upData declaration. The
                // nulls fill parameters this screen does not supply.
                mCollet.upData(RetrofitCollect.mAccessToken, RetrofitCollect.id, null, null, null, null, null,
                        phome, null, Integer.parseInt(diqu), Long.parseLong(mProvince_id_id), Long.parseLong(mCity_id), Long.parseLong(mDistrict_id),
                        Long.parseLong(mTowns_id), Long.parseLong(mVillage_id), jieshu,
                        bankId, work, RetrofitCollect.uesr_id,
                        qingfen, dianziyou,
                        jianhu, jianhufanhu_id, null, null, hangye, jigouName, zhiye)
                        .enqueue(new Callback<ResultBean>() {
                            @Override
                            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

                                // Success needs both an absent error body and a 2xx code. Only
                                // then is the ResultBean state inspected.
                                if (response.errorBody() == null && response.isSuccessful()) {
                                    ResultBean resultBean = response.body();
                                    // State 200 moves on to TwoPicTakeActivity for the 甘肃省 area
                                    // and to HandByCardActivity otherwise.
                                    if (resultBean.getState() == 200) {
                                        if (RetrofitCollect.chooseArea.equals("甘肃省")) {
                                            nextActivity(TwoPicTakeActivity.class, false, null);
                                        } else {
                                            nextActivity(HandByCardActivity.class, false, null);
                                        }

                                    } else if (resultBean.getState() == 500) {
                                        // For state 500 the server description is shown unchanged;
                                        // any other state gets the "错误:" prefix.
                                        ToastUtil.showToast(resultBean.getDescribe());
                                    } else {
                                        ToastUtil.showToast("错误:" + resultBean.getDescribe());
                                    }
                                } else {
                                    try {
                                        // Reads the error body to a string and discards it; an
                                        // IOException is only printed.
                                        response.errorBody().string();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    ToastUtil.showToast("网络请求失败!");
                                }

                                // Runs after every onResponse branch, so the dialog closes on
                                // success, on a business error and on an HTTP error alike.
                                mDialog.dismiss();

                            }

                            @Override
                            public void onFailure(Call<ResultBean> call, Throwable t) {
                                mDialog.dismiss();
                                ToastUtil.showToast("网络异常!");

                            }
                        });
                break;
            // Each tab sets its own code, gives itself the btn_ocr background and white text, and
            // resets the other two tabs to the selector background and gray text.
            case R.id.work_01:
                work = 1;
                mWork01.setBackgroundResource(R.drawable.btn_ocr);
                mWork02.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mWork03.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mWork01.setTextColor(Color.WHITE);
                mWork02.setTextColor(Color.GRAY);
                mWork03.setTextColor(Color.GRAY);
                break;
            case R.id.work_02:
                work = 2;
                mWork02.setBackgroundResource(R.drawable.btn_ocr);
                mWork01.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mWork03.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mWork02.setTextColor(Color.WHITE);
                mWork01.setTextColor(Color.GRAY);
                mWork03.setTextColor(Color.GRAY);
                break;
            case R.id.work_03:
                // The third tab sends 9, not 3.
                work = 9;
                mWork03.setBackgroundResource(R.drawable.btn_ocr);
                mWork02.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mWork01.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mWork03.setTextColor(Color.WHITE);
                mWork02.setTextColor(Color.GRAY);
                mWork01.setTextColor(Color.GRAY);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // true requests dark status-bar icons together with a fullscreen layout. false keeps the
        // fullscreen layout, adds the stable flag and drops the light status-bar flag. initView
        // passes true on non-MIUI systems.
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private void setEditText(EditText editText, String str) {
        SpannableString ss = new SpannableString(str);//定义hint的值
        // 13 with dip set to true means the hint is drawn at 13 density-independent units,
        // whatever the EditText text size is.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);//设置字体大小 true表示单位是sp
        // The span runs from 0 to the full length, so the whole hint uses the small size.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. A result of 101 with data fills
        // the institution field, and any other result, including a cancel, clears it.
        if (resultCode == 101) {
            if (data != null) {
                mChoose_now = data.getStringExtra("choose_now");
                mComfirmJigou.setText(mChoose_now);
            }
        } else {
            mComfirmJigou.setText("");
        }
    }
}
