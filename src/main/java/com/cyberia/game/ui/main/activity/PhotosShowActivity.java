/*
 * Shows a list of picture URLs from the intent extras in a ViewPager, one full-screen ImageView
 * per page, with the title and a "current/total" counter above them. startAction packs the list,
 * start position and title into extras under fixed keys; initView reads them back, falls back to
 * an empty list when the list extra is absent, attaches the adapter and only then jumps to the
 * position. The photos list is shared by the counter and the inner adapter, so it must be set
 * before the adapter is attached, since the adapter takes its count from it. Later page changes
 * refresh the counter through onPageSelected.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures, paged from the one that was tapped; a tap on a picture closes the screen.
 */
public class PhotosShowActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    TextView titleText;
    TextView indexText;
    ViewPager viewPager;
    List<String> photos;

    public static void startAction(Context context, ArrayList<String> photos, int position, String title) {
        Intent intent = new Intent(context, PhotosShowActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the caller pass a context that is not an Activity, such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putStringArrayListExtra("photos", photos);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The black status bar is set as a side effect of the base class asking for the layout id.
        SetStatusBarColor(Color.BLACK);
        return R.layout.act_photos_show;
    }

    @Override
    public void initView() {
        titleText = findViewById(R.id.title_text);
        indexText = findViewById(R.id.tv_index);
        viewPager = findViewById(R.id.view_pager);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Null when the activity is launched without the "photos" extra; the empty list keeps
        // getCount and showIndex from failing on null.
        photos = getIntent().getStringArrayListExtra("photos");
        if (photos == null) {
            photos = new ArrayList<>();
        }
        titleText.setText(getIntent().getStringExtra("title"));
        // The adapter must be attached before setCurrentItem, because ViewPager clamps the
        // requested item to the adapter's count: position 7 with 3 pictures lands on page 2, and
        // with no pictures the call does nothing.
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.addOnPageChangeListener(this);
        int position = getIntent().getIntExtra("position", 0);
        // false skips the scroll animation; reading getCurrentItem afterwards shows the clamped
        // page rather than the raw extra.
        viewPager.setCurrentItem(position, false);
        // Called directly because onPageSelected fires only when the item actually changes, so
        // opening on page 0 would otherwise leave the counter unset.
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // One-based counter: position 2 of 5 photos shows "3/5"; an empty list shows an empty
        // string instead of "1/0".
        indexText.setText(photos.size() > 0 ? (position + 1) + "/" + photos.size() : "");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        showIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Inner, not static, so it reads the activity's photos list for its count and items and can
     * call the activity's finish.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view is built per page; ViewPager keeps only pages near the current one and
            // hands the others to destroyItem.
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageLoaderUtils.displayNoYFITXY(mContext, imageView, photos.get(position), R.mipmap.zhan_bai);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the ImageView returned by instantiateItem, so the cast holds and the page
            // leaves the container.
            container.removeView((View) object);
        }
    }
}
