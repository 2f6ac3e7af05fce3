/*
 * Holds a screen's texts, button, checkbox, image, progress indicator and two nested bindings
 * under one constraint layout root. bind looks each view up by id on the inflated root and hands
 * the emd_amount_card view to DeliveryAddressBinding.bindEmd. A missing required child of that
 * card throws, while other missing views simply stay null.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.MultiLayoutBinding2;

import com.sybelix.trading.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ItemCheckoutBinding implements ViewBinding {
    /// Layout with texts, a button, a check box, an image, a progress indicator and two included bindings
    public final int layoutVariant;

    public final ConstraintLayout rootLayout;

    public final DeliveryAddressBinding addressBinding;

    /**
     * Built by MultiLayoutBinding2.bindCircleImages from the same root view this binding uses.
     */
    public final MultiLayoutBinding2 buttonBarBinding;

    public final MaterialTextView titleText;

    public final MaterialTextView quantityText;

    public final MaterialTextView subtitleText;

    public final AppCompatImageView iconImage;

    public final MaterialButton actionButton;

    public final MaterialTextView priceText;

    public final CircularProgressIndicator loadingIndicator;

    public final MaterialCheckBox selectCheckBox;

    /**
     * Only stores its arguments; bind must match this parameter order, not the order in which the
     * fields are declared.
     */
    public ItemCheckoutBinding(ConstraintLayout rootLayout, MaterialTextView titleText,
            MaterialTextView subtitleText, MaterialButton actionButton, MaterialTextView priceText,
            MaterialCheckBox selectCheckBox, MaterialTextView quantityText,
            DeliveryAddressBinding addressBinding, AppCompatImageView iconImage,
            CircularProgressIndicator loadingIndicator, MultiLayoutBinding2 buttonBarBinding,
            int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.priceText = priceText;
        this.selectCheckBox = selectCheckBox;
        this.quantityText = quantityText;
        this.addressBinding = addressBinding;
        this.iconImage = iconImage;
        this.loadingIndicator = loadingIndicator;
        this.buttonBarBinding = buttonBarBinding;
    }

    @Override public final View getRoot() {
        return rootLayout;
    }

    /** Binds fragment_received_request_bid_emd (also shown as fragment_received_request_offer_emd). */
    public static ItemCheckoutBinding bind(View root) {
        // Field names do not follow the ids: txt_amount_paid goes to titleText, txt_amount_to_pay
        // to subtitleText, txt_wallet_balance to priceText, txt_emd_note to quantityText and
        // btn_use_wallet to iconImage. findViewById's generic return type casts each result to the
        // matching constructor parameter type.
        return new ItemCheckoutBinding((ConstraintLayout) root, root.findViewById(R.id.txt_amount_paid),
                root.findViewById(R.id.txt_amount_to_pay), root.findViewById(R.id.btn_submit),
                root.findViewById(R.id.txt_wallet_balance), root.findViewById(R.id.chk_terms),
                root.findViewById(R.id.txt_emd_note), DeliveryAddressBinding.bindEmd(root.findViewById(R.id.emd_amount_card)),
                root.findViewById(R.id.btn_use_wallet), root.findViewById(R.id.progress_bar),
                MultiLayoutBinding2.bindCircleImages(root), 0);
    }

}
