/*
 * Shows menu entries as text with an icon loaded above it, and opens the entry's target when a row
 * is tapped. The adapter is the click listener of every row: onBindViewHolder stores the position
 * as the row's tag, and onClick reads it back to pick the entry. resourceType selects the action.
 * Type 1 routes inside the app by menu name, with two fixed names handled separately. Type 2 opens
 * resourceInfo as a link in a web view. Type 3 parses resourceInfo into a MiniProgramBean and
 * launches that mini program. The Socail_civil_Bean from the constructor is only passed on as an
 * extra to WXPayWebActivity.
 */
package com.zenratix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenratix.bean.Socail_civil_Bean;
import com.zenratix.bean.recordbottomBean;
import com.zenratix.bean.MiniProgramBean;
import com.zenratix.kankando.R;
import com.zenratix.utils.AppRouter;
import com.zenratix.utils.GsonUtil;
import com.zenratix.utils.OtherActivityUtil;
import com.zenratix.utils.OtherUtils;
import com.zenratix.web.WXPayWebActivity;

import java.util.List;

public class RecordBottomRvAdapter extends RecyclerView.Adapter<RecordBottomRvAdapter.RecordBottomRvHolder>
        implements View.OnClickListener {
    private final Context context;
    private final List<recordbottomBean.ResultEntity> list;
    private final Socail_civil_Bean bean;

    public RecordBottomRvAdapter(Context context, List<recordbottomBean.ResultEntity> list,
                                 Socail_civil_Bean socail_civil_bean) {
        this.context = context;
        this.list = list;
        this.bean = socail_civil_bean;
    }

    @NonNull
    @Override
    public RecordBottomRvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recordbottomviewlayout, parent, false);
        RecordBottomRvHolder holder = new RecordBottomRvHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecordBottomRvHolder holder, int position) {
        recordbottomBean.ResultEntity entity = list.get(position);
        Glide.with(context)
                .asDrawable()
                .load(entity.getImage())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                                                @Nullable Transition<? super Drawable> transition) {
                        // The drawable uses its minimum width and height as bounds, because
                        // setCompoundDrawables draws only within the bounds the drawable already
                        // has.
                        resource.setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        holder.textView.setCompoundDrawables(null, resource, null, null);

                    }
                });
        holder.textView.setText(entity.getMenuName());
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RecordBottomRvHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public RecordBottomRvHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(@NonNull View itemView) {
            textView = itemView.findViewById(R.id.recordbottom_item_txt);
        }
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer tag that onBindViewHolder set on this row view.
        int position = (int) v.getTag();

        recordbottomBean.ResultEntity entity = list.get(position);
        int resourceType = entity.getResourceType();
        if (resourceType == 1) {
            // Menu names are compared with equals against two fixed labels. The first opens
            // WXPayWebActivity with the bean under the extra key "socail_civil_bean", and the
            // second routes to a fixed route name. Any other name is passed to AppRouter as the
            // route itself.
            if (entity.getMenuName().equals("领钱群")) {
                Intent intent = new Intent(context, WXPayWebActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("socail_civil_bean", bean);
                context.startActivity(intent);
            } else if (entity.getMenuName().equals("赚金币")) {
                AppRouter.routerJump(context, "看视频赚红包");
            } else {
                AppRouter.routerJump(context, entity.getMenuName());
            }
        } else if (resourceType == 2) {
            //链接
            String resourceInfo = entity.getResourceInfo();
            // A null resourceInfo makes a type 2 or type 3 tap do nothing. A resourceType other
            // than 1, 2 or 3 also does nothing.
            if (resourceInfo != null) {
                OtherActivityUtil.wxPayWebview(context, entity.getMenuName(), resourceInfo);
            }
        } else if (resourceType == 3) {
            //小程序
            String resourceInfo = entity.getResourceInfo();
            if (resourceInfo != null) {
                // resourceInfo must parse into a MiniProgramBean, whose userId and path are handed
                // to OtherUtils.smallProgram.
                MiniProgramBean program = GsonUtil.parseJsonToBean(resourceInfo, MiniProgramBean.class);
                String userId = program.getUserId();
                String path = program.getPath();
                OtherUtils.smallProgram(context, userId, path);
            }

        }

    }
}
