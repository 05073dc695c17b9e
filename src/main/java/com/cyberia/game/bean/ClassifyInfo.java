/*
 * Describes a category tree: a list of GameClassifyListBean entries, each with an id, a name and a
 * list of lists of SubClassifyListBean entries that repeat the same id and name fields. Only the
 * two nested types implement Serializable, so Java serialization of a ClassifyInfo itself throws,
 * while its entries can be written on their own.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class ClassifyInfo {

    private List<GameClassifyListBean> game_classify_list;

    public List<GameClassifyListBean> getGame_classify_list() {
        return game_classify_list;
    }

    public void setGame_classify_list(List<GameClassifyListBean> game_classify_list) {
        this.game_classify_list = game_classify_list;
    }

    public static class GameClassifyListBean  implements Serializable {
        private String game_classify_id, game_classify_name;
        /**
         * Two levels of lists: the outer list groups inner lists, and each inner list holds
         * sub-categories; empty inner lists are kept and nothing checks sizes. Serializing an
         * entry succeeds only if the runtime List objects are serializable too.
         */
        private List<List<SubClassifyListBean>> sub_classify_list;


        public String getGame_classify_id() {
            return game_classify_id;
        }

        public String getGame_classify_name() {
            return game_classify_name;
        }

        public List<List<SubClassifyListBean>> getSub_classify_list() {
            return sub_classify_list;
        }

        public void setGame_classify_id(String game_classify_id) {
            this.game_classify_id = game_classify_id;
        }

        public void setGame_classify_name(String game_classify_name) {
            this.game_classify_name = game_classify_name;
        }

        public void setSub_classify_list(List<List<SubClassifyListBean>> sub_classify_list) {
            this.sub_classify_list = sub_classify_list;
        }

        public static class SubClassifyListBean implements Serializable{
            private String game_classify_id, game_classify_name;

            public String getGame_classify_id() {
                return game_classify_id;
            }

            public String getGame_classify_name() {
                return game_classify_name;
            }

            public void setGame_classify_id(String game_classify_id) {
                this.game_classify_id = game_classify_id;
            }

            public void setGame_classify_name(String game_classify_name) {
                this.game_classify_name = game_classify_name;
            }
        }
    }
}
