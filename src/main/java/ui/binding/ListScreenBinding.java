/*
 * Holds the widgets of two layouts that both have a CoordinatorLayout root and share field names,
 * but keeps no record of which constructor built it. The two constructors are told apart only by
 * their argument types, and each fills the same fields with different widgets, so most fields are
 * typed as View or a shared supertype. getRoot returns the root the same way in both cases. Code
 * reading a loosely typed field must know which layout it used, or test the field with instanceof,
 * before casting.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/** Binding shared by two layouts; the constructor used decides what each field holds. */
public final class ListScreenBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialButton actionButton;
    /**
     * Holds a MaterialCardView from the first constructor and a MaterialTextView from the second.
     */
    public final View cardView;
    public final View inputOne;
    public final View inputTwo;
    public final View inputThree;
    public final View inputFour;
    public final View inputFive;
    /**
     * ViewGroup fits both the TextInputLayout from the first constructor and the NestedScrollView
     * from the second.
     */
    public final ViewGroup pickerLayout;
    /**
     * TextView covers the MaterialAutoCompleteTextView from the first constructor and the
     * MaterialCheckBox from the second, so text calls work on either without a cast.
     */
    public final TextView titleView;
    public final View fieldOne;
    public final View fieldTwo;
    /**
     * Holds a MaterialAutoCompleteTextView in the first layout but a RecyclerView in the second.
     * Test it with instanceof before casting.
     */
    public final View listPanel;
    public final MaterialTextView labelOne;
    public final MaterialTextView labelTwo;
    public final MaterialTextView labelThree;
    public final MaterialTextView labelFour;
    public final MaterialTextView labelFive;
    public final MaterialTextView labelSix;
    public final Toolbar toolbar;

    /**
     * First form: five TextInputLayout inputs plus pickerLayout as a sixth, two TextInputEditText
     * fields, and MaterialAutoCompleteTextViews in titleView and listPanel.
     */
    public ListScreenBinding(CoordinatorLayout rootView, MaterialButton actionButton, MaterialCardView cardView,
            TextInputLayout inputOne, TextInputLayout inputTwo, TextInputLayout inputThree,
            TextInputLayout inputFour, TextInputLayout inputFive, TextInputLayout pickerLayout,
            MaterialAutoCompleteTextView titleView, TextInputEditText fieldOne, TextInputEditText fieldTwo,
            MaterialAutoCompleteTextView listPanel, MaterialTextView labelOne, MaterialTextView labelTwo,
            MaterialTextView labelThree, MaterialTextView labelFour, MaterialTextView labelFive,
            MaterialTextView labelSix, Toolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.pickerLayout = pickerLayout;
        this.titleView = titleView;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.listPanel = listPanel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Second form: inputOne to inputFour become MaterialTextViews and inputFive a MaterialButton,
     * fieldOne a FrameLayout and fieldTwo a CircularProgressIndicator. Each argument is stored
     * unchanged.
     */
    public ListScreenBinding(CoordinatorLayout rootView, MaterialTextView labelOne, MaterialTextView labelTwo,
            MaterialButton actionButton, MaterialButton inputFive, NestedScrollView pickerLayout,
            MaterialCheckBox titleView, FrameLayout fieldOne, MaterialTextView labelThree,
            CircularProgressIndicator fieldTwo, RecyclerView listPanel, MaterialTextView labelFour,
            MaterialTextView labelFive, MaterialTextView labelSix, MaterialTextView cardView,
            MaterialTextView inputOne, Toolbar toolbar, MaterialTextView inputTwo, MaterialTextView inputThree,
            MaterialTextView inputFour) {
        this.rootView = rootView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.actionButton = actionButton;
        this.inputFive = inputFive;
        this.pickerLayout = pickerLayout;
        this.titleView = titleView;
        this.fieldOne = fieldOne;
        this.labelThree = labelThree;
        this.fieldTwo = fieldTwo;
        this.listPanel = listPanel;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.cardView = cardView;
        this.inputOne = inputOne;
        this.toolbar = toolbar;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
    }
}
