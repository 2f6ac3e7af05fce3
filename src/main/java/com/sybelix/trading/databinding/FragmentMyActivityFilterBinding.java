/*
 * Resolves every view of the my-activity filter layout into typed fields in one pass when bind is
 * given an inflated root. Every field goes through find, which requires the view to exist. A built
 * binding therefore has no null fields, and a layout missing any of the fourteen ids fails in the
 * constructor with a NullPointerException naming that id. The root is kept as a plain View, so no
 * cast is made and any root class is accepted.
 */
package com.sybelix.trading.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/**
 * Binding of fragment_my_activity_filter, the my-activity filter sheet: commodity, market state,
 * nearby market, variant and sort drop-downs with their input layouts, the apply/clear buttons and
 * the progress indicator.
 */
public final class FragmentMyActivityFilterBinding implements ViewBinding {
    /**
     * Typed as View rather than a concrete layout class, so getRoot returns View and bind never
     * casts.
     */
    private final View root;
    public final CircularProgressIndicator progressIndicator;
    /**
     * The five drop-downs are named by position only; the layout decides which filter each one
     * carries, not this class.
     */
    public final MaterialAutoCompleteTextView autoCompleteOne;
    public final MaterialAutoCompleteTextView autoCompleteTwo;
    public final MaterialAutoCompleteTextView autoCompleteThree;
    public final MaterialAutoCompleteTextView autoCompleteFour;
    public final MaterialAutoCompleteTextView autoCompleteFive;
    public final TextInputLayout inputLayoutOne;
    public final TextInputLayout inputLayoutTwo;
    public final TextInputLayout inputLayoutSix;
    public final TextInputLayout secondaryInputLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ShapeableImageView avatarImage;
    public final MaterialTextView subtitleText;

    private FragmentMyActivityFilterBinding(View root) {
        this.root = root;
        // Lookups run in this order, so when several ids are missing the exception names the first
        // one here: the progress indicator comes before the drop-downs, and they come before the
        // buttons.
        progressIndicator = find(root, R.id.filter_progress_indicator);
        autoCompleteOne = find(root, R.id.filter_auto_complete_one);
        autoCompleteTwo = find(root, R.id.filter_auto_complete_two);
        autoCompleteThree = find(root, R.id.filter_auto_complete_three);
        autoCompleteFour = find(root, R.id.filter_auto_complete_four);
        autoCompleteFive = find(root, R.id.filter_auto_complete_five);
        inputLayoutOne = find(root, R.id.filter_input_layout_one);
        inputLayoutTwo = find(root, R.id.filter_input_layout_two);
        inputLayoutSix = find(root, R.id.filter_input_layout_six);
        secondaryInputLayout = find(root, R.id.filter_secondary_input_layout);
        primaryButton = find(root, R.id.filter_primary_button);
        secondaryButton = find(root, R.id.filter_secondary_button);
        avatarImage = find(root, R.id.filter_avatar_image);
        subtitleText = find(root, R.id.filter_subtitle_text);
    }

    /**
     * The generic return makes each assignment infer its widget type. A view of the wrong class
     * therefore throws ClassCastException at the assignment in the constructor, not inside find.
     */
    private static <T extends View> T find(View root, int id) {
        // The search covers the root's descendants by id. A null result is turned into the
        // exception below rather than stored.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static FragmentMyActivityFilterBinding bind(View root) {
        return new FragmentMyActivityFilterBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
