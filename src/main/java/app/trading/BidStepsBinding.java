/*
 * Wraps an inflated layout_bid_steps view. bind looks up the four step views under a LinearLayout
 * root and hands them to the private constructor, so bind is the only way to build one.
 */
package app.trading;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sybelix.trading.R;

/**
 * Binding of layout_bid_steps, the step indicator of the bid flow: the finished step's tick and
 * label, and the current step's icon and label.
 */
public final class BidStepsBinding implements ViewBinding {

    private final LinearLayout root;
    public final ImageView imageUri;
    public final TextView key;
    public final ImageView settings;
    public final TextView mediaMetadata;

    private BidStepsBinding(LinearLayout root, ImageView imageUri, TextView key, ImageView settings,
                            TextView mediaMetadata) {
        this.root = root;
        this.imageUri = imageUri;
        this.key = key;
        this.settings = settings;
        this.mediaMetadata = mediaMetadata;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BidStepsBinding bind(View root) {
        // The root must be a LinearLayout or the cast throws ClassCastException, and an id missing
        // from the layout leaves its field null. The done image and number fill imageUri and key;
        // the current image and text fill settings and mediaMetadata.
        return new BidStepsBinding((LinearLayout) root, root.findViewById(R.id.bid_step_done_image),
                root.findViewById(R.id.bid_step_done_number), root.findViewById(R.id.bid_step_current_image),
                root.findViewById(R.id.bid_step_current_text));
    }
}
