/*
 * Timer task whose run, called on the timer's background thread, hands a new
 * ImageSelectionRunnable built with the activity and 0 to the activity's UI thread.
 */
package com.sybelix.qc.ui.upload.imageSelection;

import java.util.TimerTask;

public final class ImageSelectionTimerTask extends TimerTask {
    public final ImageSelectionActivity activity;

    public ImageSelectionTimerTask(ImageSelectionActivity imageSelectionActivity) {
        this.activity = imageSelectionActivity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new ImageSelectionRunnable(this.activity, 0));
    }
}
