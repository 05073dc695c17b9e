/*
 * Wraps an upload result as a success flag plus a nested DataBean holding one video string.
 * success stays false and data stays null until their setters run.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

public class UploadVideoBean implements Serializable {

    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private String video;

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
