/*
 * Binds the EMD details screen, rooted in a FrameLayout, to typed fields, with one child reached
 * through a ListItemTradeRequestBinding from app.ui.binding. inflate creates the tree against the
 * parent, adds it only if requested and hands it to bind; bind performs five lookups under
 * emd_details_ ids and builds the nested binding from the first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ListItemTradeRequestBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sybelix.trading.R;

/**
 * Binding of fragment_emd_details: the bid EMD details screen: the bid card, its location, the quality parameter list and the loading indicator.
 */
public final class FragmentEmdDetailsBinding implements ViewBinding {

    private final FrameLayout root;
    /**
     * Nested binding built from the view at emd_details_avatar_image; that card's children are
     * read through it.
     */
    public final ListItemTradeRequestBinding avatarImage;
    public final TextView priceText;
    public final RecyclerView ratingContainer;
    public final CircularProgressIndicator ratingIndicator;
    /**
     * A child found by emd_details_root_layout, separate from the FrameLayout that getRoot
     * returns.
     */
    public final View rootLayout;

    private FragmentEmdDetailsBinding(FrameLayout root, ListItemTradeRequestBinding avatarImage, TextView priceText, RecyclerView ratingContainer, CircularProgressIndicator ratingIndicator, View rootLayout) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.priceText = priceText;
        this.ratingContainer = ratingContainer;
        this.ratingIndicator = ratingIndicator;
        this.rootLayout = rootLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    public static FragmentEmdDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_emd_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentEmdDetailsBinding bind(View view) {
        return new FragmentEmdDetailsBinding((FrameLayout) view,
                ListItemTradeRequestBinding.bind(view.findViewById(R.id.emd_details_avatar_image)),
                view.findViewById(R.id.emd_details_price_text),
                view.findViewById(R.id.emd_details_rating_container),
                view.findViewById(R.id.emd_details_rating_indicator),
                view.findViewById(R.id.emd_details_root_layout));
    }
}
