/*
 * Serves a fixed list of fragments to a ViewPager and hides pages that leave range instead of
 * removing them, showing them again when they return, so each created fragment stays in the
 * manager.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager mfragmentManager;
    private List<Fragment> mlist;

    public FragmentAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager);
        this.mfragmentManager = fragmentManager;
        this.mlist = list;
    }


    @Override
    public Fragment getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The base destroyItem is never called, so the fragment stays attached and keeps its view.
        Fragment newFragment = mlist.get(position);
        //隐藏当前的fragment
        FragmentTransaction trx = mfragmentManager.beginTransaction();
        trx.hide(newFragment);
        // Allows the commit after the host has saved its state, though this hide may then be
        // absent after a restore.
        trx.commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class adds the fragment or finds the existing one before it is shown.
        Fragment newFragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction trx = mfragmentManager.beginTransaction();
        //显示当前一个fragment
        trx.show(newFragment);
        trx.commitAllowingStateLoss();
        return newFragment;

    }
}
