/*
 * Grid of menu cells with two possible sources. A non-null, non-empty server list drives both the
 * cell count and the cell content; otherwise the local titles and icons arrays do. Server icons
 * are loaded with Glide from a fixed base URL plus getMenuIcon, while local icons are drawable
 * resources. fromServer is re-evaluated on each count and bind, so the list must not change
 * between them without the adapter being notified.
 */
package com.zenratix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenratix.bean.HomeQhbBean;
import com.zenratix.kankando.R;

import java.util.List;

/**
 * 首页菜单宫格：服务端有菜单（list 非空）时显示菜单项，点击回传该项；
 * 否则显示本地的 titles/icons，点击回传 null，由调用方按位置处理
 */
public class HomeTopAdapter extends RecyclerView.Adapter<HomeTopAdapter.ViewHolder> {
    private final Context context;
    /**
     * Read only in local mode. titles.length sets the count there, so icons must be at least as
     * long as titles.
     */
    private final String[] titles;
    private final int[] icons;
    private final List<HomeQhbBean.ResultBean> list;
    private OnItemClickListener listener;

    public HomeTopAdapter(Context context, String[] titles, int[] icons, List<HomeQhbBean.ResultBean> list) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
        this.list = list;
    }

    /**
     * Null and empty are treated alike. Example: an empty list of menu items falls back to the
     * local arrays.
     */
    private boolean fromServer() {
        return list != null && !list.isEmpty();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Kept final so the click listener captures this row's item. null stands for local mode
        // and reaches the listener as such.
        final HomeQhbBean.ResultBean bean = fromServer() ? list.get(position) : null;
        if (bean != null) {
            holder.name.setText(bean.getMenuName());
            Glide.with(context).load("http://static-files.example/" + bean.getMenuIcon()).into(holder.icon);
        } else {
            holder.name.setText(titles[position]);
            holder.icon.setImageResource(icons[position]);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, while the bean is the one
                    // captured at bind time.
                    listener.onItemClick(holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // In local mode titles must be non-null, since its length is the count.
        return fromServer() ? list.size() : titles.length;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, HomeQhbBean.ResultBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.menu_icon);
            name = itemView.findViewById(R.id.menu_name);
        }
    }
}
