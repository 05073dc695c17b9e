/*
 * Groups a flat list of hot games into ViewPager pages of three, and builds each page from
 * item_hotsale with three fixed game slots. Callers fill the shared list with addAllData or
 * addData, or empty it with clearData, and each of these calls notifyDataSetChanged so the pager
 * asks for its pages again. instantiateItem maps page p to list indices 3p, 3p+1 and 3p+2. It
 * fills each slot with an image, a name, an info line and either an introduction or a row of
 * coloured tags, and hides any slot that falls past the end of the list. Tapping a slot logs an
 * analytics event that carries the title, then opens the game detail screen.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotSaleAdapter extends PagerAdapter {
    /**
     * Backing list for all pages, and every page reads its three games from here by index.
     * Changing it without a notify call leaves the built pages out of step with getCount.
     */
    private List<HomeListBean.ListBeanX.HotGameslistBean> modelList = new ArrayList<>();
    private Context context;
    /**
     * Title recorded by addData and sent with every click event. It stays null when only
     * addAllData has been used, and a later addData overwrites it.
     */
    String title;
    private int right;

    /**
     * Keeps the context used for inflating pages, loading images, reading colours and starting the
     * detail screen.
     */
    public HotSaleAdapter(Context context) {
        this.context = context;
        this.right = right;
    }

    /**
     * Appends without clearing, so calling it twice shows both batches; call clearData first to
     * replace the content. The stored title is left as it was.
     */
    public void addAllData(List<HomeListBean.ListBeanX.HotGameslistBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does the same append as addAllData and also stores the title. Listeners read the title field
     * when tapped, so pages built earlier also report the new title.
     */
    public void addData(List<HomeListBean.ListBeanX.HotGameslistBean> list, String title) {
        modelList.addAll(list);
        this.title = title;
        notifyDataSetChanged();
    }

    /**
     * Empties the list. getCount then returns 0, so the pager shows no pages.
     */
    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Rounds up so that a partial last page still appears. 7 games give 7 / 3 + 1 = 3 pages,
        // with the last holding only index 6; 6 games give exactly 2 pages; an empty list gives 0.
        return modelList.size() % 3 == 0 ? modelList.size() / 3 : modelList.size() / 3 + 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so identity is the match test.
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is rebuilt after notifyDataSetChanged, so no page keeps showing old games.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page gets a fresh holder and layout and nothing is recycled, so its tag rows start
        // empty and its listeners are bound to this page's position only.
        TypeHolder typeHolder = new TypeHolder();

        // With a null root, the layout_ attributes on the root of item_hotsale are not applied;
        // the container assigns its own layout params when the view is added below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_hotsale, null);

        typeHolder.findViews(inflate);

        HomeListBean.ListBeanX.HotGameslistBean data = modelList.get(position);

        // Slot 1 uses index position * 3, which is always in range because getCount only counts
        // pages that hold at least one game. The thumbnail is loaded only when the image object is
        // present; otherwise the ImageView keeps what the layout gives it.
        if(modelList.get(position * 3).getGame_image() != null) {
            ImageLoaderUtils.displayCorners(context, typeHolder.iv_game_img1, modelList.get(position * 3).getGame_image().getThumb(), R.color.white);
        }
        typeHolder.tv_game_name1.setText(modelList.get(position * 3).getGame_name());

        StringBuffer stringBuffer1 = new StringBuffer();
        // The info line is the classify type and a space, then " · ", then the Android size, or
        // nothing when the size object is null. A null classify type is concatenated as the text
        // null.
        stringBuffer1.append(modelList.get(position * 3).getGame_classify_type() + " ").append(" · ").append(modelList.get(position * 3).getGama_size() != null ? modelList.get(position * 3).getGama_size().getAndroid_size():"");
        typeHolder.tv_game_js1.setText(stringBuffer1.toString());

        // This text never stays on screen: it is replaced below when an introduction exists, and
        // the view is hidden when none does.
        typeHolder.tv_game_nr1.setText(modelList.get(position * 3).getGame_desc());

        String introduction1 = modelList.get(position * 3).getIntroduction();
        // A non-empty introduction takes precedence and hides the tag row; otherwise the
        // description is split into tags.
        if (!TextUtils.isEmpty(introduction1)) {
            typeHolder.tv_game_nr1.setVisibility(View.VISIBLE);
            typeHolder.welfare_parent1.setVisibility(View.GONE);
            typeHolder.tv_game_nr1.setText(introduction1);
        } else {
            // The split is on a literal plus, so "A+B+C" yields three tags. A null description
            // becomes an empty string, and splitting that yields one empty tag, so the tag row is
            // still shown.
            String welfareStrs1[] = (modelList.get(position * 3).getGame_desc() == null ? "" : modelList.get(position * 3).getGame_desc()).split("\\+");

            typeHolder.tv_game_nr1.setVisibility(View.GONE);
            typeHolder.welfare_parent1.setVisibility(View.VISIBLE);
            // Clears any children the layout provides, so that only the tags built in this loop
            // appear.
            typeHolder.welfare_parent1.removeAllViews();
            for (int i = 0, lenght = welfareStrs1.length; i < lenght; i++) {
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each tag gets 2dp by 1dp padding and a 3dp right margin to space it from the
                // next one.
                textView.setPadding(DisplayUtil.dip2px(2), DisplayUtil.dip2px(1), DisplayUtil.dip2px(2), DisplayUtil.dip2px(1));
                textParams.setMargins(0, 0, DisplayUtil.dip2px(3), 0);
                textView.setLayoutParams(textParams);
                textView.setSingleLine(true);
                // The size is given in pixels converted from 12dp, so it does not follow the
                // user's font scale setting.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                textView.setText(welfareStrs1[i]);

                // Colour is chosen by tag order. The first three tags each get their own colour,
                // and the fourth tag onward all share color_10, so with "A+B+C+D" tag D and any
                // later tags look the same.
                if (i == 0) {
                    textView.setTextColor(context.getResources().getColor(R.color.color_ff5));
                } else if (i == 1) {
                    textView.setTextColor(context.getResources().getColor(R.color.color_ffa));
                } else if (i == 2) {
                    textView.setTextColor(context.getResources().getColor(R.color.color_00a));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.color_10));
                }

                typeHolder.welfare_parent1.addView(textView);
            }
        }

        // Slot 2 is filled only when index position * 3 + 1 is inside the list. With 7 games, page
        // 2 checks 7 < 7, which fails, so the slot is hidden.
        if (position * 3 + 1 < modelList.size()) {
            if(modelList.get(position * 3 + 1).getGame_image() != null) {
                ImageLoaderUtils.displayCorners(context, typeHolder.iv_game_img2, modelList.get(position * 3 + 1).getGame_image().getThumb(), R.color.white);
            }
            typeHolder.tv_game_name2.setText(modelList.get(position * 3 + 1).getGame_name());
            StringBuffer stringBuffer2 = new StringBuffer();
            stringBuffer2.append(modelList.get(position * 3 + 1).getGame_classify_type() + " ").append(" · ").append(modelList.get(position * 3 + 1).getGama_size() != null ? modelList.get(position * 3 + 1).getGama_size().getAndroid_size():"");
            typeHolder.tv_game_js2.setText(stringBuffer2.toString());

            String introduction2 = modelList.get(position * 3 + 1).getIntroduction();
            if (!TextUtils.isEmpty(introduction2)) {
                typeHolder.tv_game_nr2.setVisibility(View.VISIBLE);
                typeHolder.welfare_parent2.setVisibility(View.GONE);
                typeHolder.tv_game_nr2.setText(introduction2);
            } else {
                String welfareStrs2[] = (modelList.get(position * 3 + 1).getGame_desc() == null ? "" : modelList.get(position * 3 + 1).getGame_desc()).split("\\+");

                typeHolder.tv_game_nr2.setVisibility(View.GONE);
                typeHolder.welfare_parent2.setVisibility(View.VISIBLE);
                typeHolder.welfare_parent2.removeAllViews();
                for (int i = 0, lenght = welfareStrs2.length; i < lenght; i++) {
                    TextView textView = new TextView(context);
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(2), DisplayUtil.dip2px(1), DisplayUtil.dip2px(2), DisplayUtil.dip2px(1));
                    textParams.setMargins(0, 0, DisplayUtil.dip2px(3), 0);
                    textView.setLayoutParams(textParams);
                    textView.setSingleLine(true);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(welfareStrs2[i]);

                    if (i == 0) {
                        textView.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        textView.setTextColor(context.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        textView.setTextColor(context.getResources().getColor(R.color.color_00a));
                    } else {
                        textView.setTextColor(context.getResources().getColor(R.color.color_10));
                    }

                    typeHolder.welfare_parent2.addView(textView);
                }
            }

        } else {
            // GONE takes the slot out of the layout, and a GONE view receives no touches, so a tap
            // never reaches its click listener below.
            typeHolder.ll_game2.setVisibility(View.GONE);
        }

        // Slot 3 follows the same rule with index position * 3 + 2. For 8 games, page 2 holds
        // indices 6 and 7, so 8 < 8 fails and only slot 3 is hidden.
        if (position * 3 + 2 < modelList.size()) {
            if(modelList.get(position * 3 + 2).getGame_image() != null) {
                ImageLoaderUtils.displayCorners(context, typeHolder.iv_game_img3, modelList.get(position * 3 + 2).getGame_image().getThumb(), R.color.white);
            }
            typeHolder.tv_game_name3.setText(modelList.get(position * 3 + 2).getGame_name());
            StringBuffer stringBuffer3 = new StringBuffer();
            stringBuffer3.append(modelList.get(position * 3 + 2).getGame_classify_type() + " ").append(" · ").append(modelList.get(position * 3 + 2).getGama_size() != null ? modelList.get(position * 3 + 2).getGama_size().getAndroid_size():"");
            typeHolder.tv_game_js3.setText(stringBuffer3.toString());

            String introduction3 = modelList.get(position * 3 + 2).getIntroduction();
            if (!TextUtils.isEmpty(introduction3)) {
                typeHolder.tv_game_nr3.setVisibility(View.VISIBLE);
                typeHolder.welfare_parent3.setVisibility(View.GONE);
                typeHolder.tv_game_nr3.setText(introduction3);
            } else {
                String welfareStrs3[] = (modelList.get(position * 3 + 2).getGame_desc() == null ? "" : modelList.get(position * 3 + 2).getGame_desc()).split("\\+");

                typeHolder.tv_game_nr3.setVisibility(View.GONE);
                typeHolder.welfare_parent3.setVisibility(View.VISIBLE);
                typeHolder.welfare_parent3.removeAllViews();
                for (int i = 0, lenght = welfareStrs3.length; i < lenght; i++) {
                    TextView textView = new TextView(context);
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(2), DisplayUtil.dip2px(1), DisplayUtil.dip2px(2), DisplayUtil.dip2px(1));
                    textParams.setMargins(0, 0, DisplayUtil.dip2px(3), 0);
                    textView.setLayoutParams(textParams);
                    textView.setSingleLine(true);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(welfareStrs3[i]);

                    if (i == 0) {
                        textView.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        textView.setTextColor(context.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        textView.setTextColor(context.getResources().getColor(R.color.color_00a));
                    } else {
                        textView.setTextColor(context.getResources().getColor(R.color.color_10));
                    }

                    typeHolder.welfare_parent3.addView(textView);
                }
            }

        } else {
            typeHolder.ll_game3.setVisibility(View.GONE);
        }

        // Each listener captures this page's position and reads the list and the title only when
        // tapped, so it sees their values at that moment.
        typeHolder.ll_game1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event attributes combine user values held statically in Constants with the
                // tapped game's classify type and name and the current title. Keys are used
                // verbatim, so renaming one changes what the event reports.
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", "1");
                map.put("game_classify_names", modelList.get(position * 3).getGame_classify_type());
                map.put("gameName", modelList.get(position * 3).getGame_name());
                map.put("tetle", title);
                map.put("NandY", "Y");
                // Logging happens before navigation, and the detail screen is opened with the game
                // id and name.
                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", map);
                GameDetailActivity.startAction(context, modelList.get(position * 3).getGame_id(), modelList.get(position * 3).getGame_name(), "");
            }
        });
        // Sends the same event and opens the same screen for the game at index position * 3 + 1.
        typeHolder.ll_game2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", "1");
                map.put("game_classify_names", modelList.get(position * 3 + 1).getGame_classify_type());
                map.put("gameName", modelList.get(position * 3 + 1).getGame_name());
                map.put("tetle", title);
                map.put("NandY", "Y");
                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", map);
                GameDetailActivity.startAction(context, modelList.get(position * 3 + 1).getGame_id(), modelList.get(position * 3 + 1).getGame_name(), "");
            }
        });
        // Sends the same event and opens the same screen for the game at index position * 3 + 2.
        typeHolder.ll_game3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", "1");
                map.put("game_classify_names", modelList.get(position * 3 + 2).getGame_classify_type());
                map.put("gameName", modelList.get(position * 3 + 2).getGame_name());
                map.put("tetle", title);
                map.put("NandY", "Y");
                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", map);
                GameDetailActivity.startAction(context, modelList.get(position * 3 + 2).getGame_id(), modelList.get(position * 3 + 2).getGame_name(), "");
            }
        });


        // The page must be added to the container here. The returned view is the key later passed
        // to isViewFromObject and destroyItem.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view itself, so it can be cast and removed directly.
        container.removeView((View) object);
    }

    /**
     * Holds the views of one page, looked up once right after inflation; fields numbered 1 to 3
     * belong to the matching slot.
     */
    class TypeHolder {

        private ImageView iv_game_img1, iv_game_img2, iv_game_img3;
        private TextView tv_game_name1, tv_game_name2, tv_game_name3;
        private TextView tv_game_js1, tv_game_js2, tv_game_js3;
        private TextView tv_game_nr1, tv_game_nr2, tv_game_nr3;
        private LinearLayout ll_game1, ll_game2, ll_game3;
        private LinearLayout welfare_parent1, welfare_parent2, welfare_parent3;
        private LinearLayout ll_quan;

        void findViews(View view) {
            tv_game_name1 = (TextView) view.findViewById(R.id.tv_game_name1);
            tv_game_name2 = (TextView) view.findViewById(R.id.tv_game_name2);
            tv_game_name3 = (TextView) view.findViewById(R.id.tv_game_name3);
            tv_game_js1 = (TextView) view.findViewById(R.id.tv_game_js1);
            tv_game_js2 = (TextView) view.findViewById(R.id.tv_game_js2);
            tv_game_js3 = (TextView) view.findViewById(R.id.tv_game_js3);
            tv_game_nr1 = (TextView) view.findViewById(R.id.tv_game_nr1);
            tv_game_nr2 = (TextView) view.findViewById(R.id.tv_game_nr2);
            tv_game_nr3 = (TextView) view.findViewById(R.id.tv_game_nr3);
            ll_game1 = (LinearLayout) view.findViewById(R.id.ll_game1);
            ll_game2 = (LinearLayout) view.findViewById(R.id.ll_game2);
            ll_game3 = (LinearLayout) view.findViewById(R.id.ll_game3);
            iv_game_img1 = (ImageView) view.findViewById(R.id.iv_game_img1);
            iv_game_img2 = (ImageView) view.findViewById(R.id.iv_game_img2);
            iv_game_img3 = (ImageView) view.findViewById(R.id.iv_game_img3);
            welfare_parent1 = (LinearLayout) view.findViewById(R.id.welfare_parent1);
            welfare_parent2 = (LinearLayout) view.findViewById(R.id.welfare_parent2);
            welfare_parent3 = (LinearLayout) view.findViewById(R.id.welfare_parent3);
            ll_quan = (LinearLayout) view.findViewById(R.id.ll_quan);
        }
    }
}
