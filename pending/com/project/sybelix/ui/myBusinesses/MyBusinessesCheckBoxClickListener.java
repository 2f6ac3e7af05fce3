/*
 * Routes a click to one of two static handlers on MyBusinessesActivity, chosen by the action code
 * fixed at construction. The activity, both check boxes and the clicked view are passed on
 * unchanged.
 */
package com.project.sybelix.ui.myBusinesses;

import android.view.View;
import android.widget.CheckBox;

public final class MyBusinessesCheckBoxClickListener implements View.OnClickListener {
    public final int action;
    public final MyBusinessesActivity activity;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;

    public MyBusinessesCheckBoxClickListener(MyBusinessesActivity activity, CheckBox firstCheckBox, CheckBox secondCheckBox, int action) {
        this.action = action;
        this.activity = activity;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MyBusinessesActivity.onActiveFilterClick(activity, firstCheckBox, secondCheckBox, view);
                break;
            // Any action other than 0 falls here, so both 1 and 7 reach onInactiveFilterClick.
            default:
                MyBusinessesActivity.onInactiveFilterClick(activity, firstCheckBox, secondCheckBox, view);
                break;
        }
    }
}
