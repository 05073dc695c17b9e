/*
 * Holds a list of game entries, each with an id, name, discount, type and image pair. Every scalar
 * field is a String, including discount and game_species_type, which WeekTopBean keeps as float
 * and int. Values therefore cannot pass between the two beans without conversion.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as are ListBean and GameImageBean.
 */
public class WhatLikeBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * All fields are null until set, and none is derived from another field.
     */
    public static class ListBean implements Serializable {
        private String discount;
        private String game_id;
        private GameImageBean game_image;
        private String game_name;
        private String game_species_type;
        private String maiyou_gameid;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public GameImageBean getGame_image() {
            return game_image;
        }

        public void setGame_image(GameImageBean game_image) {
            this.game_image = game_image;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_species_type() {
            return game_species_type;
        }

        public void setGame_species_type(String game_species_type) {
            this.game_species_type = game_species_type;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public void setMaiyou_gameid(String maiyou_gameid) {
            this.maiyou_gameid = maiyou_gameid;
        }

        /**
         * Declares its fields after the accessors, which Java allows. It is a separate type from
         * WeekTopBean.ListBean.GameImageBean even though both hold source and thumb, so one cannot
         * be assigned to the other.
         */
        public static class GameImageBean implements Serializable {
            public String getSource() {return source;}

            public void setSource(String source) {this.source = source;}

            public String getThumb() {return thumb;}

            public void setThumb(String thumb) {this.thumb = thumb;}

            private String source;
            private String thumb;
        }
    }
}
