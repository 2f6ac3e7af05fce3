package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ScrollFormBinding implements ViewBinding {

    /**
     * Form whose root is the nested scroll view itself, so the whole form scrolls, toolbar
     * included.
     */
    public final NestedScrollView scrollView;
    public final MaterialButton cancelButton;
    public final MaterialButton saveButton;
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    public final TextInputLayout thirdLayout;
    public final TextInputLayout fourthLayout;
    public final TextInputEditText firstInput;
    public final CircleImageView avatarImage;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final CircleImageView profileImage;
    public final CircularProgressIndicator progressIndicator;
    public final TextInputEditText fourthInput;
    public final TextInputLayout fifthLayout;
    public final Toolbar toolbar;

    /**
     * Layouts and inputs are interleaved in this order, and fifthLayout has no matching input
     * field; pass views in exactly this order.
     */
    public ScrollFormBinding(
            NestedScrollView scrollView,
            MaterialButton cancelButton,
            MaterialButton saveButton,
            TextInputLayout firstLayout,
            TextInputLayout secondLayout,
            TextInputLayout thirdLayout,
            TextInputLayout fourthLayout,
            TextInputEditText firstInput,
            CircleImageView avatarImage,
            TextInputEditText secondInput,
            TextInputEditText thirdInput,
            CircleImageView profileImage,
            CircularProgressIndicator progressIndicator,
            TextInputEditText fourthInput,
            TextInputLayout fifthLayout,
            Toolbar toolbar
    ) {
        this.scrollView = scrollView;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.firstInput = firstInput;
        this.avatarImage = avatarImage;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.profileImage = profileImage;
        this.progressIndicator = progressIndicator;
        this.fourthInput = fourthInput;
        this.fifthLayout = fifthLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the scroll view, the outermost view of this layout.
     */
    @Override
    public View getRoot() {
        return scrollView;
    }
}
