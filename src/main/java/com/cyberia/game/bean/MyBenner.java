/*
 * Both fields have getters and setters, so a banner page can be filled in code as well as by a
 * parser.
 */
package com.cyberia.game.bean;

/**
 * One banner page: the image and the page it opens.
 */
public class MyBenner {

    private String img;
    private String imgurl;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
