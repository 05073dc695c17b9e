// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer.
package master.flame.danmaku.danmaku.model.android;

/**
 * Adds nothing to BaseCacheStuffer here; the library's class lays out spanned text.
 */
public class SpannedCacheStuffer extends BaseCacheStuffer {
}
