/*
 * Holds a user's profile, sign-in state, counters for five task groups and three month-level
 * values as plain mutable fields. Data enters only through the setters and leaves through the
 * getters. No method computes, checks or links one value to another. Every class in the graph
 * implements Serializable, so an instance can go through Java serialization as long as the List
 * given for the sign-in dates is itself serializable at runtime.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unset object fields stay null and unset int fields stay 0. Callers must null-check user_info,
 * sign_info and task_info before reaching into them.
 */
public class EarnGoldBean implements Serializable {

    private UserInfoBean user_info;
    private SignInfoBean sign_info;
    private TaskInfoBean task_info;
    /**
     * Independent of UserInfoBean.month_keep_day: the two ints are stored separately and nothing
     * here copies one into the other, so they can disagree.
     */
    private int month_keep_day;
    /**
     * Held as a String while month_keep_day is an int. Any arithmetic needs a parse first, and
     * Integer.parseInt would throw NumberFormatException on null or non-numeric text.
     */
    private String month_sign_day;
    /**
     * Also a String, set on its own; no code compares it with month_keep_day, so it can hold any
     * value relative to that count.
     */
    private String month_max_keep_day;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public SignInfoBean getSign_info() {
        return sign_info;
    }

    public void setSign_info(SignInfoBean sign_info) {
        this.sign_info = sign_info;
    }

    public TaskInfoBean getTask_info() {
        return task_info;
    }

    public void setTask_info(TaskInfoBean task_info) {
        this.task_info = task_info;
    }

    public int getMonth_keep_day() {
        return month_keep_day;
    }

    public void setMonth_keep_day(int month_keep_day) {
        this.month_keep_day = month_keep_day;
    }

    public String getMonth_sign_day() {
        return month_sign_day;
    }

    public void setMonth_sign_day(String month_sign_day) {
        this.month_sign_day = month_sign_day;
    }

    public String getMonth_max_keep_day() {
        return month_max_keep_day;
    }

    public void setMonth_max_keep_day(String month_max_keep_day) {
        this.month_max_keep_day = month_max_keep_day;
    }

    /**
     * balance is a String while today_sign_get_balance is an int, so comparing or adding them
     * needs a conversion by the caller.
     */
    public static class UserInfoBean implements Serializable{

        private String nickname;
        private String avatar;
        private String balance;
        private int today_sign_get_balance;
        /**
         * Shares its name with the outer month_keep_day but is a separate field; see the note
         * there.
         */
        private int month_keep_day;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getToday_sign_get_balance() {
            return today_sign_get_balance;
        }

        public void setToday_sign_get_balance(int today_sign_get_balance) {
            this.today_sign_get_balance = today_sign_get_balance;
        }

        public int getMonth_keep_day() {
            return month_keep_day;
        }

        public void setMonth_keep_day(int month_keep_day) {
            this.month_keep_day = month_keep_day;
        }
    }

    public static class SignInfoBean implements Serializable{

        /**
         * Stored as an int, not a boolean. This class gives no meaning to particular values, so
         * the caller decides which number counts as signed in today.
         */
        private int today_issign;
        /**
         * The setter keeps the caller's list reference, so later changes to that list show through
         * getSign_date_list. A null list stays null.
         */
        private List<String> sign_date_list;

        public int getToday_issign() {
            return today_issign;
        }

        public void setToday_issign(int today_issign) {
            this.today_issign = today_issign;
        }

        public List<String> getSign_date_list() {
            return sign_date_list;
        }

        public void setSign_date_list(List<String> sign_date_list) {
            this.sign_date_list = sign_date_list;
        }
    }

    /**
     * Each of the five nested beans carries the same total, completed and success_num ints, but
     * they share no common supertype. Code that treats them alike must branch per type or copy the
     * three values out.
     */
    public static class TaskInfoBean implements Serializable{

        private DayBean day;
        private NoviceBean novice;
        private ActiveBean active;
        private AchievementBean achievement;
        private TryplayBean tryplay;

        public DayBean getDay() {
            return day;
        }

        public void setDay(DayBean day) {
            this.day = day;
        }

        public NoviceBean getNovice() {
            return novice;
        }

        public void setNovice(NoviceBean novice) {
            this.novice = novice;
        }

        public ActiveBean getActive() {
            return active;
        }

        public void setActive(ActiveBean active) {
            this.active = active;
        }

        public AchievementBean getAchievement() {
            return achievement;
        }

        public void setAchievement(AchievementBean achievement) {
            this.achievement = achievement;
        }

        public TryplayBean getTryplay() {
            return tryplay;
        }

        public void setTryplay(TryplayBean tryplay) {
            this.tryplay = tryplay;
        }

        public static class DayBean implements Serializable{

            /**
             * Nothing enforces completed <= total or any bound on success_num. All three start at
             * 0 and take whatever the setters are given.
             */
            private int total;
            private int completed;
            private int success_num;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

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
        }

        public static class NoviceBean implements Serializable{

            /**
             * Same three unchecked counters as DayBean, as a separate type; a DayBean cannot be
             * assigned here.
             */
            private int total;
            private int completed;
            private int success_num;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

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
        }

        public static class ActiveBean implements Serializable{

            /**
             * Same unchecked counters again, defaulting to 0 when never set.
             */
            private int total;
            private int completed;
            private int success_num;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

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
        }

        public static class AchievementBean implements Serializable{

            /**
             * Same unchecked counters; no relation to the other groups' totals is kept.
             */
            private int total;
            private int completed;
            private int success_num;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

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
        }

        public static class TryplayBean implements Serializable{

            /**
             * Last of the five identical counter groups; values are stored exactly as set.
             */
            private int total;
            private int completed;
            private int success_num;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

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
        }
    }
}
