/*
 * Loads the full city list from a bundled JSON resource with Gson and feeds it to four lists.
 * These are a grid of the given province's cities plus a fixed hot-city set, the full city list, a
 * letter index that scrolls the full list, and a search list filtered as the user types. A tap in
 * any of the three city lists goes to choose(), which stores the city in two preference stores,
 * returns it with result code 12 and closes the screen.
 */
package com.zenratix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenratix.adapter.ChooseAddressAdapter;
import com.zenratix.adapter.ChooseHotAddressAdapter;
import com.zenratix.adapter.ChoosePyAdapter;
import com.zenratix.adapter.ChooseSearchCityAdapter;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.CityBean;
import com.zenratix.kankando.R;
import com.zenratix.utils.SPUtil;
import com.zenratix.utils.SharedPreferencesUtil;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择城市：本省城市（无则热门城市）、按首字母分组的全部城市、搜索。
 * 选中后存为 choose_city/choose_province（政务便民天气用的 cityname 同存），并以结果码 12 带回 choose_city 与所属省份 choose_address
 */
public class ChooseAddressActivity extends BasicActivity {
    /**
     * 22 index letters, skipping I, O, U and V; the tapped letter's position is used as a scroll
     * position in the city list.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};
    /**
     * Matched exactly against city names; a name absent from the JSON just yields no hot entry.
     */
    private static final List<String> HOT = Arrays.asList("北京市", "上海市", "广州市", "深圳市", "杭州市", "南京市", "成都市", "武汉市");
    /**
     * Parsed once in onCreate and only read afterwards; search scans all of it on every edit.
     */
    private List<CityBean> cities;
    /**
     * The search adapter holds this same list instance, so it is refilled in place and the adapter
     * notified rather than replaced.
     */
    private final List<CityBean> searchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_address);
        cities = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.city)),
                new TypeToken<List<CityBean>>() {
                }.getType());
        ((TextView) findViewById(R.id.choose_current)).setText(getIntent().getStringExtra("home_address"));
        findViewById(R.id.choose_address_return).setOnClickListener(v -> finish());

        // If the extra is absent, province is null, equals() is false for every city and the
        // province list stays empty.
        String province = getIntent().getStringExtra("mChooseProvince");
        List<CityBean> provinceCities = new ArrayList<>();
        List<CityBean> hotCities = new ArrayList<>();
        // One pass fills both lists in JSON order; a city can land in both.
        for (CityBean city : cities) {
            if (city.getCity_of_province().equals(province)) {
                provinceCities.add(city);
            }
            if (HOT.contains(city.getCityName())) {
                hotCities.add(city);
            }
        }
        RecyclerView hotRv = findViewById(R.id.choose_hot_rv);
        hotRv.setLayoutManager(new GridLayoutManager(this, 4));
        ChooseHotAddressAdapter hotAdapter = new ChooseHotAddressAdapter(this, provinceCities, hotCities);
        hotAdapter.setOnItemClickListener(this::choose);
        hotRv.setAdapter(hotAdapter);

        RecyclerView addressRv = findViewById(R.id.choose_address_rv);
        LinearLayoutManager addressLayout = new LinearLayoutManager(this);
        addressRv.setLayoutManager(addressLayout);
        ChooseAddressAdapter addressAdapter = new ChooseAddressAdapter(this, cities);
        addressAdapter.setOnItemClickListener(this::choose);
        addressRv.setAdapter(addressAdapter);

        RecyclerView pyRv = findViewById(R.id.choose_py_rv);
        pyRv.setLayoutManager(new LinearLayoutManager(this));
        ChoosePyAdapter pyAdapter = new ChoosePyAdapter(this, LETTERS);
        // The reported position goes to the city list unchanged, and offset 0 puts that row at the
        // top.
        pyAdapter.setOnItemClickListener(pos -> addressLayout.scrollToPositionWithOffset(pos, 0));
        pyRv.setAdapter(pyAdapter);

        RecyclerView searchRv = findViewById(R.id.choose_search_rv);
        searchRv.setLayoutManager(new LinearLayoutManager(this));
        ChooseSearchCityAdapter searchAdapter = new ChooseSearchCityAdapter(this, searchList);
        searchAdapter.setOnItemClickListener(this::choose);
        searchRv.setAdapter(searchAdapter);
        ((EditText) findViewById(R.id.choose_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so input of only spaces counts as empty.
                String key = s.toString().trim();
                searchList.clear();
                for (CityBean city : cities) {
                    // Example: key "江苏" matches every city whose province name contains it; an
                    // empty key matches nothing, so clearing the box empties and hides the
                    // results.
                    if (!key.isEmpty() && (city.getCityName().contains(key) || city.getCity_of_province().contains(key))) {
                        searchList.add(city);
                    }
                }
                searchAdapter.notifyDataSetChanged();
                searchRv.setVisibility(key.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Writes the name and province to SPUtil and the name to SharedPreferencesUtil, then returns
     * both as extras; callers must check result code 12.
     */
    private void choose(CityBean city) {
        SPUtil.setParam(this, "choose_city", city.getCityName());
        SPUtil.setParam(this, "choose_province", city.getCity_of_province());
        // 政务便民的天气也按所选城市
        SharedPreferencesUtil.putAccount("cityname", city.getCityName());
        Intent data = new Intent();
        data.putExtra("choose_city", city.getCityName());
        data.putExtra("choose_address", city.getCity_of_province());
        setResult(12, data);
        finish();
    }
}
