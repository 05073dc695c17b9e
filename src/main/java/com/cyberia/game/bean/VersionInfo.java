/*
 * Holds version details as five Strings, including version_code, so comparing versions means
 * parsing version_code first. Every field is null until set.
 */
package com.cyberia.game.bean;

public class VersionInfo {

    private String down_url;
    private String update_content;
    private String update_date;
    /**
     * Stored as text, not a number, so plain string comparison differs from numeric order: "10"
     * sorts before "9".
     */
    private String version_code;
    private String version_name;

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
