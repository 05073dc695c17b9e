/*
 * Models a nested data tree as plain mutable objects whose members are only field-backed getters
 * and setters, so values go in through setters or reflection and come back unchanged through
 * getters. The root holds one banner branch, one popular block and an ordered list of section
 * records. Each section carries display text, two separate type fields, a sort number and up to
 * nine typed lists of game entries. The image, size, url and contact types nested under different
 * entries repeat the same fields under different class names, so an instance of one cannot stand
 * in for another. Apart from Java's own defaults, nothing here validates, copies or fills in
 * values, so readers must expect null references, zero numbers and false flags wherever data was
 * never set.
 */
package com.cyberia.game.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. It has only the implicit no-argument constructor, so a fresh instance returns
 * null from getBanner, getPopularGame and getList. Java serialization of a root walks all three
 * references, so it succeeds only if the runtime objects behind them are serializable as well,
 * including the list implementation and each element. With no serialVersionUID field, the JVM
 * derives the id from the class shape, so adding, removing or retyping a member makes a stream
 * written before the change fail to read back.
 */
public class HomeListBean implements Serializable {
    /**
     * A single banner object, not a collection. It stays null until setBanner or a deserializer
     * fills it, so a render path has to check it before reaching banner_list and the game details
     * beneath it.
     */
    private BannerBean banner;
    /**
     * Holds the two popular blocks, whose element types come from TypeGeneralnfo rather than from
     * the inner classes declared inside PopularGameBean. It is null until set.
     */
    private PopularGameBean popularGame;
    /**
     * Sections in stored order. Nothing in this class sorts them by ListBeanX.sort or drops any
     * entry, so readers see the order in which the list was built. Because ListBeanX implements
     * MultiItemEntity, this list can be passed straight to a multi-item adapter of that library.
     */
    private List<ListBeanX> list;
    /**
     * Returns the stored reference itself, so a caller that mutates the returned banner changes
     * what every other holder of this root sees.
     */
    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    /**
     * Returns the live list, not a copy. Adding, removing or reordering through it changes this
     * root's contents. It is null, not empty, when no list was ever set.
     */
    public List<ListBeanX> getList() {
        return list;
    }

    public PopularGameBean getPopularGame() {
        return popularGame;
    }

    public void setPopularGame(PopularGameBean popularGame) {
        this.popularGame = popularGame;
    }

    /**
     * Stores the argument as is, with no copy and no null check. Passing null clears the sections,
     * and later edits to the caller's list show up through this root.
     */
    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * Wraps exactly one BannerListBean under the name banner_list. Despite that name, the field is
     * a single object, so reading it never involves iteration.
     */
    public static class BannerBean implements Serializable {

        /**
         * Null on a new BannerBean. The only path from the root to the banner image and game
         * details runs through this reference.
         */
        private BannerListBean banner_list;

        public BannerListBean getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(BannerListBean banner_list) {
            this.banner_list = banner_list;
        }

        /**
         * One banner entry, made of an image string, a game id string and a nested gameinfo object
         * that carries the full game record.
         */
        public static class BannerListBean implements Serializable {

            /**
             * Kept separately from gameinfo.game_id. Setting one never updates the other, so the
             * two ids can disagree if only one of them is filled.
             */
            private String game_id;
            /**
             * Stored as an opaque string. This class neither checks it nor builds anything from
             * it.
             */
            private String img;
            /**
             * GameinfoBean, like this class, implements Serializable.
             */
            private GameinfoBean gameinfo;
            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            /**
             * Returns null when no game object was attached, so reading a game name through a
             * banner needs a check at this step and another one on each nested object.
             */
            public GameinfoBean getGameinfo() {
                return gameinfo;
            }

            /**
             * Replaces the nested game object as a whole. Any previous GameinfoBean is simply
             * dropped from this banner, and its fields are not merged into the new one.
             */
            public void setGameinfo(GameinfoBean gameinfo) {
                this.gameinfo = gameinfo;
            }

            /**
             * Game details for a banner entry. Its fields are declared in two groups, with
             * gama_size and gama_url after the nested GameImageBean, but declaration order has no
             * effect on the accessors. Its nested GameImageBean, GamaSizeBean and GamaUrlBean are
             * distinct from the same-named classes nested in HotGameslistBean, and
             * YouLikeGameslistBean also nests its own GameImageBean. The import or qualified name
             * therefore decides which type a piece of code refers to.
             */
            public static class GameinfoBean implements Serializable {

                /**
                 * Free text with no parsing or splitting here. A label with several parts reaches
                 * callers as one string.
                 */
                private String label;
                private String maiyou_gameid;
                private String game_desc;
                private String game_comment_num;
                /**
                 * A primitive flag, so an instance that never received a value reports false, and
                 * that case cannot be told apart from an explicit false.
                 */
                private boolean is_give_first_recharge;
                private boolean has_voucher;//是否有礼券
                /**
                 * A string in this class, while YouLikeGameslistBean, ProjectGameslistBean and
                 * DiycategorylistBean hold a field of the same name as int. Code shared across
                 * these types must convert between text and number.
                 */
                private String game_species_type;
                private String introduction;
                private String video_url;
                private String game_classify_type;
                private String game_id;
                private String game_name;
                /**
                 * Text here, but a float in YouLikeGameslistBean, ProjectGameslistBean and
                 * DiycategorylistBean. Here an absent value is null; there it reads as 0.0f.
                 */
                private String discount;
                /**
                 * A count held as text. Arithmetic or ordering by it needs parsing in the caller,
                 * and that parsing must handle null and non-numeric strings.
                 */
                private String game_download_num;
                /**
                 * Null until set. Reading source or thumb without a check throws
                 * NullPointerException whenever the image block is absent.
                 */
                private GameImageBean game_image;
                /**
                 * Null and empty are different states here. The getter hands back the same list
                 * object that was set, so edits to it change this bean.
                 */
                private List<String> game_ur_list;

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

                public String getGame_desc() {
                    return game_desc;
                }

                public void setGame_desc(String game_desc) {
                    this.game_desc = game_desc;
                }

                public String getGame_comment_num() {
                    return game_comment_num;
                }

                public void setGame_comment_num(String game_comment_num) {
                    this.game_comment_num = game_comment_num;
                }

                /**
                 * A boolean getter whose is prefix is followed by the full field name, including
                 * the field's own is. It returns false when the value was never set.
                 */
                public boolean isIs_give_first_recharge() {
                    return is_give_first_recharge;
                }

                public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                    this.is_give_first_recharge = is_give_first_recharge;
                }

                public String getGame_species_type() {
                    return game_species_type;
                }

                public void setGame_species_type(String game_species_type) {
                    this.game_species_type = game_species_type;
                }


                public String getIntroduction() {
                    return introduction;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }


                public String getVideo_url() {
                    return video_url;
                }

                public void setVideo_url(String video_url) {
                    this.video_url = video_url;
                }


                public String getGame_classify_type() {
                    return game_classify_type;
                }

                public void setGame_classify_type(String game_classify_type) {
                    this.game_classify_type = game_classify_type;
                }


                public String getGame_id() {
                    return game_id;
                }

                public void setGame_id(String game_id) {
                    this.game_id = game_id;
                }


                public String getGame_name() {
                    return game_name;
                }

                public void setGame_name(String game_name) {
                    this.game_name = game_name;
                }


                public String getDiscount() {
                    return discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }


                public String getGame_download_num() {
                    return game_download_num;
                }

                public void setGame_download_num(String game_download_num) {
                    this.game_download_num = game_download_num;
                }


                public GameImageBean getGame_image() {
                    return game_image;
                }

                public void setGame_image(GameImageBean game_image) {
                    this.game_image = game_image;
                }

                /**
                 * Exposes the stored list object rather than a copy. Adding or removing through it
                 * changes this game record for every holder.
                 */
                public List<String> getGame_ur_list() {
                    return game_ur_list;
                }

                public void setGame_ur_list(List<String> game_ur_list) {
                    this.game_ur_list = game_ur_list;
                }

                public boolean isHas_voucher() {
                    return has_voucher;
                }

                public void setHas_voucher(boolean has_voucher) {
                    this.has_voucher = has_voucher;
                }


                /**
                 * Two independent image strings, source and thumb. Neither is derived from the
                 * other, so a missing thumb is not filled in from source.
                 */
                public static class GameImageBean implements Serializable {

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

                /**
                 * Per-platform size strings, null until set. The type is this class's own nested
                 * GamaSizeBean.
                 */
                private GamaSizeBean gama_size;
                /**
                 * Per-platform download url strings, null until set. The type is this class's own
                 * nested GamaUrlBean.
                 */
                private GamaUrlBean gama_url;

                public GamaSizeBean getGama_size() {
                    return gama_size;
                }

                public void setGama_size(GamaSizeBean gama_size) {
                    this.gama_size = gama_size;
                }

                public GamaUrlBean getGama_url() {
                    return gama_url;
                }

                public void setGama_url(GamaUrlBean gama_url) {
                    this.gama_url = gama_url;
                }

                /**
                 * Android and ios sizes are stored as text and independently of each other, so
                 * setting one leaves the other unchanged. Comparing sizes numerically needs
                 * parsing in the caller.
                 */
                public static class GamaSizeBean implements Serializable {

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
                 * Per-platform urls as plain strings. Neither value is checked for form or
                 * presence, and a record may carry one platform's url without the other.
                 */
                public static class GamaUrlBean implements Serializable {

                    private String android_url;
                    private String ios_url;

                    public String getAndroid_url() {
                        return android_url;
                    }

                    public void setAndroid_url(String android_url) {
                        this.android_url = android_url;
                    }

                    public String getIos_url() {
                        return ios_url;
                    }

                    public void setIos_url(String ios_url) {
                        this.ios_url = ios_url;
                    }


                }
            }
        }


    }

    /**
     * Holds the popular block. Its field types are TypeGeneralnfo.Activity_top and
     * TypeGeneralnfo.Recommend_top, which share simple names with the two inner classes declared
     * below; the qualified prefix is what selects the TypeGeneralnfo versions. Serializing this
     * bean succeeds only if those TypeGeneralnfo types, and the list that holds activity_top, are
     * serializable at runtime.
     */
    public static class PopularGameBean implements Serializable{
        /**
         * An ordered list of activity entries, null when absent. Its getter returns the list
         * uncopied.
         */
        private List<TypeGeneralnfo.Activity_top> activity_top;
        /**
         * A single recommended entry rather than a list, null when absent.
         */
        private TypeGeneralnfo.Recommend_top recommend_top;

        public List<TypeGeneralnfo.Activity_top> getActivity_top() {
            return activity_top;
        }

        public TypeGeneralnfo.Recommend_top getRecommend_top() {
            return recommend_top;
        }

        /**
         * Stores the list reference as given, with no copy and no null check. Passing null removes
         * the activity entries.
         */
        public void setActivity_top(List<TypeGeneralnfo.Activity_top> activity_top) {
            this.activity_top = activity_top;
        }

        public void setRecommend_top(TypeGeneralnfo.Recommend_top recommend_top) {
            this.recommend_top = recommend_top;
        }

        /**
         * A non-static inner class, so each instance is bound to an enclosing PopularGameBean and
         * must be created through one, as in outer.new Recommend_top(). It carries seven
         * independent strings and no logic.
         */
        public class Recommend_top {
            private String value;
            private String type;
            private String img;
            private String btn;
            private String info;
            private String name;
            private String title;

            public String getValue() {
                return value;
            }

            public String getType() {
                return type;
            }

            public String getImg() {
                return img;
            }

            public String getBtn() {
                return btn;
            }

            public String getInfo() {
                return info;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Each setter in this group replaces exactly one string and leaves the other six
             * untouched, so a partial update keeps the older values of the remaining fields.
             */
            public void setValue(String value) {
                this.value = value;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setBtn(String btn) {
                this.btn = btn;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTitle(String title) {
                this.title = title;
            }


        }

        /**
         * A non-static inner class holding three strings. Like Recommend_top, an instance can only
         * be created through an enclosing PopularGameBean instance.
         */
        public class Activity_top {
            private String value;
            private String type;
            private String img;

            /**
             * Setters and getters alternate here. Each pair reads and writes only its own field.
             */
            public void setValue(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType() {
                return type;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getImg() {
                return img;
            }


        }
    }

    /**
     * One section of the list. Because it implements MultiItemEntity, a multi-item adapter from
     * that library asks each section for getItemType to pick its layout. Up to nine typed game
     * lists hang off a section. Nothing here makes only one list non-null or checks that the
     * filled list matches type or itemType, so readers must test each list for null.
     */
    public static class ListBeanX implements MultiItemEntity, Serializable {
        /**
         * Display title string, null when unset. It is distinct from ProjectGameslistBean.title.
         */
        private String title;
        private String desc;
        /**
         * Free text tag, stored and returned without parsing.
         */
        private String tag;
        /**
         * View type returned by getItemType. It is 0 on a new instance, so a section that never
         * received setItemType reports type 0.
         */
        private int itemType;
        /**
         * A string type kept apart from itemType. setType does not change itemType and setItemType
         * does not change this field, so code that relies on both must set both.
         */
        private String type;
        /**
         * Image string for the section head, stored as given and not checked.
         */
        private String top_image;

        /**
         * target_type and target_game_cate are two independent strings. Nothing here links them or
         * requires one when the other is present.
         */
        private String target_type;
        private String target_game_cate;
        /**
         * Each of the nine lists starting here is null until set and is returned uncopied by its
         * getter. A section may carry several of them at once.
         */
        private List<RecommendGameslistBean> recommendGameslist;
        private List<YouLikeGameslistBean> youLikeGameslist;
        private List<HotCategorylistBean> hotCategorylist;
        private List<HotGameslistBean> hotGameslist;
        private List<ProjectGameslistBean> projectGameslist;
        private List<ReserverGameslistBean> reserverGameslist;
        private List<StartingGameslistBean> startingGameslist;
        private List<VideoListlistBean> videoListlist;
        private List<DiycategorylistBean> diycategorylist;
        /**
         * Sort number, 0 when unset. This class stores it but never orders anything by it, so
         * sections keep their list positions unless a caller sorts them.
         */
        private int sort;
        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
        public String getTop_image() {
            return top_image;
        }

        public void setTop_image(String top_image) {
            this.top_image = top_image;
        }

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getTarget_game_cate() {
            return target_game_cate;
        }

        public void setTarget_game_cate(String target_game_cate) {
            this.target_game_cate = target_game_cate;
        }

        /**
         * Returns the custom-category list uncopied, or null when the section has none. The
         * element type DiycategorylistBean is declared at the end of this class.
         */
        public List<DiycategorylistBean> getDiycategorylist() {
            return diycategorylist;
        }

        public void setDiycategorylist(List<DiycategorylistBean> diycategorylist) {
            this.diycategorylist = diycategorylist;
        }

        public List<VideoListlistBean> getVideoListlist() {
            return videoListlist;
        }

        public void setVideoListlist(List<VideoListlistBean> videoListlist) {
            this.videoListlist = videoListlist;
        }

        public List<RecommendGameslistBean> getRecommendGameslist() {
            return recommendGameslist;
        }

        public void setRecommendGameslist(List<RecommendGameslistBean> recommendGameslist) {
            this.recommendGameslist = recommendGameslist;
        }

        public List<YouLikeGameslistBean> getYouLikeGameslist() {
            return youLikeGameslist;
        }

        public void setYouLikeGameslist(List<YouLikeGameslistBean> youLikeGameslist) {
            this.youLikeGameslist = youLikeGameslist;
        }

        public List<HotCategorylistBean> getHotCategorylist() {
            return hotCategorylist;
        }

        public void setHotCategorylist(List<HotCategorylistBean> hotCategorylist) {
            this.hotCategorylist = hotCategorylist;
        }

        public List<HotGameslistBean> getHotGameslist() {
            return hotGameslist;
        }

        public void setHotGameslist(List<HotGameslistBean> hotGameslist) {
            this.hotGameslist = hotGameslist;
        }

        public List<ProjectGameslistBean> getProjectGameslist() {
            return projectGameslist;
        }

        public void setProjectGameslist(List<ProjectGameslistBean> projectGameslist) {
            this.projectGameslist = projectGameslist;
        }

        public List<ReserverGameslistBean> getReserverGameslist() {
            return reserverGameslist;
        }

        public void setReserverGameslist(List<ReserverGameslistBean> reserverGameslist) {
            this.reserverGameslist = reserverGameslist;
        }

        public List<StartingGameslistBean> getStartingGameslist() {
            return startingGameslist;
        }

        public void setStartingGameslist(List<StartingGameslistBean> startingGameslist) {
            this.startingGameslist = startingGameslist;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Implements MultiItemEntity by returning the stored itemType unchanged. For example, a
         * section built with the no-argument constructor and never given setItemType returns 0.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Accepts any int without a range check. The value only selects a layout if the adapter
         * that renders the list has one registered for that number.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getType() {
            return type;
        }
        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public String getDesc() {
            return desc;
        }
        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Written only to the string type field, and it sits apart from its getter; itemType is
         * unaffected.
         */
        public void setType(String type) {
            this.type = type;
        }
        /**
         * Recommended entry. Its comment count is named comment_total rather than the
         * game_comment_num used by other entry types, and it holds desc and game_desc as separate
         * strings. Its discount is text.
         */
        public static class RecommendGameslistBean implements Serializable{

            private String game_desc;
            private String game_id;
            /**
             * A count stored as text under its own name. Code that reads comment counts across
             * entry types must call getComment_total for this type.
             */
            private String comment_total;
            private String discount;
            private String label;
            /**
             * Both flags in this type are primitive, so absent values read as false.
             */
            private boolean is_give_first_recharge;
            private boolean has_voucher;
            private String maiyou_gameid;
            private String game_classify_type;
            private String game_name;
            private String desc;
            /**
             * The image holder type is GameImageBeans, with a trailing s. It is distinct from the
             * GameImageBean types nested elsewhere, even though its fields match theirs.
             */
            private GameImageBeans game_image;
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

            public String getComment_total() {
                return comment_total;
            }

            public void setComment_total(String comment_total) {
                this.comment_total = comment_total;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public String getMaiyou_gameid() {
                return maiyou_gameid;
            }

            public void setMaiyou_gameid(String maiyou_gameid) {
                this.maiyou_gameid = maiyou_gameid;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public GameImageBeans getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBeans game_image) {
                this.game_image = game_image;
            }

            /**
             * The same two strings, source and thumb, as the other image types. An instance cannot
             * be assigned to any of those types, so conversion needs a field-by-field copy.
             */
            public static class GameImageBeans implements Serializable{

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
        /**
         * Liked-games entry. discount is a float and game_species_type an int, so missing values
         * read as 0.0f and 0 instead of null, and a zero cannot be told apart from an absent
         * value. It carries fewer fields than the other game entries, with no description or flag
         * fields.
         */
        public static class YouLikeGameslistBean implements Serializable{

            private String game_id;
            /**
             * A float here. For example, a bean built without setDiscount returns 0.0f from
             * getDiscount, where a HotGameslistBean in the same state returns null.
             */
            private float discount;
            /**
             * An int that is 0 when unset. It is a number here but text in HotGameslistBean and
             * the banner's GameinfoBean.
             */
            private int game_species_type;
            private List<String> game_ur_list;
            private String maiyou_gameid;
            private String game_classify_type;
            private String game_name;
            /**
             * Uses the GameImageBean nested just below, not the banner's
             * GameinfoBean.GameImageBean, even though the simple names are the same.
             */
            private GameImageBean game_image;

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public float getDiscount() {
                return discount;
            }

            public void setDiscount(float discount) {
                this.discount = discount;
            }

            public int getGame_species_type() {
                return game_species_type;
            }

            public void setGame_species_type(int game_species_type) {
                this.game_species_type = game_species_type;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            public String getMaiyou_gameid() {
                return maiyou_gameid;
            }

            public void setMaiyou_gameid(String maiyou_gameid) {
                this.maiyou_gameid = maiyou_gameid;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public GameImageBean getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBean game_image) {
                this.game_image = game_image;
            }

            /**
             * Nested image type that implements Serializable, like its enclosing class.
             */
            public static class GameImageBean implements Serializable {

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

        /**
         * Category entry with a name and an id, both strings. The id is not parsed, so numeric ids
         * stay text and compare as strings.
         */
        public static class HotCategorylistBean implements Serializable{

            private String game_classify_name;
            /**
             * An id kept as text. Equality checks against a number need the caller to convert one
             * side first.
             */
            private String game_classify_id;
            public String getGame_classify_name() {
                return game_classify_name;
            }

            public void setGame_classify_name(String game_classify_name) {
                this.game_classify_name = game_classify_name;
            }

            public String getGame_classify_id() {
                return game_classify_id;
            }

            public void setGame_classify_id(String game_classify_id) {
                this.game_classify_id = game_classify_id;
            }
        }
        /**
         * Project entry. It implements MultiItemEntity itself, so these entries can be items of
         * their own multi-item list, with an itemType independent of the enclosing
         * ListBeanX.itemType. It keeps discount as a float and game_species_type, down_type and
         * screen_orientation as int, whereas the Hot, Video, Reserver and Starting entries hold
         * screen_orientation as text.
         */
        public static class ProjectGameslistBean implements Serializable,MultiItemEntity{


            /**
             * A string used as it stands. No member of this class reads or interprets it.
             */
            private String gytype;
            private int game_species_type;
            /**
             * Contact block of type GameQqnumberBeanX, null until set. It is not interchangeable
             * with the contact types nested in the other entries.
             */
            private GameQqnumberBeanX game_qqnumber;
            private String game_desc;
            private String game_id;
            /**
             * A float, 0.0f when unset.
             */
            private float discount;
            private String label;
            private boolean is_give_first_recharge;
            private boolean has_voucher;
            private String maiyou_gameid;
            private String game_classify_type;
            /**
             * A separate url string, kept apart from gama_url.ios_url. The two are never
             * synchronised, so they can hold different values.
             */
            private String vip_ios_url;
            private String game_comment_num;
            private String game_name;
            private GamaSizeBeanX gama_size;
            private GamaUrlBeanX gama_url;
            private String game_attribute;
            private String package_name;
            private String game_download_num;
            /**
             * An int that is 0 when unset. Any meaning of particular values is decided outside
             * this class.
             */
            private int down_type;
            /**
             * An int here, 0 when unset, while the same-named field in the Hot, Video, Reserver
             * and Starting entries is a String.
             */
            private int screen_orientation;
            private GameImageBeanX game_image;
            private String introduction;
            private String use_type;
            /**
             * This entry's own title string, separate from ListBeanX.title on the enclosing
             * section.
             */
            private String title;
            private String comment_topic_id;
            private List<String> game_ur_list;
            /**
             * This entry's own view type, 0 by default and changed only through setItemType.
             */
            private int itemType;

            public String getGytype() {
                return gytype;
            }

            public void setGytype(String gytype) {
                this.gytype = gytype;
            }


            public int getGame_species_type() {
                return game_species_type;
            }

            public void setGame_species_type(int game_species_type) {
                this.game_species_type = game_species_type;
            }


            public GameQqnumberBeanX getGame_qqnumber() {
                return game_qqnumber;
            }

            public void setGame_qqnumber(GameQqnumberBeanX game_qqnumber) {
                this.game_qqnumber = game_qqnumber;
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

            public float getDiscount() {
                return discount;
            }

            public void setDiscount(float discount) {
                this.discount = discount;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public String getMaiyou_gameid() {
                return maiyou_gameid;
            }

            public void setMaiyou_gameid(String maiyou_gameid) {
                this.maiyou_gameid = maiyou_gameid;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public String getVip_ios_url() {
                return vip_ios_url;
            }

            public void setVip_ios_url(String vip_ios_url) {
                this.vip_ios_url = vip_ios_url;
            }

            public String getGame_comment_num() {
                return game_comment_num;
            }

            public void setGame_comment_num(String game_comment_num) {
                this.game_comment_num = game_comment_num;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public GamaSizeBeanX getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBeanX gama_size) {
                this.gama_size = gama_size;
            }

            public GamaUrlBeanX getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlBeanX gama_url) {
                this.gama_url = gama_url;
            }

            public String getGame_attribute() {
                return game_attribute;
            }

            public void setGame_attribute(String game_attribute) {
                this.game_attribute = game_attribute;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            public String getGame_download_num() {
                return game_download_num;
            }

            public void setGame_download_num(String game_download_num) {
                this.game_download_num = game_download_num;
            }

            public GameImageBeanX getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBeanX game_image) {
                this.game_image = game_image;
            }


            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getUse_type() {
                return use_type;
            }

            public void setUse_type(String use_type) {
                this.use_type = use_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getComment_topic_id() {
                return comment_topic_id;
            }

            public void setComment_topic_id(String comment_topic_id) {
                this.comment_topic_id = comment_topic_id;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            public int getDown_type() {
                return down_type;
            }

            public void setDown_type(int down_type) {
                this.down_type = down_type;
            }

            public int getScreen_orientation() {
                return screen_orientation;
            }

            public void setScreen_orientation(int screen_orientation) {
                this.screen_orientation = screen_orientation;
            }

            /**
             * Returns this entry's itemType. A project entry that was never given one reports 0,
             * whatever the enclosing section's type.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * Three contact strings with no format check. game_qunnum_key is stored alongside
             * game_qunnum and is not derived from it.
             */
            public static class GameQqnumberBeanX implements Serializable{

                private String game_qunnum_key;
                private String game_customernum;
                private String game_qunnum;

                public String getGame_qunnum_key() {
                    return game_qunnum_key;
                }

                public void setGame_qunnum_key(String game_qunnum_key) {
                    this.game_qunnum_key = game_qunnum_key;
                }

                public String getGame_customernum() {
                    return game_customernum;
                }

                public void setGame_customernum(String game_customernum) {
                    this.game_customernum = game_customernum;
                }

                public String getGame_qunnum() {
                    return game_qunnum;
                }

                public void setGame_qunnum(String game_qunnum) {
                    this.game_qunnum = game_qunnum;
                }
            }

            /**
             * Android and ios sizes as text, set independently of each other.
             */
            public static class GamaSizeBeanX implements Serializable{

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
             * Android and ios urls as text. Either may be null while the other is filled.
             */
            public static class GamaUrlBeanX implements Serializable{

                private String android_url;
                private String ios_url;

                public String getAndroid_url() {
                    return android_url;
                }

                public void setAndroid_url(String android_url) {
                    this.android_url = android_url;
                }

                public String getIos_url() {
                    return ios_url;
                }

                public void setIos_url(String ios_url) {
                    this.ios_url = ios_url;
                }
            }

            /**
             * Image strings for this entry type only. Its name differs from the GameImageBean
             * types elsewhere, so they cannot be mixed.
             */
            public static class GameImageBeanX implements Serializable{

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

        /**
         * Hot entry, whose field set matches VideoListlistBean. It keeps screen_orientation,
         * discount and game_species_type as text and down_type as an int, and it adds video
         * counters and a liked flag. Its fields are declared in two blocks around the video
         * accessors, which has no effect on behaviour.
         */
        public static class HotGameslistBean implements Serializable{

            private String game_desc;

            private String comment_topic_id;
            /**
             * cp_channel_id, cp_game_id, game_id and maiyou_gameid are four separate strings. None
             * is derived from another, so each must be set on its own.
             */
            private String cp_channel_id;
            private String cp_game_id;
            private String game_trade_num;
            private String game_comment_num;
            /**
             * Time stored as text with no date parsing here, so handling the format falls to
             * callers.
             */
            private String starting_time;
            /**
             * A status string that no member of this class compares or interprets.
             */
            private String status;
            private boolean is_give_first_recharge;
            private boolean has_voucher;
            private String vip_ios_url;
            private String game_download_num;
            /**
             * A String here, null when unset, unlike the int field of the same name in
             * ProjectGameslistBean.
             */
            private String screen_orientation;
            private String video_url;
            private String video_img_url;
            private String package_name;
            private String game_classify_type;
            private String reserved_total;
            private int down_type;
            private int videoShareNum;//视频分享数
            private int videoLikeNum;//视频喜欢数
            private boolean videoIsLiked;//视频是否喜欢

            /**
             * The three video fields are independent primitives, false and 0 by default. Nothing
             * here keeps videoIsLiked and videoLikeNum in step, so code that toggles a like must
             * update both. For example, after setVideoIsLiked(true) alone, getVideoLikeNum still
             * returns the old count.
             */
            public boolean isVideoIsLiked() {
                return videoIsLiked;
            }

            public void setVideoIsLiked(boolean videoIsLiked) {
                this.videoIsLiked = videoIsLiked;
            }

            public int getVideoShareNum() {
                return videoShareNum;
            }

            /**
             * Stores any int, including negative values. An increment done by a caller at
             * Integer.MAX_VALUE wraps to a negative number before it reaches this setter.
             */
            public void setVideoShareNum(int videoShareNum) {
                this.videoShareNum = videoShareNum;
            }

            public int getVideoLikeNum() {
                return videoLikeNum;
            }

            public void setVideoLikeNum(int videoLikeNum) {
                this.videoLikeNum = videoLikeNum;
            }

            /**
             * The second block of fields begins here, after the video accessors. Java allows
             * methods in a class to use fields declared later in it.
             */
            private String game_species_type;
            private String maiyou_gameid;
            private String discount;
            private String game_name;
            /**
             * Uses the GameQqnumberBean nested in this class below. It is null until set.
             */
            private GameQqnumberBean game_qqnumber;
            private GamaSizeBean gama_size;
            private GamaUrlBean gama_url;
            private String game_id;
            private String introduction;
            private GameImageBean game_image;
            private List<String> game_ur_list;
            private String label;
            private String game_attribute;
            /**
             * The elements are typed as a wildcard, so reading them needs a cast or an instanceof
             * check. Serializing this bean also requires each element to be serializable.
             */
            private List<?> kaifu_list;

            public String getGame_desc() {
                return game_desc;
            }

            public void setGame_desc(String game_desc) {
                this.game_desc = game_desc;
            }

            public String getComment_topic_id() {
                return comment_topic_id;
            }

            public void setComment_topic_id(String comment_topic_id) {
                this.comment_topic_id = comment_topic_id;
            }

            public String getCp_channel_id() {
                return cp_channel_id;
            }

            public void setCp_channel_id(String cp_channel_id) {
                this.cp_channel_id = cp_channel_id;
            }

            public String getCp_game_id() {
                return cp_game_id;
            }

            public void setCp_game_id(String cp_game_id) {
                this.cp_game_id = cp_game_id;
            }

            public String getGame_trade_num() {
                return game_trade_num;
            }

            public void setGame_trade_num(String game_trade_num) {
                this.game_trade_num = game_trade_num;
            }

            public String getGame_comment_num() {
                return game_comment_num;
            }

            public void setGame_comment_num(String game_comment_num) {
                this.game_comment_num = game_comment_num;
            }

            public String getStarting_time() {
                return starting_time;
            }

            public void setStarting_time(String starting_time) {
                this.starting_time = starting_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public String getVip_ios_url() {
                return vip_ios_url;
            }

            public void setVip_ios_url(String vip_ios_url) {
                this.vip_ios_url = vip_ios_url;
            }

            public String getGame_download_num() {
                return game_download_num;
            }

            public void setGame_download_num(String game_download_num) {
                this.game_download_num = game_download_num;
            }

            public String getScreen_orientation() {
                return screen_orientation;
            }

            public void setScreen_orientation(String screen_orientation) {
                this.screen_orientation = screen_orientation;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getVideo_img_url() {
                return video_img_url;
            }

            public void setVideo_img_url(String video_img_url) {
                this.video_img_url = video_img_url;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public String getReserved_total() {
                return reserved_total;
            }

            public void setReserved_total(String reserved_total) {
                this.reserved_total = reserved_total;
            }

            public int getDown_type() {
                return down_type;
            }

            public void setDown_type(int down_type) {
                this.down_type = down_type;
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


            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }


            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }


            public GameQqnumberBean getGame_qqnumber() {
                return game_qqnumber;
            }

            public void setGame_qqnumber(GameQqnumberBean game_qqnumber) {
                this.game_qqnumber = game_qqnumber;
            }


            public GamaSizeBean getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBean gama_size) {
                this.gama_size = gama_size;
            }


            public GamaUrlBean getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlBean gama_url) {
                this.gama_url = gama_url;
            }


            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }


            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }


            public GameImageBean getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBean game_image) {
                this.game_image = game_image;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getGame_attribute() {
                return game_attribute;
            }

            public void setGame_attribute(String game_attribute) {
                this.game_attribute = game_attribute;
            }

            /**
             * Returns List<?>, so through this type a caller cannot add anything but null without
             * an unchecked cast. The list is returned uncopied.
             */
            public List<?> getKaifu_list() {
                return kaifu_list;
            }

            public void setKaifu_list(List<?> kaifu_list) {
                this.kaifu_list = kaifu_list;
            }

            /**
             * Contact strings for hot entries only. Same-named fields elsewhere belong to
             * different classes.
             */
            public static class GameQqnumberBean implements Serializable{

                private String game_qunnum_key;
                private String game_customernum;
                private String game_qunnum;

                public String getGame_qunnum_key() {
                    return game_qunnum_key;
                }

                public void setGame_qunnum_key(String game_qunnum_key) {
                    this.game_qunnum_key = game_qunnum_key;
                }

                public String getGame_customernum() {
                    return game_customernum;
                }

                public void setGame_customernum(String game_customernum) {
                    this.game_customernum = game_customernum;
                }

                public String getGame_qunnum() {
                    return game_qunnum;
                }

                public void setGame_qunnum(String game_qunnum) {
                    this.game_qunnum = game_qunnum;
                }
            }

            /**
             * Platform sizes as text. This GamaSizeBean shares its simple name with
             * GameinfoBean.GamaSizeBean, but the two are unrelated types.
             */
            public static class GamaSizeBean implements Serializable{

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
             * Platform urls as text. This GamaUrlBean shares its simple name with
             * GameinfoBean.GamaUrlBean, but they are separate classes.
             */
            public static class GamaUrlBean implements Serializable{

                private String android_url;
                private String ios_url;

                public String getAndroid_url() {
                    return android_url;
                }

                public void setAndroid_url(String android_url) {
                    this.android_url = android_url;
                }

                public String getIos_url() {
                    return ios_url;
                }

                public void setIos_url(String ios_url) {
                    this.ios_url = ios_url;
                }
            }

            /**
             * Image strings for hot entries. This type shares its simple name with two other
             * nested GameImageBean classes in this file, yet none can be assigned to another.
             */
            public static class GameImageBean implements Serializable{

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

        /**
         * Video entry with the same field names and types as HotGameslistBean, but it is a
         * separate class with its own nested types suffixed XXXX. Neither class extends the other,
         * so moving data between them needs a field-by-field copy.
         */
        public static class VideoListlistBean implements Serializable{

            private String game_desc;

            private String comment_topic_id;
            private String cp_channel_id;
            private String cp_game_id;
            private String game_trade_num;
            private String game_comment_num;
            private String starting_time;
            private String status;
            private boolean is_give_first_recharge;
            private boolean has_voucher;
            private String vip_ios_url;
            private String game_download_num;
            private String screen_orientation;
            private String video_url;
            private String video_img_url;
            private String package_name;
            private String game_classify_type;
            private String reserved_total;
            private int down_type;
            private int videoShareNum;//视频分享数
            private int videoLikeNum;//视频喜欢数
            private boolean videoIsLiked;//视频是否喜欢

            /**
             * As in the hot entry, the liked flag and the two counters are set independently. A
             * new instance reports false, 0 and 0, and setting one leaves the others as they were.
             */
            public boolean isVideoIsLiked() {
                return videoIsLiked;
            }

            public void setVideoIsLiked(boolean videoIsLiked) {
                this.videoIsLiked = videoIsLiked;
            }

            public int getVideoShareNum() {
                return videoShareNum;
            }

            public void setVideoShareNum(int videoShareNum) {
                this.videoShareNum = videoShareNum;
            }

            public int getVideoLikeNum() {
                return videoLikeNum;
            }

            public void setVideoLikeNum(int videoLikeNum) {
                this.videoLikeNum = videoLikeNum;
            }

            private String game_species_type;
            private String maiyou_gameid;
            private String discount;
            private String game_name;
            /**
             * Uses GameQqnumberBeanXXXX, which is declared inside this class and is not assignable
             * to the contact types of the other entries.
             */
            private GameQqnumberBeanXXXX game_qqnumber;
            private GamaSizeBeanXXXX gama_size;
            private GamaUrlBeanXXXX gama_url;
            private String game_id;
            private String introduction;
            private GameImageBeanXXXX game_image;
            private List<String> game_ur_list;
            private String label;
            private String game_attribute;
            /**
             * Wildcard list whose element type is not fixed here. Callers must cast or test each
             * element before use.
             */
            private List<?> kaifu_list;

            public String getGame_desc() {
                return game_desc;
            }

            public void setGame_desc(String game_desc) {
                this.game_desc = game_desc;
            }

            public String getComment_topic_id() {
                return comment_topic_id;
            }

            public void setComment_topic_id(String comment_topic_id) {
                this.comment_topic_id = comment_topic_id;
            }

            public String getCp_channel_id() {
                return cp_channel_id;
            }

            public void setCp_channel_id(String cp_channel_id) {
                this.cp_channel_id = cp_channel_id;
            }

            public String getCp_game_id() {
                return cp_game_id;
            }

            public void setCp_game_id(String cp_game_id) {
                this.cp_game_id = cp_game_id;
            }

            public String getGame_trade_num() {
                return game_trade_num;
            }

            public void setGame_trade_num(String game_trade_num) {
                this.game_trade_num = game_trade_num;
            }

            public String getGame_comment_num() {
                return game_comment_num;
            }

            public void setGame_comment_num(String game_comment_num) {
                this.game_comment_num = game_comment_num;
            }

            public String getStarting_time() {
                return starting_time;
            }

            public void setStarting_time(String starting_time) {
                this.starting_time = starting_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public String getVip_ios_url() {
                return vip_ios_url;
            }

            public void setVip_ios_url(String vip_ios_url) {
                this.vip_ios_url = vip_ios_url;
            }

            public String getGame_download_num() {
                return game_download_num;
            }

            public void setGame_download_num(String game_download_num) {
                this.game_download_num = game_download_num;
            }

            public String getScreen_orientation() {
                return screen_orientation;
            }

            public void setScreen_orientation(String screen_orientation) {
                this.screen_orientation = screen_orientation;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getVideo_img_url() {
                return video_img_url;
            }

            public void setVideo_img_url(String video_img_url) {
                this.video_img_url = video_img_url;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public String getReserved_total() {
                return reserved_total;
            }

            public void setReserved_total(String reserved_total) {
                this.reserved_total = reserved_total;
            }

            public int getDown_type() {
                return down_type;
            }

            public void setDown_type(int down_type) {
                this.down_type = down_type;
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

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public GameQqnumberBeanXXXX getGame_qqnumber() {
                return game_qqnumber;
            }

            public void setGame_qqnumber(GameQqnumberBeanXXXX game_qqnumber) {
                this.game_qqnumber = game_qqnumber;
            }

            public GamaSizeBeanXXXX getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBeanXXXX gama_size) {
                this.gama_size = gama_size;
            }

            public GamaUrlBeanXXXX getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlBeanXXXX gama_url) {
                this.gama_url = gama_url;
            }

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public GameImageBeanXXXX getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBeanXXXX game_image) {
                this.game_image = game_image;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getGame_attribute() {
                return game_attribute;
            }

            public void setGame_attribute(String game_attribute) {
                this.game_attribute = game_attribute;
            }

            public List<?> getKaifu_list() {
                return kaifu_list;
            }

            public void setKaifu_list(List<?> kaifu_list) {
                this.kaifu_list = kaifu_list;
            }

            /**
             * Contact strings for video entries, with the same three names as the other contact
             * types.
             */
            public static class GameQqnumberBeanXXXX implements Serializable{

                private String game_qunnum_key;
                private String game_customernum;
                private String game_qunnum;

                public String getGame_qunnum_key() {
                    return game_qunnum_key;
                }

                public void setGame_qunnum_key(String game_qunnum_key) {
                    this.game_qunnum_key = game_qunnum_key;
                }

                public String getGame_customernum() {
                    return game_customernum;
                }

                public void setGame_customernum(String game_customernum) {
                    this.game_customernum = game_customernum;
                }

                public String getGame_qunnum() {
                    return game_qunnum;
                }

                public void setGame_qunnum(String game_qunnum) {
                    this.game_qunnum = game_qunnum;
                }
            }

            /**
             * Android and ios sizes as text for video entries.
             */
            public static class GamaSizeBeanXXXX implements Serializable{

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
             * Android and ios urls as text for video entries. No check links them to vip_ios_url.
             */
            public static class GamaUrlBeanXXXX implements Serializable{

                private String android_url;
                private String ios_url;

                public String getAndroid_url() {
                    return android_url;
                }

                public void setAndroid_url(String android_url) {
                    this.android_url = android_url;
                }

                public String getIos_url() {
                    return ios_url;
                }

                public void setIos_url(String ios_url) {
                    this.ios_url = ios_url;
                }
            }

            /**
             * Image strings for video entries, distinct from the image types of every other entry.
             */
            public static class GameImageBeanXXXX implements Serializable{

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

        /**
         * Reserve entry. It shares most fields with the hot entry but adds an int is_reserve, and
         * it places the package_name accessors above that field's declaration. Its nested types
         * carry the suffix XX.
         */
        public static class ReserverGameslistBean implements Serializable {

            private String comment_topic_id;
            private String cp_channel_id;
            private String cp_game_id;
            private String game_trade_num;
            private String game_comment_num;
            private String game_desc;
            private String game_download_num;
            private String status;
            private boolean is_give_first_recharge;
            private boolean has_voucher;
            private String vip_ios_url;
            private String screen_orientation;
            private String video_url;
            private String video_img_url;
            private int down_type;

            /**
             * Declared before the field it returns. This compiles because method bodies may refer
             * to fields declared later in the class.
             */
            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }
            private String package_name;
            private String game_classify_type;
            private String game_species_type;
            private String maiyou_gameid;
            private String discount;
            private String game_name;
            private GameQqnumberBeanXX game_qqnumber;
            private GamaSizeBeanXX gama_size;
            private GamaUrlBeanXX gama_url;
            private String game_id;
            private String introduction;
            private GameImageBeanXX game_image;
            private String label;
            private String game_attribute;
            /**
             * An int flag, 0 on a new instance. It is the only reserve-specific field in this
             * entry.
             */
            private int is_reserve;
            private List<?> kaifu_list;
            private List<String> game_ur_list;
            private int videoShareNum;//视频分享数
            private int videoLikeNum;//视频喜欢数
            private boolean videoIsLiked;//视频是否喜欢
            /**
             * starting_time and reserved_total are text, with no parsing and no link between them.
             */
            private String starting_time;
            private String reserved_total;

            public String getReserved_total() {
                return reserved_total;
            }

            public void setReserved_total(String reserved_total) {
                this.reserved_total = reserved_total;
            }

            public boolean isVideoIsLiked() {
                return videoIsLiked;
            }

            public void setVideoIsLiked(boolean videoIsLiked) {
                this.videoIsLiked = videoIsLiked;
            }

            public int getVideoShareNum() {
                return videoShareNum;
            }

            public void setVideoShareNum(int videoShareNum) {
                this.videoShareNum = videoShareNum;
            }

            public int getVideoLikeNum() {
                return videoLikeNum;
            }

            public void setVideoLikeNum(int videoLikeNum) {
                this.videoLikeNum = videoLikeNum;
            }

            public String getStarting_time() {
                return starting_time;
            }

            public void setStarting_time(String starting_time) {
                this.starting_time = starting_time;
            }

            public GameImageBeanXX getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBeanXX game_image) {
                this.game_image = game_image;
            }

            public String getComment_topic_id() {
                return comment_topic_id;
            }

            public void setComment_topic_id(String comment_topic_id) {
                this.comment_topic_id = comment_topic_id;
            }

            public String getCp_channel_id() {
                return cp_channel_id;
            }

            public void setCp_channel_id(String cp_channel_id) {
                this.cp_channel_id = cp_channel_id;
            }

            public String getCp_game_id() {
                return cp_game_id;
            }

            public void setCp_game_id(String cp_game_id) {
                this.cp_game_id = cp_game_id;
            }

            public String getGame_trade_num() {
                return game_trade_num;
            }

            public void setGame_trade_num(String game_trade_num) {
                this.game_trade_num = game_trade_num;
            }

            public String getGame_comment_num() {
                return game_comment_num;
            }

            public void setGame_comment_num(String game_comment_num) {
                this.game_comment_num = game_comment_num;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public void setGame_desc(String game_desc) {
                this.game_desc = game_desc;
            }

            public String getGame_download_num() {
                return game_download_num;
            }

            public void setGame_download_num(String game_download_num) {
                this.game_download_num = game_download_num;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public String getVip_ios_url() {
                return vip_ios_url;
            }

            public void setVip_ios_url(String vip_ios_url) {
                this.vip_ios_url = vip_ios_url;
            }

            public String getScreen_orientation() {
                return screen_orientation;
            }

            public void setScreen_orientation(String screen_orientation) {
                this.screen_orientation = screen_orientation;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getVideo_img_url() {
                return video_img_url;
            }

            public void setVideo_img_url(String video_img_url) {
                this.video_img_url = video_img_url;
            }

            public int getDown_type() {
                return down_type;
            }

            public void setDown_type(int down_type) {
                this.down_type = down_type;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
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

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public GameQqnumberBeanXX getGame_qqnumber() {
                return game_qqnumber;
            }

            public void setGame_qqnumber(GameQqnumberBeanXX game_qqnumber) {
                this.game_qqnumber = game_qqnumber;
            }

            public GamaSizeBeanXX getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBeanXX gama_size) {
                this.gama_size = gama_size;
            }

            public GamaUrlBeanXX getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlBeanXX gama_url) {
                this.gama_url = gama_url;
            }

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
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

            public String getGame_attribute() {
                return game_attribute;
            }

            public void setGame_attribute(String game_attribute) {
                this.game_attribute = game_attribute;
            }

            /**
             * Returns the int is_reserve despite the is prefix. The result is a number, so a test
             * on it must be a comparison such as is_reserve != 0 rather than a boolean check.
             */
            public int isIs_reserve() {
                return is_reserve;
            }

            public void setIs_reserve(int is_reserve) {
                this.is_reserve = is_reserve;
            }

            public List<?> getKaifu_list() {
                return kaifu_list;
            }

            public void setKaifu_list(List<?> kaifu_list) {
                this.kaifu_list = kaifu_list;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            /**
             * Contact strings for reserve entries only.
             */
            public static class GameQqnumberBeanXX implements Serializable {

                private String game_qunnum_key;
                private String game_customernum;
                private String game_qunnum;

                public String getGame_qunnum_key() {
                    return game_qunnum_key;
                }

                public void setGame_qunnum_key(String game_qunnum_key) {
                    this.game_qunnum_key = game_qunnum_key;
                }

                public String getGame_customernum() {
                    return game_customernum;
                }

                public void setGame_customernum(String game_customernum) {
                    this.game_customernum = game_customernum;
                }

                public String getGame_qunnum() {
                    return game_qunnum;
                }

                public void setGame_qunnum(String game_qunnum) {
                    this.game_qunnum = game_qunnum;
                }
            }

            /**
             * Image strings for reserve entries. Here it is declared before the size and url
             * types, while the field order above differs; nesting order has no effect.
             */
            public static class GameImageBeanXX implements Serializable{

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

            /**
             * Platform sizes as text for reserve entries.
             */
            public static class GamaSizeBeanXX implements Serializable{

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
             * Platform urls as text for reserve entries.
             */
            public static class GamaUrlBeanXX implements Serializable{

                private String android_url;
                private String ios_url;

                public String getAndroid_url() {
                    return android_url;
                }

                public void setAndroid_url(String android_url) {
                    this.android_url = android_url;
                }

                public String getIos_url() {
                    return ios_url;
                }

                public void setIos_url(String ios_url) {
                    this.ios_url = ios_url;
                }
            }
        }

        /**
         * Starting entry. comment_topic_id, package_name and game_comment_num are typed Object, so
         * whatever runtime value was stored comes back unchanged, and callers need instanceof
         * checks or String.valueOf before treating these values as text. It also adds a group
         * string.
         */
        public static class StartingGameslistBean implements Serializable{

            /**
             * Object rather than String. String.valueOf on this value yields the text null when it
             * is unset.
             */
            private Object comment_topic_id;
            private String cp_channel_id;
            private String cp_game_id;
            private String game_trade_num;
            private String screen_orientation;
            private String video_url;
            private int down_type;

            /**
             * An accessor pair placed above the field it serves, vip_ios_url, which is declared a
             * few lines below.
             */
            public String getVip_ios_url() {
                return vip_ios_url;
            }

            public void setVip_ios_url(String vip_ios_url) {
                this.vip_ios_url = vip_ios_url;
            }

            private String vip_ios_url;


            /**
             * Object-typed. Serializing this bean requires that whatever object was stored here is
             * serializable.
             */
            private Object package_name;

            /**
             * Returns the stored Object as is. Code expecting a string must check its type before
             * casting, or a ClassCastException follows.
             */
            public Object getPackage_name() {
                return package_name;
            }

            public void setPackage_name(Object package_name) {
                this.package_name = package_name;
            }

            private String game_classify_type;

            private boolean is_give_first_recharge;
            private boolean has_voucher;
            private String game_species_type;
            private String maiyou_gameid;
            private String discount;
            private String game_name;
            private GameQqnumberBeanXXX game_qqnumber;
            private GamaSizeBeanXXX gama_size;
            private GamaUrlBeanXXX gama_url;
            private String game_id;
            private String game_attribute;
            private String game_desc;
            private String game_download_num;
            private String introduction;
            private String label;
            private String starting_time;
            private GameImageBeanXXX game_image;
            /**
             * A group string found only on this entry type. Nothing here orders or groups entries
             * by it.
             */
            private String group;
            private List<String> game_ur_list;
            private List<?> kaifu_list;
            /**
             * Object-typed count, unlike the String count in other entries. Numeric use needs a
             * type check and a conversion in the caller.
             */
            private Object game_comment_num;

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }


            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public List<?> getKaifu_list() {
                return kaifu_list;
            }

            public void setKaifu_list(List<?> kaifu_list) {
                this.kaifu_list = kaifu_list;
            }

            public Object getComment_topic_id() {
                return comment_topic_id;
            }

            public void setComment_topic_id(Object comment_topic_id) {
                this.comment_topic_id = comment_topic_id;
            }

            public String getCp_channel_id() {
                return cp_channel_id;
            }

            public void setCp_channel_id(String cp_channel_id) {
                this.cp_channel_id = cp_channel_id;
            }

            public String getCp_game_id() {
                return cp_game_id;
            }

            public void setCp_game_id(String cp_game_id) {
                this.cp_game_id = cp_game_id;
            }

            public String getGame_trade_num() {
                return game_trade_num;
            }

            public void setGame_trade_num(String game_trade_num) {
                this.game_trade_num = game_trade_num;
            }

            public String getScreen_orientation() {
                return screen_orientation;
            }

            public void setScreen_orientation(String screen_orientation) {
                this.screen_orientation = screen_orientation;
            }

            public int getDown_type() {
                return down_type;
            }

            public void setDown_type(int down_type) {
                this.down_type = down_type;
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

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public GameQqnumberBeanXXX getGame_qqnumber() {
                return game_qqnumber;
            }

            public void setGame_qqnumber(GameQqnumberBeanXXX game_qqnumber) {
                this.game_qqnumber = game_qqnumber;
            }

            public GamaSizeBeanXXX getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBeanXXX gama_size) {
                this.gama_size = gama_size;
            }

            public GamaUrlBeanXXX getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlBeanXXX gama_url) {
                this.gama_url = gama_url;
            }

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public String getGame_attribute() {
                return game_attribute;
            }

            public void setGame_attribute(String game_attribute) {
                this.game_attribute = game_attribute;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public void setGame_desc(String game_desc) {
                this.game_desc = game_desc;
            }

            public String getGame_download_num() {
                return game_download_num;
            }

            public void setGame_download_num(String game_download_num) {
                this.game_download_num = game_download_num;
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

            public String getStarting_time() {
                return starting_time;
            }

            public void setStarting_time(String starting_time) {
                this.starting_time = starting_time;
            }

            public GameImageBeanXXX getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBeanXXX game_image) {
                this.game_image = game_image;
            }

            public String getGroup() {
                return group;
            }

            public void setGroup(String group) {
                this.group = group;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            /**
             * Returns the stored Object unchanged. A null result means the count was never set.
             */
            public Object getGame_comment_num() {
                return game_comment_num;
            }

            public void setGame_comment_num(Object game_comment_num) {
                this.game_comment_num = game_comment_num;
            }

            /**
             * Contact strings for starting entries, with suffix XXX.
             */
            public static class GameQqnumberBeanXXX implements Serializable{

                private String game_qunnum_key;
                private String game_customernum;
                private String game_qunnum;

                public String getGame_qunnum_key() {
                    return game_qunnum_key;
                }

                public void setGame_qunnum_key(String game_qunnum_key) {
                    this.game_qunnum_key = game_qunnum_key;
                }

                public String getGame_customernum() {
                    return game_customernum;
                }

                public void setGame_customernum(String game_customernum) {
                    this.game_customernum = game_customernum;
                }

                public String getGame_qunnum() {
                    return game_qunnum;
                }

                public void setGame_qunnum(String game_qunnum) {
                    this.game_qunnum = game_qunnum;
                }
            }

            /**
             * Platform sizes as text for starting entries.
             */
            public static class GamaSizeBeanXXX  implements Serializable{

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
             * Platform urls as text for starting entries.
             */
            public static class GamaUrlBeanXXX implements Serializable{

                private String android_url;
                private String ios_url;

                public String getAndroid_url() {
                    return android_url;
                }

                public void setAndroid_url(String android_url) {
                    this.android_url = android_url;
                }

                public String getIos_url() {
                    return ios_url;
                }

                public void setIos_url(String ios_url) {
                    this.ios_url = ios_url;
                }
            }

            /**
             * Image strings for starting entries, not assignable to other image types.
             */
            public static class GameImageBeanXXX implements Serializable{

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

        /**
         * Custom-category entry. Like the liked-games entry, it stores discount as a float and
         * game_species_type as an int, and it adds use_type and video_url. It carries neither
         * down_type nor screen_orientation. Its nested types carry the suffix XXXXX.
         */
        public static class DiycategorylistBean implements Serializable {

            /**
             * A float that reads 0.0f when absent, so a real zero discount and a missing one look
             * the same.
             */
            private float discount;
            private GamaSizeBeanXXXXX gama_size;
            private GamaUrlBeanXXXXX gama_url;
            private String game_classify_type;
            private String game_comment_num;
            private String game_desc;
            private String game_download_num;
            private String game_id;
            private GameImageBeanXXXXX game_image;
            private String game_name;
            /**
             * An int that is 0 when unset, text in the Hot, Video, Reserver and Starting entries.
             */
            private int game_species_type;
            private List<String> game_ur_list;
            private boolean has_voucher;
            private String introduction;
            private String label;
            private String maiyou_gameid;
            /**
             * A string stored as given. ProjectGameslistBean has a field of the same name that is
             * unrelated to this one.
             */
            private String use_type;
            private String video_url;

            public float getDiscount() {
                return discount;
            }

            public void setDiscount(float discount) {
                this.discount = discount;
            }

            public GamaSizeBeanXXXXX getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBeanXXXXX gama_size) {
                this.gama_size = gama_size;
            }

            public GamaUrlBeanXXXXX getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlBeanXXXXX gama_url) {
                this.gama_url = gama_url;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public String getGame_comment_num() {
                return game_comment_num;
            }

            public void setGame_comment_num(String game_comment_num) {
                this.game_comment_num = game_comment_num;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public void setGame_desc(String game_desc) {
                this.game_desc = game_desc;
            }

            public String getGame_download_num() {
                return game_download_num;
            }

            public void setGame_download_num(String game_download_num) {
                this.game_download_num = game_download_num;
            }

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public GameImageBeanXXXXX getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBeanXXXXX game_image) {
                this.game_image = game_image;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public int getGame_species_type() {
                return game_species_type;
            }

            public void setGame_species_type(int game_species_type) {
                this.game_species_type = game_species_type;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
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

            public String getUse_type() {
                return use_type;
            }

            public void setUse_type(String use_type) {
                this.use_type = use_type;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            /**
             * The url type is declared before the size type here, the reverse of the field order
             * above; nesting order has no effect.
             */
            public static class GamaUrlBeanXXXXX implements Serializable{

                private String android_url;
                private String ios_url;

                public String getAndroid_url() {
                    return android_url;
                }

                public void setAndroid_url(String android_url) {
                    this.android_url = android_url;
                }

                public String getIos_url() {
                    return ios_url;
                }

                public void setIos_url(String ios_url) {
                    this.ios_url = ios_url;
                }
            }

            /**
             * Platform sizes as text for custom-category entries.
             */
            public static class GamaSizeBeanXXXXX implements Serializable{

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
             * Image strings for custom-category entries, the last of the separately named image
             * types in this file.
             */
            public static class GameImageBeanXXXXX implements Serializable{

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
