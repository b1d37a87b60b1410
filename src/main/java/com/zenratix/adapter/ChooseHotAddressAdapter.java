/*
 * Shows hot cities from list, or from defult_list when list is null or empty. Each row shows the
 * city name with every "市" removed and passes the unchanged CityBean to an optional listener.
 * getItemCount and onBindViewHolder make the same choice between the two lists, which keeps each
 * position inside the list being read.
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

public class ChooseHotAddressAdapter extends RecyclerView.Adapter<ChooseHotAddressAdapter.ViewHolder> {
    private Context mContext;
    private List<CityBean> list;
    /**
     * Fallback cities. These are read without a null check whenever list is null or empty, so this
     * list must be non-null in that case.
     */
    private List<CityBean> defult_list;

    private OnItemClickListener mClickListener;

    public ChooseHotAddressAdapter(Context context, List<CityBean> list,List<CityBean> defult_list) {
        this.mContext = context;
        this.list = list;
        this.defult_list = defult_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_hot_address_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            final CityBean cityBean = list.get(position);
            String cityName = cityBean.getCityName();
            // The character is removed for display only; e.g. a name "X市" shows as "X", while the
            // listener still receives the bean with its full name.
            if (cityName.contains("市")){
                cityName =  cityName.replace("市","");
            }

            holder.hotCity.setText(cityName);

            // The handler captures this row's bean and reads mClickListener only at tap time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null){
                        mClickListener.onClick(cityBean);
                    }
                }
            });
        } else {
            // Mirrors the branch above but reads defult_list; here position ranges over
            // defult_list.size(), because getItemCount made the same fallback choice.
            final CityBean cityBean = defult_list.get(position);
            String cityName = cityBean.getCityName();
            if (cityName.contains("市")){
                cityName =  cityName.replace("市","");
            }

            holder.hotCity.setText(cityName);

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
        // E.g. an empty list and a defult_list of 8 cities give 8 rows, all drawn from the
        // fallback.
        if (list != null && list.size() > 0){
            return list.size();
        }
        return defult_list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView hotCity;

        public ViewHolder(View itemView) {
            super(itemView);
            hotCity = itemView.findViewById(R.id.hot_city_item);

        }
    }

    public interface OnItemClickListener {
        void onClick(CityBean cityBean);
    }

    public void setOnItemClickListener(ChooseHotAddressAdapter.OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
}
