/*
 * Builds a city list grouped by initial letter. Each outer row shows one header letter above an
 * inner RecyclerView holding the cities whose getCityFirst equals that letter. The full city list
 * is passed in once and filtered again on every bind, and each bind creates a new
 * ChooseCityAdapter for its group. A city tap in any inner list is forwarded to this adapter's
 * OnItemClickListener, so the caller receives the chosen CityBean from one place.
 */
package com.zenratix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.bean.CityBean;
import com.zenratix.kankando.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressAdapter extends RecyclerView.Adapter< ChooseAddressAdapter.ViewHolder>{
    private Context mContext;
    private List<CityBean> list;
    private OnItemClickListener mClickListener;
    /**
     * Headers in display order; getItemCount returns the length of this 22-entry array, so a row
     * position indexes it directly and the row count never depends on the city list.
     */
    String[]letter = {"A","B","C","D","E","F","G","H","J","K","L","M","N","P","Q","R","S","T","W","X","Y","Z"};

    public ChooseAddressAdapter(Context context, List<CityBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_address_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With a null or empty list, no header text or inner adapter is set on the row.
        if (list != null && list.size() >0){

            final String szm = letter[position];
            holder.address.setText(szm);
            List<CityBean> city = new ArrayList<>();
            // Scans the whole list on each bind. E.g. position 1 collects every city whose
            // getCityFirst is exactly "B", in list order; a letter with no match gets an empty
            // inner list.
            for (int i = 0 ; i< list.size(); i++){
                CityBean item = list.get(i);
                if (item.getCityFirst().equals(szm)){
                    city.add(item);
                }
            }

            // A new layout manager and child adapter are made on every bind and replace whatever
            // the recycled holder's inner list showed.
            holder.cityView.setLayoutManager(new LinearLayoutManager(mContext));
            ChooseCityAdapter adapter = new ChooseCityAdapter(mContext, city);
            holder.cityView.setAdapter(adapter);
            // mClickListener is read at click time, so a listener set after the rows were bound
            // still receives the clicks.
            adapter.setOnItemClickListener(new ChooseCityAdapter.OnItemClickListener() {
                @Override
                public void onClick(CityBean cityBean) {
                    if (mClickListener != null){
                        mClickListener.onClick(cityBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return letter.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView address;
        RecyclerView cityView;

        public ViewHolder(View view) {
            super(view);
            address = view.findViewById(R.id.address);
            cityView = view.findViewById(R.id.city_view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener){
        this.mClickListener = mClickListener;
    }

    public interface OnItemClickListener{
        void onClick(CityBean cityBean);
    }
}
