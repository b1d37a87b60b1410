/*
 * Fills a ListView with gold score records, one row per record, with the date, a source text and a
 * signed, coloured amount. getView inflates new2money_listview only when no tagged view can be
 * reused. It caches the three TextViews in a ViewHolder kept as the view's tag, then fills them
 * from the record at that position.
 */
package com.zenratix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.bean.AllGoldDetail;
import com.zenratix.bean.NewsListBean;
import com.zenratix.kankando.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for gold income and spending records. Count, items and rows are all read from
 * allList, which stays empty when the adapter is built from news beans.
 */
public class News2MoneyAdapter extends BaseAdapter {
    private List<NewsListBean.ResultBean.DetailInfoBean> mBeans;
    private Context mContext;
    private List<NewsListBean.ResultBean.ExpendListBean> ExpendListBean;
    /**
     * Starts as an empty list, so getCount returns 0 until the two-argument constructor replaces
     * it. That constructor keeps the caller's list reference, so changes the caller makes appear
     * after notifyDataSetChanged.
     */
    List<AllGoldDetail.ResultBean.DetailInfoBean> allList = new ArrayList<>();

    public News2MoneyAdapter(Context context, List<NewsListBean.ResultBean.DetailInfoBean> beans, List<NewsListBean.ResultBean.ExpendListBean> expendListBeanList) {
        mBeans = beans;
        mContext = context;
        ExpendListBean = expendListBeanList;
    }

    /**
     * The caller's list is stored, not copied. A null list would make getCount throw.
     */
    public News2MoneyAdapter(Context goldcenterActivity, List<AllGoldDetail.ResultBean.DetailInfoBean> detailInfo) {
        mContext = goldcenterActivity;
        allList = detailInfo;
    }

    @Override
    public int getCount() {
        return allList.size();
    }

    @Override
    public Object getItem(int position) {
        return allList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id belongs to whatever record currently sits at that
        // index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a tag is handled like a missing view, so a holder exists before
        // any field is filled.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.new2money_listview, null, false);
            holder.time = convertView.findViewById(R.id.news_time);
            holder.style = convertView.findViewById(R.id.news_style);
            holder.money = convertView.findViewById(R.id.news_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllGoldDetail.ResultBean.DetailInfoBean detailInfoBean = allList.get(position);
        // 1: spent (shown with "-"), 2: earned (shown with "+")
        int type = detailInfoBean.getTypeInfo();
        // Any type other than 1 or 2 leaves the money view as it was. On a recycled row that is
        // the previous record's text and colour.
        if (type == 1) {
            holder.money.setTextColor(mContext.getResources().getColor(R.color.about_nomal));
            holder.money.setText("-" + detailInfoBean.getSocre());
        } else if (type == 2) {
            holder.money.setTextColor(mContext.getResources().getColor(R.color.gold_center));
            holder.money.setText("+" + detailInfoBean.getSocre());
        }
        holder.style.setText(detailInfoBean.getSourcestr());
        holder.time.setText(detailInfoBean.getCreate_time());
        return convertView;
    }

    private class ViewHolder {
        TextView time, money, style;
    }
}
