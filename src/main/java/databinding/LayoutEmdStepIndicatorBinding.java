/*
 * Holds the views of the EMD payment step indicator: four ImageViews, three TextViews and one
 * plain View. inflate creates the layout and bind looks each child up once, so the payment screen
 * changes icons and texts through fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.sybelix.trading.R;

/**
 * Binding of layout_emd_step_indicator: the four-step indicator of the EMD payment screen.
 */
public final class LayoutEmdStepIndicatorBinding implements ViewBinding {

    private final FrameLayout root;
    public final ImageView ivSellTickIcon;
    public final TextView textViewQuantity;
    public final ImageView ivSellCancelIcon;
    /**
     * Typed only as View, so callers can change visibility or background, but anything more
     * specific needs a cast.
     */
    public final View sellView;
    public final ImageView ivSellReviewIcon;
    public final TextView textViewLeft;
    public final ImageView ivSellLastStepIcon;
    public final TextView lastStepTextView;

    private LayoutEmdStepIndicatorBinding(FrameLayout root, ImageView ivSellTickIcon, TextView textViewQuantity, ImageView ivSellCancelIcon, View sellView, ImageView ivSellReviewIcon, TextView textViewLeft, ImageView ivSellLastStepIcon, TextView lastStepTextView) {
        this.root = root;
        this.ivSellTickIcon = ivSellTickIcon;
        this.textViewQuantity = textViewQuantity;
        this.ivSellCancelIcon = ivSellCancelIcon;
        this.sellView = sellView;
        this.ivSellReviewIcon = ivSellReviewIcon;
        this.textViewLeft = textViewLeft;
        this.ivSellLastStepIcon = ivSellLastStepIcon;
        this.lastStepTextView = lastStepTextView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true the view is added through parent.addView, so parent must not be
     * null then. In both cases parent's layout params shape the root.
     */
    public static LayoutEmdStepIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_emd_step_indicator, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup's type is inferred from its constructor slot. A line moved into an ImageView
     * slot that finds a TextView throws ClassCastException at runtime, while a swap between two
     * slots of the same type passes unnoticed.
     */
    public static LayoutEmdStepIndicatorBinding bind(View view) {
        return new LayoutEmdStepIndicatorBinding((FrameLayout) view,
                view.findViewById(R.id.emd_step_iv_sell_tick_icon),
                view.findViewById(R.id.emd_step_text_view_quantity),
                view.findViewById(R.id.emd_step_iv_sell_cancel_icon),
                view.findViewById(R.id.emd_step_sell_view),
                view.findViewById(R.id.emd_step_iv_sell_review_icon),
                view.findViewById(R.id.emd_step_text_view_left),
                view.findViewById(R.id.emd_step_iv_sell_last_step_icon),
                view.findViewById(R.id.emd_step_last_step_text_view));
    }
}
