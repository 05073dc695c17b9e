/*
 * Banner page holder that loads a MyBenner item's image into its game_icon view through
 * ImageLoaderUtils, passing the white color resource along with the image.
 */
package com.cyberia.game.ui.main.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.MyBenner;
import com.zhpan.bannerview.BaseViewHolder;

public class MyViewHolder extends BaseViewHolder<MyBenner> {

    public MyViewHolder(@NonNull View itemView) {
        super(itemView);
    }
    @Override
    public void bindData(MyBenner data, int position, int pageSize) {
        // The view is looked up again on every bind; position and pageSize are not used.
        ImageView game_icon = (ImageView) findView(R.id.game_icon);
        ImageLoaderUtils.displayNoYFITXY(BaseApplication.getAppContext(), game_icon, data.getImg(), R.color.white);
    }
}
