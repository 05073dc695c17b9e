/*
 * Feeds a RecyclerView with one row per GameInfo.GameListBean, showing name, classification, icon,
 * a reservation button text, the reserved count, an optional picture strip, either an introduction
 * or coloured tags from the description, and a label chosen by species. Row data lives in
 * modelList, while type, reservedStatus, highlightPosition and newRecommend are adapter-wide
 * settings read on every bind. The data methods change these settings and then notify, so every
 * visible row rebinds with them. Tapping a row opens GameDetailActivity, tapping rl_down goes to
 * the registered callback, and tapping a picture opens PhotosShowActivity.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleItemClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.main.adapter.PicAdapter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.widget.HorizontalView;

import java.util.ArrayList;
import java.util.List;

public class ForeshowAdapter extends RecyclerView.Adapter<ForeshowAdapter.TypeHolder> {
    /**
     * Rows in display order; getItemCount and onBindViewHolder index it directly, so adapter
     * positions are indexes into this list.
     */
    private List<GameInfo.GameListBean> modelList;
    private Context mContext;
    /**
     * Gates the label for species 1 and 2, and for species 3 when discount is 1; setNewRecommend
     * does not notify, so only rows bound after the call see a change.
     */
    boolean newRecommend = false;
    /**
     * Layout mode applied to all rows at bind time: 44 hides rl_down and tv_down and shows
     * rl_xiazai, and other values change nothing in onBindViewHolder.
     */
    int type = 0;
    /**
     * Together with reservedStatus this overrides the button text of one row: status "1" forces
     * the reserved text, "2" the unreserved text, and anything else keeps the bean's own
     * is_reserved; with the defaults 0 and "0", row 0 keeps its own state.
     */
    int highlightPosition = 0;
    String reservedStatus = "0";
    public ForeshowAdapter(Context context, boolean showRank) {
        mContext = context;
        modelList = new ArrayList<>();
    }

    public ForeshowAdapter(Context context) {
        mContext = context;
        modelList = new ArrayList<>();
    }

    /**
     * Replaces the contents: clearData empties and notifies, then the new items are appended and
     * notified again; a null list makes addAll throw.
     */
    public void addAllData(List<GameInfo.GameListBean> dataModel) {
        clearData();
        modelList.addAll(dataModel);
        notifyDataSetChanged();
    }

    /**
     * Appends items without touching type, reservedStatus or highlightPosition.
     */
    public void addData(List<GameInfo.GameListBean> dataModel) {
        modelList.addAll(dataModel);
        notifyDataSetChanged();
    }

    /**
     * Appends and sets type, which applies to old and new rows alike because type is read at bind
     * time.
     */
    public void addData(List<GameInfo.GameListBean> dataModel, int type) {
        modelList.addAll(dataModel);
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * E.g. highlightPosition 2 with reservedStatus "1" makes row 2 show the reserved text on the
     * next bind even if its bean's is_reserved is not "1".
     */
    public void addDatas(List<GameInfo.GameListBean> dataModel, int type, String reservedStatus, int highlightPosition) {
        modelList.addAll(dataModel);
        this.type = type;
        this.reservedStatus = reservedStatus;
        this.highlightPosition = highlightPosition;
        notifyDataSetChanged();
    }

    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    public void setRank(boolean showRank) {
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Ids are positions, so they shift whenever items are removed or inserted.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The index must lie in 0..size-1 or List.remove throws IndexOutOfBoundsException; all rows
     * rebind afterwards.
     */
    public void removeItem(int i) {
        modelList.remove(i);
        notifyDataSetChanged();
    }


    public void setNewRecommend(boolean newRecommend) {
        this.newRecommend = newRecommend;
    }

    /**
     * Callback for taps on a row's rl_down area, given that row's bean and the position it had
     * when bound.
     */
    public interface setOnItemClickListener {
        void onItemClick(GameInfo.GameListBean dataModel, int position);

    }

    private ForeshowAdapter.setOnItemClickListener mOnItemClickListener = null;

    /**
     * The callback is attached only to rows bound while it is non-null, so rows bound before this
     * call have no rl_down handler until they rebind.
     */
    public void setOnItemClickLitener(ForeshowAdapter.setOnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        GameInfo.GameListBean dataModel = modelList.get(position);
        holder.game_name.setText(dataModel.getGame_name());
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
        String game_classify_type = dataModel.getGame_classify_type();
        if (type == 44) {
            holder.rl_down.setVisibility(View.GONE);
            holder.tv_down.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
        }

        // Default button text comes from the bean: is_reserved "1" means reserved, and any other
        // value, null included, means not reserved.
        if ("1".equals(dataModel.getIs_reserved())) {
            holder.tv_down.setText(mContext.getString(R.string.yypreviewed));
        } else {
            holder.tv_down.setText(mContext.getString(R.string.yypreview));
        }


        // Only the highlighted row is overridden, and only for statuses "1" and "2"; otherwise the
        // text set just above stays.
        if (position == highlightPosition) {
            if ("1".equals(reservedStatus)) {
                holder.tv_down.setText(mContext.getString(R.string.yypreviewed));
            } else if ("2".equals(reservedStatus)) {
                holder.tv_down.setText(mContext.getString(R.string.yypreview));
            }
        }

        holder.game_intro.setText(game_classify_type);

        if (mOnItemClickListener != null) {
            holder.rl_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(dataModel, position);
                }
            });

        }

        // The whole row opens the detail screen by game id and name; the "1" argument is passed
        // through as is.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.startAction(mContext, dataModel.getGame_id(), dataModel.getGame_name(), "1");
            }
        });

        final List<String> game_ur_list = dataModel.getGame_ur_list();

        // The strip shows only for a non-empty url list; a new PicAdapter holding the urls and the
        // video url is built on every bind.
        if (game_ur_list != null && game_ur_list.size() > 0) {
            holder.ll_tupian.setVisibility(View.VISIBLE);
            PicAdapter mHorizontalListAdapter = new PicAdapter(mContext, game_ur_list, dataModel.getVideo_url());
            holder.picsListView.setAdapter(133, mHorizontalListAdapter);
            holder.picsListView.setOnItemClickListener(new OnNoDoubleItemClickListener() {
                @Override
                protected void onNoDoubleClick(AdapterView<?> adapterView, View view, int position, long l) {
                    if (position == 0 && !TextUtils.isEmpty(dataModel.getVideo_url())) {
                        // the first item is the video, not a photo
                    } else {
                        PhotosShowActivity.startAction(mContext, (ArrayList<String>) game_ur_list, position, dataModel.getGame_name());
                    }

                }
            });

        } else {
            holder.ll_tupian.setVisibility(View.GONE);
        }

        holder.dis_tag1.setText(dataModel.getReserved_total());
        holder.dis_tag2.setText(mContext.getString(R.string.yyryy));

        String introduction = dataModel.getIntroduction();
        // A non-empty introduction replaces the tag strip; only when it is empty are tags built
        // from game_desc.
        if (!StringUtil.isEmpty(introduction)) {
            holder.intro_text.setText(introduction);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);

        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            String desc = dataModel.getGame_desc() == null ? "" : dataModel.getGame_desc();
            // desc is split on literal '+'. A null desc is treated as empty.
            String[] descs = desc.split("\\+");
            // With two or more parts each becomes a single-line tag; parts 0 to 3 get their own
            // background and text colour with background alpha 40 of 255, so e.g. "a+b+c+d+e"
            // gives five tags, the fifth with default styling.
            if (descs != null && descs.length > 1) {
                // The holder is recycled and may still contain tags from another game, so they are
                // cleared before adding.
                holder.welfare_parent.removeAllViews();
                for (int y = 0; y < descs.length; y++) {
                    TextView desc_text = new TextView(mContext);
                    LinearLayout.LayoutParams lp =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                    desc_text.setPadding(DisplayUtil.dip2px(3f), DisplayUtil.dip2px(1f), DisplayUtil.dip2px(3f), DisplayUtil.dip2px(1f));
                    lp.setMargins(0, 0, DisplayUtil.dip2px(2f), 0);
                    desc_text.setLayoutParams(lp);
                    desc_text.setSingleLine(true);
                    // dip2px already returns pixels, so the size is set in COMPLEX_UNIT_PX to
                    // avoid scaling it again.
                    desc_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12f));
                    desc_text.setText(descs[y]);

                    if (y == 0) {
                        desc_text.setBackgroundResource(R.drawable.text_yuan_huang);
                        desc_text.getBackground().setAlpha(40);
                        desc_text.setTextColor(Color.parseColor("#FFFFC000"));
                    } else if (y == 1) {
                        desc_text.setBackgroundResource(R.drawable.text_yuan_lv);
                        desc_text.getBackground().setAlpha(40);
                        desc_text.setTextColor(Color.parseColor("#78C905"));
                    }

                    if (y == 2) {
                        desc_text.setBackgroundResource(R.drawable.text_yuan_lan);
                        desc_text.getBackground().setAlpha(40);
                        desc_text.setTextColor(Color.parseColor("#3EAFFF"));
                    } else if (y == 3) {
                        desc_text.setBackgroundResource(R.drawable.text_yuan_fhong);
                        desc_text.getBackground().setAlpha(40);
                        desc_text.setTextColor(Color.parseColor("#fa7a76"));
                    }

                    holder.welfare_parent.addView(desc_text);
                }
            } else {
                // A single part is shown as one green tag. When desc is empty, old tags from a
                // recycled row are removed and none are added.
                holder.welfare_parent.removeAllViews();
                if (!StringUtil.isEmpty(desc)) {
                    TextView desc_text = new TextView(mContext);
                    LinearLayout.LayoutParams lp =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                    desc_text.setPadding(DisplayUtil.dip2px(5f), DisplayUtil.dip2px(3f), DisplayUtil.dip2px(5f), DisplayUtil.dip2px(3f));

                    desc_text.setLayoutParams(lp);
                    desc_text.setSingleLine(true);
                    desc_text.setBackgroundResource(R.drawable.text_yuan_lv);
                    desc_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(11f));
                    desc_text.setText(desc);
                    desc_text.setBackgroundResource(R.drawable.text_yuan_lv);
                    desc_text.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(desc_text);
                }

            }

        }

        // getGame_image() must be non-null here or the bind throws.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, dataModel.getGame_image().getThumb(), R.color.white);

        // Species 1 and 2 show the label only when it is non-empty and newRecommend is on; species
        // 3 follows the same rule only when discount is 1; any other species leaves label_text as
        // the previous bind set it.
        int game_species_type = dataModel.getGame_species_type();
        switch (game_species_type) {
            case 1:
                if (!StringUtil.isEmpty(dataModel.getLabel()) && newRecommend) {
                    holder.label_text.setText(dataModel.getLabel());
                    holder.label_text.setVisibility(View.VISIBLE);
                } else {
                    holder.label_text.setText("");
                    holder.label_text.setVisibility(View.GONE);
                }

                break;
            case 2:

                if (!StringUtil.isEmpty(dataModel.getLabel()) && newRecommend) {
                    holder.label_text.setText(dataModel.getLabel());
                    holder.label_text.setVisibility(View.VISIBLE);
                } else {
                    holder.label_text.setText("");
                    holder.label_text.setVisibility(View.GONE);
                }

                break;
            case 3:
                // Any discount other than 1 shows the label even when it is empty.
                if (dataModel.getDiscount() != 1) {
                    holder.label_text.setText(dataModel.getLabel());
                    holder.label_text.setVisibility(View.VISIBLE);

                } else {
                    if (!StringUtil.isEmpty(dataModel.getLabel()) && newRecommend) {
                        holder.label_text.setText(dataModel.getLabel());
                        holder.label_text.setVisibility(View.VISIBLE);
                    } else {
                        holder.label_text.setText("");
                        holder.label_text.setVisibility(View.GONE);
                    }
                }
                break;
        }

    }

    @Override
    public ForeshowAdapter.TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but attachToRoot false, so the row gets the RecyclerView's
        // layout params and the RecyclerView adds it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_foreshow, parent, false);
        ForeshowAdapter.TypeHolder typeHolder = new ForeshowAdapter.TypeHolder(view);
        return typeHolder;
    }


    /**
     * Looks up the row's child views once per inflated layout so each bind only sets values.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {

        private TextView game_name;
        private TextView game_intro;

        private ImageView game_icon;

        private TextView label_text;

        private LinearLayout welfare_parent;
        private TextView tv_down;
        private RelativeLayout rl_xiazai;

        private RelativeLayout rl_down;
        private TextView dis_tag1;
        private TextView dis_tag2;
        private LinearLayout ll_item;
        private LinearLayout ll_tupian;
        private HorizontalView picsListView;
        private TextView intro_text;

        public TypeHolder(View view) {
            super(view);

            game_name = (TextView) view.findViewById(R.id.game_name);
            label_text = (TextView) view.findViewById(R.id.label_text);
            game_intro = (TextView) view.findViewById(R.id.game_intro);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            welfare_parent = (LinearLayout) view.findViewById(R.id.welfare_parent);
            ll_tupian = (LinearLayout) view.findViewById(R.id.ll_tupian);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);

            dis_tag1 = (TextView) view.findViewById(R.id.dis_tag1);
            dis_tag2 = (TextView) view.findViewById(R.id.dis_tag2);

            tv_down = (TextView) view.findViewById(R.id.tv_down);
            intro_text = (TextView) view.findViewById(R.id.intro_text);

            rl_xiazai = (RelativeLayout) view.findViewById(R.id.rl_xiazai);
            rl_down = (RelativeLayout) view.findViewById(R.id.rl_down);
            picsListView = (HorizontalView) view.findViewById(R.id.picsListView);

        }
    }

}
