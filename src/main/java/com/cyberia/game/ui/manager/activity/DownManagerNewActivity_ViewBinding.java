/*
 * Binds the activity's view fields to views from its layout, in the ButterKnife binding style. The
 * constructor looks up each id under a root view and assigns the typed result to the matching
 * field. unbind nulls those fields and can run only once.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.FullListView;

public class DownManagerNewActivity_ViewBinding implements Unbinder {
    private DownManagerNewActivity target;

    @UiThread
    public DownManagerNewActivity_ViewBinding(DownManagerNewActivity target){
        // The window's decor view is the root, so this constructor needs setContentView to have
        // run already.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public DownManagerNewActivity_ViewBinding(DownManagerNewActivity target,View source){
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
        // the quoted field description goes into that error message. The fields listView, adapter
        // and okDownload are not bound here.
        target.fullListView = Utils.findRequiredViewAsType(source,R.id.full_list_view,"field 'fullListView'", FullListView.class);
        target.hintParent = Utils.findRequiredViewAsType(source,R.id.hint_parent,"field 'hintParent'", LinearLayout.class);
        target.ll_binaji = Utils.findRequiredViewAsType(source,R.id.ll_binaji,"field 'll_binaji'", LinearLayout.class);
        target.ll_quanxuan = Utils.findRequiredViewAsType(source,R.id.ll_quanxuan,"field 'll_quanxuan'", LinearLayout.class);
        target.back_img = Utils.findRequiredViewAsType(source,R.id.back_img,"field 'back_img'", LinearLayout.class);
        target.tv_bainji = Utils.findRequiredViewAsType(source,R.id.tv_bainji,"field 'tv_bainji'", TextView.class);
        target.tv_quanxuan = Utils.findRequiredViewAsType(source,R.id.tv_quanxuan,"field 'tv_quanxuan'", TextView.class);
        target.tv_shanchu = Utils.findRequiredViewAsType(source,R.id.tv_shanchu,"field 'tv_shanchu'", TextView.class);
         }
    @Override
    @CallSuper
    public void unbind(){
        DownManagerNewActivity target = this.target;
        // The target is cleared right after this check, so a second unbind call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullListView = null;
        target.hintParent = null;
        target.ll_binaji = null;
        target.ll_quanxuan = null;
        target.back_img = null;
        target.tv_bainji = null;
        target.tv_quanxuan = null;
        target.tv_shanchu = null;
    }
}
