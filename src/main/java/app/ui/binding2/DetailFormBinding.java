/*
 * Collects the many views of a detail form under a CoordinatorLayout: a toolbar, title and caption
 * texts, a checkbox, an input field with its TextInputLayout, two images, an action button, value
 * and footer texts and a content LinearLayout. The constructor only stores these references and
 * getRoot returns the CoordinatorLayout, so the class adds no behavior beyond direct access to
 * each view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class DetailFormBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView captionText;
    public final MaterialTextView descriptionText;
    public final MaterialCheckBox checkBox;
    public final MaterialTextView hintText;
    /**
     * Held apart from textInput further down; this class does not tie the layout to its edit text,
     * so text is read through textInput while this reference serves the TextInputLayout container.
     */
    public final TextInputLayout inputLayout;
    public final MaterialTextView footerText1;
    public final MaterialTextView footerText2;
    public final ImageView iconImage;
    public final ImageView thumbImage;
    public final MaterialTextView labelText;
    public final MaterialButton actionButton;
    /**
     * The three value texts, like the four footer texts, differ only by number suffix, so their
     * constructor position alone decides which on-screen view each name points to.
     */
    public final MaterialTextView valueText1;
    public final MaterialTextView valueText2;
    public final MaterialTextView valueText3;
    public final LinearLayout contentLayout;
    public final TextInputEditText textInput;
    public final Toolbar toolbar;
    public final MaterialTextView footerText3;
    public final MaterialTextView footerText4;

    /**
     * Twenty-two parameters, many of them MaterialTextView, so two text views passed in swapped
     * positions still compile; nothing is looked up or null-checked here.
     */
    public DetailFormBinding(
            CoordinatorLayout rootLayout,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView captionText,
            MaterialTextView descriptionText,
            MaterialCheckBox checkBox,
            MaterialTextView hintText,
            TextInputLayout inputLayout,
            MaterialTextView footerText1,
            MaterialTextView footerText2,
            ImageView iconImage,
            ImageView thumbImage,
            MaterialTextView labelText,
            MaterialButton actionButton,
            MaterialTextView valueText1,
            MaterialTextView valueText2,
            MaterialTextView valueText3,
            LinearLayout contentLayout,
            TextInputEditText textInput,
            Toolbar toolbar,
            MaterialTextView footerText3,
            MaterialTextView footerText4
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.descriptionText = descriptionText;
        this.checkBox = checkBox;
        this.hintText = hintText;
        this.inputLayout = inputLayout;
        this.footerText1 = footerText1;
        this.footerText2 = footerText2;
        this.iconImage = iconImage;
        this.thumbImage = thumbImage;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.contentLayout = contentLayout;
        this.textInput = textInput;
        this.toolbar = toolbar;
        this.footerText3 = footerText3;
        this.footerText4 = footerText4;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
