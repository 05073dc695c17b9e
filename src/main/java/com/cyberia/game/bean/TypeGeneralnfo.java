/*
 * A Serializable container whose two nested Serializable classes declare no fields, so its
 * instances carry no data.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

public class TypeGeneralnfo implements Serializable {

    public static class Activity_top implements Serializable {
    }

    public static class Recommend_top implements Serializable {
    }
}
