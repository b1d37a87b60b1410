package com.zenratix.adapter;

/**
 * 首页宫格的点击回调：position 为格子位置，fromFlag 为宫格来源（1 顶部，2 中部）
 */
public class RvAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position, int fromFlag);
    }
}
