/*
 * Holds a list of selectable games as id and name pairs. Both the outer class and its item type
 * are Serializable, so the whole object can go through Java serialization.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class SelectGameInfo implements Serializable {


    /**
     * game_list : [{"gameid":"15","gamename":"绝地求生"},{"gameid":"27","gamename":"飞车"},{"gameid":"28","gamename":"Xhero"},{"gameid":"77","gamename":"绿色航道"},{"gameid":"92","gamename":"121212"},{"gameid":"106","gamename":"miuimiu"},{"gameid":"107","gamename":"ewrtyu"},{"gameid":"117","gamename":"nihao"},{"gameid":"121","gamename":"hello"},{"gameid":"124","gamename":"passe"},{"gameid":"138","gamename":"12345"},{"gameid":"140","gamename":"新版本"},{"gameid":"139","gamename":"5678"},{"gameid":"141","gamename":"tttt"}]
     */

    private List<ListBean> game_list;

    /**
     * The sample's ids are not in order (140 comes before 139), so the list keeps the source order
     * rather than an id order.
     */
    public List<ListBean> getGame_list() {
        return game_list;
    }

    public void setGame_list(List<ListBean> game_list) {
        this.game_list = game_list;
    }

    /**
     * Any field type added here that is not Serializable makes Java serialization of the whole
     * object fail with NotSerializableException.
     */
    public static class ListBean implements Serializable {
        /**
         * gameid : 15
         * gamename : 绝地求生
         */

        private String gameid;
        private String gamename;
        /**
         * Not among the sample keys. It reads null until it is set.
         */
        private String gametype;

        public String getGametype() {
            return gametype;
        }

        public void setGametype(String gametype) {
            this.gametype = gametype;
        }

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }
    }
}
