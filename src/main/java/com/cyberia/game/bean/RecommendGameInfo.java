/*
 * Holds a list of GameListBean entries. Those declare no fields, so only the size of the list
 * carries information.
 */
package com.cyberia.game.bean;

import java.util.List;

public class RecommendGameInfo {

    private List<GameListBean> game_list;

    public List<GameListBean> getGame_list() {
        return game_list;
    }

    public static class GameListBean {
    }
}
