/*
 * The property is read again on every call, not cached, so a change applies to later requests.
 * rewrite keeps the path, query and fragment and swaps only the scheme, host and port. The
 * interceptor applies rewrite to each OkHttp request, and ImageLoaderUtils applies it to image
 * addresses.
 */
package com.cyberia.common.baseapp;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The one setting that points every HTTP client of the app at another server: the JVM system
 * property {@code cyberia.server} (for example {@code http://127.0.0.1:8089/}). Unset, the
 * addresses the code names are used as they are.
 */
public final class ServerSetting {
    public static final String PROPERTY = "cyberia.server";

    private ServerSetting() {
    }

    /** The server's base address, or null when the setting is unset. */
    public static HttpUrl base() {
        String value = System.getProperty(PROPERTY);
        // An empty value counts as unset, and a value that HttpUrl cannot parse also yields null,
        // so in both cases nothing is rewritten.
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }

    /** The address with its scheme, host and port replaced by the setting's, when it is set. */
    public static String rewrite(String url) {
        HttpUrl base = base();
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        // An address that does not parse, such as a relative path, is returned unchanged, and so
        // is any address while the setting is unset.
        if (base == null || parsed == null) {
            return url;
        }
        // If the setting's port is 8089, a request to port 443 keeps its path and query but goes
        // to the setting's host and scheme on port 8089.
        return parsed.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    /** An OkHttp interceptor that sends each request to the set server. */
    public static Interceptor interceptor() {
        return chain -> {
            String url = rewrite(chain.request().url().toString());
            // Only the URL is replaced; newBuilder carries the method, headers and body over.
            return chain.proceed(chain.request().newBuilder().url(url).build());
        };
    }
}
