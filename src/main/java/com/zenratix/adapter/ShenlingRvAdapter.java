/*
 * Binds each application review record into the row layout shared with the auth record screen.
 * Examine state, apply time, name, verify type and examine info go to the views mapped in the
 * Holder. The label slot is given fixed text for this screen. Rows have no click handling.
 */
package com.zenratix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.bean.ShenLingBean;
import com.zenratix.kankando.R;

import java.util.List;

/**
 * 社保申领审核记录，行布局与认证记录相同
 */
public class ShenlingRvAdapter extends RecyclerView.Adapter<ShenlingRvAdapter.Holder> {
    private final Activity activity;
    /**
     * Held by reference, so the count and rows follow the caller's list after a notify.
     */
    private final List<ShenLingBean.ResultBean> list;

    public ShenlingRvAdapter(Activity activity, List<ShenLingBean.ResultBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.auth_query_list_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ShenLingBean.ResultBean bean = list.get(position);
        holder.status.setText(bean.getExamineState());
        holder.time.setText(bean.getApplyTime());
        holder.name.setText(bean.getName());
        holder.type.setText(bean.getVerifyType());
        // Overwrites whatever label text the reused layout carries, so it reads correctly for this
        // screen.
        holder.label.setText("审核意见:");
        holder.info.setText(bean.getExamineInfo());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The field names describe what each view shows here; the ids are those of the shared layout.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView status;
        final TextView time;
        final TextView name;
        final TextView type;
        final TextView label;
        final TextView info;

        Holder(View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.auth_status);
            time = itemView.findViewById(R.id.auth_time);
            name = itemView.findViewById(R.id.xingming_text);
            type = itemView.findViewById(R.id.fs_text);
            label = itemView.findViewById(R.id.auth_leixing);
            info = itemView.findViewById(R.id.leixing_text);
        }
    }
}
