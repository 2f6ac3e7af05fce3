/*
 * Dispatches a click by action code: 0 calls MyBusinessesActivity.onAddBusinessClick, and every
 * other value calls onFilterButtonClick, each with the activity and the clicked view.
 */
package com.project.sybelix.ui.myBusinesses;

import android.view.View;

public final class MyBusinessesClickListener implements View.OnClickListener {
    public final int action;
    public final MyBusinessesActivity activity;

    public MyBusinessesClickListener(MyBusinessesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MyBusinessesActivity.onAddBusinessClick(activity, view);
                break;
            default:
                MyBusinessesActivity.onFilterButtonClick(activity, view);
                break;
        }
    }
}
