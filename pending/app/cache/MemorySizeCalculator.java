/*
 * Gathers what memory sizing needs: the activity manager, screen dimensions built from the display
 * metrics, and a screen multiplier. The multiplier is 4 below API 26, 1 from API 26, and 0 on
 * low-RAM devices at API 26 or later.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import display.ScreenDimensions;

public final class MemorySizeCalculator {
    public static final int DEFAULT_MULTIPLIER = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    public final ActivityManager activityManager;
    public final ScreenDimensions screenDimensions;
    public float screenMultiplier;
    public final Context context;

    public MemorySizeCalculator(Context context) {
        this.screenMultiplier = (float) DEFAULT_MULTIPLIER;
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        ScreenDimensions screenDimensionsLibrary = new ScreenDimensions(context.getResources().getDisplayMetrics(), 4);
        this.screenDimensions = screenDimensionsLibrary;
        // The version test runs first, so isLowRamDevice is only called from API 26.
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            this.screenMultiplier = 0.0f;
        }
    }
}
