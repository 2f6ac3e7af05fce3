/*
 * Binds the step-indicator layout the same way as the payment binding. The constructor resolves
 * four ImageView steps and four plain View connectors through find, and bind only wraps the
 * constructor. Any missing id stops construction with a NullPointerException that names it.
 */
package sellbinding;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybelix.trading.R;

/**
 * Binding of the create-offer step indicator inside fragment_sell_make_payment: four step icons and the lines after them.
 */
public final class SellOfferStepsBinding implements ViewBinding {
    private final View root;
    public final ImageView primaryButton;
    public final ImageView overlayView;
    public final ImageView secondaryButton;
    public final ImageView frameRoot;
    public final View leftImage;
    public final View footerView;
    public final View rightView;
    public final View container;

    /**
     * Lookups run in field order, so when several views are absent the message names the earliest
     * one in this list.
     */
    private SellOfferStepsBinding(View root) {
        this.root = root;
        primaryButton = find(root, R.id.sell_step_primary_button);
        overlayView = find(root, R.id.sell_step_overlay_view);
        secondaryButton = find(root, R.id.sell_step_secondary_button);
        frameRoot = find(root, R.id.sell_step_frame_root);
        leftImage = find(root, R.id.sell_step_left_image);
        footerView = find(root, R.id.sell_step_footer_view);
        rightView = find(root, R.id.sell_step_right_view);
        container = find(root, R.id.sell_step_container);
    }

    /**
     * An ImageView field that receives a view of another class fails with ClassCastException in
     * the constructor, because T is taken from the target field.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static SellOfferStepsBinding bind(View root) {
        return new SellOfferStepsBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
