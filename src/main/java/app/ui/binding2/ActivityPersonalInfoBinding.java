/*
 * Holds the views of the profile completion form. inflate builds activity_personal_info without a
 * parent and hands the root to bind, which casts it to NestedScrollView and looks up fifteen
 * children by id in constructor order. bind can also wrap a view inflated elsewhere, and getRoot
 * returns the scroll view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import com.project.sybelix.R;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPersonalInfoBinding implements ViewBinding {

    /**
     * Form whose root is the nested scroll view itself, so the whole form scrolls, toolbar
     * included.
     */
    public final NestedScrollView scrollView;
    /**
     * btnchoosecommodity is looked up by the id btnchoosecommodity, which has no underscores,
     * unlike the other ids.
     */
    public final MaterialButton btnchoosecommodity;
    public final MaterialButton btnNext;
    public final TextInputLayout edEmail;
    public final TextInputLayout edFirstName;
    public final TextInputLayout edLastName;
    /**
     * edReferral and referralInputlayout are both TextInputLayout, found by ed_referral and
     * referral_inputlayout, so swapping them in the constructor still compiles.
     */
    public final TextInputLayout edReferral;
    public final TextInputEditText emailInput;
    /**
     * imageButtonPickImage and profileImage share the CircleImageView type and differ only by id.
     */
    public final CircleImageView imageButtonPickImage;
    public final TextInputEditText nameInput;
    public final TextInputEditText nameInputLast;
    public final CircleImageView profileImage;
    public final CircularProgressIndicator progressBar;
    public final TextInputEditText referralInput;
    public final TextInputLayout referralInputlayout;
    public final Toolbar toolbar;

    /**
     * Layouts and inputs are interleaved in this order, and referralInputlayout has no matching input
     * field; pass views in exactly this order.
     */
    public ActivityPersonalInfoBinding(
            NestedScrollView scrollView,
            MaterialButton btnchoosecommodity,
            MaterialButton btnNext,
            TextInputLayout edEmail,
            TextInputLayout edFirstName,
            TextInputLayout edLastName,
            TextInputLayout edReferral,
            TextInputEditText emailInput,
            CircleImageView imageButtonPickImage,
            TextInputEditText nameInput,
            TextInputEditText nameInputLast,
            CircleImageView profileImage,
            CircularProgressIndicator progressBar,
            TextInputEditText referralInput,
            TextInputLayout referralInputlayout,
            Toolbar toolbar
    ) {
        // Fields are stored as passed, nulls included, for any id the layout lacks.
        this.scrollView = scrollView;
        this.btnchoosecommodity = btnchoosecommodity;
        this.btnNext = btnNext;
        this.edEmail = edEmail;
        this.edFirstName = edFirstName;
        this.edLastName = edLastName;
        this.edReferral = edReferral;
        this.emailInput = emailInput;
        this.imageButtonPickImage = imageButtonPickImage;
        this.nameInput = nameInput;
        this.nameInputLast = nameInputLast;
        this.profileImage = profileImage;
        this.progressBar = progressBar;
        this.referralInput = referralInput;
        this.referralInputlayout = referralInputlayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the scroll view, the outermost view of this layout.
     */
    @Override
    public View getRoot() {
        // Declared as View; use scrollView when the NestedScrollView type is needed.
        return scrollView;
    }

    /**
     * Inflates {@code layout/activity_personal_info.xml} (the profile completion form).
     */
    public static ActivityPersonalInfoBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root unattached and without layout params from its XML layout_
        // attributes, so the caller must attach it. The lookups then go through bind.
        return bind(inflater.inflate(R.layout.activity_personal_info, null, false));
    }

    /**
     * Expects the root view of activity_personal_info. The root must be a NestedScrollView or the
     * cast throws ClassCastException, and a missing id gives a null field rather than an error.
     */
    public static ActivityPersonalInfoBinding bind(View root) {
        return new ActivityPersonalInfoBinding(
                (NestedScrollView) root, root.findViewById(R.id.btnchoosecommodity),
                root.findViewById(R.id.btn_next), root.findViewById(R.id.ed_email),
                root.findViewById(R.id.ed_first_name), root.findViewById(R.id.ed_last_name),
                root.findViewById(R.id.ed_referral), root.findViewById(R.id.email_input),
                root.findViewById(R.id.image_button_pick_image),
                root.findViewById(R.id.name_input), root.findViewById(R.id.name_input_last),
                root.findViewById(R.id.profile_image), root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.referral_input),
                root.findViewById(R.id.referral_inputlayout), root.findViewById(R.id.toolbar));
    }
}
