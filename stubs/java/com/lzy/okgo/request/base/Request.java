// Stand-in for OkGo 3's com.lzy.okgo.request.base.Request: a request's address, headers and parameters.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> implements Serializable {
    protected String url;
    protected LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();

    /**
     * Unlike OkGo's Request, this constructor copies none of OkGo's common headers or parameters,
     * so only what is set on this request is sent.
     */
    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** isReplace (default true) replaces the key's earlier values; false adds one more value. */
    public R params(String key, String value, boolean... isReplace) {
        // OkGo ignores a parameter whose key or value is null; this stub stores it anyway.
        List<String> values = params.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder generateRequest(okhttp3.Request.Builder builder);

    /** Sends the request now, on the calling thread. */
    public Response execute() throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(builder).build()).execute();
    }
}
