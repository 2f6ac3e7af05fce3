/*
 * Wraps an already inflated buy bid screen and gives typed access to its views. The only entry is
 * bind(), so the caller inflates the layout and hands over its root, and every view is looked up
 * once, in the constructor. The trade card is not a plain view: it is found by id and wrapped in a
 * ViewBuyBidItemBinding, whose fields then reach the card's inner views. No view is inflated,
 * attached or changed here.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/**
 * Binding of fragment_view_buy_bid_fragment: the trade card (viewModel), the linked trade lead's
 * summary card, the quality parameter list, the delivery and billing places, the nearby market,
 * the primary button and the progress indicator.
 */
public final class ViewBuyBidFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(), which returns it as a NestedScrollView
     * rather than a plain View.
     */
    private final NestedScrollView root;
    /**
     * A nested binding, not a view; its fields were looked up under the trade card view, not under
     * this screen's root.
     */
    public final ViewBuyBidItemBinding viewModel;
    public final MaterialCardView summaryCard;
    public final MaterialTextView labelOne;
    public final MaterialTextView labelTwo;
    public final MaterialTextView labelThree;
    public final MaterialTextView hintText;
    public final MaterialTextView valueFive;
    public final MaterialTextView valueSix;
    public final MaterialTextView footerTwo;
    public final MaterialTextView footerThree;
    public final LinearLayout footerFour;
    public final ImageView avatarView;
    public final LinearLayout infoRow;
    public final RecyclerView listContainer;
    public final MaterialTextView separatorOne;
    public final MaterialTextView subtitleText;
    public final LinearLayout leftPanel;
    public final MaterialTextView valueOne;
    public final MaterialButton primaryButton;
    public final CircularProgressIndicator progressIndicator;

    /**
     * The cast throws ClassCastException if the given root is not a NestedScrollView. Each lookup
     * below returns null when its id is absent under root, and that field then stays null.
     */
    private ViewBuyBidFragmentBinding(View root) {
        this.root = (NestedScrollView) root;
        // ViewBuyBidItemBinding.bind calls findViewById on what it gets, so the layout must
        // contain item_view_buy_bid or this line throws NullPointerException.
        this.viewModel = ViewBuyBidItemBinding.bind(root.findViewById(R.id.item_view_buy_bid));
        // findViewById is generic, so the cast to each field's type happens at the assignment; a
        // view of another class under that id throws ClassCastException here.
        this.summaryCard = root.findViewById(R.id.summary_card);
        this.labelOne = root.findViewById(R.id.label_one);
        this.labelTwo = root.findViewById(R.id.label_two);
        this.labelThree = root.findViewById(R.id.label_three);
        this.hintText = root.findViewById(R.id.hint_text);
        this.valueFive = root.findViewById(R.id.value_five);
        this.valueSix = root.findViewById(R.id.value_six);
        this.footerTwo = root.findViewById(R.id.footer_two);
        this.footerThree = root.findViewById(R.id.footer_three);
        this.footerFour = root.findViewById(R.id.footer_four);
        this.avatarView = root.findViewById(R.id.avatar_view);
        this.infoRow = root.findViewById(R.id.info_row);
        this.listContainer = root.findViewById(R.id.list_container);
        this.separatorOne = root.findViewById(R.id.separator_one);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.leftPanel = root.findViewById(R.id.left_panel);
        this.valueOne = root.findViewById(R.id.value_one);
        this.primaryButton = root.findViewById(R.id.primary_button);
        this.progressIndicator = root.findViewById(R.id.progress_indicator);
    }

    /**
     * The covariant return narrows ViewBinding's View to the real root type.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Builds a new binding on every call, repeating all the lookups.
     */
    public static ViewBuyBidFragmentBinding bind(View root) {
        return new ViewBuyBidFragmentBinding(root);
    }
}
