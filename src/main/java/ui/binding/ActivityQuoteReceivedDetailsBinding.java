/*
 * Binds the quote-received details screen. inflate creates the layout with no parent and hands it
 * to bind. bind casts the root to CoordinatorLayout and passes thirty-two findViewById results, in
 * order, to the public constructor. The constructor only stores each argument in the matching
 * field and checks nothing. bind also performs no null check, so an id absent from the layout
 * leaves its field null instead of failing at bind time.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binds a single layout with a CoordinatorLayout root. Every field is typed to its exact widget
 * class, so no variant check is needed.
 */
public final class ActivityQuoteReceivedDetailsBinding implements ViewBinding {
    /**
     * Public, so callers can read it directly as a CoordinatorLayout instead of going through
     * getRoot, which returns it as a View.
     */
    public final CoordinatorLayout rootView;
    /**
     * Fields are declared in the same order as the constructor parameters and bind's lookups:
     * widgets first, then the numbered labels.
     */
    public final MaterialButton buttonOne;
    public final MaterialButton buttonTwo;
    public final MaterialButton buttonThree;
    public final MaterialButton buttonFour;
    /**
     * cardView and contentLayout are separate lookups from the root; neither is taken from the
     * other's children.
     */
    public final MaterialCardView cardView;
    public final LinearLayout contentLayout;
    /**
     * bind must find a CircularProgressIndicator under quote_received_progress_indicator, or the
     * call fails with ClassCastException.
     */
    public final CircularProgressIndicator progressIndicator;
    /**
     * Stored as found; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView recyclerView;

    /**
     * The number in each label's name matches the suffix of its quote_received_label id in bind,
     * for example labelFifteen and quote_received_label_fifteen.
     */
    public final MaterialTextView labelOne;
    public final MaterialTextView labelTwo;
    public final MaterialTextView labelThree;
    public final MaterialTextView labelFour;
    public final MaterialTextView labelFive;
    public final MaterialTextView labelSix;
    public final MaterialTextView labelSeven;
    public final MaterialTextView labelEight;
    public final MaterialTextView labelNine;
    public final MaterialTextView labelTen;
    public final MaterialTextView labelEleven;
    public final MaterialTextView labelTwelve;
    public final MaterialTextView labelThirteen;
    public final MaterialTextView labelFourteen;
    public final MaterialTextView labelFifteen;
    public final MaterialTextView labelSixteen;
    public final MaterialTextView labelSeventeen;
    public final MaterialTextView labelEighteen;
    public final MaterialTextView labelNineteen;
    public final MaterialTextView labelTwenty;
    public final MaterialTextView labelTwentyOne;
    /**
     * The Toolbar comes between labelTwentyOne and labelTwentyTwo in both the fields and the
     * constructor. Callers must keep that position.
     */
    public final Toolbar toolbar;
    /**
     * With the root counted first, these last two labels take the thirty-second and thirty-third
     * constructor positions, right after the toolbar in the thirty-first.
     */
    public final MaterialTextView labelTwentyTwo;
    public final MaterialTextView labelTwentyThree;

    /**
     * All thirty-three views are assigned directly. The parameter order must match each call site,
     * because most parameters share the MaterialTextView type and a swap would still compile.
     */
    public ActivityQuoteReceivedDetailsBinding(CoordinatorLayout rootView,
                             MaterialButton buttonOne,
                             MaterialButton buttonTwo,
                             MaterialButton buttonThree,
                             MaterialButton buttonFour,
                             MaterialCardView cardView,
                             LinearLayout contentLayout,
                             CircularProgressIndicator progressIndicator,
                             RecyclerView recyclerView,
                             MaterialTextView labelOne,
                             MaterialTextView labelTwo,
                             MaterialTextView labelThree,
                             MaterialTextView labelFour,
                             MaterialTextView labelFive,
                             MaterialTextView labelSix,
                             MaterialTextView labelSeven,
                             MaterialTextView labelEight,
                             MaterialTextView labelNine,
                             MaterialTextView labelTen,
                             MaterialTextView labelEleven,
                             MaterialTextView labelTwelve,
                             MaterialTextView labelThirteen,
                             MaterialTextView labelFourteen,
                             MaterialTextView labelFifteen,
                             MaterialTextView labelSixteen,
                             MaterialTextView labelSeventeen,
                             MaterialTextView labelEighteen,
                             MaterialTextView labelNineteen,
                             MaterialTextView labelTwenty,
                             MaterialTextView labelTwentyOne,
                             Toolbar toolbar,
                             MaterialTextView labelTwentyTwo,
                             MaterialTextView labelTwentyThree) {
        // No argument is checked, so a null passed here is stored as it is and fails only when a
        // caller touches that field.
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.labelFifteen = labelFifteen;
        this.labelSixteen = labelSixteen;
        this.labelSeventeen = labelSeventeen;
        this.labelEighteen = labelEighteen;
        this.labelNineteen = labelNineteen;
        this.labelTwenty = labelTwenty;
        this.labelTwentyOne = labelTwentyOne;
        this.toolbar = toolbar;
        this.labelTwentyTwo = labelTwentyTwo;
        this.labelTwentyThree = labelTwentyThree;
    }

    /**
     * Returns the stored CoordinatorLayout without a cast.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root's layout_ attributes are dropped until the view is
     * added to a container; this class has no overload that takes a parent.
     */
    public static ActivityQuoteReceivedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_quote_received_details, null, false));
    }

    /**
     * Looks the views up in the constructor's parameter order.
     */
    public static ActivityQuoteReceivedDetailsBinding bind(@NonNull View view) {
        // The cast fails with ClassCastException unless the layout's root is a CoordinatorLayout.
        // Each findViewById result is cast to its parameter's type at this call, so a view of the
        // wrong class throws here, while a missing view passes null and is stored.
        return new ActivityQuoteReceivedDetailsBinding((CoordinatorLayout) view,
                view.findViewById(R.id.quote_received_button_one),
                view.findViewById(R.id.quote_received_button_two),
                view.findViewById(R.id.quote_received_button_three),
                view.findViewById(R.id.quote_received_button_four),
                view.findViewById(R.id.quote_received_card_view),
                view.findViewById(R.id.quote_received_content_layout),
                view.findViewById(R.id.quote_received_progress_indicator),
                view.findViewById(R.id.quote_received_recycler_view),
                view.findViewById(R.id.quote_received_label_one),
                view.findViewById(R.id.quote_received_label_two),
                view.findViewById(R.id.quote_received_label_three),
                view.findViewById(R.id.quote_received_label_four),
                view.findViewById(R.id.quote_received_label_five),
                view.findViewById(R.id.quote_received_label_six),
                view.findViewById(R.id.quote_received_label_seven),
                view.findViewById(R.id.quote_received_label_eight),
                view.findViewById(R.id.quote_received_label_nine),
                view.findViewById(R.id.quote_received_label_ten),
                view.findViewById(R.id.quote_received_label_eleven),
                view.findViewById(R.id.quote_received_label_twelve),
                view.findViewById(R.id.quote_received_label_thirteen),
                view.findViewById(R.id.quote_received_label_fourteen),
                view.findViewById(R.id.quote_received_label_fifteen),
                view.findViewById(R.id.quote_received_label_sixteen),
                view.findViewById(R.id.quote_received_label_seventeen),
                view.findViewById(R.id.quote_received_label_eighteen),
                view.findViewById(R.id.quote_received_label_nineteen),
                view.findViewById(R.id.quote_received_label_twenty),
                view.findViewById(R.id.quote_received_label_twenty_one),
                view.findViewById(R.id.quote_received_toolbar),
                view.findViewById(R.id.quote_received_label_twenty_two),
                view.findViewById(R.id.quote_received_label_twenty_three));
    }
}
