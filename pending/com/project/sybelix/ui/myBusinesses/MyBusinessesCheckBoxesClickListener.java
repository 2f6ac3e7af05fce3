/*
 * Routes a click to one of four static sort handlers on MyBusinessesActivity, chosen by the action
 * code fixed at construction. The activity, all four check boxes in their stored order and the
 * clicked view are passed on as they are, so every handler receives the same group of boxes.
 */
package com.project.sybelix.ui.myBusinesses;

import android.view.View;
import android.widget.CheckBox;

public final class MyBusinessesCheckBoxesClickListener implements View.OnClickListener {
    public final int action;
    public final MyBusinessesActivity activity;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final CheckBox fourthCheckBox;

    /**
     * The action is stored as given with no range check; the switch in onClick alone decides what
     * each value means.
     */
    public MyBusinessesCheckBoxesClickListener(MyBusinessesActivity activity, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox, int action) {
        this.action = action;
        this.activity = activity;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MyBusinessesActivity.onNewestSortClick(activity, firstCheckBox, secondCheckBox, thirdCheckBox,
                        fourthCheckBox, view);
                break;
            case 1:
                MyBusinessesActivity.onOldestSortClick(activity, firstCheckBox, secondCheckBox, thirdCheckBox,
                        fourthCheckBox, view);
                break;
            case 2:
                MyBusinessesActivity.onNameAscSortClick(activity, firstCheckBox, secondCheckBox, thirdCheckBox,
                        fourthCheckBox, view);
                break;
            // Every action outside 0 to 2, negatives included, reaches onNameDescSortClick.
            default:
                MyBusinessesActivity.onNameDescSortClick(activity, firstCheckBox, secondCheckBox, thirdCheckBox,
                        fourthCheckBox, view);
                break;
        }
    }
}
