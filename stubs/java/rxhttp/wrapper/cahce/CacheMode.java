// Stand-in for RxHttp's rxhttp.wrapper.cahce.CacheMode.
package rxhttp.wrapper.cahce;

/**
 * Only two of RxHttp's cache modes exist here; the library also has cache-only and cache-first
 * modes.
 */
public enum CacheMode {
    /** Network only; nothing is cached. */
    ONLY_NETWORK,
    /** Network first; a failed request is answered from the cache when it holds the answer. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
