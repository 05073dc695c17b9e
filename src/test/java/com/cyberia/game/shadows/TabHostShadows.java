/*
 * Empty Robolectric shadows for the tab classes, so every method without an @Implementation runs
 * the framework's own code, and one shadow that answers a single hidden SDK query with false.
 * Three of them extend ShadowViewGroup or ShadowActivity, which keeps Robolectric's view and
 * activity behaviour for the inherited methods.
 */
package com.cyberia.game.shadows;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of TabHost, TabSpec, TabActivity and ActivityGroup only record tabs.
 * These empty shadows take their place (robolectric.properties) so that the framework's real code
 * runs and LocalActivityManager starts each tab's activity, as MainActivity needs.
 */
public final class TabHostShadows {
    /**
     * Only a holder for the nested shadows.
     */
    private TabHostShadows() {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity {
    }

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ShadowActivity {
    }

    /** On SDK 35 a child activity's launch asks this authority, which needs a system context. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
