/*
 * A horizontal panel that inflates a three-slot layout and fills each slot from a list of game
 * beans with an icon, name, classification text and a discount label. Clicking a slot opens that
 * game's detail screen. Every constructor runs initView, which inflates the layout and looks up
 * each child view into the fields, and setData must be called afterwards to populate them. setData
 * first sets which slots are visible from the list size, then fills the slots in order, relying on
 * caught exceptions to stop at the end of a short list. The stored Context is shared by image
 * loading and the click handlers.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;

import java.util.List;

public class ChampionView extends LinearLayout {
    /**
     * Filled by initView through findViewById; ChampionView_ViewBinding's constructor writes the
     * same fields as well.
     */
    @BindView(R.id.first_game_icon)
    ImageView firstGameIcon;
    @BindView(R.id.sencond_game_icon)
    ImageView sencondGameIcon;
    @BindView(R.id.third_game_icon)
    ImageView thirdGameIcon;
    @BindView(R.id.first_game_name)
    TextView  firstGameName;
    @BindView(R.id.second_game_name)
    TextView  secondGameName;
    @BindView(R.id.third_game_name)
    TextView  thirdGameName;
    @BindView(R.id.first_game_info)
    TextView  firstGameInfo;
    @BindView(R.id.second_game_info)
    TextView  secondGameInfo;
    @BindView(R.id.third_game_info)
    TextView  thirdGameInfo;
    @BindView(R.id.first_game_dis)
    TextView  firstGameDis;
    @BindView(R.id.second_game_dis)
    TextView  secondGameDis;
    @BindView(R.id.third_game_dis)
    TextView  thirdGameDis;

    @BindView(R.id.champion_view)
    LinearLayout championView;
    @BindView(R.id.sencond_parent)
    LinearLayout sencondParent;
    @BindView(R.id.first_parent)
    LinearLayout firstParent;
    @BindView(R.id.third_parent)
    LinearLayout thirdParent;
    /**
     * Kept from construction for ImageLoaderUtils calls and for starting GameDetailActivity from
     * the click listeners.
     */
    Context      context;

    public ChampionView(Context context) {
        super(context);
        initView(context);
    }


    public ChampionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChampionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from every constructor, so all child fields except championView are set before
     * setData can run.
     */
    private void initView(Context context1) {
        context = context1;
        View view22 = LayoutInflater.from(context1).inflate(R.layout.champion_view, null);
        firstGameIcon = view22.findViewById(R.id.first_game_icon);
        sencondGameIcon = view22.findViewById(R.id.sencond_game_icon);
        thirdGameIcon = view22.findViewById(R.id.third_game_icon);
        firstGameName = view22.findViewById(R.id.first_game_name);
        secondGameName = view22.findViewById(R.id.second_game_name);
        thirdGameName = view22.findViewById(R.id.third_game_name);
        firstGameInfo = view22.findViewById(R.id.first_game_info);
        secondGameInfo = view22.findViewById(R.id.second_game_info);
        thirdGameInfo = view22.findViewById(R.id.third_game_info);
        firstGameDis = view22.findViewById(R.id.first_game_dis);
        secondGameDis = view22.findViewById(R.id.second_game_dis);
        thirdGameDis = view22.findViewById(R.id.third_game_dis);
        firstParent = view22.findViewById(R.id.first_parent);
        sencondParent = view22.findViewById(R.id.sencond_parent);
        thirdParent = view22.findViewById(R.id.third_parent);
        // The layout was inflated with a null root, so its root's own layout attributes are
        // discarded, and these explicit MATCH_PARENT by WRAP_CONTENT params take their place.
        addView(view22, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    }

    /**
     * The list size decides visibility. Slots are then filled from indexes 0, 1 and 2, and a list
     * shorter than three throws IndexOutOfBoundsException at the first missing index, which the
     * empty catch swallows. The finally blocks fill the second and third slots again, each in its
     * own try, so with three or more items those slots are bound twice with the same data. A null
     * list throws at size() and every nested block also throws, so nothing changes.
     */
    public void setData(List<GameInfo.GameListBean> guide_list) {

        try{
            int i = guide_list.size();
            // For example, with two items the third slot becomes INVISIBLE rather than GONE, so it
            // keeps its space in the layout and the first two slots stay in place.
            if (i == 1){
                firstParent.setVisibility(VISIBLE);
                sencondParent.setVisibility(INVISIBLE);
                thirdParent.setVisibility(INVISIBLE);

            }else if (i == 2){
                firstParent.setVisibility(VISIBLE);
                sencondParent.setVisibility(VISIBLE);
                thirdParent.setVisibility(INVISIBLE);
            }else {
                firstParent.setVisibility(VISIBLE);
                sencondParent.setVisibility(VISIBLE);
                thirdParent.setVisibility(VISIBLE);
            }

            GameInfo.GameListBean game1 = guide_list.get(0);
            // The first slot passes R.color.white as the last argument, where the other two slots
            // pass R.mipmap.avatar_default.
            ImageLoaderUtils.displayRound(context, firstGameIcon, game1.getGame_image().getThumb(), R.color.white);
            firstGameName.setText(game1.getGame_name());
            firstGameInfo.setText(game1.getGame_classify_type());
            // The anonymous listener captures game1, so a click opens the detail screen with the
            // id and name of the game bound by the latest setData call.
            firstParent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    GameDetailActivity.startAction(context,game1.getGame_id(),game1.getGame_name());
                }
            });
            // Only species type 2 gets its label text refreshed, to the discount times ten
            // followed by 折. Both branches leave the label GONE.
            if (game1.getGame_species_type() == 2){
                firstGameDis.setVisibility(GONE);
                firstGameDis.setText(game1.getDiscount()*10+"折");
            }else {
                firstGameDis.setVisibility(GONE);
            }
                 
            // With a one-item list this get throws, and control jumps to the catch, skipping the
            // rest of this block.
            GameInfo.GameListBean game2 = guide_list.get(1);
            ImageLoaderUtils.displayRound(context, sencondGameIcon, game2.getGame_image().getThumb(), R.mipmap.avatar_default);
            secondGameName.setText(game2.getGame_name());
            secondGameInfo.setText(game2.getGame_classify_type());
            sencondParent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    GameDetailActivity.startAction(context,game2.getGame_id(),game2.getGame_name());

                }
            });
            if (game2.getGame_species_type() == 2){
                secondGameDis.setVisibility(GONE);
                secondGameDis.setText(game2.getDiscount()*10+"折");
            }else {
                secondGameDis.setVisibility(GONE);
            }

            GameInfo.GameListBean game3 = guide_list.get(2);
            ImageLoaderUtils.displayRound(context, thirdGameIcon, game3.getGame_image().getThumb(), R.mipmap.avatar_default);
            thirdGameName.setText(game3.getGame_name());
            thirdGameInfo.setText(game3.getGame_classify_type());
            thirdParent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    GameDetailActivity.startAction(context,game3.getGame_id(),game3.getGame_name());

                }
            });
            if (game3.getGame_species_type() == 2){
                thirdGameDis.setVisibility(GONE);
                thirdGameDis.setText(game3.getDiscount()*10+"折");
            }else {
                thirdGameDis.setVisibility(GONE);
            }
                   
        }catch (Exception e){

        }finally {
            // Runs whether or not the main block threw, so the second slot is filled whenever the
            // list has at least two items, regardless of where the main block stopped.
            try {
                GameInfo.GameListBean game2 = guide_list.get(1);
                ImageLoaderUtils.displayRound(context, sencondGameIcon, game2.getGame_image().getThumb(), R.mipmap.avatar_default);
                secondGameName.setText(game2.getGame_name());
                secondGameInfo.setText(game2.getGame_classify_type());
                sencondParent.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        GameDetailActivity.startAction(context,game2.getGame_id(),game2.getGame_name());

                    }
                });
                if (game2.getGame_species_type() == 2){
                    secondGameDis.setVisibility(GONE);
                    secondGameDis.setText(game2.getDiscount()*10+"折");
                }else {
                    secondGameDis.setVisibility(GONE);
                }
            }catch (Exception e){

            }finally {

                // Nested in a finally so a failure while filling the second slot does not prevent
                // the third. With fewer than three items, get(2) throws and the third slot is left
                // as it was.
                try {
                    GameInfo.GameListBean game3 = guide_list.get(2);
                    ImageLoaderUtils.displayRound(context, thirdGameIcon, game3.getGame_image().getThumb(), R.mipmap.avatar_default);
                    thirdGameName.setText(game3.getGame_name());
                    thirdGameInfo.setText(game3.getGame_classify_type());
                    thirdParent.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            GameDetailActivity.startAction(context,game3.getGame_id(),game3.getGame_name());

                        }
                    });
                    if (game3.getGame_species_type() == 2){
                        thirdGameDis.setVisibility(GONE);
                        thirdGameDis.setText(game3.getDiscount()*10+"折");
                    }else {
                        thirdGameDis.setVisibility(GONE);
                    }
                }catch (Exception e){

                }
            }
        }







    }


}
