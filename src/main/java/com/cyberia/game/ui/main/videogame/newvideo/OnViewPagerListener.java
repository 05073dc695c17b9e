package com.cyberia.game.ui.main.videogame.newvideo;

/**
 * ViewPagerLayoutManager 的监听器
 */
@Deprecated
public interface OnViewPagerListener {
    /**
     * 初始化完成回调
     */
    void onInitComplete();

    /**
     * 释放的回调
     *
     * @param isNext   是否是下一个
     * @param position 位置（索引）
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中的回调
     *
     * @param position 索引
     * @param isBottom 是否划到底部
     */
    void onPageSelected(int position, boolean isBottom);
}
