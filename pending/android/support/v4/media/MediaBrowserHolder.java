/*
 * Builds a media browser implementation chosen by platform level, one class from API 26 up and
 * another below, both from the same context, component and callback; DEBUG records whether the
 * MediaBrowserCompat tag logs at debug level.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

public final class MediaBrowserHolder {
    public static final boolean DEBUG;
    public final g_2 impl;

    static {
        boolean loggable = Log.isLoggable("MediaBrowserCompat", 3);
        DEBUG = loggable;
    }

    public MediaBrowserHolder(Context context, ComponentName componentName, d_2 callback) {
        super();
        g_2 browserImpl = Build.VERSION.SDK_INT >= 26 ? new h(context, componentName, callback) : new g_2(context, componentName, callback);
        this.impl = browserImpl;
    }
}
