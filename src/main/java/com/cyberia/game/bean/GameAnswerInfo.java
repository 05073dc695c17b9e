/*
 * Carries a page of question entries, each with its nested answers, plus a pagination object that
 * is stored and returned untouched. The three nested types are inner, not static, classes. Each
 * listinfo is tied to a GameAnswerInfo, each answersinfo to a listinfo and each listdata to an
 * answersinfo, so building one by hand needs the enclosing object, as in outer.new listinfo().
 * Beyond those links, the classes hold plain mutable fields and compute nothing. None of them
 * implements Serializable, so writing an instance with ObjectOutputStream throws
 * NotSerializableException.
 */
package com.cyberia.game.bean;

import java.util.List;

public class GameAnswerInfo {
    /**
     * The list reference is stored as given; it is null when never set.
     */
    private List<listinfo> list;
    /**
     * Kept as given; no code here reads its contents.
     */
    private PaginatedBean paginated;

    public void setList(List<listinfo> list) {
        this.list = list;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public List<listinfo> getList() {
        return list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    /**
     * As an inner class, each instance also holds a hidden reference to its GameAnswerInfo. A
     * listinfo kept elsewhere therefore keeps that whole outer object reachable.
     */
    public class listinfo {
        private String user_id;
        private String user_level;
        private String game_id;
        private String game_name;
        private String game_image;
        private String id;
        private String question_id;
        private String content;
        private String time;
        private String user_icon;
        /**
         * This is the only field with a non-null default. An entry never given a nickname returns
         * "" from getUser_nickname while every other String here returns null, though
         * setUser_nickname(null) still stores null.
         */
        private String user_nickname = "";
        private String question;
        private String status;
        private String is_official;
        private String ip;
        /**
         * Nested answers for this entry; null until setAnswers is called.
         */
        private answersinfo answers;
        /**
         * Starts false and is touched only by setPlayed and isPlayed. listdata has no such flag,
         * so answers carry none.
         */
        private boolean played;

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_level(String user_level) {
            this.user_level = user_level;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public void setAnswers(answersinfo answers) {
            this.answers = answers;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setGame_image(String game_image) {
            this.game_image = game_image;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setIs_official(String is_official) {
            this.is_official = is_official;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_image() {
            return game_image;
        }

        public String getId() {
            return id;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getQuestion() {
            return question;
        }

        public String getStatus() {
            return status;
        }

        public String getIs_official() {
            return is_official;
        }

        public String getIp() {
            return ip;
        }

        public answersinfo getAnswers() {
            return answers;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_level() {
            return user_level;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public boolean isPlayed() {
            return played;
        }

        public void setPlayed(boolean played) {
            this.played = played;
        }

        /**
         * Inner to listinfo, so constructing one needs a listinfo instance, as in entry.new
         * answersinfo().
         */
        public class answersinfo {
            /**
             * count is a String kept apart from list, and nothing ties it to list.size(). A list
             * of three answers can report any count, and parsing it as a number is left to the
             * caller.
             */
            private String count;
            private List<listdata> list;

            public void setList(List<listdata> list) {
                this.list = list;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public List<listdata> getList() {
                return list;
            }

            public String getCount() {
                return count;
            }

            /**
             * Holds one answer row, inner to answersinfo. It names the author picture user_avatar
             * where listinfo uses user_icon, and it has no user_level, game fields or nested
             * answers, so the two row types are not interchangeable.
             */
            public class listdata {
                private String id;
                private String question_id;
                private String content;
                private String time;
                private String user_id;
                private String user_nickname;
                private String user_avatar;
                private String status;
                private String ip;
                private String is_official;

                public void setId(String id) {
                    this.id = id;
                }

                public void setQuestion_id(String question_id) {
                    this.question_id = question_id;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public void setUser_nickname(String user_nickname) {
                    this.user_nickname = user_nickname;
                }

                public void setUser_avatar(String user_avatar) {
                    this.user_avatar = user_avatar;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setIp(String ip) {
                    this.ip = ip;
                }

                public void setIs_official(String is_official) {
                    this.is_official = is_official;
                }

                public String getId() {
                    return id;
                }

                public String getQuestion_id() {
                    return question_id;
                }

                public String getContent() {
                    return content;
                }

                public String getTime() {
                    return time;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getUser_nickname() {
                    return user_nickname;
                }

                public String getUser_avatar() {
                    return user_avatar;
                }

                public String getStatus() {
                    return status;
                }

                public String getIp() {
                    return ip;
                }

                public String getIs_official() {
                    return is_official;
                }
            }
        }
    }
}
