/*
 * Holds the views of the sell offer EMD details screen. inflate builds the layout and hands it to
 * bind, which looks up each child once and nests a LayoutSellOfferEmdHeaderBinding for the header
 * include. Callers reach the header texts through headerBinding and everything else through fields
 * here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.sybelix.trading.R;

/**
 * Binding of fragment_sell_offer_e_m_d_details: the sell offer EMD details screen: offer card, certificate image or quality parameters, images, packaging and address.
 */
public final class FragmentSellOfferEMDDetailsBinding implements ViewBinding {

    private final FrameLayout root;
    /**
     * Bound from the included header view, so its fields come from that subtree rather than from
     * this root.
     */
    public final LayoutSellOfferEmdHeaderBinding headerBinding;
    public final ImageView avatarView;
    public final View cardThree;
    public final View cardFour;
    public final RecyclerView bottomContainer;
    public final RecyclerView listContainer;
    public final TextView separatorView;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView titleText;

    private FragmentSellOfferEMDDetailsBinding(FrameLayout root, LayoutSellOfferEmdHeaderBinding headerBinding, ImageView avatarView, View cardThree, View cardFour, RecyclerView bottomContainer, RecyclerView listContainer, TextView separatorView, TextView labelText, TextView valueText, TextView titleText) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.avatarView = avatarView;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.bottomContainer = bottomContainer;
        this.listContainer = listContainer;
        this.separatorView = separatorView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.titleText = titleText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The inflater gets parent but never attaches the view, so parent still supplies the root's
     * layout params. Attaching is then done by hand, and with attachToParent true a null parent
     * throws NullPointerException at addView.
     */
    public static FragmentSellOfferEMDDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_sell_offer_e_m_d_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Arguments reach the constructor by position, and most are TextView or plain View, so
     * swapping two ids still compiles and fills the wrong fields. findViewById returns null for an
     * id absent from the tree, and nothing here checks it.
     */
    public static FragmentSellOfferEMDDetailsBinding bind(View view) {
        return new FragmentSellOfferEMDDetailsBinding((FrameLayout) view,
                LayoutSellOfferEmdHeaderBinding.bind(view.findViewById(R.id.sell_offer_emd_details_header_binding)),
                view.findViewById(R.id.sell_offer_emd_details_avatar_view),
                view.findViewById(R.id.sell_offer_emd_details_card_three),
                view.findViewById(R.id.sell_offer_emd_details_card_four),
                view.findViewById(R.id.sell_offer_emd_details_bottom_container),
                view.findViewById(R.id.sell_offer_emd_details_list_container),
                view.findViewById(R.id.sell_offer_emd_details_separator_view),
                view.findViewById(R.id.sell_offer_emd_details_label_text),
                view.findViewById(R.id.sell_offer_emd_details_value_text),
                view.findViewById(R.id.sell_offer_emd_details_title_text));
    }
}
