/*
 * Lets the user pick an address level by level (province, city, district, town, village), fetching
 * each level's list from the server only after the level above has been chosen. A click on a
 * level's button reads the parent button's text and looks up its id in the name-to-id map the
 * previous response filled. It then sends the DES-encrypted id and name with an MD5 signature, and
 * on a code 0 reply fills this level's map and opens a SelectView on this level's button. The
 * confirm button either passes the province on to ChaoyangActivity in "choose" mode or returns all
 * five ids to the caller. Levels must be picked top-down, because each lookup needs the map built
 * by the level above.
 */
package com.zenratix.card_collection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.base.BasicActivity;
import com.zenratix.bean.ClassInfo;
import com.zenratix.card_collection.bean.Area_City;
import com.zenratix.card_collection.bean.Area_District;
import com.zenratix.card_collection.bean.Area_Province;
import com.zenratix.card_collection.bean.Area_Town;
import com.zenratix.card_collection.bean.Area_Village;
import com.zenratix.card_collection.util.SelectView;
import com.zenratix.kankando.R;
import com.zenratix.network.NetWorkManager;
import com.zenratix.utils.DES;
import com.zenratix.utils.MIUIUtils;
import com.zenratix.utils.Md5Util;
import com.zenratix.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 汇聚地址选择
 */
public class AreaSelectActivity extends BasicActivity {



    @BindView(R.id.idcard_collect_return)
    TextView mIdCardReturn;
    /**
     * Province picker; its text is the chosen province name, which the city step uses both as the
     * key into province_mp and, encrypted, as a request field.
     */
    @BindView(R.id.input_province)
    Button pp;
    /**
     * City picker; its text is read by the district step the same way the province text is read by
     * the city step.
     */
    @BindView(R.id.input_city)
    Button cc;
    @BindView(R.id.input_district)
    Button dd;
    @BindView(R.id.input_towns)
    Button tt;
    /**
     * Village picker; outside "choose" mode its text must be non-empty before a result is
     * returned.
     */
    @BindView(R.id.input_village)
    Button vv;
    @BindView(R.id.area_button)
    Button mAreaButton;
    @BindView(R.id.title_name)
    TextView mTitleName;
    /**
     * Hidden by initData in "choose" mode, whose confirm step only checks the district button.
     */
    @BindView(R.id.lin04)
    LinearLayout mLin04;
    @BindView(R.id.lin05)
    LinearLayout mLin05;
    @BindView(R.id.id_card_re)
    RelativeLayout idCardRe;
    @BindView(R.id.input_province_hint)
    TextView inputProvinceHint;
    @BindView(R.id.lin01)
    LinearLayout lin01;
    @BindView(R.id.input_city_hint)
    TextView inputCityHint;
    @BindView(R.id.lin02)
    LinearLayout lin02;
    @BindView(R.id.input_district_hint)
    TextView inputDistrictHint;
    @BindView(R.id.lin03)
    LinearLayout lin03;
    @BindView(R.id.input_towns_hint)
    TextView inputTownsHint;
    @BindView(R.id.input_village_hint)
    TextView inputVillageHint;
    @BindView(R.id.area_layout_01)
    RelativeLayout areaLayout01;

    /**
     * Maps each listed province name to its id stored as a String; rebuilt on every successful
     * province response and read by the city step. Names are the keys, so two entries with the
     * same name keep only the later id while the list still shows both.
     */
    private HashMap<Object, Object> province_mp;
    private HashMap<Object, Object> city_mp;
    private HashMap<Object, Object> district_mp;
    private HashMap<Object, Object> towns_mp;


    /**
     * Ids resolved from the name maps as each lower level is requested; they leave this screen
     * only through the non-choose confirm path.
     */
    private String province_id;
    private String city_id;
    private String district_id;
    private String towns_id;

    /**
     * Filled by the village response and read only at confirmation to turn the chosen village name
     * into village_id.
     */
    private HashMap<Object, Object> village_mp;


    /**
     * Copy of the "choose" intent extra; when it equals "choose", provinces and cities are
     * filtered to two fixed names each and confirmation needs only a district.
     */
    private String choose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every required
        // view by id and throws if one is missing.
        setContentView(R.layout.activity_area_select);
        ButterKnife.bind(this);
        //设置状态栏样式
        setWindows();
        //判断系统
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(this, true);
        }

        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Both extras may be present; if both match, the "jigou" title wins because it is set
        // second, while the rows stay hidden by the "choose" branch.
        choose = intent.getStringExtra("choose");
        String jigou = intent.getStringExtra("jigou");
        if(null != choose && choose.equals("choose")){
            mTitleName.setText("请选择采集地址");
            mLin04.setVisibility(View.GONE);
            mLin05.setVisibility(View.GONE);
        }
        if(null != jigou && jigou.equals("jigou")){
            mTitleName.setText("请选择所属机构");
        }
    }

    /**
     * One handler for all seven clickable views, dispatched on view id. Each picker case first
     * clears its own button and the lower ones it touches, then starts an async request whose
     * callback opens the picker.
     */
    @OnClick({R.id.idcard_collect_return, R.id.input_province, R.id.input_city, R.id.input_district, R.id.input_towns, R.id.input_village, R.id.area_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.idcard_collect_return:
                AreaSelectActivity.this.finish();
                break;
            case R.id.input_province:
                // Dropping the old map together with clearing pp means the city step stops at its
                // empty-text check until a new province is picked.
                if (this.province_mp != null) {
                    this.province_mp.clear();
                    this.province_mp = null;
                }
                pp.setText(null);
                cc.setText(null);
                dd.setText(null);
                tt.setText(null);
                vv.setText(null);
                NetWorkManager.getSocailRequest().getProvince().enqueue(new Callback<ClassInfo<List<Area_Province>>>() {
                    @Override
                    public void onResponse(Call<ClassInfo<List<Area_Province>>> call, Response<ClassInfo<List<Area_Province>>> response) {
                        // The picker appears only when the HTTP call succeeds and the body's code
                        // is 0; on any other outcome, including onFailure, nothing is shown.
                        if (response.isSuccessful()) {
                            ClassInfo<List<Area_Province>> classInfo = response.body();
                            if (classInfo.getCode() == 0) {
                                province_mp = new HashMap<>();
                                List<String> list = new ArrayList<>();
                                List<Area_Province> area_provinces = classInfo.getResult();
                                // In "choose" mode only the two provinces matching the fixed names
                                // are listed and mapped; every other province in the response is
                                // dropped.
                                if(null != choose && choose.equals("choose")){
                                    for (Area_Province a : area_provinces) {
                                        String name = a.getProvice_name();
                                        if(name.equals("辽宁省") || name.equals("甘肃省")){
                                            list.add(name);
                                            province_mp.put(a.getProvice_name(), "" + a.getProvice_id());
                                        }
                                    }
                                }else {
                                    for (Area_Province a : area_provinces) {
                                        list.add(a.getProvice_name());
                                        province_mp.put(a.getProvice_name(), "" + a.getProvice_id());
                                    }
                                }

                                // The button pp is handed to SelectView, and the city step later
                                // reads the chosen name back from its text.
                                SelectView selectView = new SelectView(AreaSelectActivity.this, list, pp, "选择省");
                                selectView.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassInfo<List<Area_Province>>> call, Throwable t) {

                    }
                });

                break;
            case R.id.input_city:
                if (this.city_mp != null) {
                    this.city_mp.clear();
                    this.city_mp = null;
                }
                cc.setText(null);
                dd.setText(null);
                tt.setText(null);
                vv.setText(null);
                // The parent name serves both as the key into province_mp and, encrypted, as a
                // request field.
                final String pp_choose = pp.getText().toString();
                if (pp_choose.length() == 0) {
                    ToastUtil.showToast("请选择上级行政区域!");
                    return;
                }
                // Ids were stored as "" + id, so a province mapped to 21 yields province_id "21".
                province_id = (String) province_mp.get(pp_choose);
                Call<ClassInfo<List<Area_City>>> call = null;
                try {
                    // Id and name are each DES-encrypted, and the MD5 signature pairs the names
                    // province_id and province_name with those same encrypted values, so it must
                    // be built from the encrypted strings. The literal 1 is passed unchanged to
                    // every lower level request as well.
                    call = NetWorkManager.getSocailRequest().getCtiys(DES.encrypt(province_id), DES.encrypt(pp_choose), 1, Md5Util.getMD5String(new String[]{"province_id", "province_name"}, new String[]{DES.encrypt(province_id), DES.encrypt(pp_choose)}));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                call.enqueue(new Callback<ClassInfo<List<Area_City>>>() {
                    @Override
                    public void onResponse(Call<ClassInfo<List<Area_City>>> call, Response<ClassInfo<List<Area_City>>> response) {
                        if (response.isSuccessful()) {
                            ClassInfo<List<Area_City>> classInfo = response.body();
                            if (classInfo.getCode() == 0) {
                                List<Area_City> area_cities = classInfo.getResult();
                                city_mp = new HashMap<>();
                                List<String> list = new ArrayList<>();
                                // As with provinces, "choose" mode keeps only two cities with
                                // fixed names.
                                if(null != choose && choose.equals("choose")){
                                    for (Area_City a : area_cities) {
                                        String name = a.getCity_name();
                                        if(name.equals("朝阳市") || name.equals("庆阳市")){
                                            list.add(name);
                                            city_mp.put(a.getCity_name(), "" + a.getCity_id());
                                        }
                                    }
                                }else {
                                    for (Area_City a : area_cities) {
                                        list.add(a.getCity_name());
                                        city_mp.put(a.getCity_name(), "" + a.getCity_id());
                                    }
                                }
                                SelectView selectView = new SelectView(AreaSelectActivity.this, list, cc, "选择省");
                                selectView.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassInfo<List<Area_City>>> call, Throwable t) {

                    }
                });
                break;
            case R.id.input_district:
                if (this.district_mp != null) {
                    this.district_mp.clear();
                    this.district_mp = null;
                }
                // Unlike province and city, the district, town and village lists are never
                // filtered in "choose" mode.
                dd.setText(null);
                tt.setText(null);
                vv.setText(null);
                final String cc_choose = cc.getText().toString();
                if (cc_choose.length() == 0) {
                    ToastUtil.showToast("请选择上级行政区域!");
                    return;
                }
                city_id = (String) city_mp.get(cc_choose);
                try {
                    // Building and enqueueing share one try block here, so an encryption exception
                    // skips the request and no picker opens.
                    NetWorkManager.getSocailRequest().getDistricts(DES.encrypt(city_id), DES.encrypt(cc_choose), 1, Md5Util.getMD5String(new String[]{"city_id", "city_name"}, new String[]{DES.encrypt(city_id), DES.encrypt(cc_choose)})).enqueue(new Callback<ClassInfo<List<Area_District>>>() {
                        @Override
                        public void onResponse(Call<ClassInfo<List<Area_District>>> call, Response<ClassInfo<List<Area_District>>> response) {
                            if (response.isSuccessful()) {
                                ClassInfo<List<Area_District>> classInfo = response.body();
                                if (classInfo.getCode() == 0) {
                                    List<Area_District> area_districts = classInfo.getResult();
                                    district_mp = new HashMap<>();
                                    List<String> list = new ArrayList<>();
                                    for (Area_District a : area_districts) {
                                        list.add(a.getCounty_name());
                                        district_mp.put(a.getCounty_name(), "" + a.getCounty_id());
                                    }
                                    SelectView selectView = new SelectView(AreaSelectActivity.this, list, dd, "选择区");
                                    selectView.show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ClassInfo<List<Area_District>>> call, Throwable t) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.input_towns:
                // Only the village button is cleared here; the town button and towns_mp keep their
                // old values until the new town response replaces the map.
                vv.setText(null);
                final String dd_choose = dd.getText().toString();
                if (dd_choose.length() == 0) {
                    ToastUtil.showToast("请选择上级行政区域!");
                    return;
                }
                district_id = (String) district_mp.get(dd_choose);
                try {
                    // The signature uses the field names county_id and county_name, paired with
                    // the encrypted district id and name.
                    NetWorkManager.getSocailRequest().getTowns(DES.encrypt(district_id), DES.encrypt(dd_choose), 1, Md5Util.getMD5String(new String[]{"county_id", "county_name"}, new String[]{DES.encrypt(district_id), DES.encrypt(dd_choose)})).enqueue(new Callback<ClassInfo<List<Area_Town>>>() {
                        @Override
                        public void onResponse(Call<ClassInfo<List<Area_Town>>> call, Response<ClassInfo<List<Area_Town>>> response) {
                            if (response.isSuccessful()) {
                                ClassInfo<List<Area_Town>> classInfo = response.body();
                                if (classInfo.getCode() == 0) {
                                    List<Area_Town> area_towns = classInfo.getResult();
                                    towns_mp = new HashMap<>();
                                    List<String> list = new ArrayList<>();
                                    for (Area_Town a : area_towns) {
                                        list.add(a.getTown_name());
                                        towns_mp.put(a.getTown_name(), "" + a.getTown_id());
                                    }
                                    SelectView selectView = new SelectView(AreaSelectActivity.this, list, tt, "选择乡镇");
                                    selectView.show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ClassInfo<List<Area_Town>>> call, Throwable t) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.input_village:
                // Nothing is cleared before the village request; vv is overwritten only by the
                // picker.
                final String tt_choose = tt.getText().toString();
                if (tt_choose.length() == 0) {
                    ToastUtil.showToast("请选择上级行政区域!");
                    return;
                }
                towns_id = (String) towns_mp.get(tt_choose);
                try {
                    // The signature uses the field names town_id and town_name, paired with the
                    // encrypted town id and name.
                    NetWorkManager.getSocailRequest().getVillages(DES.encrypt(towns_id), DES.encrypt(tt_choose), 1, Md5Util.getMD5String(new String[]{"town_id", "town_name"}, new String[]{DES.encrypt(towns_id), DES.encrypt(tt_choose)})).enqueue(new Callback<ClassInfo<List<Area_Village>>>() {
                        @Override
                        public void onResponse(Call<ClassInfo<List<Area_Village>>> call, Response<ClassInfo<List<Area_Village>>> response) {
                            if (response.isSuccessful()) {
                                ClassInfo<List<Area_Village>> classInfo = response.body();
                                if (classInfo.getCode() == 0) {
                                    List<Area_Village> area_villages = classInfo.getResult();
                                    village_mp = new HashMap<>();
                                    List<String> list = new ArrayList<>();
                                    for (Area_Village a : area_villages) {
                                        list.add(a.getVillage_name());
                                        village_mp.put(a.getVillage_name(), "" + a.getVillage_id());
                                    }
                                    SelectView selectView = new SelectView(AreaSelectActivity.this, list, vv, "选择村委会");
                                    selectView.show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ClassInfo<List<Area_Village>>> call, Throwable t) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.area_button:
                // "Choose" mode confirms once a district is shown and passes only the province
                // name on, through the static RetrofitCollect.chooseArea; this screen is not
                // finished and stays under ChaoyangActivity.
                if(null != choose && choose.equals("choose")){
                    if(dd.getText().toString().equals("")){
                        ToastUtil.showToast("请选择完整的地址!");
                        break;
                    }
                    RetrofitCollect.chooseArea = pp.getText().toString();
                    startActivity(new Intent(AreaSelectActivity.this, ChaoyangActivity.class));
                }else {
                    String village = vv.getText().toString();
                    if (village.length() == 0) {
                        ToastUtil.showToast("请选择完整的地址!");
                        return;
                    }
                    // The id comes from the map filled by the most recent village response.
                    String village_id = (String) village_mp.get(village);
                    Intent intent = new Intent();
                    intent.putExtra("province_id", province_id);
                    intent.putExtra("city_id", city_id);
                    intent.putExtra("district_id", district_id);
                    intent.putExtra("towns_id", towns_id);
                    intent.putExtra("village_id", village_id);
                    // The five names are joined with no separator, so names "P", "C", "D", "T" and
                    // "V" give "PCDTV".
                    intent.putExtra("choose_now", pp.getText().toString() + cc.getText().toString() + dd.getText().toString()
                            + tt.getText().toString() + vv.getText().toString());
                    // The caller must check for result code 101; the five ids travel as String
                    // extras.
                    setResult(101, intent);
                    AreaSelectActivity.this.finish();
                }
                break;
        }
    }

    /**
     * 设置状态栏样式
     */
    private void setWindows() {
        // On Lollipop and later the content is laid out behind the status bar and the bar is
        // painted white; on KitKat only the translucent status flag is added; older versions are
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#ffffff"));
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                // OR-ing keeps every flag the window already had.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);

                window.setAttributes(localLayoutParams);
            }
        }
    }

}
