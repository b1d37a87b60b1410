/*
 * Shows resource entries as text rows with an icon that Glide loads above the text, and reports
 * row taps by position. strings and imglist are parallel lists. The count comes from strings, and
 * each position also reads the same index of imglist, which is appended to a fixed base address.
 * The adapter is the click listener of every row view. onClick drops repeat taps within two
 * seconds, reads the position from the clicked view's tag and passes it to the ClickListener set
 * through itemClickListener.
 */
package com.zenratix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenratix.kankando.R;
import com.zenratix.utils.clickUtil.XClickUtil;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.util.ArrayList;

public class OtherResourceAdapter extends RecyclerView.Adapter<OtherResourceAdapter.MyresourceHolder>
        implements View.OnClickListener {
    private ArrayList<String> strings;
    private final Context context;
    private ClickListener mItemClickListener;
    private ArrayList<String> imglist;
    private ImageView imageView;

    public OtherResourceAdapter(Context context, ArrayList<String> imglist, ArrayList<String> strings,
                                ImageView imageView) {
        this.context = context;
        this.imglist = imglist;
        this.strings = strings;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public MyresourceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.resourceitem, parent, false);
        MyresourceHolder myresourceHolder = new MyresourceHolder(view);
        // One listener instance serves all rows, so onClick tells rows apart only by the view's
        // tag.
        view.setOnClickListener(this);
        return myresourceHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull MyresourceHolder holder, int position) {
        holder.txt.setText(strings.get(position));
        // The row's earlier load and its image are cleared first, so no late image lands here.
        Glide.with(context).clear(holder.target);
        holder.target = Glide.with(context)
                .asDrawable()
                .load("http://static-files.example/" + imglist.get(position))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Icons are forced to 140 by 140 pixels whatever their source size.
                        // setCompoundDrawables draws a drawable only within bounds already set on
                        // it.
                        resource.setBounds(0, 0, 140, 140);
                        holder.txt.setCompoundDrawables(null, resource, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Runs when the request is cleared, for example by the clear call on this
                        // holder's next bind. The old icon is removed, so the new item shows none
                        // until its own icon loads.
                        holder.txt.setCompoundDrawables(null, null, null, null);
                    }
                });
        // The position is stored as the tag of resource_rl, while onClick reads the tag of the row
        // view the listener was attached to.
        holder.resource_rl.setTag(position);

    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public static class MyresourceHolder extends RecyclerView.ViewHolder {
        private TextView txt;
        private RelativeLayout resource_rl;
        private SimpleTarget<Drawable> target;

        public MyresourceHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(@NonNull View itemView) {
            txt = itemView.findViewById(R.id.resourceitem_txt);
            resource_rl = itemView.findViewById(R.id.resource_rl);
        }
    }

    @ClickStatiscs
    @Override
    public void onClick(View v) {
        // XClickUtil decides whether this view was tapped within the last 2000 ms. Such a tap is
        // dropped before the tag is read.
        if (XClickUtil.isFastDoubleClick(v, 2000L)) {
            return;
        }
        // The tag must hold an Integer; the cast unboxes it, so a missing tag throws
        // NullPointerException.
        int position = (int) v.getTag();
        mItemClickListener.click(position);
    }

    //点击事件的回调
    public interface ClickListener {
        void click(int position);
    }


    public void itemClickListener(ClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
