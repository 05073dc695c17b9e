/*
 * To reach the uploaded image's address, check isSuccess first, then read
 * getData().getImg().getOriginal(). data and img stay null when the JSON leaves them out, and
 * chaining through a missing one throws NullPointerException. Every level has a setter, as the
 * parser needs.
 */
package com.cyberia.game.bean;

/**
 * Reply of the forum image upload: {"success":true,"data":{"img":{"original":"url"}}}. It is
 * parsed with fastjson, which fills beans through their setters.
 */
public class UploadFeedbackPicBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean and ImgBean are static nested classes with implicit no-argument constructors, so a
     * parser can create them without an outer instance.
     */
    public static class DataBean {

        private ImgBean img;

        public ImgBean getImg() {
            return img;
        }

        public void setImg(ImgBean img) {
            this.img = img;
        }

        public static class ImgBean {

            private String original;

            public String getOriginal() {
                return original;
            }

            public void setOriginal(String original) {
                this.original = original;
            }
        }
    }
}
