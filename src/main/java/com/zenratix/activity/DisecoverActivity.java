/*
 * Shows a list of titled sections, each holding a set of images with text labels, plus a back
 * control. onCreate sets the layout and binds the annotated views, then initView builds three
 * sections in memory and hands them to a DiscoverAdapter on a RecyclerView. The entries are fixed
 * in code, so adding or reordering one means editing its image list and its label list together.
 * Clicking the back view closes the activity.
 */
package com.zenratix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.adapter.DiscoverAdapter;
import com.zenratix.base.BasicActivity;
import com.zenratix.bean.DiscoverItemBean;
import com.zenratix.kankando.R;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.util.ArrayList;
import java.util.List;

/**
 * title:发现页面
 */
public class DisecoverActivity extends BasicActivity {

    @BindView(R.id.discover_container)
    RecyclerView discoverContainer;
    @BindView(R.id.discover_container_back)
    TextView discoverContainerBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discoverlayout);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout. It must also come before initView, which uses discoverContainer.
        ButterKnife.bind(this);
        initView();

    }

    /**
     * Each section's image list and label list are filled in the same order and have the same
     * length (6, 5 and 4 entries). As a result, index i in one list pairs with index i in the
     * other.
     */
    private void initView() {
        List<DiscoverItemBean> discoverItemBeans = new ArrayList<>();
        DiscoverItemBean discoverItemBean = new DiscoverItemBean();
        discoverItemBean.setTitle("看看认证");
        List<Integer> imgList = new ArrayList<Integer>();
        imgList.add(R.drawable.discover_banli);
        imgList.add(R.drawable.discover_renzheng);
        imgList.add(R.drawable.discover_chaxun);
        imgList.add(R.drawable.discover_jintie);
        imgList.add(R.drawable.discover_zhengwu);
        imgList.add(R.drawable.discover_jsq);
        discoverItemBean.setImgList(imgList);
        List<String> strList = new ArrayList<>();
        strList.add("卫健办理");
        strList.add("卫健认证");
        strList.add("卫健查询");
        strList.add("津贴查询");
        strList.add("政务便民");
        strList.add("社保计算器");
        discoverItemBean.setStrList(strList);
        // The order in which sections are appended here is the order of the list passed to the
        // adapter.
        discoverItemBeans.add(discoverItemBean);

        DiscoverItemBean discoverItemBean1 = new DiscoverItemBean();
        discoverItemBean1.setTitle("生活便利");
        List<Integer> imgList1 = new ArrayList<Integer>();
        imgList1.add(R.drawable.discover_cp);
        imgList1.add(R.drawable.discover_wnl);
        imgList1.add(R.drawable.discover_qhb);
        imgList1.add(R.drawable.discover_kdcx);
        imgList1.add(R.drawable.discover_zby);
        discoverItemBean1.setImgList(imgList1);
        List<String> strList1 = new ArrayList<>();
        strList1.add("菜谱");
        strList1.add("万年历");
        strList1.add("抢红包");
        strList1.add("快递查询");
        strList1.add("周边游");
        discoverItemBean1.setStrList(strList1);
        discoverItemBeans.add(discoverItemBean1);

        DiscoverItemBean discoverItemBean2 = new DiscoverItemBean();
        discoverItemBean2.setTitle("交通出行");
        List<Integer> imgList2 = new ArrayList<Integer>();
        imgList2.add(R.drawable.discover_train);
        imgList2.add(R.drawable.discover_bus);
        imgList2.add(R.drawable.discover_air);
        imgList2.add(R.drawable.discover_hotail);
        discoverItemBean2.setImgList(imgList2);
        List<String> strList2 = new ArrayList<>();
        strList2.add("火车票");
        strList2.add("汽车票");
        strList2.add("飞机票");
        strList2.add("酒店");
        discoverItemBean2.setStrList(strList2);
        discoverItemBeans.add(discoverItemBean2);

        // A LinearLayoutManager built with only a context lays out its items vertically.
        discoverContainer.setLayoutManager(new LinearLayoutManager(this));
        discoverContainer.setAdapter(new DiscoverAdapter(this, discoverItemBeans));

    }

    @OnClick(R.id.discover_container_back)
    @ClickStatiscs
    public void onViewClicked(View view) {
        if (view.getId() == R.id.discover_container_back) {
            finish();
        }
    }
}
