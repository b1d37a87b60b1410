/*
 * Shows a list of channel names in a RecyclerView, one TextView per row. The adapter keeps the
 * caller's list reference, so when the caller reorders or edits that list and then calls a notify
 * method, the rows update. The ItemTouchHelper argument is accepted but not stored.
 */
package com.zenratix.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankando.R;

import java.util.List;

/**
 * 我的频道列表：每项一个频道名；拖动排序由页面挂在列表上的 ItemTouchHelper 处理，这里不用它。
 */
public class NewsChannelAdapter extends RecyclerView.Adapter<NewsChannelAdapter.ChannelHolder> {

    private final Context context;
    private final List<String> list;

    public NewsChannelAdapter(Context context, List<String> list, ItemTouchHelper itemTouchHelper) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.newschannelitem, parent, false);
        return new ChannelHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelHolder holder, int position) {
        // position indexes the caller's list directly, so the list and getItemCount must agree
        // until the caller has notified the adapter of a change.
        holder.txt.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder looks up the TextView once when the row is created, so binding a row only sets
     * text.
     */
    static class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView txt;

        ChannelHolder(@NonNull View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.channel_item_txt);
        }
    }
}
