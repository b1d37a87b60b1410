/*
 * Lists identity verification records, each with time, name, ID number, verification mode, a
 * status label and one detail line whose caption depends on the status. Rows are inflated from
 * auth_query_list_item_view, and each holder finds its seven TextViews once. updateData swaps in a
 * new list and redraws all rows. The adapter shows the caller's list object itself, not a copy.
 */
package com.zenratix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.bean.AuthNewListBean;
import com.zenratix.kankando.R;
import com.zenratix.utils.AES;
import com.zenratix.utils.Constans;
import com.zenratix.utils.OtherUtils;

import java.util.List;

public class RecordQueryAdapter extends RecyclerView.Adapter<RecordQueryAdapter.RecordHolder> {
    private Context context;
    /**
     * Replaced wholesale by updateData; getItemCount and onBindViewHolder always read the current
     * reference.
     */
    List<AuthNewListBean.ResultDTO> list;

    public RecordQueryAdapter(Context context, List<AuthNewListBean.ResultDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.auth_query_list_item_view,parent,false);
        return  new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        AuthNewListBean.ResultDTO resultDTO = list.get(position);
        String authTime = resultDTO.getAuthTime();
        holder.auth_time.setText(authTime);
        holder.xingming_text.setText(resultDTO.getName());
        // The ID arrives AES-encrypted (the filter decrypts it too); it is shown masked.
        try {
            // Any exception from decrypting or masking falls back to showing the ID value exactly
            // as received.
            holder.id_text.setText(OtherUtils.hideId(AES.Decrypt(resultDTO.getIdCard(), Constans.AES_key)));
        } catch (Exception e) {
            holder.id_text.setText(resultDTO.getIdCard());
        }
        holder.fs_text.setText(resultDTO.getVerifyMode());
        // Status 0 means success and 3 means under review. Every other value, unknown codes
        // included, is shown as a failure. Each branch sets the status text, its colour, the
        // caption and the detail line, so a recycled row keeps none of the previous record's
        // status views.
        int status = resultDTO.getAuthStatus();
        if (status == 0){
            holder.auth_status.setText("认证成功");
            holder.auth_status.setTextColor(Color.parseColor("#086cd6"));
            holder.auth_leixing.setText("认证类型:");
            holder.leixing_text.setText(resultDTO.getAuthTypeInfo());
        }else if (status == 3){
            holder.auth_status.setText("认证审核中");
            holder.auth_status.setTextColor(Color.parseColor("#35AB79"));
            holder.auth_leixing.setText("温馨提示:");
            holder.leixing_text.setText(resultDTO.getAuditInfo());
        }else {
            holder.auth_status.setText("认证失败");
            holder.auth_status.setTextColor(Color.parseColor("#EC2828"));
            holder.auth_leixing.setText("失败原因:");
            String msg = resultDTO.getErrorMsg();
            // A null error message falls back to a fixed default failure reason.
            if (msg !=null ){
                holder.leixing_text.setText(msg);
            }else {
                holder.leixing_text.setText("人脸不匹配");
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RecordHolder extends RecyclerView.ViewHolder {

        TextView auth_status, auth_time, xingming_text, id_text, fs_text, auth_leixing, leixing_text;

        public RecordHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(@NonNull View itemView) {
            auth_status = itemView.findViewById(R.id.auth_status);
            auth_time = itemView.findViewById(R.id.auth_time);
            xingming_text = itemView.findViewById(R.id.xingming_text);
            id_text = itemView.findViewById(R.id.id_text);
            fs_text = itemView.findViewById(R.id.fs_text);
            auth_leixing = itemView.findViewById(R.id.auth_leixing);
            leixing_text = itemView.findViewById(R.id.leixing_text);
        }
    }
    /**
     * 更新数据
     */
    public void updateData(List<AuthNewListBean.ResultDTO> result) {
        // Replaces the old list reference. notifyDataSetChanged then rebinds every visible row,
        // since no per-item change is computed.
        this.list = result;
        notifyDataSetChanged();
    }
}
