/*
 * Renders a grid of game entries. Each entry shows a name, a classify type, a download count, a
 * start time and a thumbnail, plus either an introduction line or a row of tags built from the
 * description. It extends Android's BaseAdapter directly, so it keeps its own Context and list;
 * addData appends, clearData empties, and each is followed by notifyDataSetChanged. getView
 * inflates item_zj once per recycled view and caches its child views in a ViewHolder. Every shown
 * field is then rewritten and the tag row is rebuilt, so nothing from a previous game stays
 * visible.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表的 界面上的片段
 */
public class VideoGridViewAdapter extends BaseAdapter {

    /**
     * Backing list; the position in getView and getItem indexes into it, and the item id is simply
     * that position.
     */
    private List<GameInfo.GameListBean> mDatas;
    private Context context;

    public VideoGridViewAdapter(Context context) {
        this.context = context;
        mDatas = new ArrayList<>();
    }

    /**
     * Appends, so callers that want a fresh list call clearData first.
     */
    public void addData(List<GameInfo.GameListBean> datas) {
        this.mDatas.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        this.mDatas.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            //加载布局
            convertView = View.inflate(context, R.layout.item_zj, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GameInfo.GameListBean gameListBean = mDatas.get(position);
        holder.gameName.setText(gameListBean.getGame_name());
        // When the classify type is empty, gameIntro is cleared so a recycled view shows no old
        // text.
        String game_csize = gameListBean.getGame_classify_type();
        if (!StringUtil.isEmpty(game_csize)) {
            holder.gameIntro.setText(game_csize);
        } else {
            holder.gameIntro.setText("");
        }
        // An empty count leaves the label blank; otherwise the count is followed by a fixed string
        // resource.
        holder.disTag.setText(StringUtil.isEmpty(gameListBean.getGame_download_num()) ? "" :
                (gameListBean.getGame_download_num() + context.getString(R.string.gyrwg)));
        String intro = gameListBean.getIntroduction();
        // A non-empty introduction is shown alone and the tag row is hidden. Only an empty one
        // falls through to the tags, so the two are never shown together.
        if (!StringUtil.isEmpty(intro)) {
            holder.introText.setText(intro);
            holder.introText.setVisibility(View.VISIBLE);
            holder.welfareParent.setVisibility(View.GONE);
        } else {
            holder.welfareParent.setVisibility(View.VISIBLE);
            holder.introText.setVisibility(View.GONE);
            // Tags left from the previous game on this recycled view are dropped before any new
            // ones are added.
            holder.welfareParent.removeAllViews();
            String game_desc = gameListBean.getGame_desc();
            // The description is split on literal '+', so "A+B+C" gives three tags. A null
            // description gives no parts.
            String str[] = game_desc == null ? new String[0] : game_desc.split("\\+");
            // Two or more parts become small 7dp tags with 2dp side padding and a 2dp right gap.
            // split drops trailing empty strings, so "A+B+" gives two tags, while "A+" gives one
            // part and falls to the single-tag branch, which shows the full text "A+".
            if (str != null && str.length > 1) {
                holder.welfareParent.removeAllViews();
                for (int i = 0, len = str.length; i < len; i++) {
                    TextView welfareItem = new TextView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    welfareItem.setPadding(DisplayUtil.dip2px(2), DisplayUtil.dip2px(1), DisplayUtil.dip2px(2), DisplayUtil.dip2px(1));
                    layoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    welfareItem.setLayoutParams(layoutParams);
                    welfareItem.setSingleLine(true);
                    // The size is given in pixels already converted from dp, so the text stays 7dp
                    // regardless of the user's font scale.
                    welfareItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(7));
                    welfareItem.setText(str[i]);
                    // Colors go by index: the first tag gets color_ff5, the second color_ffa, the
                    // third color_00a, and every later tag color_10. So in "A+B+C+D+E", tags D and
                    // E share a color.
                    if (i == 0) {
                        welfareItem.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        welfareItem.setTextColor(context.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        welfareItem.setTextColor(context.getResources().getColor(R.color.color_00a));
                    } else {
                        welfareItem.setTextColor(context.getResources().getColor(R.color.color_10));
                    }
                    holder.welfareParent.addView(welfareItem);
                }
            } else {
                // A single part, with no '+', is drawn as one larger tag with a faded background.
                // When it is empty, no tag is drawn.
                if (!StringUtil.isEmpty(game_desc)) {
                    TextView welfareItem = new TextView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Larger padding and a 12dp text size than the multi-tag case, since this tag
                    // stands alone.
                    welfareItem.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    welfareItem.setLayoutParams(layoutParams);
                    welfareItem.setSingleLine(true);
                    welfareItem.setBackgroundResource(R.drawable.text_yuan_lv);
                    welfareItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    welfareItem.setText(game_desc);
                    welfareItem.setBackgroundResource(R.drawable.text_yuan_lv);
                    // Sets the background drawable's alpha to 40 out of 255, so the shape shows
                    // faintly behind the text.
                    welfareItem.getBackground().setAlpha(40);
                    holder.welfareParent.removeAllViews();
                    holder.welfareParent.addView(welfareItem);
                }
            }
        }


        // starting_time holds seconds; it is parsed with Long.decode and multiplied by 1000 for
        // the formatter. An empty or non-numeric value throws NumberFormatException.
        String data = TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(gameListBean.getStarting_time()) * 1000);
        holder.tvTime.setText(data);
        // Loads the video image into the icon through ImageLoaderUtils, also passing
        // game_icon_default.
        ImageLoaderUtils.displayFITXY(context, holder.gameIcon, gameListBean.getVideo_img_url(), R.drawable.game_icon_default);

        return convertView;
    }


    /**
     * Holds the child views, looked up once when the layout is inflated and then reused for every
     * row bound to that view.
     */
    class ViewHolder {

        protected ImageView gameIcon;
        protected TextView gameName;
        protected TextView gameIntro, introText, disTag;
        protected LinearLayout welfareParent;
        protected TextView tvTime;

        public ViewHolder(View view) {
            gameIcon = (ImageView) view.findViewById(R.id.game_icon);
            gameName = (TextView) view.findViewById(R.id.game_name);
            gameIntro = (TextView) view.findViewById(R.id.game_intro);
            introText = (TextView) view.findViewById(R.id.intro_text);
            disTag = (TextView) view.findViewById(R.id.dis_tag);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            welfareParent = (LinearLayout) view.findViewById(R.id.welfare_parent);
        }
    }
}
