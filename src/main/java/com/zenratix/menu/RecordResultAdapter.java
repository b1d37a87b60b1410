/*
 * Shows four fixed result labels as chips in a RecyclerView: all, authentication succeeded,
 * authentication failed and under review. The chip at mposition is drawn highlighted. Each chip
 * keeps its position as a view tag, and a click passes that position to the registered listener
 * before every chip is bound again. The click does not change mposition itself. The highlight
 * moves only if the listener calls setMposition, as RecordTypeMenu does.
 */
package com.zenratix.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankando.R;

import java.util.ArrayList;

class RecordResultAdapter extends RecyclerView.Adapter<RecordResultAdapter.RecordResultViewHolder> implements View.OnClickListener {

    private final ArrayList<String> list;
    private final Activity context;
    private OnRecordResultItemClickListener mItemClickListener;
    /**
     * This is the index of the highlighted chip. It starts at 0, so "all" is highlighted until
     * something else is chosen.
     */
    private int mposition;

    public RecordResultAdapter(Activity context) {

        this.context = context;
        list = new ArrayList<>();
        list.add("全部");
        list.add("认证成功");
        list.add("认证失败");
        list.add("审核中");


    }


    @Override
    public RecordResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.recordresultitem, viewGroup, false);
        RecordResultViewHolder vh = new RecordResultViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecordResultViewHolder recordResultViewHolder, int i) {

        recordResultViewHolder.txt.setText(list.get(i));
        // onClick reads this tag back as an Integer, so it must stay the boxed position.
        recordResultViewHolder.txt.setTag(i);
        recordResultViewHolder.txt.setOnClickListener(this);

        // The selected chip gets the checked shape and white text, and every other chip gets the
        // plain shape and the input color.
        if (i == mposition) {
            recordResultViewHolder.txt.setBackgroundResource(R.drawable.circle_shape_checke);
            recordResultViewHolder.txt.setTextColor(context.getResources().getColor(com.kwad.sdk.R.color.white));
        } else {
            recordResultViewHolder.txt.setBackgroundResource(R.drawable.circle_shape);
            recordResultViewHolder.txt.setTextColor(context.getResources().getColor(R.color.input_color));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a click does nothing at all, not even a redraw.
        if (mItemClickListener != null) {
            mItemClickListener.onResultItemClick((Integer) view.getTag());
            // The redraw runs after the listener, so the rebinding picks up the mposition the
            // listener has just set.
            notifyDataSetChanged();
        }
    }

    /**
     * The listener receives the chip position, from 0 to 3, in the order of the labels built in
     * the constructor.
     */
    public interface OnRecordResultItemClickListener {
        void onResultItemClick(int pos);
    }

    public int getMposition() {
        return mposition;
    }

    public void setMposition(int position) {
        mposition = position;

    }

    public void setResultItemClickListener(OnRecordResultItemClickListener listener) {
        this.mItemClickListener = listener;

    }

    static class RecordResultViewHolder extends RecyclerView.ViewHolder {

        private TextView txt;
        private LinearLayout item_ll;

        public RecordResultViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View v) {

            txt = v.findViewById(R.id.record_result_item_txt);
            item_ll = v.findViewById(R.id.item_ll);

        }
    }


}
