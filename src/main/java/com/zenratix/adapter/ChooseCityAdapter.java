/*
 * Shows one row per CityBean with its city name and passes the tapped row's CityBean to an
 * optional listener; ChooseAddressAdapter creates one of these for each letter group and forwards
 * its callback.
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

public class ChooseCityAdapter extends RecyclerView.Adapter<ChooseCityAdapter.ViewHolder> {
    private Context mContext;
    private List<CityBean> list;
    private OnItemClickListener mClickListener;

    public ChooseCityAdapter(Context context, List<CityBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_address_city_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount is 0 for a null or empty list, so a row is bound only when this check
        // holds, and position is always a valid index.
        if (list != null && list.size() > 0) {
            final   CityBean cityBean = list.get(position);

            String cityName = cityBean.getCityName();
            holder.city.setText(cityName);

            // The handler is replaced on every bind and captures this row's bean, so a recycled
            // view reports the city it currently shows. mClickListener is read when the tap
            // happens, not when the row is bound.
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
        // A null list is treated as empty rather than causing a failure.
        if (list != null){
            return list.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView city;

        public ViewHolder(View itemView) {
            super(itemView);
            city = itemView.findViewById(R.id.city);

        }
    }

    public interface OnItemClickListener {
        void onClick(CityBean cityBean);
    }

    /**
     * Can be set before or after binding, since the row handlers read the field only when tapped.
     */
    public void setOnItemClickListener(ChooseCityAdapter.OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

}
