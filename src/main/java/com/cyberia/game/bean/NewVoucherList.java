/*
 * Represents a page of voucher entries: a title, a PaginatedBean and a list of ListBean items.
 * Each item describes one voucher and may embed its game as a GameInfoBean with nested size and
 * image beans. Every scalar value, including amounts, times, counts and is_received, is a String
 * except has_voucher, so callers parse before comparing or computing. The classes hold no logic
 * beyond getters and setters that store references as given.
 */
package com.cyberia.game.bean;

import java.util.List;

/**
 * All fields start null; getList returns null until setList runs, so iterating it needs a null
 * check.
 */
public class NewVoucherList {

    private PaginatedBean paginated;
    private String title;
    /**
     * Stored and returned by reference, so appending another page's items to the list from getList
     * also changes this object.
     */
    private List<ListBean> list;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }



    /**
     * Every field is a String except game_info, so amount, meet_amount, count_amount and the
     * totals need parsing before arithmetic. For example, amount "10" and meet_amount "100" become
     * 10 and 100 only after a numeric parse, and null must be checked first.
     */
    public static class ListBean {

        private String amount;
        private String count_amount;
        /**
         * Kept as raw text with start_time, with no parsing or format check. Ordering or expiry
         * tests must convert both first.
         */
        private String end_time;
        /**
         * Also present inside game_info. Nothing here keeps this game_id or game_name equal to the
         * embedded copies.
         */
        private String game_id;
        private GameInfoBean game_info;
        private String game_name;
        private String game_types;
        private String id;
        /**
         * Text, not a boolean, so a received check compares strings and must tolerate null, the
         * default.
         */
        private String is_received;
        private String meet_amount;
        private String name;
        private String received_total;
        private String start_time;
        private String surplus_total;
        private String total;
        private String total_amount;
        private String use_type;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCount_amount() {
            return count_amount;
        }

        public void setCount_amount(String count_amount) {
            this.count_amount = count_amount;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public GameInfoBean getGame_info() {
            return game_info;
        }

        public void setGame_info(GameInfoBean game_info) {
            this.game_info = game_info;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_types() {
            return game_types;
        }

        public void setGame_types(String game_types) {
            this.game_types = game_types;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_received() {
            return is_received;
        }

        public void setIs_received(String is_received) {
            this.is_received = is_received;
        }

        public String getMeet_amount() {
            return meet_amount;
        }

        public void setMeet_amount(String meet_amount) {
            this.meet_amount = meet_amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReceived_total() {
            return received_total;
        }

        public void setReceived_total(String received_total) {
            this.received_total = received_total;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getSurplus_total() {
            return surplus_total;
        }

        public void setSurplus_total(String surplus_total) {
            this.surplus_total = surplus_total;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getUse_type() {
            return use_type;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        /**
         * Shares field names with NewGameList but not always types: discount and game_species_type
         * are Strings here against a float and an int there. Copying needs conversions such as
         * Float.parseFloat(discount), which throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        public static class GameInfoBean {

            private String discount;
            /**
             * Holds per-platform sizes as separate Strings; choosing android_size or ios_size is
             * left to the caller.
             */
            private GamaSizeBean gama_size;
            private String game_classify_type;
            private String game_desc;
            private String game_id;
            private GameImageBean game_image;
            private String game_name;
            private String game_species_type;
            /**
             * The only boolean in the voucher classes, so it defaults to false rather than null
             * when never set.
             */
            private boolean has_voucher;
            private String introduction;
            private String label;
            private String maiyou_gameid;
            private String video_url;
            /**
             * Stored and returned by reference, like the outer list.
             */
            private List<String> game_ur_list;

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public GamaSizeBean getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBean gama_size) {
                this.gama_size = gama_size;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public void setGame_desc(String game_desc) {
                this.game_desc = game_desc;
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

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getMaiyou_gameid() {
                return maiyou_gameid;
            }

            public void setMaiyou_gameid(String maiyou_gameid) {
                this.maiyou_gameid = maiyou_gameid;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            /**
             * Both sizes are unparsed Strings, and either may be null independently.
             */
            public static class GamaSizeBean {

                private String android_size;
                private String ios_size;

                public String getAndroid_size() {
                    return android_size;
                }

                public void setAndroid_size(String android_size) {
                    this.android_size = android_size;
                }

                public String getIos_size() {
                    return ios_size;
                }

                public void setIos_size(String ios_size) {
                    this.ios_size = ios_size;
                }
            }

            /**
             * source and thumb are two separate strings with no link enforced between them; either
             * may be null.
             */
            public static class GameImageBean {

                private String source;
                private String thumb;

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }
            }
        }
    }
}
