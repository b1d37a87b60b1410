/*
 * Each cell shows one day's step count and a bar scaled against the largest count in the whole
 * list. The date is not read from the data; it is derived from the cell's position, counted back
 * from the current time. This means the list is taken to end with today and hold consecutive days.
 * Each cell is one seventh of the RecyclerView's width. Taps report the adapter position to an
 * optional listener.
 */
package com.zenratix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.bean.StepHealthCountBean;
import com.zenratix.kankando.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 近七天步数：一天一格，最后一格是今天；格子显示日期和步数，柱高按当周最多的一天折算
 */
public class HealthDataRecyclerAdapter extends RecyclerView.Adapter<HealthDataRecyclerAdapter.ViewHolder> {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Activity activity;
    private final ArrayList<StepHealthCountBean.ResultBean> list;
    private OnItemClickListener listener;

    public HealthDataRecyclerAdapter(Activity activity, ArrayList<StepHealthCountBean.ResultBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.health_data_item, parent, false);
        // Uses the parent's width at inflation time so seven cells fill one row. The result
        // depends on the parent having been laid out already.
        view.getLayoutParams().width = parent.getWidth() / 7;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Starting at 1 keeps the division below from dividing by zero when every count is zero.
        // In that case all bars get height 0.
        int max = 1;
        for (StepHealthCountBean.ResultBean bean : list) {
            max = Math.max(max, bean.getStepCount());
        }
        int steps = list.get(position).getStepCount();
        holder.steps.setText(String.valueOf(steps));
        // The bar is 100dp tall for the busiest day and shorter in proportion for the others.
        // density is a float, so the whole product is computed in float before the cast. Example:
        // density 2, steps 3000, max 6000 gives 2 × 100 × 3000 / 6000 = 100 px.
        holder.bar.getLayoutParams().height = (int) (activity.getResources().getDisplayMetrics().density * 100 * steps / max);
        // Needed so that changing the params of a recycled bar actually re-measures it.
        holder.bar.requestLayout();
        // The day offset is the distance from the last position. Example: with 7 entries, position
        // 0 is 6 days before now and position 6 is now. The int offset is widened to long by the
        // multiplication with DAY.
        Date day = new Date(System.currentTimeMillis() - (list.size() - 1 - position) * DAY);
        holder.date.setText(new SimpleDateFormat("MM/dd").format(day));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView steps;
        final TextView date;
        final View bar;

        ViewHolder(View itemView) {
            super(itemView);
            steps = itemView.findViewById(R.id.health_item_steps);
            date = itemView.findViewById(R.id.health_item_date);
            bar = itemView.findViewById(R.id.health_item_bar);
        }
    }
}
