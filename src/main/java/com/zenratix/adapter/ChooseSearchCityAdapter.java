/*
 * Lists city search results. Each row shows "city/province", and a tap passes that row's CityBean
 * to an optional listener.
 */
package com.zenratix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.bean.CityBean;
import com.zenratix.kankando.R;

import java.util.List;

public class ChooseSearchCityAdapter extends RecyclerView.Adapter<ChooseSearchCityAdapter.ViewHolder> {
    private Context mContext;
    private List<CityBean> list;
    private OnItemClickListener mClickListener;

    public ChooseSearchCityAdapter(Context context, List<CityBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_search_city_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount returns 0 for a null list and size() otherwise, so a bound position is
        // always a valid index.
        if (list != null && list.size() > 0) {
            final CityBean cityBean =  list.get(position);

            String cityName = cityBean.getCityName();
            String city_of_province = cityBean.getCity_of_province();
            // E.g. city name "A" with province "B" shows "A/B"; string concatenation renders a
            // null province as the text "null".
            holder.search_city.setText(cityName +  "/" +city_of_province);

            // The handler captures this row's bean and checks the listener only at tap time, so it
            // can be set late.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null){
                        mClickListener.onClick(cityBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, with no rows.
        if (list != null){
            return list.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView search_city;

        public ViewHolder(View itemView) {
            super(itemView);
            search_city = itemView.findViewById(R.id.search_city);

        }
    }

    public interface OnItemClickListener {
        void onClick(CityBean cityBean);
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener){
        this.mClickListener = mClickListener;
    }
}
