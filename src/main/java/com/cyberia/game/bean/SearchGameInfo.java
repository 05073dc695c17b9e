/*
 * Holds the data behind a game search page: two lists of game entries and a list of keyword
 * strings. Both game lists share the GameListBean type, so one item layout or adapter can read
 * either. The keywords are bare strings with no id. Any list that is never set stays null.
 */
package com.cyberia.game.bean;

import java.util.List;

public class SearchGameInfo {

    /**
     * recommend_game_list : [{"game_id":"384","game_name":"1123化合的食物","game_icon":"/uploads/syh/game/20210224/c497b9cdf17a3044a816a8e5588e8248.jpg","tagsName":"仙侠"},{"game_id":"389","game_name":"测试下落无法进入游戏 ","game_icon":"/uploads/syh/game/20210301/968d5495b4a722ce1421de65d9493819.png","tagsName":"仙侠"},{"game_id":"364","game_name":"1事实上实实在在问题","game_icon":"/uploads/syh/game/20210226/8f7ea31f9223154f4dfe15348bc5cd24.png","tagsName":"玄幻"},{"game_id":"345","game_name":"数据表为空","game_icon":"/uploads/syh/game/20210226/14eb988877e24fada96c60e6c2f72bef.jpg","tagsName":"仙侠"},{"game_id":"338","game_name":"123","game_icon":"/uploads/syh/game/20210226/d7e7c18ed38bffa5c13fba5af3529c0a.jpg","tagsName":"动作"},{"game_id":"411","game_name":"三国志","game_icon":"/uploads/syh/game/20210315/7f6336946bd42225a2cca98257f17973.png","tagsName":"仙侠"}]
     * guess_youlike : [{"game_id":"822","game_name":"游戏名测试辣哇","game_icon":"/uploads/syh/game/20210728/ad9ecfd67471b090662e50e2c812128a.png","tagsName":"传奇,精品"},{"game_id":"246","game_name":"某仙侠","game_icon":"/uploads/syh/game/20210129/27e05ed29e950c39bb85f6af5929b5da.png","tagsName":"传奇,精品"},{"game_id":"765","game_name":"沙城争霸啪啪啪","game_icon":"/uploads/syh/game/20210705/27d25352a5e9fb508055bd7e3b4aaf0c.png","tagsName":"传奇,精品"},{"game_id":"764","game_name":"新新测试sdk修改","game_icon":"/uploads/syh/game/20210612/4dbd7be5dc0d1706c084215fc3ada528.png","tagsName":"角色扮演,精品"},{"game_id":"770","game_name":"嘛个鬼啊","game_icon":"/uploads/syh/game/20210608/ef565d2a2c29b9f9f364870e492184ef.gif","tagsName":"传奇,精品"},{"game_id":"795","game_name":"游戏名字好牛逼啊","game_icon":"/uploads/syh/game/20210802/24c468ab491e5a7bc566071e287ddea0.png","tagsName":"传奇,精品"}]
     * search_keyword : ["传奇","修仙","妖刀飞仙","神魔修仙","热血传奇","传世","道武仙侠","仙侠","魔兽世界","传奇江湖"]
     */

    private List<GameListBean> recommend_game_list;
    /**
     * Has the same element type as recommend_game_list. The sample shows different games in the
     * two lists, and nothing here links them or removes duplicates between them.
     */
    private List<GameListBean> guess_youlike;
    /**
     * Plain strings in the order supplied. The sample holds ten, but no limit is set here.
     */
    private List<String> search_keyword;

    public List<GameListBean> getRecommend_game_list() {
        return recommend_game_list;
    }

    public List<GameListBean> getGuess_youlike() {
        return guess_youlike;
    }

    public List<String> getSearch_keyword() {
        return search_keyword;
    }

    public void setRecommend_game_list(List<GameListBean> recommend_game_list) {
        this.recommend_game_list = recommend_game_list;
    }

    public void setGuess_youlike(List<GameListBean> guess_youlike) {
        this.guess_youlike = guess_youlike;
    }

    public void setSearch_keyword(List<String> search_keyword) {
        this.search_keyword = search_keyword;
    }

    public static class GameListBean {
        /**
         * game_id : 384
         * game_name : 1123化合的食物
         * game_icon : /uploads/syh/game/20210224/c497b9cdf17a3044a816a8e5588e8248.jpg
         * tagsName : 仙侠
         */

        private String game_id;
        private String game_name;
        /**
         * In the sample this is a path starting with /uploads rather than a full URL, so it does
         * not name a complete address on its own.
         */
        private String game_icon;
        /**
         * Unlike its sibling fields, this name is camelCase to match its key. In the sample one
         * value can hold several tags joined by a comma, so splitting on ',' is left to the
         * reader.
         */
        private String tagsName;

        /**
         * The id is text ("384" in the sample). Parse it if a number is needed.
         */
        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public String getTagsName() {
            return tagsName;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setGame_icon(String game_icon) {
            this.game_icon = game_icon;
        }

        public void setTagsName(String tagsName) {
            this.tagsName = tagsName;
        }
    }
}
