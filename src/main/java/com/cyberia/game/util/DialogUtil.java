/*
 * Builds, shows and returns popup dialogs made with the DialogPlus library: confirmations,
 * agreement notices, photo or video source choosers, wheel pickers and a gift code display. Each
 * method follows the same path: return null when the context is null, inflate a layout into a
 * dialog with a transparent background, look up its views, attach click listeners that dismiss the
 * dialog and then notify the caller through a callback interface, and finally show the dialog and
 * return it. Nothing is shared between methods. The only mutable state is a per-dialog agreement
 * flag that its own listeners capture. Most dialogs are non-cancelable, so they close through
 * their own buttons or through the returned object.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static factory methods, so each call builds an independent dialog. The returned
 * DialogPlus lets the caller dismiss it early.
 */
public class DialogUtil {

    /**
     * 提示框
     *
     * @param context
     * @return
     */
    public static DialogPlus showAnswerDialogView(Context context) {
        // A null context returns null before anything is built, so callers must check the result
        // before using it.
        if (context == null) {
            return null;
        }
        // setCancelable(false) stops a back press or an outside tap from closing the dialog. That
        // leaves the rl_zhidao area as the only way to close it from inside the dialog.
        final DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.dialog_answer_view))
                .setGravity(Gravity.CENTER).setCancelable(false).setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT).setContentWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        // The holder view is the inflated layout, so each id looked up below must exist in that
        // layout, or findViewById returns null.
        View holderView = dialog.getHolderView();

        RelativeLayout rl_zhidao = (RelativeLayout) holderView.findViewById(R.id.rl_zhidao);
        // This dialog takes no callback, and a tap here only dismisses it.
        rl_zhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 提示框
     *
     * @param context
     * @return
     */
    public static DialogPlus showDialogWithCancelView(Context context, String content, String cancleStr, String ensureStr, CommonCallBack callBack) {
        // A null context yields null and no dialog is built.
        if (context == null) {
            return null;
        }
        final DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.dialog_hint_view))
                .setGravity(Gravity.CENTER).setCancelable(false).setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT).setContentWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        View holderView = dialog.getHolderView();

        TextView title_text = (TextView) holderView.findViewById(R.id.title_text);
        TextView ensure_text = (TextView) holderView.findViewById(R.id.ensure_text);
        TextView cancel_text = (TextView) holderView.findViewById(R.id.cancel_text);
        // An empty cancel label, as judged by StringUtil.isEmpty, hides the cancel view entirely,
        // which leaves a single-button dialog.
        if (StringUtil.isEmpty(cancleStr)){
            cancel_text.setVisibility(View.GONE);
        }
        title_text.setText(content);
        // The label is still set on a hidden view, where it has no visible effect.
        cancel_text.setText(cancleStr);
        ensure_text.setText(ensureStr);

        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Confirm dismisses first and then calls back, so the dialog is already closing when the
        // caller's code runs. Cancel only dismisses and never calls back.
        ensure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callBack.getCallBack();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 提示框
     *
     * @param context
     * @return
     */
    public static DialogPlus showEnsureDialogView(Context context, String content, CommonCallBack callBack) {
        // A null context returns null with no dialog shown.
        if (context == null) {
            return null;
        }
        // Uses the same dialog_hint_view layout as showDialogWithCancelView but sets only the
        // title. The confirm and cancel labels therefore keep whatever text the layout defines.
        final DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.dialog_hint_view))
                .setGravity(Gravity.CENTER).setCancelable(false).setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT).setContentWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        View holderView = dialog.getHolderView();

        TextView title_text = (TextView) holderView.findViewById(R.id.title_text);
        TextView ensure_text = (TextView) holderView.findViewById(R.id.ensure_text);
        TextView cancel_text = (TextView) holderView.findViewById(R.id.cancel_text);
        title_text.setText(content);

        // Only confirm reaches callBack. Cancel, wired next, closes the dialog without notifying
        // the caller.
        ensure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callBack.getCallBack();
            }
        });
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
    /**
     * 交易须知
     * @param context
     * @param callBack
     * @return
     */
    public static DialogPlus showJYXZView(Context context, CommonCallBack callBack){
        if (context==null){
            return null;
        }
        // A one-element array holds the agreement flag, because anonymous listener classes can
        // read captured locals but cannot reassign them. The checkbox and confirm listeners share
        // this slot, and it starts false (not agreed).
        final boolean[] isClickButton = {false};
        final DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.trade_required_view))
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER).setCancelable(false).setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setContentWidth(LinearLayout.LayoutParams.WRAP_CONTENT).setCancelable(false).create();
        View holderView = dialog.getHolderView();
        ImageView close_img = (ImageView) holderView.findViewById(R.id.close_img);

        // The close icon uses OnNoDoubleClickListener, which hands taps to onNoDoubleClick.
        // Closing never invokes the callback.
        close_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                dialog.dismiss();
            }
        });

        ImageView checkbox_img = (ImageView) holderView.findViewById(R.id.checkbox_img);
        Button ensure_btn = (Button) holderView.findViewById(R.id.ensure_btn);

        // Each tap flips the flag and keeps three things in step: the checkbox image, the confirm
        // button's clickability and its background. Agreed shows agree_icon with botton_yuan_newh;
        // not agreed shows no_agree_icon with gray_shape_bg. For example, the first tap moves
        // false to true and enables confirm, and a second tap returns to false and greys it again.
        checkbox_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickButton[0]){
                    checkbox_img.setImageResource(R.mipmap.no_agree_icon);
                    ensure_btn.setClickable(false);
                    ensure_btn.setBackgroundResource(R.drawable.gray_shape_bg);
                    isClickButton[0] = false;
                }else {
                    checkbox_img.setImageResource(R.mipmap.agree_icon);
                    ensure_btn.setClickable(true);
                    ensure_btn.setBackgroundResource(R.drawable.botton_yuan_newh);
                    isClickButton[0] = true;
                }
            }
        });

        // Starts the button disabled to match the unchecked box. Its background stays as the
        // layout defines it until the first toggle.
        ensure_btn.setClickable(false);

        // The handler checks the flag itself, so a tap while not agreed does nothing, whatever the
        // button's clickable state. Only a tap after agreeing dismisses the dialog and calls back.
        ensure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickButton[0]){
                    dialog.dismiss();
                    callBack.getCallBack();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 买家必读、
     * @param context
     * @param callBack
     * @return
     */
    public static DialogPlus showMJBDView(Context context, CommonCallBack callBack){
        if (context==null){
            return null;
        }
        // Same agreement flow as showJYXZView, but over the trade_buy_required_view layout. The
        // flag is a fresh array on each call, so two open dialogs never share agreement state.
        final boolean[] isClickButton = {false};
        final DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.trade_buy_required_view))
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER).setCancelable(false).setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setContentWidth(LinearLayout.LayoutParams.WRAP_CONTENT).setCancelable(false).create();
        View holderView = dialog.getHolderView();
        ImageView close_img = (ImageView) holderView.findViewById(R.id.close_img);

        close_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                dialog.dismiss();
            }
        });

        ImageView checkbox_img = (ImageView) holderView.findViewById(R.id.checkbox_img);
        Button ensure_btn = (Button) holderView.findViewById(R.id.ensure_btn);

        // Toggles the flag and the checkbox and button visuals together, exactly as in the trade
        // notice dialog above.
        checkbox_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickButton[0]){
                    checkbox_img.setImageResource(R.mipmap.no_agree_icon);
                    ensure_btn.setClickable(false);
                    ensure_btn.setBackgroundResource(R.drawable.gray_shape_bg);
                    isClickButton[0] = false;
                }else {
                    checkbox_img.setImageResource(R.mipmap.agree_icon);
                    ensure_btn.setClickable(true);
                    ensure_btn.setBackgroundResource(R.drawable.botton_yuan_newh);
                    isClickButton[0] = true;
                }
            }
        });

        ensure_btn.setClickable(false);

        ensure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag gate is repeated here, so the callback fires only after the box has
                // been ticked.
                if (isClickButton[0]){
                    dialog.dismiss();
                    callBack.getCallBack();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * A bottom-anchored, full-width chooser. The album row reports 1 to the callback and the
     * take-picture row reports 2. Cancel only dismisses.
     */
    public static DialogPlus showPictureDialogView(Context context, boolean isHaveGallery, PictureCallBack callBack) {
        if (context == null) {
            return null;
        }
        final DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.dialog_picture_view))
                .setGravity(Gravity.BOTTOM).setCancelable(false).setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT).setContentWidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .create();
        View holderView = dialog.getHolderView();

        TextView dialog_album = (TextView) holderView.findViewById(R.id.dialog_album);
        // With isHaveGallery false the album row is GONE, so only the value 2 can reach the
        // callback from this dialog.
        if (isHaveGallery) {
            dialog_album.setVisibility(View.VISIBLE);
        } else {
            dialog_album.setVisibility(View.GONE);
        }
        TextView take_picture = (TextView) holderView.findViewById(R.id.take_picture);
        TextView cancel_text = (TextView) holderView.findViewById(R.id.cancel_text);

        dialog_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callBack.getCallBack(1);
            }
        });
        take_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callBack.getCallBack(2);
            }
        });
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
    public static DialogPlus showPictureDialogViews(Context context,  PictureCallBack callBack) {
        if (context == null) {
            return null;
        }
        // Differs from showPictureDialogView in three ways: it uses the item_bingphone layout, it
        // always shows the album row, and setCancelable(true) lets a back press or outside tap
        // close it without any callback.
        final DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.item_bingphone))
                .setGravity(Gravity.BOTTOM).setCancelable(true).setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT).setContentWidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .create();
        View holderView = dialog.getHolderView();

        TextView dialog_album = (TextView) holderView.findViewById(R.id.dialog_album);
        TextView take_picture = (TextView) holderView.findViewById(R.id.take_picture);
        TextView cancel_text = (TextView) holderView.findViewById(R.id.cancel_text);

        // Uses the same codes as showPictureDialogView (1 for album, 2 for take picture), so one
        // PictureCallBack handler can serve both dialogs.
        dialog_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callBack.getCallBack(1);
            }
        });
        take_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callBack.getCallBack(2);
            }
        });
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
    /**
     * A four-way chooser. Codes 1 and 2 keep the same photo rows as the picture-only dialogs, and
     * 3 and 4 come from the two video rows, so a handler shared with those dialogs reads 1 and 2
     * the same way.
     */
    public static DialogPlus showPictureOrVideoDialogView(Context context,  PictureCallBack callBack) {
        if (context == null) {
            return null;
        }
        final DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.dialog_picture_or_video_view))
                .setGravity(Gravity.BOTTOM).setCancelable(false).setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT).setContentWidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .create();
        View holderView = dialog.getHolderView();

        TextView tv_photoFromAlbum = (TextView) holderView.findViewById(R.id.tv_photoFromAlbum);
        TextView tv_photoFromCamera = (TextView) holderView.findViewById(R.id.tv_photoFromCamera);
        TextView tv_videoFromAlbum = (TextView) holderView.findViewById(R.id.tv_videoFromAlbum);
        TextView tv_videoFromCamera = (TextView) holderView.findViewById(R.id.tv_videoFromCamera);
        TextView tv_cancel = (TextView) holderView.findViewById(R.id.tv_cancel);

        tv_photoFromAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callBack.getCallBack(1);
            }
        });
        tv_photoFromCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callBack.getCallBack(2);
            }
        });
        tv_videoFromAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callBack.getCallBack(3);
            }
        });
        tv_videoFromCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callBack.getCallBack(4);
            }
        });
        // Cancel dismisses without a callback, so the caller receives no code for it.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * A wheel picker over game names that hands the chosen GameListBean, not its name, to the
     * callback.
     */
    public static DialogPlus showSelectGameListDialogView(Context context, List<GameInfo.GameListBean> gameList, GameInfoCallBack callBack) {
        if (context == null) {
            return null;
        }

        final DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.dialog_select))
                .setGravity(Gravity.BOTTOM).setCancelable(false).setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT).setContentWidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .create();
        View holderView = dialog.getHolderView();

        TextView cancel_text = (TextView) holderView.findViewById(R.id.cancel_text);
        TextView ensure_text = (TextView) holderView.findViewById(R.id.ensure_text);
        final WheelView picker_view = (WheelView) holderView.findViewById(R.id.picker_view);

        // Labels are built in list order, so wheel position i shows
        // gameList.get(i).getGame_name(). That one-to-one order lets the confirm handler index
        // gameList with the wheel position. For example, games [A, B, C] with the wheel on the
        // third row give index 2, and the callback receives C.
        List<String> selectList = new ArrayList<>();
        for (int i = 0; i < gameList.size(); i++) {

            selectList.add(gameList.get(i).getGame_name());
        }
        // Starts on row 0 and turns off wraparound, so scrolling stops at both ends and the
        // position stays within 0 to size minus 1.
        picker_view.setCurrentItem(0);
        picker_view.setCyclic(false);
        picker_view.setAdapter(new ArrayWheelAdapter(selectList));
        ensure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The index from the wheel is used directly into gameList; an empty list leaves no
                // valid index, so confirming only closes the dialog.
                if (gameList.isEmpty()) {
                    return;
                }
                // getCurrentItem is read when confirm is tapped, so it reflects where the user
                // left the wheel, not the initial row 0.
                callBack.getCallBack(gameList.get(picker_view.getCurrentItem()));
            }
        });
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * The same picker and dialog_select layout as showSelectGameListDialogView. Here the labels
     * come from getXh_alias and the callback receives an XhListBean.
     */
    public static DialogPlus showSelectXHListDialogView(Context context, List<XHUserNameInfo.XhListBean> gameList, XHUserNameCallBack callBack) {
        if (context == null) {
            return null;
        }

        final DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.dialog_select))
                .setGravity(Gravity.BOTTOM).setCancelable(false).setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT).setContentWidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .create();
        View holderView = dialog.getHolderView();

        TextView cancel_text = (TextView) holderView.findViewById(R.id.cancel_text);
        TextView ensure_text = (TextView) holderView.findViewById(R.id.ensure_text);
        final WheelView picker_view = (WheelView) holderView.findViewById(R.id.picker_view);

        // Alias labels are added in list order, which keeps wheel position and list index aligned
        // for the lookup on confirm.
        List<String> selectList = new ArrayList<>();
        for (int i = 0; i < gameList.size(); i++) {

            selectList.add(gameList.get(i).getXh_alias());
        }
        // As in the game picker, the wheel starts at row 0 with wraparound off.
        picker_view.setCurrentItem(0);
        picker_view.setCyclic(false);
        picker_view.setAdapter(new ArrayWheelAdapter(selectList));
        ensure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Same index mapping as the game picker: the wheel position selects the XhListBean
                // at that position, and an empty list only closes the dialog on confirm.
                if (gameList.isEmpty()) {
                    return;
                }
                // The wheel position is read at tap time and used directly as the index into the
                // same list the labels were built from.
                callBack.getCallBack(gameList.get(picker_view.getCurrentItem()));
            }
        });
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
    public static DialogPlus showqrshView(Context context, String price, CommonCallBack callBack){
        if (context==null){
            return null;
        }
        // A fresh agreement flag for this dialog, starting unticked and shared by the checkbox and
        // confirm listeners below.
        final boolean[] isClickButton = {false};
        final DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.trade_qrsh))
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER).setCancelable(false).setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setContentWidth(LinearLayout.LayoutParams.WRAP_CONTENT).setCancelable(false).create();
        View holderView = dialog.getHolderView();
        ImageView close_img = (ImageView) holderView.findViewById(R.id.close_img);
        TextView tv_querenxinxi=(TextView)holderView.findViewById(R.id.tv_querenxinxi);
        // The message is two string resources with price concatenated between them. A price of
        // "30" gives the first string, then "30", then the second string. Because this is Java
        // string concatenation, a null price appears as the text "null".
        tv_querenxinxi.setText(context.getString(R.string.gyshxhx)+price+context.getString(R.string.yyyuan));
        close_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                dialog.dismiss();
            }
        });

        ImageView checkbox_img = (ImageView) holderView.findViewById(R.id.checkbox_img);
        Button ensure_btn = (Button) holderView.findViewById(R.id.ensure_btn);
        Button bt_quxiao=(Button)holderView.findViewById(R.id.bt_quxiao);

        // The same toggle as in the other agreement dialogs: it keeps the flag, the checkbox image
        // and the confirm button's state in step.
        checkbox_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickButton[0]){
                    checkbox_img.setImageResource(R.mipmap.no_agree_icon);
                    ensure_btn.setClickable(false);
                    ensure_btn.setBackgroundResource(R.drawable.gray_shape_bg);
                    isClickButton[0] = false;
                }else {
                    checkbox_img.setImageResource(R.mipmap.agree_icon);
                    ensure_btn.setClickable(true);
                    ensure_btn.setBackgroundResource(R.drawable.botton_yuan_newh);
                    isClickButton[0] = true;
                }
            }
        });

        ensure_btn.setClickable(false);

        // Unlike the other agreement dialogs, a tap while not agreed shows a short toast from
        // R.string.gyqxxzwty instead of doing nothing. The dialog stays open in that case.
        ensure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickButton[0]){
                    dialog.dismiss();
                    callBack.getCallBack();
                }else{
                    Toast.makeText(context,context.getString(R.string.gyqxxzwty),Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The extra bt_quxiao button closes the dialog without calling back, just like the close
        // icon.
        bt_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * An overload of showEnsureDialogView, told apart by its extra String parameter. It shows a
     * gift code in the dialog_ensure layout with a caller-supplied confirm label.
     */
    public static DialogPlus showEnsureDialogView(Context context, String giftCode,String buttonText, CommonCallBack callBack) {
        if (context == null) {
            return null;
        }
        final DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.dialog_ensure))
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER).setCancelable(false).setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setContentWidth(LinearLayout.LayoutParams.WRAP_CONTENT).create();
        View holderView = dialog.getHolderView();

        TextView title_text = (TextView) holderView.findViewById(R.id.title_text);
        Button ensure_btn = (Button) holderView.findViewById(R.id.ensure_btn);
        Button btnCancel = (Button) holderView.findViewById(R.id.btnCancel);

        // A fixed label is prefixed to giftCode, and the code itself is shown unchanged.
        title_text.setText("礼包码："+giftCode);
        ensure_btn.setText(buttonText);

        // On confirm the order is: dismiss, run the caller's callback, then pass context and
        // giftCode to StringUtil.copyContent. The copy step therefore runs only after the callback
        // returns, and an exception thrown by the callback would skip it.
        ensure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callBack.getCallBack();
                StringUtil.copyContent(context, giftCode);

            }
        });
        // Cancel only dismisses, so neither the callback nor the copy step runs.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
}
