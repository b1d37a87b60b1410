/*
 * Binds a list of title strings into newstitlelayout rows, one TextView each. Tapping a title
 * turns that row's text red. The adapter keeps no selection state of its own.
 */
package com.zenratix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankando.R;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.util.List;

public class NewsTitleAdapter extends RecyclerView.Adapter<NewsTitleAdapter.Titlelayoutholder> {

    private Context context;
    private List<String> list;
    /**
     * The raw List is stored as List<String>, and get(position) is cast to String when passed to
     * setText. Every element must therefore be a String.
     */
    public NewsTitleAdapter(FragmentActivity context, List list) {
        this.context=context;
        this.list=list;
    }
    @NonNull
    @Override
    public Titlelayoutholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.newstitlelayout, parent, false);
        return new Titlelayoutholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Titlelayoutholder holder, int position) {
        holder.tv.setText(list.get(position));
        holder.tv.setTag(position);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @ClickStatiscs
            @Override
            public void onClick(View v) {
                // Only this row's text changes colour. onBindViewHolder does not set the colour,
                // so a rebound row keeps whatever colour it had.
                holder.tv.setTextColor(Color.RED);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Titlelayoutholder extends RecyclerView.ViewHolder {
        private TextView tv;
        public Titlelayoutholder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(@NonNull View itemView) {
            tv = itemView.findViewById(R.id.title_tv);
        }
    }
}
