/*
 * Builds a drop-down filter panel for authentication records. The user enters part of an ID
 * number, toggles any number of record types in a grid loaded from the server, and picks one
 * result status. Confirming filters the list given through setOriginalList and passes the matches
 * to its RecordQueryAdapter. Type choices are kept in selectedTypeNames by onItemClick. The status
 * is kept in statusFilter and comes either from the result chips through onResultItemClick or from
 * the result field's side menu through map. Until setOriginalList has been called with a non-empty
 * list, confirming only closes the panel.
 */
package com.zenratix.menu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.zenratix.adapter.RecordQueryAdapter;
import com.zenratix.adapter.RecordTypeAdapter;
import com.zenratix.bean.AuthNewListBean;
import com.zenratix.bean.CollectionTypeBean;
import com.zenratix.kankando.R;
import com.zenratix.network.NetWorkManager;
import com.zenratix.popuwindow.MyPopupwindow;
import com.zenratix.utils.AES;
import com.zenratix.utils.Constans;
import com.zenratix.utils.LeftMenu;
import com.zenratix.utils.OtherUtils;
import com.zenratix.utils.ScreenUtil;
import com.zenratix.utils.ToastUtil;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordTypeMenu implements View.OnTouchListener, View.OnClickListener, RecordTypeAdapter.OnRecordTypeItemClickListener, RecordResultAdapter.OnRecordResultItemClickListener {

    @BindView(R.id.filter_idnum)
    EditText filterIdnum;
    @BindView(R.id.filter_no)
    Button filterNo;
    @BindView(R.id.filter_recordresult)
    EditText filterRecordresult;
    @BindView(R.id.filter_recordtype)
    EditText filterRecordtype;
    @BindView(R.id.filter_yes)
    Button filterYes;

    private final View view;
    private final EditText idnum;
    private final EditText type;
    private final EditText result;
    private final Button yes;
    private final Button no;
    private final PopupWindow popupWindow;
    private Activity context;
    private RecordTypeAdapter recordTypeAdapter;
    private final RecordResultAdapter recordResultAdapter;

    private ArrayList<String> selectedTypeNames; // 选中的类型名称列表
    /**
     * These are the type names now shown in the grid, in the grid's order, so a grid position maps
     * straight back to a name.
     */
    private ArrayList<String> list;
    /**
     * An empty string means no status filter. Otherwise it holds the status code as a decimal
     * string, such as "2".
     */
    private String statusFilter = "";
    /**
     * This map is built only when the result field is tapped. It maps each of that menu's labels
     * to a status code.
     */
    private HashMap<String, Integer> map;

    /**
     * filterData reads every candidate from this list and hands the matches to currentAdapter.
     */
    private List<AuthNewListBean.ResultDTO> originalList;
    private RecordQueryAdapter currentAdapter;

    public RecordTypeMenu(Activity context) {
        this.context=context;
        view = LayoutInflater.from(context).inflate(R.layout.recordmenu,null);

        //findview控件
        idnum = view.findViewById(R.id.filter_idnum);
        type = view.findViewById(R.id.filter_recordtype);
        result = view.findViewById(R.id.filter_recordresult);
        yes = view.findViewById(R.id.filter_yes);
        no = view.findViewById(R.id.filter_no);

        // 初始化selectedTypeNames
        selectedTypeNames = new ArrayList<>();

        //认证结果列表配置
        RecyclerView recyclerView=view.findViewById(R.id.record_result_rv);
        // The result chips scroll in one horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recordResultAdapter = new RecordResultAdapter(context);
        recordResultAdapter.setResultItemClickListener(this);
        recyclerView.setAdapter(recordResultAdapter);

        // The request is asynchronous, so the type grid fills in only after the response arrives,
        // possibly after the panel is already showing.
        getRecordType();

        //设置点击监听事件
        type.setOnClickListener(this);
        result.setOnClickListener(this);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);

        //弹出框
        popupWindow = new MyPopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The background is a transparent color drawable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.trans)));
        WindowManager windowManager = context.getWindowManager();
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        popupWindow.setWidth(width);
        // The height is the screen height minus 80dp, converted to pixels for this display.
        popupWindow.setHeight(height - ScreenUtil.dp2px(context, 80));
        view.setOnTouchListener(this);


    }

    /**
     * Anchors the panel below the activity's filter_query view, shifted 80 px to the right.
     */
    public void show(){

        LinearLayout filterQuery = context.findViewById(R.id.filter_query);
        // The four-argument showAsDropDown overload needs API 19, so on older versions the panel
        // is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(filterQuery, 80, 0, 0);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false lets every touch on the panel go on to its normal handling.
        return false;
    }

    // 设置原始数据集合及当前适配器
    public void setOriginalList(List<AuthNewListBean.ResultDTO> originalList,RecordQueryAdapter currentAdapter) {
        this.originalList = originalList;
        this.currentAdapter = currentAdapter;
    }

    @ClickStatiscs
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.filter_yes:
                // 获取所有筛选条件
                String idNum = OtherUtils.getEdittext(idnum);
                // 按筛选条件过滤数据
                try {
                    // A null or empty ID becomes "", which makes filterData skip the ID check.
                    idNum = OtherUtils.isEmpty(idNum) ? "" : idNum;
                    // A result chosen from the result field's menu sets the status through map.
                    if (map != null && map.containsKey(OtherUtils.getEdittext(result))) {
                        statusFilter = String.valueOf(map.get(OtherUtils.getEdittext(result)));
                    }
                    // The type argument is passed empty because filterData takes the type choices
                    // from selectedTypeNames.
                    filterData(idNum,"",statusFilter);
                } catch (Exception e) {
                    // Any exception is only printed, and the panel is still dismissed below.
                    e.printStackTrace();
                }
                // 关闭菜单窗口
                popupWindow.dismiss();
                break;
            case R.id.filter_no:
                popupWindow.dismiss();
                break;
            case R.id.filter_recordtype:
                // Tapping the type field fetches the types again and rebuilds the grid, keeping
                // the choices the new list still offers.
                getRecordType();
                break;
            case R.id.filter_recordresult:

                // The map is rebuilt on every tap. Its codes 0, 2 and 3 are the same ones
                // onResultItemClick uses for the success, failure and under-review chips.
                map = new HashMap<>();
                map.put("成功", 0);
                map.put("失败", 2);
                map.put("审核中", 3);
                ArrayList<String> list = new ArrayList<>();
                list.add("成功");
                list.add("失败");
                list.add("审核中");
                // The result field goes to LeftMenu. On confirm, the field's text is looked up in
                // map to set statusFilter.
                LeftMenu leftMenu = new LeftMenu(context, list,result,"认证结果");
                leftMenu.show();

                break;
        }
    }

    // 筛选数据的方法
    private void filterData(String idNum, String type, String status) {
        if (originalList != null && !originalList.isEmpty()) {
            List<AuthNewListBean.ResultDTO> filteredList = new ArrayList<>();
            for (AuthNewListBean.ResultDTO item : originalList) {
                boolean shouldInclude = true;

                // 根据身份证号筛选
                if (!OtherUtils.isEmpty(idNum)) {
                    try {
                        // The stored ID card is decrypted with the shared AES key before matching.
                        // For example, input "1234" keeps an item whose decrypted number contains
                        // "1234". If decryption fails, the item is dropped.
                        String decryptedIdCard = AES.Decrypt(item.getIdCard(), Constans.AES_key);
                        if (!decryptedIdCard.contains(idNum)) {
                            shouldInclude = false;
                        }
                    } catch (Exception e) {
                        shouldInclude = false;
                    }
                }

                // 根据类型筛选
                if (shouldInclude && !selectedTypeNames.isEmpty()) {
                    boolean typeMatch = false;
                    // The types are OR-ed as substring matches on authTypeInfo. With the types A
                    // and B selected, an item whose info contains either one is kept, and an item
                    // with null info is dropped.
                    for (String selectedType : selectedTypeNames) {
                        if (item.getAuthTypeInfo() != null && item.getAuthTypeInfo().contains(selectedType)) {
                            typeMatch = true;
                            break;
                        }
                    }
                    if (!typeMatch) {
                        shouldInclude = false;
                    }
                }

                // 根据状态筛选
                if (shouldInclude && !OtherUtils.isEmpty(status)) {
                    try {
                        // A status of "2" keeps only items whose getAuthStatus() is 2. A
                        // non-numeric status drops every item.
                        int statusInt = Integer.parseInt(status);
                        if (item.getAuthStatus() != statusInt) {
                            shouldInclude = false;
                        }
                    } catch (NumberFormatException e) {
                        shouldInclude = false;
                    }
                }

                if (shouldInclude) {
                    filteredList.add(item);
                }
            }

            // 更新当前适配器的数据集合
            if (currentAdapter != null) {
                currentAdapter.updateData(filteredList);
            }
        }
    }

    /**
     * Fetches the verify dictionary and rebuilds the type grid from it. A new RecordTypeAdapter is
     * created on each success.
     */
    private void getRecordType() {

        NetWorkManager.getRequestLiu().gettype("http://h5.example/renshe/dic?dictype=verify").enqueue(new Callback<CollectionTypeBean>() {
            @Override
            public void onResponse(Call<CollectionTypeBean> call, Response<CollectionTypeBean> response) {

                if (response.isSuccessful() && response != null) {
                    int state = response.body().getState();
                    if (state == 200) {
                        list = new ArrayList<>();
                        List<CollectionTypeBean.ResultBean> result=response.body().getResult();
                        for (int i = 0; i < result.size(); i++) {
                            String value = result.get(i).getValue();
                            // Values that begin with the prefix "(军)" are left out of the grid and
                            // so cannot be selected.
                            if (!value.startsWith("(军)")) {
                                list.add(value);
                            }
                        }

                        RecyclerView recyclerView=view.findViewById(R.id.record_type_rv);
                        // There are five spans, laid out along the horizontal axis.
                        StaggeredGridLayoutManager manager=new StaggeredGridLayoutManager(5,LinearLayout.HORIZONTAL);
                        recyclerView.setLayoutManager(manager);

                        recordTypeAdapter= new RecordTypeAdapter(context,list);
                        recordTypeAdapter.setItemClickListener(RecordTypeMenu.this);
                        // Names the new list no longer offers are dropped; the others show checked.
                        selectedTypeNames.retainAll(list);
                        for (String name : selectedTypeNames) {
                            recordTypeAdapter.setItemChecked(list.indexOf(name));
                        }
                        recyclerView.setAdapter(recordTypeAdapter);

                    } else if (state == 700) {
                        OtherUtils.notLogin(context);
                    } else {
                        ToastUtil.showToast(response.body().getDescribe());
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectionTypeBean> call, Throwable t) {
                // On a network failure the message is shown and the previous grid stays in place.
                ToastUtil.showToast(t.getMessage());
            }
        });

    }

    @Override
    public void onItemClick(int pos) {
        recordTypeAdapter.setItemChecked(pos);
        recordTypeAdapter.notifyDataSetChanged();
        String selectedType = list.get(pos);
        if (selectedTypeNames.contains(selectedType)) {
            selectedTypeNames.remove(selectedType);
        } else {
            selectedTypeNames.add(selectedType);
        }
    }

    @Override
    public void onResultItemClick(int pos) {
        // Setting mposition before the redraw moves the highlight to the tapped chip.
        recordResultAdapter.setMposition(pos);
        recordResultAdapter.notifyDataSetChanged();
        // The list's choice replaces one made in the result field's menu.
        result.setText("");

        switch (pos){
            case 0:
                statusFilter = "";
                break;
            case 1:
                statusFilter = "0";
                break;
            case 2:
                statusFilter = "2";
                break;
            case 3:
                statusFilter ="3";
                break;
            default:
                statusFilter = "";
        }
    }
}
