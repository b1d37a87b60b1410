/*
 * Renders a ranking list. Each row shows the rank, the user's name with a Glide-loaded avatar to
 * its left, and the accumulated amount followed by the 元 suffix. The Context used for inflating
 * and for Glide is captured from the parent in onCreateViewHolder, which RecyclerView calls before
 * any bind. Each holder keeps its current Glide target, so a new bind can cancel the earlier load.
 */
package com.zenratix.adapter;

import android.content.Context;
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
import com.zenratix.bean.NewRankingBean;
import com.zenratix.kankando.R;

import java.util.List;

public class RakingAdapter extends RecyclerView.Adapter<RakingAdapter.MyRankingHolder> {
    private final List<NewRankingBean.ResultEntity.RankListEntity> list;
    /**
     * Set in onCreateViewHolder rather than in the constructor, so it is null until the first
     * holder is created.
     */
    private Context context;

    public RakingAdapter(List<NewRankingBean.ResultEntity.RankListEntity> list) {
        this.list = list;

    }

    @NonNull
    @Override
    public MyRankingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rankinglayout, parent, false);
        return new MyRankingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyRankingHolder holder, int position) {
        NewRankingBean.ResultEntity.RankListEntity rankListEntity = list.get(position);
        // A reused row drops the other branch's state first: rows 0 to 2 then set only a
        // background, and later rows set only text.
        holder.txt.setText("");
        holder.txt.setBackgroundResource(0);
        // Positions are 0-based. Positions 0, 1 and 2 each get their own background drawable and
        // no number.
        if (position == 0) {
            holder.txt.setBackgroundResource(R.drawable.rank_item_one);
        } else if (position == 1) {
            holder.txt.setBackgroundResource(R.drawable.rank_item_two);
        } else if (position == 2) {
            holder.txt.setBackgroundResource(R.drawable.rank_item_three);
        } else {
            // The addition runs before the string concatenation, so position 3 gives "4", not
            // "31".
            holder.txt.setText(position + 1 + "");
        }
        // The name is set at once; onResourceReady runs only when the avatar loads, and the row's
        // earlier load and avatar are cleared first so that no late avatar lands on this row.
        holder.usertxt.setText(rankListEntity.getCusname());
        Glide.with(context).clear(holder.target);
        holder.target = Glide.with(context)
                .asDrawable()
                .load(rankListEntity.getAccountphoto())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The avatar is drawn at 140 by 140 pixels with 15 pixels between it and
                        // the name. Bounds must be set for setCompoundDrawables to draw it.
                        resource.setBounds(0, 0, 140, 140);
                        holder.usertxt.setCompoundDrawables(resource, null, null, null);
                        holder.usertxt.setCompoundDrawablePadding(15);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        holder.usertxt.setCompoundDrawables(null, null, null, null);
                    }
                });
        // The amount is concatenated unchanged with the suffix, so a value of 12.5 shows as
        // "12.5元".
        holder.pricetxt.setText(rankListEntity.getAccumulatedmoney() + "元");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyRankingHolder extends RecyclerView.ViewHolder {
        private TextView txt, usertxt, pricetxt;
        private SimpleTarget<Drawable> target;

        public MyRankingHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(@NonNull View itemView) {
            txt = itemView.findViewById(R.id.ranking_txt);
            usertxt = itemView.findViewById(R.id.ranking_user);
            pricetxt = itemView.findViewById(R.id.ranking_price);
        }
    }

}
