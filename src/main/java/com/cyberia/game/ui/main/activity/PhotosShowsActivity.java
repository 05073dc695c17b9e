/*
 * Subclass that adds only a launcher taking the position before the list; it writes the same
 * "photos", "position" and "title" keys, so the inherited initView reads them unchanged.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * The picture pager of the forum lists, which pass the tapped position before the list.
 */
public class PhotosShowsActivity extends PhotosShowActivity {

    public static void startAction(Context context, int position, ArrayList<String> photos, String title) {
        Intent intent = new Intent(context, PhotosShowsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putStringArrayListExtra("photos", photos);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
