/*
 * Lets the user reorder their news channel list in a four-column grid by long-press dragging,
 * which works only while edit mode is on. initRv loads the saved channel list, or a built-in
 * default when nothing is stored, and attaches a drag helper whose callback reads the isEdit flag
 * that onViewClicked toggles. Each drag step reorders the shared channels list in place and
 * notifies the adapter. It then saves the whole list as a JSON array and posts a sticky
 * NewsTitleRefresh(true) event.
 */
package com.zenratix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.base.BasicActivity;
import com.zenratix.eventbus.NewsTitleRefresh;
import com.zenratix.kankando.R;
import com.zenratix.utils.SharedPreferencesUtil;
import com.zenratix.utils.statistics.ClickStatiscs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class NewsTitileControllerActivity extends BasicActivity {

    @BindView(R.id.news_channel_return)
    TextView newsChannelReturn;
    @BindView(R.id.news_channel_titlebar_name)
    TextView newsChannelTitlebarName;
    @BindView(R.id.news_channel_titlebar)
    RelativeLayout newsChannelTitlebar;
    @BindView(R.id.mine_channel)
    TextView mineChannel;
    @BindView(R.id.mine_channel_edit)
    TextView mineChannelEdit;
    @BindView(R.id.mine_channel_rv)
    RecyclerView mineChannelRv;
    @BindView(R.id.news_channel_container)
    RelativeLayout newsChannelContainer;
    /**
     * Created in initRv and passed to the adapter as well; its callback is MyItemTouchHelper.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Passed to the adapter in initRv; onMove reorders this list in place and then notifies the
     * adapter of the move.
     */
    private List<String> channels;
    private NewsChannelAdapter newsChannelAdapter;
    /**
     * Starts false, so dragging is off until the edit button is pressed; isLongPressDragEnabled
     * reads it on each long press.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newstitlecontroller);
        ButterKnife.bind(this);
        initRv();
    }

    private void initRv() {
        String title = SharedPreferencesUtil.getString("account", this, "newstitle");
        // A null or empty stored value means no order has been saved yet, so the fixed default
        // channel list is used.
        if (title == null || title.length() == 0) {
            String[] strings = {"热点", "国内", "国际", "社会", "娱乐", "科学", "教育", "健康", "财经", "军事", "体育"};
            String[] str_en = {"hot", "china", "world", "society", "play", "science", "parent", "healthy", "economics", "military", "sport"};
            // Arrays.asList gives a fixed-size list; onMove only swaps elements, which such a list
            // allows, so nothing may add to or remove from it.
            channels = Arrays.asList(strings);
        } else {
            channels = SharedPreferencesUtil.getAccountList(title);
        }
        mineChannelRv.setLayoutManager(new GridLayoutManager(this, 4));
        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());
        mItemTouchHelper.attachToRecyclerView(mineChannelRv);
        newsChannelAdapter = new NewsChannelAdapter(this, channels,
                mItemTouchHelper);
        mineChannelRv.setAdapter(newsChannelAdapter);
    }

    @ClickStatiscs
    @OnClick({R.id.news_channel_return, R.id.mine_channel_edit, R.id.mine_channel_rv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.news_channel_return:
                finish();
                break;
            case R.id.mine_channel_edit:
                // Flips edit mode and the button label together; the label is the only visible
                // sign of the current mode.
                if (!isEdit) {
                    isEdit = true;
                    mineChannelEdit.setText("完成");
                } else {
                    isEdit = false;
                    mineChannelEdit.setText("编辑");
                }
                break;
            // Clicks on the channel grid itself land here and do nothing.
            default:
                break;
        }
    }

    /**
     * Drag callback: items move in any direction in a grid and only up or down otherwise.
     */
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {
        @Override
        public boolean isLongPressDragEnabled() {
            // A long press starts a drag only while edit mode is on; turning edit off prevents new
            // drags.
            return isEdit;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int moveFlag;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                moveFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT |
                        ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else {
                moveFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }

            // The swipe flags are 0, so items cannot be swiped away and onSwiped has nothing to
            // handle.
            return makeMovementFlags(moveFlag, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            // Moves the dragged item one slot at a time with adjacent swaps, so the items in
            // between shift by one. A drag from 1 to 4 swaps (1,2), (2,3) and (3,4), leaving the
            // item at 4 and the old items 2 to 4 at 1 to 3.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(channels, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(channels, i, i - 1);
                }
            }
            // Runs after the list change so the adapter's positions match the data.
            newsChannelAdapter.notifyItemMoved(fromPosition, toPosition);
            // The full order is saved on every step of a drag, not once at drop, under the same
            // key name initRv reads.
            JSONArray json = new JSONArray(channels);
            SharedPreferencesUtil.putAccount("newstitle", json.toString());
            // Sticky, so a subscriber that registers later still receives the latest refresh.
            EventBus.getDefault().postSticky(new NewsTitleRefresh(true));
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state, such as a drag starting, highlights the picked item; the idle
            // call passes no view holder to style.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                TextView tab = (TextView) viewHolder.itemView.findViewById(R.id.channel_item_txt);
                tab.setBackgroundResource(R.drawable.select_channel_shape);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Runs when the interaction ends and restores the normal background that
            // onSelectedChanged replaced.
            TextView tab = (TextView) viewHolder.itemView.findViewById(R.id.channel_item_txt);
            tab.setBackgroundResource(R.drawable.channel_shape);
            super.clearView(recyclerView, viewHolder);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
