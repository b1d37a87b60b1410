/*
 * Shows one tag per string, drawn as selected or not from a set of selected positions. A tap
 * changes nothing by itself; it only reports the position to the listener. Selection changes only
 * through setItemChecked, and rows show the new state only after the adapter is notified and
 * rebinds.
 */
package com.zenratix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankando.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 认证类型选项，可多选，点一次选中再点取消
 */
public class RecordTypeAdapter extends RecyclerView.Adapter<RecordTypeAdapter.Holder> {
    private final Activity context;
    private final ArrayList<String> list;
    /**
     * Stores positions, not strings, so it stays meaningful only while the list order is
     * unchanged. Being a set, it cannot hold a position twice.
     */
    private final Set<Integer> checked = new HashSet<>();
    private OnRecordTypeItemClickListener itemClickListener;

    public RecordTypeAdapter(Activity context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recordresultitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.txt.setText(list.get(position));
        boolean isChecked = checked.contains(position);
        // Selected tags get the filled background and white text; the others get the outline and
        // input_color text.
        holder.txt.setBackgroundResource(isChecked ? R.drawable.circle_shape_checke : R.drawable.circle_shape);
        holder.txt.setTextColor(context.getResources().getColor(isChecked ? android.R.color.white : R.color.input_color));
        // The listener is called without a null check, so it must be set before any tag is tapped.
        holder.txt.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * remove returns false when the position is absent, so each call toggles. Example:
     * setItemChecked(2) adds 2, and a second call removes it again.
     */
    public void setItemChecked(int position) {
        if (!checked.remove(position)) {
            checked.add(position);
        }
    }

    public void setItemClickListener(OnRecordTypeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnRecordTypeItemClickListener {
        void onItemClick(int pos);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView txt;

        Holder(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.record_result_item_txt);
        }
    }
}
