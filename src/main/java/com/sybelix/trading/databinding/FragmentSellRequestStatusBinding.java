/*
 * Holds the views of the sell-request status screen: an image, a title, a description and two
 * buttons. bind passes the root to the private constructor, which casts it to LinearLayout and
 * looks each view up by id without null checks.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/** Binding of fragment_sell_request_status: the sell request's outcome (image, title, description), the review button and the retry button. */
public final class FragmentSellRequestStatusBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so getRoot gives callers the concrete class. A root of any other
     * class throws ClassCastException in the constructor.
     */
    private final LinearLayout root;
    public final ShapeableImageView successScreenIv;
    public final MaterialTextView pleaseWaitTv;
    public final MaterialTextView successDescriptionTv;
    public final MaterialButton reviewOffers;
    public final MaterialButton btnRetry;

    private FragmentSellRequestStatusBinding(View root) {
        this.root = (LinearLayout) root;
        this.successScreenIv = root.findViewById(R.id.success_screen_iv);
        this.pleaseWaitTv = root.findViewById(R.id.please_wait_tv);
        this.successDescriptionTv = root.findViewById(R.id.success_description_tv);
        // Both buttons are bound at once and this binding sets no visibility, so which one shows
        // is left to the caller.
        this.reviewOffers = root.findViewById(R.id.review_offers);
        this.btnRetry = root.findViewById(R.id.btn_retry);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentSellRequestStatusBinding bind(View root) {
        return new FragmentSellRequestStatusBinding(root);
    }
}
