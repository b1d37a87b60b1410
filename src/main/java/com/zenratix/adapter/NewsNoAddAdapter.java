/*
 * Shows a RecyclerView of channel names that have not been added yet, one TextView per string, and
 * reports taps back by position. The caller registers its handler through NoAddClick. Each bind
 * gives the row text a click listener that forwards the bound position to that handler, so the
 * handler has to be set before the first tap.
 */
package com.zenratix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankando.R;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.util.ArrayList;

public class NewsNoAddAdapter extends RecyclerView.Adapter<NewsNoAddAdapter.NoAddHolder> {
    private NoAddClickListener listener;
    private final ArrayList<String> list;
    public NewsNoAddAdapter(ArrayList<String> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public NoAddHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newsnoaddtitemlayout, parent, false);
        return new NoAddHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoAddHolder holder, int position) {
        holder.txt.setText(list.get(position));

        // The listener captures the position from bind time. If items move without a rebind, the
        // callback still receives the index the row had when it was bound.
        holder.txt.setOnClickListener(new View.OnClickListener() {
            @ClickStatiscs
            @Override
            public void onClick(View view) {
                listener.clickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NoAddHolder extends RecyclerView.ViewHolder {
        private TextView txt;

        public NoAddHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(@NonNull View itemView) {
            txt = itemView.findViewById(R.id.news_noadd_channel_txt);
        }
    }

    /**
     * 侦听添加
     */
    public interface NoAddClickListener {
        void clickListener(int position);
    }
    /**
     * Keeps a single handler; a later call replaces the earlier one.
     */
    public void NoAddClick(NoAddClickListener listener) {
        this.listener=listener;
    }
}
