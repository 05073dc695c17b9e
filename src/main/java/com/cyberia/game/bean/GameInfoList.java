/*
 * Holds a paginated result whose list is split into groups. Each group pairs a group name with
 * GameInfo.GameListBean entries, filled by name as in GameInfo.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class GameInfoList implements Serializable {

    private List<Gameinfo> list;
    private PaginatedBean paginated;

    public List<Gameinfo> getList() {
        return list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setList(List<Gameinfo> list) {
        this.list = list;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    /**
     * Not static, so every instance needs an enclosing GameInfoList, and Java serialization writes
     * that outer object too.
     */
    public class Gameinfo implements Serializable {
        private String group;
        private List<GameInfo.GameListBean> list;

        public String getGroup() {
            return group;
        }

        public List<GameInfo.GameListBean> getList() {
            return list;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setList(List<GameInfo.GameListBean> list) {
            this.list = list;
        }
    }
}
