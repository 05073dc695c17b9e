/*
 * Models one task-progress record: outer counters and a type string, plus a TaskInfoBean with one
 * progress bean per named task. Each nested task bean repeats the same four fields: completed,
 * success_num, taked and total. The outer record holds completed, task_success_num and
 * task_total_num. All classes are plain holders whose setters store values unchecked, so relations
 * between counters, such as success not exceeding total, are not enforced here.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * No derived values are kept. A caller computing progress must divide task_success_num by
 * task_total_num itself and guard against 0, the default, since int division by zero throws
 * ArithmeticException. Multiply first: 3 of 5 gives 3 * 100 / 5 = 60, while 3 / 5 * 100 gives 0.
 */
public class NewTakBean implements Serializable {

    /**
     * An int rather than a boolean; it starts at 0, and any meaning given to other values comes
     * from whoever sets it.
     */
    private int completed;
    private TaskInfoBean task_info;
    private int task_success_num;
    private int task_total_num;
    /**
     * Free text; nothing here restricts it to a fixed set of values, and it is null until set.
     */
    private String type;

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public TaskInfoBean getTask_info() {
        return task_info;
    }

    public void setTask_info(TaskInfoBean task_info) {
        this.task_info = task_info;
    }

    public int getTask_success_num() {
        return task_success_num;
    }

    public void setTask_success_num(int task_success_num) {
        this.task_success_num = task_success_num;
    }

    public int getTask_total_num() {
        return task_total_num;
    }

    public void setTask_total_num(int task_total_num) {
        this.task_total_num = task_total_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Holds one field per task, each typed by a nested bean. Any task never set stays null, so
     * callers must null-check the task bean before reading its counters. Being a static nested
     * class, it can be created without an enclosing NewTakBean.
     */
    public static class TaskInfoBean {

        private AuthenticationBean authentication;
        private AvatarBean avatar;
        private DouyinBean douyin;
        /**
         * loginGame reuses DouyinBean instead of a bean of its own, as do qqkongjian, recharge and
         * wxshare.
         */
        private DouyinBean loginGame;
        private MobileBean mobile;
        private NicknameBean nickname;
        /**
         * The field starts with a capital letter while its accessor is getCumulativeSignIn.
         * JavaBeans introspection decapitalizes that to cumulativeSignIn, so field-based and
         * accessor-based tools see different names. Recharge100 and Recharge1000 follow the same
         * pattern.
         */
        private CumulativeSignInBean CumulativeSignIn;
        private PlayGameBean playGame;
        private DouyinBean qqkongjian;
        private DouyinBean recharge;
        private GoodCommentNewBean goodCommentNew;
        private Recharge100Bean Recharge100;
        private Recharge1000Bean Recharge1000;
        private WeixinBean weixin;
        private DouyinBean wxshare;

        public AuthenticationBean getAuthentication() {
            return authentication;
        }

        public void setAuthentication(AuthenticationBean authentication) {
            this.authentication = authentication;
        }

        public AvatarBean getAvatar() {
            return avatar;
        }

        public void setAvatar(AvatarBean avatar) {
            this.avatar = avatar;
        }

        public DouyinBean getDouyin() {
            return douyin;
        }

        public void setDouyin(DouyinBean douyin) {
            this.douyin = douyin;
        }

        public DouyinBean getLoginGame() {
            return loginGame;
        }

        public void setLoginGame(DouyinBean loginGame) {
            this.loginGame = loginGame;
        }

        public MobileBean getMobile() {
            return mobile;
        }

        public void setMobile(MobileBean mobile) {
            this.mobile = mobile;
        }

        public NicknameBean getNickname() {
            return nickname;
        }

        public void setNickname(NicknameBean nickname) {
            this.nickname = nickname;
        }

        public CumulativeSignInBean getCumulativeSignIn() {
            return CumulativeSignIn;
        }

        public void setCumulativeSignIn(CumulativeSignInBean CumulativeSignIn) {
            this.CumulativeSignIn = CumulativeSignIn;
        }

        public PlayGameBean getPlayGame() {
            return playGame;
        }

        public void setPlayGame(PlayGameBean playGame) {
            this.playGame = playGame;
        }

        public DouyinBean getQqkongjian() {
            return qqkongjian;
        }

        public void setQqkongjian(DouyinBean qqkongjian) {
            this.qqkongjian = qqkongjian;
        }

        public DouyinBean getRecharge() {
            return recharge;
        }

        public void setRecharge(DouyinBean recharge) {
            this.recharge = recharge;
        }

        public GoodCommentNewBean getGoodCommentNew() {
            return goodCommentNew;
        }

        public void setGoodCommentNew(GoodCommentNewBean goodCommentNew) {
            this.goodCommentNew = goodCommentNew;
        }

        public Recharge100Bean getRecharge100() {
            return Recharge100;
        }

        public void setRecharge100(Recharge100Bean Recharge100) {
            this.Recharge100 = Recharge100;
        }

        public Recharge1000Bean getRecharge1000() {
            return Recharge1000;
        }

        public void setRecharge1000(Recharge1000Bean Recharge1000) {
            this.Recharge1000 = Recharge1000;
        }

        public WeixinBean getWeixin() {
            return weixin;
        }

        public void setWeixin(WeixinBean weixin) {
            this.weixin = weixin;
        }

        public DouyinBean getWxshare() {
            return wxshare;
        }

        public void setWxshare(DouyinBean wxshare) {
            this.wxshare = wxshare;
        }

        /**
         * Seven nested beans share this layout: AuthenticationBean, AvatarBean, DouyinBean,
         * MobileBean, NicknameBean, PlayGameBean and WeixinBean. Each declares the same four int
         * fields with identical accessors, but they are distinct types, so one cannot be passed
         * where another is expected. Shared handling needs separate code per type.
         */
        public static class AuthenticationBean {

            /**
             * All four counters default to 0, so a bean whose setters never ran reads as 0 of 0.
             * For success_num 2 and total 5, a caller gets 40 percent by computing 2 * 100 / 5
             * itself.
             */
            private int completed;
            private int success_num;
            private int taked;
            private int total;

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(int success_num) {
                this.success_num = success_num;
            }

            public int getTaked() {
                return taked;
            }

            public void setTaked(int taked) {
                this.taked = taked;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * Same shape as AuthenticationBean but a separate type, so a change to one is not
         * reflected in the other.
         */
        public static class AvatarBean {

            private int completed;
            private int success_num;
            private int taked;
            private int total;

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(int success_num) {
                this.success_num = success_num;
            }

            public int getTaked() {
                return taked;
            }

            public void setTaked(int taked) {
                this.taked = taked;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * Backs five TaskInfoBean fields: douyin, loginGame, qqkongjian, recharge and wxshare.
         * Adding, removing or retyping a field here changes all five tasks at once.
         */
        public static class DouyinBean {

            private int completed;
            private int success_num;
            private int taked;
            private int total;

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(int success_num) {
                this.success_num = success_num;
            }

            public int getTaked() {
                return taked;
            }

            public void setTaked(int taked) {
                this.taked = taked;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * Identical in shape to AuthenticationBean, with all four counters as ints defaulting to
         * 0.
         */
        public static class MobileBean {

            private int completed;
            private int success_num;
            private int taked;
            private int total;

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(int success_num) {
                this.success_num = success_num;
            }

            public int getTaked() {
                return taked;
            }

            public void setTaked(int taked) {
                this.taked = taked;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * Another copy of the all-int layout; nickname progress is read through these four
         * accessors only.
         */
        public static class NicknameBean {

            private int completed;
            private int success_num;
            private int taked;
            private int total;

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(int success_num) {
                this.success_num = success_num;
            }

            public int getTaked() {
                return taked;
            }

            public void setTaked(int taked) {
                this.taked = taked;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * Unlike the all-int beans, success_num and total are Strings here, while completed and
         * taked stay ints. Comparing progress means parsing both, e.g. Integer.parseInt on "3" and
         * "7" to get 3 of 7. parseInt throws NumberFormatException on null or non-numeric text, so
         * the caller must handle those.
         */
        public static class CumulativeSignInBean {

            private int completed;
            /**
             * As a String this defaults to null rather than 0.
             */
            private String success_num;
            private int taked;
            private String total;

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public String getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(String success_num) {
                this.success_num = success_num;
            }

            public int getTaked() {
                return taked;
            }

            public void setTaked(int taked) {
                this.taked = taked;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        /**
         * Back to the all-int layout of AuthenticationBean. Only CumulativeSignInBean,
         * GoodCommentNewBean, Recharge100Bean and Recharge1000Bean depart from it.
         */
        public static class PlayGameBean {

            private int completed;
            private int success_num;
            private int taked;
            private int total;

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(int success_num) {
                this.success_num = success_num;
            }

            public int getTaked() {
                return taked;
            }

            public void setTaked(int taked) {
                this.taked = taked;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * Mixed types: success_num is an int but total is a String. A progress check compares an
         * int with parsed text, for example success_num 1 against Integer.parseInt of total "3".
         */
        public static class GoodCommentNewBean {

            private int completed;
            private int success_num;
            private int taked;
            private String total;

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(int success_num) {
                this.success_num = success_num;
            }

            public int getTaked() {
                return taked;
            }

            public void setTaked(int taked) {
                this.taked = taked;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        /**
         * Same mixed layout as GoodCommentNewBean: total is a String and the other three counters
         * are ints.
         */
        public static class Recharge100Bean {

            private int completed;
            private int success_num;
            private int taked;
            /**
             * Defaults to null because it is a String, so an unset total and a total of "0" differ
             * here, unlike in the all-int beans.
             */
            private String total;

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(int success_num) {
                this.success_num = success_num;
            }

            public int getTaked() {
                return taked;
            }

            public void setTaked(int taked) {
                this.taked = taked;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        /**
         * Field for field the same as Recharge100Bean but a distinct class, so code handling both
         * needs two branches or a shared conversion.
         */
        public static class Recharge1000Bean {

            private int completed;
            private int success_num;
            private int taked;
            private String total;

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(int success_num) {
                this.success_num = success_num;
            }

            public int getTaked() {
                return taked;
            }

            public void setTaked(int taked) {
                this.taked = taked;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        /**
         * All-int layout like AuthenticationBean. The wxshare field in TaskInfoBean uses
         * DouyinBean, not this class.
         */
        public static class WeixinBean {

            private int completed;
            private int success_num;
            private int taked;
            private int total;

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getSuccess_num() {
                return success_num;
            }

            public void setSuccess_num(int success_num) {
                this.success_num = success_num;
            }

            public int getTaked() {
                return taked;
            }

            public void setTaked(int taked) {
                this.taked = taked;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
