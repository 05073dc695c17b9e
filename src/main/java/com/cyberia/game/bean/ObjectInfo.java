/*
 * Holds one string, imageUrl, which can only be read.
 */
package com.cyberia.game.bean;

public class ObjectInfo {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
