/*
 * Binds one banner entry for a game: the background and thumbnail images, the name, a category
 * line, a discount badge and a row of tag views built from the description. The description is
 * split on '+' characters. A single piece becomes one padded tag with a translucent background,
 * while several pieces become plain tags whose first three get their own colors. The row is
 * emptied before new tags are added, so a reused page shows only the current entry's tags.
 */
package com.cyberia.game.ui.main.popup;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.zhpan.bannerview.BaseViewHolder;

public class NewTypeViewHolder extends BaseViewHolder<GameInfo.BannerListBean> {
    public NewTypeViewHolder(@NonNull View itemView) {
        super(itemView);
    }
    @Override
    public void bindData(GameInfo.BannerListBean data, int position, int pageSize) {
                ImageView game_icon = (ImageView) findView(R.id.game_icon);
        ImageView games_icon = (ImageView) findView(R.id.games_icon);
        TextView dis_tag = (TextView) findView(R.id.dis_tag);
        TextView game_name = (TextView) findView(R.id.game_name);
        TextView game_intro = (TextView) findView(R.id.game_intro);
        TextView game_comment_num = (TextView) findView(R.id.game_comment_num);
        LinearLayout game_comment_num_parent = (LinearLayout) findView(R.id.game_comment_num_parent);
        LinearLayout welfare_parent = (LinearLayout) findView(R.id.welfare_parent);

        String str=data.getGame_desc();

        // The regex escapes '+', so "A+B" splits into A and B; a string without '+' yields one
        // element and takes the single-tag branch.
        String[]tags=str.split("\\+");
        if (tags==null||tags.length<=1) {
            // Old tag views are cleared before this check, so an empty description leaves the row
            // empty.
            welfare_parent.removeAllViews();
            if (!StringUtil.isEmpty(str)) {
                TextView tv = new TextView(BaseApplication.getAppContext());
                LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                tv.setPadding(DisplayUtil.dip2px( 5), DisplayUtil.dip2px( 3), DisplayUtil.dip2px( 5), DisplayUtil.dip2px( 3));
                tv.setLayoutParams(param);
                tv.setSingleLine(true);
                tv.setBackgroundResource(R.drawable.text_yuan_lv);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(11));
                tv.setText(str);
                tv.setBackgroundResource(R.drawable.text_yuan_lv);
                // Alpha 40 of 255 leaves the background mostly transparent behind the text.
                tv.getBackground().setAlpha(40);
                welfare_parent.removeAllViews();
                welfare_parent.addView(tv);
            }

        }else{
            welfare_parent.removeAllViews();
            int i=0;
            // Example: "A+B+C+D" gives four tags colored color_ff5, color_ffa and color_00a for
            // the first three, while the fourth keeps the TextView's default color.
            for(String tag:tags){
                TextView tv = new TextView(BaseApplication.getAppContext());
                LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                tv.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                // Only a right margin, spacing the tags 2dp apart.
                param.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                tv.setLayoutParams(param);
                tv.setSingleLine(true);

                // The size is in pixels converted from dp, so the text scales with screen density
                // but not with the user's font-size setting.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                tv.setText(tag);

                if (i==0) {
                    tv.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.color_ff5));
                }else if (i==1) {
                    tv.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.color_ffa));
                }else if (i==2) {
                    tv.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.color_00a));
                }
                i++;

                welfare_parent.addView(tv);
            }
        }

        // A failure loading either image, including a missing game image object, is caught here so
        // that the text fields below are still filled.
        try {
            ImageLoaderUtils.displayNoYFITXY(BaseApplication.getAppContext(), game_icon, data.getImage(), R.color.white);
            ImageLoaderUtils.displayCorners(BaseApplication.getAppContext(),games_icon, data.getGame_image().getThumb(), R.color.white);
        }catch (Exception e){
            e.getStackTrace();
        }
        String classify=data.getGame_classify_type();

        game_name.setText(data.getGame_name());
        // Species type 3 shows only the category; other types append the Android size, joined to
        // the category with a middle dot.
        if (data.getGame_species_type()==3) {
            game_intro.setText(classify);
        }else{
            game_intro.setText(classify+" · "+data.getGama_size().getAndroid_size());
        }

        // Type 1 never shows a badge; types 2 and 3 show one unless the discount equals exactly 1.
        switch (data.getGame_species_type()) {
            case 1:
                dis_tag.setText("");
                dis_tag.setVisibility(View.GONE);
                break;
            case 2:
                if (data.getDiscount()!=1) {
                    // The discount is scaled by ten before formatting, so 0.5 is passed as "5.0"
                    // to getSingleDouble2, and the badge ends with 折.
                    dis_tag.setText(StringUtil.getSingleDouble2(""+data.getDiscount()*10) + "折");
                    dis_tag.setVisibility(View.VISIBLE);
                } else {
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                }

                break;
            case 3:
                if (data.getDiscount()!=1) {
                    dis_tag.setText(StringUtil.getSingleDouble2(""+data.getDiscount()*10) + "折");
                    dis_tag.setVisibility(View.VISIBLE);
                } else {
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                }

                break;

        }
    }
}
