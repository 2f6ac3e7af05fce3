/*
 * Keeps references to the views of an editable profile form under a LinearLayout root: a toolbar
 * and close button, a NestedScrollView, a card, profile and avatar images, name, email and phone
 * fields each with a label, an input and a TextInputLayout, four checkboxes, save, cancel and
 * delete buttons, and a progress indicator. The constructor only assigns what it receives and
 * getRoot returns the LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileFormBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final MaterialButton saveButton;
    public final MaterialButton cancelButton;
    public final MaterialButton deleteButton;
    public final MaterialCardView cardView;
    public final MaterialCheckBox firstCheckBox;
    public final MaterialCheckBox secondCheckBox;
    public final MaterialCheckBox thirdCheckBox;
    public final MaterialCheckBox fourthCheckBox;
    /**
     * Two CircleImageView references are held, avatarImage and profileImage; they arrive as
     * separate arguments and nothing checks whether they are distinct views.
     */
    public final CircleImageView avatarImage;
    public final ImageButton closeButton;
    public final CircleImageView profileImage;
    /**
     * Each contact field appears three times: a TextInputLayout here, a TextInputEditText for the
     * entered text and a MaterialTextView label further down; only the name, email or phone prefix
     * groups them, nothing in the class links them.
     */
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final CircularProgressIndicator progressIndicator;
    public final NestedScrollView scrollView;
    /**
     * Plain TextView rather than MaterialTextView, so any TextView is accepted for the title and
     * subtitle.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    public final TextInputEditText nameInput;
    public final MaterialTextView nameLabel;
    public final TextInputEditText emailInput;
    public final MaterialTextView emailLabel;
    public final TextInputEditText phoneInput;
    public final MaterialTextView phoneLabel;

    /**
     * Twenty-six views arrive in this fixed order and are stored without lookup or null checks;
     * with four checkboxes, three buttons and three input layouts of identical types side by side,
     * a swapped pair still compiles, so callers must match the order exactly.
     */
    public ProfileFormBinding(
            LinearLayout rootLayout,
            MaterialButton saveButton,
            MaterialButton cancelButton,
            MaterialButton deleteButton,
            MaterialCardView cardView,
            MaterialCheckBox firstCheckBox,
            MaterialCheckBox secondCheckBox,
            MaterialCheckBox thirdCheckBox,
            MaterialCheckBox fourthCheckBox,
            CircleImageView avatarImage,
            ImageButton closeButton,
            CircleImageView profileImage,
            TextInputLayout nameLayout,
            TextInputLayout emailLayout,
            TextInputLayout phoneLayout,
            CircularProgressIndicator progressIndicator,
            NestedScrollView scrollView,
            TextView titleText,
            TextView subtitleText,
            Toolbar toolbar,
            TextInputEditText nameInput,
            MaterialTextView nameLabel,
            TextInputEditText emailInput,
            MaterialTextView emailLabel,
            TextInputEditText phoneInput,
            MaterialTextView phoneLabel
    ) {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.cardView = cardView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.avatarImage = avatarImage;
        this.closeButton = closeButton;
        this.profileImage = profileImage;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.progressIndicator = progressIndicator;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
