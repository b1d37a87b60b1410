/*
 * Each row shows a group title above an inner four-column grid. The grid is a HomeTopAdapter built
 * from that group's labels and icon resources. A tap routes through AppRouter using the tapped
 * label's text, so each label doubles as its route key. No server menu list is passed, so the
 * inner grid always runs on the local labels and icons.
 */
package com.zenratix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.bean.DiscoverItemBean;
import com.zenratix.kankando.R;
import com.zenratix.utils.AppRouter;

import java.util.List;

/**
 * 发现页：每个分组一个标题和一块图标宫格，点哪个就按其名称走 AppRouter
 */
public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.ViewHolder> {
    private final Context context;
    private final List<DiscoverItemBean> list;

    public DiscoverAdapter(Context context, List<DiscoverItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.discover_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscoverItemBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        // The labels array sets the number of cells. getImgList needs at least as many entries,
        // since the loop below indexes it by label position. Example: 5 labels with 5 images give
        // 5 cells, laid out as one full row of 4 and a second row of 1.
        final String[] labels = bean.getStrList().toArray(new String[0]);
        int[] icons = new int[labels.length];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = bean.getImgList().get(i);
        }
        // A new inner adapter and layout manager are made on every bind. This way a recycled row
        // never keeps the previous group's cells or click handler.
        HomeTopAdapter adapter = new HomeTopAdapter(context, labels, icons, null);
        // pos indexes labels directly. With a null server list, the inner adapter's positions
        // match the labels array one-to-one.
        adapter.setItemClickListener((pos, menu) -> AppRouter.routerJump(context, labels[pos]));
        holder.grid.setLayoutManager(new GridLayoutManager(context, 4));
        holder.grid.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView grid;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.discover_item_title);
            grid = itemView.findViewById(R.id.discover_item_grid);
        }
    }
}
