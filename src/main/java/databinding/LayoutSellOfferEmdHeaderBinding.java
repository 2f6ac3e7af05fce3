/*
 * Holds the offer card at the top of the sell offer EMD details screen.
 * FragmentSellOfferEMDDetailsBinding calls bind on its included header view, and inflate gives the
 * same binding for a standalone card. Each child is looked up once, giving callers eight TextView
 * fields and one plain View.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.sybelix.trading.R;

/**
 * Binding of layout_sell_offer_emd_header: the offer card at the top of the sell offer EMD details screen.
 */
public final class LayoutSellOfferEmdHeaderBinding implements ViewBinding {

    /**
     * Returned by getRoot; the cast in bind makes a FrameLayout root a precondition.
     */
    private final FrameLayout root;
    public final TextView frameSecondary;
    public final TextView auxButton;
    public final TextView rightView;
    public final TextView inputField;
    public final TextView container;
    public final TextView detailView;
    public final TextView subtitleView;
    public final View footerView;
    public final TextView leftImage;

    private LayoutSellOfferEmdHeaderBinding(FrameLayout root, TextView frameSecondary, TextView auxButton, TextView rightView, TextView inputField, TextView container, TextView detailView, TextView subtitleView, View footerView, TextView leftImage) {
        this.root = root;
        this.frameSecondary = frameSecondary;
        this.auxButton = auxButton;
        this.rightView = rightView;
        this.inputField = inputField;
        this.container = container;
        this.detailView = detailView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.leftImage = leftImage;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * parent is given to the inflater only for layout params. Attaching happens afterwards and
     * only when attachToParent is true, which needs a non-null parent.
     */
    public static LayoutSellOfferEmdHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_sell_offer_emd_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups are passed by position, and every slot except footerView is a TextView. Swapping two
     * text ids therefore compiles and runs while showing values in the wrong places. An id absent
     * from the card yields a null field.
     */
    public static LayoutSellOfferEmdHeaderBinding bind(View view) {
        return new LayoutSellOfferEmdHeaderBinding((FrameLayout) view,
                view.findViewById(R.id.sell_offer_emd_header_frame_secondary),
                view.findViewById(R.id.sell_offer_emd_header_aux_button),
                view.findViewById(R.id.sell_offer_emd_header_right_view),
                view.findViewById(R.id.sell_offer_emd_header_input_field),
                view.findViewById(R.id.sell_offer_emd_header_container),
                view.findViewById(R.id.sell_offer_emd_header_detail_view),
                view.findViewById(R.id.sell_offer_emd_header_subtitle_view),
                view.findViewById(R.id.sell_offer_emd_header_footer_view),
                view.findViewById(R.id.sell_offer_emd_header_left_image));
    }
}
