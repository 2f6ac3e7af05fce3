/*
 * Keeps references to a ConstraintLayout root and its two buttons, editable text input, title and
 * toolbar so code can wire them up directly; getRoot returns the ConstraintLayout that the caller
 * attaches or sets as content.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Toolbar + input + primary action
 */
public final class ConstraintFormBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextInputEditText textInput;
    public final MaterialTextView titleText;
    public final Toolbar toolbar;

    /**
     * Only assigns the given views; nothing checks that they sit under rootLayout or are non-null,
     * and swapping the two MaterialButton arguments still compiles, so callers must keep this
     * parameter order.
     */
    public ConstraintFormBinding(
            ConstraintLayout rootLayout,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            TextInputEditText textInput,
            MaterialTextView titleText,
            Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.textInput = textInput;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
