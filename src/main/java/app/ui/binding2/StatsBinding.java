/*
 * Holds four text views, title, subtitle, value and caption, inside a FrameLayout root; the
 * constructor stores them as given and getRoot returns the FrameLayout, with no formatting of the
 * shown values here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class StatsBinding implements ViewBinding {

    public final FrameLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView captionText;

    public StatsBinding(
            FrameLayout rootLayout,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            TextView captionText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
