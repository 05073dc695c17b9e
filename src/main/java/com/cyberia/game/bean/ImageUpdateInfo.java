/*
 * Wraps a single string, image_info, and has no setter.
 */
package com.cyberia.game.bean;

public class ImageUpdateInfo {

    private String image_info;

    public String getImage_info() {
        return image_info;
    }
}
