/*
 * Lists daily gold tasks, each with its reward, description and status button, and mixes in one
 * feed-ad row loaded through the KsAdSDK API. getItemCount adds the extra row, getItemViewType
 * marks position 4 as the ad, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder turns a row position back into a task index before filling a task row, or
 * starts an ad load for the ad row. Each Ad_Holder's requested flag is shared between that bind
 * and the asynchronous load callbacks. Button taps report the task index, not the row position, to
 * the listener.
 */
package com.zenratix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zenratix.bean.GoldCenterTaskBean;
import com.zenratix.kankando.R;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.util.ArrayList;
import java.util.List;

/**
 * Task rows with one ad row inserted at adapter position 4 once there are four tasks. Every row
 * after it is one position ahead of its task index.
 */
public class DayMissionAdapter extends RecyclerView.Adapter {
    private ArrayList<GoldCenterTaskBean.TaskstatusBean> goldTaskList;
    private Activity mContext;
    private OnItemClickListener listener;

    /**
     * The view type returned only for position 4; every other position uses super's default type
     * 0, so the two types never clash.
     */
    private int AD_item = 2;
    /**
     * Passed as the scene width on each ad request.
     */
    private final int width;
    /**
     * Task index computed during the current bind; it is an adapter field, so it means something
     * only inside a single onBindViewHolder call.
     */
    private int mposition;

    public DayMissionAdapter(Activity context, ArrayList<GoldCenterTaskBean.TaskstatusBean> goldTaskList, int width) {
        this.mContext = context;
        this.goldTaskList = goldTaskList;
        this.width = width;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_item){
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.ad_item_layout, parent, false);
            return new Ad_Holder(inflate);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_mission_view, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder1, int position) {
        // With an empty list, getItemCount is 0 and no row is bound.
        if (goldTaskList!=null && goldTaskList.size()>0){
            if (holder1 instanceof ViewHolder){
                // position 4 holds the ad, so later items shift back by one
                if (position >= 4){
                    mposition = position-1;
                }else {
                    mposition = position;
                }
                // E.g. 6 tasks give 7 rows: row 3 reads task 3, row 5 reads task 4 and row 6 reads
                // task 5.
                GoldCenterTaskBean.TaskstatusBean taskBean = goldTaskList.get(mposition);
                int sourceScore = taskBean.getSourceScore();
                String eventDes = taskBean.getEventDes();
                int taskStatus = taskBean.getTaskStatus();

                ViewHolder holder = (ViewHolder) holder1;
                // The reward is shown with a leading plus sign, e.g. 20 shows "+20".
                holder.goldNum.setText("+"+sourceScore);
                holder.title.setText(eventDes);

                // Only statuses 305 and 304 set the button; any other status leaves the text,
                // color and background that the recycled view already had.
                if (taskStatus == 305){ //未完成
                    holder.button.setText("去完成");
                    holder.button.setEnabled(true);
                    holder.button.setTextColor(mContext.getResources().getColor(R.color.gold_center));
                    holder.button.setBackgroundResource(R.drawable.gold_mission_incomplete);
                }else if (taskStatus == 304){ //已完成
                    holder.button.setText("已完成");
                    holder.button.setTextColor(mContext.getResources().getColor(R.color.gray));
                    holder.button.setBackgroundResource(R.drawable.gold_mission_complete);
                    holder.button.setEnabled(true);
                }

                holder.button.setOnClickListener(new View.OnClickListener() {
                    @ClickStatiscs
                    @Override
                    public void onClick(View v) {
                        if (listener != null ){
                            // Uses the row position captured at bind time. Row 4 is never a task
                            // row, so ">4" matches the ">=4" shift above, and the listener gets
                            // the task index; e.g. row 6 reports 5.
                            if (position>4){
                                listener.onClick(position-1);
                            }else {
                                listener.onClick(position);
                            }
                        }
                    }
                });
                // Hidden on every task row.
                holder.todayMultiple.setVisibility(View.GONE);
            }else {
                // Requests one feed ad at the width given to the constructor. A rebind of the ad
                // row keeps the ad its container holds or is still loading.
                if (((Ad_Holder) holder1).requested) return;
                ((Ad_Holder) holder1).requested = true;
                KsScene scene = new KsScene.Builder(6030000125L)
                        .width(width)
                        .adNum(1).build();

                // A load failure leaves the container as it was, and the next bind asks again.
                KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        ((Ad_Holder) holder1).requested = false;
                    }

                    @Override
                    public void onFeedAdLoad(List<KsFeedAd> adList) {
                        // A successful but empty result leaves requested set, so this holder makes
                        // no further request.
                        if (adList != null && !adList.isEmpty()) {
                            KsFeedAd ksFeedAd = adList.get(0);
                            // A successful load puts its view into the empty ad container.
                            View view = ksFeedAd.getFeedView(mContext);
                            ((Ad_Holder) holder1).container.addView(view);
                            // Of these callbacks, only dislike does anything.
                            ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked() {

                                }

                                @Override
                                public void onAdShow() {

                                }

                                @Override
                                public void onDownloadTipsDialogShow() {

                                }

                                @Override
                                public void onDownloadTipsDialogDismiss() {

                                }

                                @Override
                                public void onDislikeClicked() {
                                    ((Ad_Holder) holder1).container.setVisibility(View.GONE);
                                    // Every row is bound again. This ad holder returns early
                                    // because requested is still true, so its hidden container
                                    // stays hidden.
                                    notifyDataSetChanged();

                                }
                            });

                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // goldTaskList must be non-null here. One extra row is added for the ad. With fewer than
        // four tasks, position 4 never exists and no ad shows; e.g. 3 tasks give rows 0–2.
        return goldTaskList.size() >= 4 ? goldTaskList.size() + 1 : goldTaskList.size();
    }

    public interface  OnItemClickListener{
        void onClick(int pos);
    }

    @Override
    public int getItemViewType(int position){
        // This must agree with the +1 in getItemCount and the index shift in onBindViewHolder;
        // moving the ad row means changing all three.
        if (position == 4) return AD_item;
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        View rv;
        TextView title,goldNum,todayMultiple;
        Button button;

        public ViewHolder(View rv) {
            super(rv);

            this.rv = rv;
            this.title = rv.findViewById(R.id.mission_title);
            this.goldNum = rv.findViewById(R.id.mission_gold);
            this.button = rv.findViewById(R.id.mission_button);
            todayMultiple = rv.findViewById(R.id.toady_multiple);
        }
    }

    /**
     * requested belongs to the holder and survives rebinds of that holder, which is what prevents
     * duplicate loads for one container.
     */
    class Ad_Holder extends RecyclerView.ViewHolder{
        private FrameLayout container;
        /**
         * Set before a load starts; cleared only by onError.
         */
        private boolean requested;

        public Ad_Holder(View view) {
            super(view);
            initView(view);
        }

        private void initView(View view) {
            container = view.findViewById(R.id.mission_ad_container);
        }
    }

    /**
     * The button handlers read the listener when tapped, so setting it after binding still works.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
