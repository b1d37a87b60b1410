/*
 * Shows each saved JSON string as one row with the person's name and a delete icon. The hosting
 * screen owns the list and registers both callbacks. Each row reports only its adapter position,
 * and the host does the actual work. Entries stay raw strings and are parsed again on every bind,
 * so the list can be saved back to storage unchanged.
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

import com.zenratix.bean.AuthSuccessPeople;
import com.zenratix.kankando.R;
import com.zenratix.utils.GsonUtil;

import java.util.ArrayList;

/**
 * 本机保存的已认证人员（AuthSuccessPeople 的 JSON），点姓名再次认证，点叉删除
 */
public class AuthSuccessRecyclerAdapter extends RecyclerView.Adapter<AuthSuccessRecyclerAdapter.Holder> {
    private final Context context;
    /**
     * Held by reference, not copied, so removals made by the owner show up here once the rows are
     * rebound. Each entry is AuthSuccessPeople JSON.
     */
    private final ArrayList<String> list;
    private OnItemClickListener onItemClickListener;
    private OnremoveListnner onremoveListnner;

    public AuthSuccessRecyclerAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.auth_success_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Parses the entry at bind time and shows only its getIdname value. Any other fields in
        // the JSON are ignored here.
        holder.name.setText(GsonUtil.parseJsonToBean(list.get(position), AuthSuccessPeople.class).getIdname());
        // The position is read from the holder at tap time rather than captured from the bind, so
        // the reported index follows any shifts since binding. Neither listener is null-checked,
        // so both must be set before a row can be tapped.
        holder.name.setOnClickListener(v -> onItemClickListener.onClick(holder.getAdapterPosition()));
        // Deletion is left entirely to the listener. The adapter neither removes the entry nor
        // notifies itself.
        holder.delete.setOnClickListener(v -> onremoveListnner.ondelect(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnremoveListnner(OnremoveListnner onremoveListnner) {
        this.onremoveListnner = onremoveListnner;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnremoveListnner {
        void ondelect(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView delete;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.auth_success_name);
            delete = itemView.findViewById(R.id.auth_success_delete);
        }
    }
}
