/*
 * Binds the payment-step layout by resolving nineteen child views once, in the constructor, and
 * keeping them as final fields next to a private root. bind is the only way in. It runs the
 * constructor, which calls the shared find helper for each id in field order. find turns a missing
 * view into a NullPointerException that names the id's resource, so the first absent view in that
 * order stops binding and no partly filled binding is returned.
 */
package sellbinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybelix.trading.R;

/**
 * Binding of fragment_sell_make_payment: the sell offer's EMD payment step (NEFT or stock receipt form, status panels, progress).
 */
public final class SellMakePaymentBinding implements ViewBinding {
    /**
     * Kept private; callers reach it only through getRoot.
     */
    private final View root;
    public final View imageOne;
    public final View sectionView;
    public final View footerView;
    public final MaterialTextView fieldOneView;
    public final RadioGroup radioGroup;
    public final MaterialCardView firstCard;
    public final MaterialButton actionButton;
    public final MaterialButton extraViewThree;
    public final MaterialButton extraViewTwo;
    public final MaterialTextView hintText;
    public final MaterialTextView descriptionText;
    public final MaterialCardView secondCard;
    public final MaterialTextView counterText;
    public final MaterialTextView fieldTwoView;
    public final CircularProgressIndicator imageTwo;
    public final TextInputEditText cardThree;
    public final TextInputEditText cardFour;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;

    private SellMakePaymentBinding(View root) {
        this.root = root;
        imageOne = find(root, R.id.sell_pay_image_one);
        sectionView = find(root, R.id.sell_pay_section_view);
        footerView = find(root, R.id.sell_pay_footer_view);
        fieldOneView = find(root, R.id.sell_pay_field_one_view);
        radioGroup = find(root, R.id.sell_pay_radio_group);
        firstCard = find(root, R.id.sell_pay_first_card);
        actionButton = find(root, R.id.sell_pay_action_button);
        extraViewThree = find(root, R.id.sell_pay_extra_view_three);
        extraViewTwo = find(root, R.id.sell_pay_extra_view_two);
        hintText = find(root, R.id.sell_pay_hint_text);
        descriptionText = find(root, R.id.sell_pay_description_text);
        secondCard = find(root, R.id.sell_pay_second_card);
        counterText = find(root, R.id.sell_pay_counter_text);
        fieldTwoView = find(root, R.id.sell_pay_field_two_view);
        imageTwo = find(root, R.id.sell_pay_image_two);
        cardThree = find(root, R.id.sell_pay_card_three);
        cardFour = find(root, R.id.sell_pay_card_four);
        firstContainer = find(root, R.id.sell_pay_first_container);
        secondContainer = find(root, R.id.sell_pay_second_container);
    }

    /**
     * T is inferred from the field being assigned, so a view whose class differs from that field's
     * type fails with ClassCastException at the assignment in the constructor, not inside this
     * helper. findChildViewById searches only the root's descendants, never the root itself, so a
     * root that is not a ViewGroup makes every lookup return null.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the id's full resource name, so the message points straight at
            // the layout entry that is missing.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static SellMakePaymentBinding bind(View root) {
        return new SellMakePaymentBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
