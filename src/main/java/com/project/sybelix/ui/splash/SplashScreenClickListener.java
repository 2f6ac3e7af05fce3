/*
 * Routes a click to the splash activity's update or cancel handler, chosen by the action number
 * set at construction.
 */
package com.project.sybelix.ui.splash;

import android.view.View;

/**
 * Forwards view clicks to the activity handler selected by the action id.
 */
public final class SplashScreenClickListener implements View.OnClickListener {
    private static final int UPDATE = 0;
    public final int action;
    public final SplashScreenActivity activity;

    public SplashScreenClickListener(SplashScreenActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only action 0 selects update; every other value, such as 1, runs the cancel handler.
        switch (action) {
            case UPDATE: {
                SplashScreenActivity.onUpdateClick(activity, v);
                break;
            }
            default: {
                SplashScreenActivity.onCancelClick(activity, v);
                break;
            }
        }
    }
}
