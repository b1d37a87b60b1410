/*
 * Shows each string of py as a row. On a tap it passes the row's adapter position, not the string,
 * to an optional listener, so the caller maps the index back to its own array.
 */
package com.zenratix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankando.R;

public class ChoosePyAdapter extends RecyclerView.Adapter<ChoosePyAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Must be non-null, because getItemCount and onBindViewHolder read it without a check.
     */
    private String[] py;
    private OnItemClickListener mClickListener;

    public ChoosePyAdapter(Context context, String[] py) {
        this.mContext = context;
        this.py = py;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_py_item_view, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.py_text.setText(py[position]);
        // The position is read from the holder when the tap happens rather than captured at bind
        // time, so it reflects later moves. getAdapterPosition gives RecyclerView.NO_POSITION (-1)
        // if the item is gone.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null){
                    mClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return py.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView py_text;

        public ViewHolder(View view) {
            super(view);
            py_text = view.findViewById(R.id.py_text);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener){
        this.mClickListener = mClickListener;
    }

    public interface OnItemClickListener{
        void onClick(int pos);
    }
}
