/*
 * A client-side page request whose fields are public and mutable, so a caller can change page in
 * place before building the next request. Serializable, so it can travel in an intent or a bundle.
 */
package com.cyberia.game.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Page request: page number (from 1) and page size. Sent as the "pagination" field of list
 * requests.
 */
public class Pagination implements Serializable {

    public int page;
    public int count;

    public Pagination(int page, int count) {
        this.page = page;
        this.count = count;
    }

    /**
     * The page as requests send it: {"page":page,"count":count}.
     */
    public JSONObject getPageInfo() {
        JSONObject pageInfo = new JSONObject();
        // With non-null literal keys and int values, put does not throw here; if it ever did, the
        // object returned would hold whatever was put before the failure.
        try {
            pageInfo.put("page", page);
            pageInfo.put("count", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pageInfo;
    }
}
