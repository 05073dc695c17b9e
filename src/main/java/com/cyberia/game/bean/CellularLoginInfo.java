/*
 * Carries a list of user records, each with four String fields and a boolean, and marks both
 * levels Serializable so the whole structure can go through Java serialization.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class CellularLoginInfo implements Serializable {
    private List<usersdate> users;

    public List<usersdate> getUsers() {
        return users;
    }

    public void setUsers(List<usersdate> users) {
        this.users = users;
    }

    /**
     * Inner rather than static, so each record holds a hidden reference to its CellularLoginInfo;
     * serializing one record alone therefore also writes that enclosing object and its list.
     */
    public class usersdate implements Serializable {
        private String id, token, tick, username;
        /**
         * Read through isSetPassword and written through setSetPassword; false when never set.
         */
        private boolean isSetPassword;

        public String getId() {
            return id;
        }

        public String getTick() {
            return tick;
        }

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        public boolean isSetPassword() {
            return isSetPassword;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSetPassword(boolean setPassword) {
            isSetPassword = setPassword;
        }

        public void setTick(String tick) {
            this.tick = tick;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
