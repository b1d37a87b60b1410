/*
 * Lists the channels already added on the channel setting screen; each row shows a name and a
 * remove icon. The constructor registers the adapter with NewsChannelSettingActivity as its
 * ObjInterface, so the activity can switch edit mode through newsChannelSetting. Binding then
 * shows or hides the remove icon from that flag. Taps on the icon go, with the row position, to
 * the RemoveListener set through addListener.
 */
package com.zenratix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankando.R;
import com.zenratix.news.NewsChannelSettingActivity;
import com.zenratix.utils.inter.ObjInterface;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.util.List;

public class NewsTitleChannelAdapter extends RecyclerView.Adapter<NewsTitleChannelAdapter.NewsTitleHolder>
        implements ObjInterface {
    private RemoveListener listener;
    private final List<String> list;
    private boolean isedit = false;
    /**
     * The activity must be a NewsChannelSettingActivity; any other Activity makes the cast throw
     * ClassCastException while the adapter is built.
     */
    public NewsTitleChannelAdapter(Activity activity,List<String> list) {
        this.list=list;
       ((NewsChannelSettingActivity) activity).EditListener(this);
    }

    @NonNull
    @Override
    public NewsTitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newstitleitemlayout, parent, false);
        return new NewsTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsTitleHolder holder, int position) {
        holder.txt.setText(list.get(position));
        // The remove icon shows only in edit mode, also on a reused row.
        if(isedit) {
            holder.img.setVisibility(View.VISIBLE);
        } else {
            holder.img.setVisibility(View.GONE);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @ClickStatiscs
            @Override
            public void onClick(View v) {
                listener.removeListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 监听管理
     */
    @Override
    public void newsChannelSetting(boolean isedit) {
        // Only stores the flag. Rows already on screen keep their icon visibility until they are
        // bound again, for example after the caller calls notifyDataSetChanged.
        this.isedit = isedit;
    }


    class NewsTitleHolder extends RecyclerView.ViewHolder {
        private TextView txt;
        private ImageView img;

        public NewsTitleHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(@NonNull View itemView) {
            txt = itemView.findViewById(R.id.news_title_channel_txt);
            img = itemView.findViewById(R.id.news_title_remove_img);
        }
    }

    /**
     * 侦听移除
     */
    public interface RemoveListener {
        void removeListener(int position);
    }
    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    public void addListener(RemoveListener listener) {
        this.listener=listener;
    }
}
