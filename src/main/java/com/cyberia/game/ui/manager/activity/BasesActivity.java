/*
 * Gives subclasses a stack of views, and isTop is true while that stack holds at most one view,
 * including when it is empty.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Stack;

public class BasesActivity extends FragmentActivity {

    protected Stack<View> viewStack = new Stack<View>();

    public Boolean isTop(){
        if(viewStack.size()>1){
            return false;
        }
        return true;
    }
}
