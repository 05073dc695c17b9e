/*
 * Lists a game's server openings. startAction passes the game details and a game id as extras.
 * initView reads them, titles the screen with the game name and hands the opening list to the
 * inner adapter. The adapter shows each entry's name, its formatted start time and a hint button
 * whose look depends on whether that time has passed. Only the back control is handled, and it
 * finishes the activity.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameDetailInfo;

import java.util.List;

/**
 * 功能描述:开服列表
 *
 */
public class KaifuActivity extends BaseActivity {

    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.game_kaifu_listview)
    ListView gameKFListView;
    @BindView(R.id.tv_kfts)
    TextView tv_kfts;
    GameDetailInfo gameDetailInfo;
    KaifuAdapter kaifuAdapter;

    /**
     * Static, so the id from the most recently opened screen overwrites it for every instance;
     * each initView sets it again.
     */
    private static String gameId = "";

    public static void startAction(Context context, GameDetailInfo detailInfo, String gameId2) {
        Intent intent = new Intent(context, KaifuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("gameDetailInfo", detailInfo);
        intent.putExtra("gameId", gameId2);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        // Sets the status bar color as a side step before the base class uses the returned layout
        // id.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.act_kaifu;
    }

    @Override
    public void initView() {
        // Both extras come from startAction. gameDetailInfo and its game info must be non-null for
        // the lines below.
        gameDetailInfo = (GameDetailInfo) getIntent().getSerializableExtra("gameDetailInfo");
        gameId = getIntent().getStringExtra("gameId");

        titleText.setText(gameDetailInfo.getGame_info().getGame_name());//设置标题
        List<GameDetailInfo.GameInfoBean.KaifuInfoBean> modelList = gameDetailInfo.getGame_info().getKaifu_info();
        // The adapter keeps this same list object, so its add, clear and remove calls change the
        // list inside gameDetailInfo.
        kaifuAdapter = new KaifuAdapter(mContext, modelList);
        gameKFListView.setAdapter(kaifuAdapter);
        StringUtil.setListViewHeightBasedOnChildren(gameKFListView);
    }

    @OnClick({R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img://返回按钮
                finish();
                break;
        }
    }


    /**
     * Function : 开服适配器
     */
    public class KaifuAdapter extends BaseAdapter {
        /**
         * modelList is what the rows show. allList is the full set that setShowAll uses when it
         * decides whether to show everything or only the first two.
         */
        private List<GameDetailInfo.GameInfoBean.KaifuInfoBean> modelList;//数据集合
        private List<GameDetailInfo.GameInfoBean.KaifuInfoBean> allList;//所有数据集合
        private boolean isShowAll = false;

        public KaifuAdapter(Context context, List<GameDetailInfo.GameInfoBean.KaifuInfoBean> modelList) {
            super(context);
            this.modelList = modelList;
            notifyDataSetChanged();
        }

        /**
         * Shows all of allList when showAll is true, when allList is null or when it has at most
         * two entries. Otherwise it shows a subList view of the first two: with five entries and
         * showAll false, rows 0 and 1 appear.
         */
        public void setShowAll(boolean showAll) {
            isShowAll = showAll;
            if (isShowAll || allList == null || allList.size() <= 2) {
                modelList = allList;
            } else {
                modelList = allList.subList(0, 2);
            }
            notifyDataSetChanged();
        }

        public void addAllData(List<GameDetailInfo.GameInfoBean.KaifuInfoBean> modelList) {
            // Clears first, so the result holds only the new entries. Passing the adapter's own
            // list leaves it empty, because that list is cleared before it is copied.
            this.clearData();
            this.modelList.addAll(modelList);
            notifyDataSetChanged();
        }

        /**
         * Appends without clearing.
         */
        public void addData(List<GameDetailInfo.GameInfoBean.KaifuInfoBean> modelList) {
            this.modelList.addAll(modelList);
            notifyDataSetChanged();
        }

        @Override
        public void clearData() {
            super.clearData();
            this.modelList.clear();
            notifyDataSetChanged();
        }

        @Override
        public void removeItem(int index) {
            super.removeItem(index);
            this.modelList.remove(index);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an item's id changes when items before it are removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Rows are inflated once and reused. The Holder kept in the tag avoids repeated
            // findViewById calls.
            if (convertView == null) {
                holder = new Holder();
                convertView = this.layoutInflater.inflate(R.layout.item_game_new_kaifu, null);
                holder.initViews(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            GameDetailInfo.GameInfoBean.KaifuInfoBean kaifuInfo = modelList.get(position);

            holder.kf_name.setText(kaifuInfo.getKaifuname());
            // starttime holds seconds as text, so "120" gives 120000 ms. Long.decode also accepts
            // hex with 0x or #, treats a leading 0 as octal, and throws NumberFormatException on a
            // non-numeric string.
            Long kft = Long.decode(kaifuInfo.getStarttime()) * 1000;
            // A start time of 0 means no scheduled opening, so the hint button is hidden.
            if (kft != 0) {
                // Made visible again because a recycled row may have been hidden for an earlier
                // zero entry.
                holder.kf_hint_btn.setVisibility(View.VISIBLE);
                holder.kf_date.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM, kft));
                // A start at or before now means the server has already opened: the button becomes
                // unclickable with a white background.
                if (kft <= System.currentTimeMillis()) {
                    holder.kf_hint_btn.setText(getString(R.string.yyykf));
                    holder.kf_hint_btn.setClickable(false);
                    holder.kf_hint_btn.setBackgroundResource(R.color.white);
                } else {
                    holder.kf_hint_btn.setClickable(true);
                    holder.kf_hint_btn.setBackgroundResource(R.mipmap.apply_fanli_btn);
                }

            } else {
                holder.kf_hint_btn.setVisibility(View.GONE);
            }
            return convertView;
        }

        //监测是否有最新的开服
        public boolean isNewKF() {
            boolean isNew = false;
            if (modelList != null && modelList.size() > 0) {
                for (int i = 0, len = modelList.size(); i < len; i++) {
                    Long kft = Long.decode(modelList.get(i).getStarttime()) * 1000;
                    if (kft > System.currentTimeMillis()) {
                        isNew = true;
                        return isNew;
                    }
                }
            }
            return isNew;
        }

        /**
         * Caches the three row views, found once for each inflated row.
         */
        class Holder {
            private TextView kf_name;//开服名称
            private TextView kf_date;//开服日期
            private Button kf_hint_btn;//开服提示按钮

            void initViews(View convertView) {
                kf_date = convertView.findViewById(R.id.kf_date);
                kf_name = convertView.findViewById(R.id.kf_name);
                kf_hint_btn = convertView.findViewById(R.id.kf_hint_btn);
            }
        }
    }

}
