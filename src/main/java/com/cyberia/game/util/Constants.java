/*
 * Mutable static values read and written by several screens; they live as long as the process and
 * start at 0 or empty.
 */
package com.cyberia.game.util;

import com.cyberia.game.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Values shared across screens: the user properties sent with analytics events, the class id a
 * screen hands to the game list, and the current video list.
 */
public class Constants {
    public static int age;
    public static String sex = "";
    public static String level = "";
    public static String username = "";

    /**
     * A game class chosen on another screen; the game list selects it once and clears it.
     */
    public static String ClassId = "";

    /**
     * One shared, unsynchronised list; screens that replace or change it affect every reader.
     */
    public static List<GameInfo.GameListBean> Video_like = new ArrayList<>();

    public static final String WECHAT_PLUG_PACKAGE_NAME = "com.maiyou.wechat";
}
