/*
 * Holds one zone, as an id and a name, with the list of roles in it, each role an id and name
 * pair. Both classes are Serializable for Java serialization.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class SelectQufuBean implements Serializable {


    /**
     * zoneid : 1504
     * zonename : pk463
     */

    private String zoneid;
    private String zonename;
    /**
     * Not in the sample above, which shows only zoneid and zonename. It stays null until it is
     * set.
     */
    private List<RoinfoBean> roinfo;

    public String getZoneid() {
        return zoneid;
    }

    public List<RoinfoBean> getRoinfo() {
        return roinfo;
    }

    public String getZonename() {
        return zonename;
    }

    public void setZoneid(String zoneid) {
        this.zoneid = zoneid;
    }

    public void setRoinfo(List<RoinfoBean> roinfo) {
        this.roinfo = roinfo;
    }

    public void setZonename(String zonename) {
        this.zonename = zonename;
    }

    public static class RoinfoBean implements Serializable {
        /**
         * roleid : 5417
         */

        private String roleid;
        /**
         * The sample lists only roleid, so rolename reads null until it is set.
         */
        private String rolename;

        public String getRoleid() {
            return roleid;
        }

        public String getRolename() {
            return rolename;
        }

        public void setRoleid(String roleid) {
            this.roleid = roleid;
        }

        public void setRolename(String rolename) {
            this.rolename = rolename;
        }
    }
}
