/*
 * Draws a seven-cell sign-in strip whose cells split the screen width equally. The number of cells
 * comes from mWeek. If mDaySign has data, the first ResultBean's dateTaskStatus list supplies each
 * cell's label, score and status, and status codes 301, 302 and 303 choose the background. Cells
 * 2, 4 and 6 also compare currentDayofWeek minus one with their own position to choose a special
 * look. Without sign data, each cell shows only its mWeek label.
 */
package com.zenratix.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.bean.GoldMissionStatus;
import com.zenratix.kankando.R;
import com.zenratix.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DaySignAdapter extends RecyclerView.Adapter<DaySignAdapter.ViewHolder> {
    private Activity mContext;
    private String[] mWeek;
    private ArrayList<GoldMissionStatus.ResultBean> mDaySign;

    public DaySignAdapter(Activity context, String[] week, ArrayList<GoldMissionStatus.ResultBean> daySign) {
        this.mContext = context;
        this.mWeek = week;
        this.mDaySign = daySign;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_sign_view, parent, false);
        int screenWidth;
        // Display metrics are read from the Activity's window each time a holder is created, which
        // is why mContext is typed as Activity.
        WindowManager wm = mContext.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // E.g. a 1080px-wide screen where dp2px(30) returns 90 gives (1080 − 90) / 7 = 141px per
        // cell; integer division drops the remainder.
        params.width = (screenWidth - ScreenUtil.dp2px(mContext,30)) / 7;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (mDaySign !=null && mDaySign.size() != 0){
            // Only the first ResultBean is used. dateTaskStatus is indexed by position, so it
            // needs at least as many entries as mWeek has cells.
            GoldMissionStatus.ResultBean resultBean = mDaySign.get(0);
            List<GoldMissionStatus.ResultBean.DateTaskStatusBean> dateTaskStatus = resultBean.getDateTaskStatus();
            if (dateTaskStatus != null && dateTaskStatus.size() > 0 ){
                GoldMissionStatus.ResultBean.DateTaskStatusBean dateTaskStatusBean = dateTaskStatus.get(position);
                // A local copy, so the decrements below affect only this bind.
                int currentDayofWeek = resultBean.getCurrentDayofWeek();    //当前星期
                int status = dateTaskStatusBean.getStatus();
                holder.tv.setText(dateTaskStatusBean.getDesc());
                int sourceScore = dateTaskStatusBean.getSourceScore();
                // Cells 6, 4 and 2 get their own branches; 0, 1, 3 and 5 share one. Any position
                // above 6 gets only the desc text set.
                switch (position){
                    case 6:
                        if (status == 301){
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign);
                            holder.day_text.setText(sourceScore+"");
                        }else if (status == 302){
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_success);
                        }else if (status == 303){
                            currentDayofWeek--;
                            // E.g. currentDayofWeek 7 becomes 6 ≤ 6 and selects the
                            // gold_sign_sunday background; 8 becomes 7 and shows gold_unsign with
                            // the score.
                            if (currentDayofWeek <= 6){
                                holder.day_text.setBackgroundResource(R.drawable.gold_sign_sunday);
                            }else {
                                holder.day_text.setBackgroundResource(R.drawable.gold_unsign);
                                holder.day_text.setText(sourceScore+"");
                            }
                        }
                        // The last cell hides both line_image and dragView.
                        holder.line_image.setVisibility(View.INVISIBLE);
                        holder.dragView.setVisibility(View.INVISIBLE);
                        break;
                    case 0:
                    case 1:
                    case 3:
                    case 5:
                        if (status == 301){
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign);
                            holder.day_text.setText(sourceScore+"");
                        }else if (status == 302){
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_success);
                            // The score text is cleared here so a recycled cell does not keep a
                            // previous number.
                            holder.day_text.setText("");
                        }else if (status == 303){
                            holder.day_text.setBackgroundResource(R.drawable.gold_unsign);
                            holder.day_text.setText(sourceScore+"");
                        }
                        holder.line_image.setVisibility(View.VISIBLE);
                        holder.dragView.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        if (status == 301){
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign);
                            holder.day_text.setText(sourceScore+"");
                        }else if (status == 302){
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_success);
                        }else if (status == 303){
                            currentDayofWeek--;
                            // E.g. currentDayofWeek 5 becomes 4 ≤ 4 and selects gold_friday; 6
                            // becomes 5 and shows gold_unsign with the score.
                            if (currentDayofWeek <= 4){
                                holder.day_text.setBackgroundResource(R.drawable.gold_friday);
                            }else{
                                holder.day_text.setBackgroundResource(R.drawable.gold_unsign);
                                holder.day_text.setText(sourceScore+"");
                            }
                        }
                        holder.line_image.setVisibility(View.VISIBLE);
                        holder.dragView.setVisibility(View.INVISIBLE);
                        break;
                    // Cell 2 is the only one that can show dragView. With status 303 it shows when
                    // currentDayofWeek − 1 ≤ 2, e.g. 3 → 2; otherwise the score is printed.
                    // Statuses 301 and 302 hide dragView.
                    case 2:
                        if (status == 301){
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign);
                            holder.day_text.setText(sourceScore+"");
                            holder.dragView.setVisibility(View.INVISIBLE);
                        }else if (status == 302){
                            holder.dragView.setVisibility(View.INVISIBLE);
                            holder.day_text.setBackgroundResource(R.drawable.gold_sign_success);
                        }else if (status == 303){
                            holder.day_text.setBackgroundResource(R.drawable.gold_unsign);
                            currentDayofWeek--;
                            if (currentDayofWeek <= 2){
                                holder.dragView.setVisibility(View.VISIBLE);
                            }else {
                                holder.day_text.setText(sourceScore+"");
                            }
                        }
                        // Every cell except the last shows line_image.
                        holder.line_image.setVisibility(View.VISIBLE);
                        break;
                }
            }

        }else{
            // Only the last cell changes line_image here; the other cells keep the visibility
            // their layout or an earlier bind gave them.
            if (position == 6 ){
                holder.line_image.setVisibility(View.INVISIBLE);
            }
            holder.tv.setText(mWeek[position]);
        }

    }

    @Override
    public int getItemCount() {
        // The cell count comes from mWeek, not from the sign data, so mWeek must be non-null.
        return mWeek.length;
    }

    /**
     * One cell: tv holds the label, day_text shows the score over a status background, and
     * line_image and dragView have their visibility set for each cell.
     */
    public class  ViewHolder extends RecyclerView.ViewHolder {
        View rv;
        TextView tv;
        TextView day_text;
        ImageView line_image;
        ImageView dragView;

        public ViewHolder(View rv) {
            super(rv);
            this.rv = rv;
            this.tv = rv.findViewById(R.id.currunt_sign_text);
            this.day_text = rv.findViewById(R.id.currunt_sign_image_01);
            this.line_image = rv.findViewById(R.id.currunt_sign_image_02);
            this.dragView = rv.findViewById(R.id.gold_gif_wednesday);
        }
    }

}
