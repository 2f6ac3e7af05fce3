/*
 * Holds the views of the top-up payment screen. inflate builds activity_pay_top_up without a
 * parent, casts the root to CoordinatorLayout and looks up twenty children by id. It passes each
 * one in the matching position of the public constructor, which stores them unchanged. getRoot
 * returns the coordinator root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import com.project.sybelix.R;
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

public final class ActivityPayTopUpBinding implements ViewBinding {

    /**
     * Same views as DetailFormBinding except there is no footerText4, so code shared with that
     * binding cannot touch a fourth footer here.
     */
    public final CoordinatorLayout rootLayout;
    /**
     * Twelve of the fields are MaterialTextView, so two of them passed in swapped positions still
     * compile but show text in the wrong place.
     */
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView captionText;
    public final MaterialTextView descriptionText;
    public final MaterialCheckBox checkBox;
    public final MaterialTextView hintText;
    public final TextInputLayout inputLayout;
    public final MaterialTextView footerText1;
    public final MaterialTextView footerText2;
    /**
     * iconImage and thumbImage are both ImageView and differ only by the ids icon_image and
     * thumb_image in inflate.
     */
    public final ImageView iconImage;
    public final ImageView thumbImage;
    public final MaterialTextView labelText;
    public final MaterialButton actionButton;
    public final MaterialTextView nameText;
    public final MaterialTextView countText;
    /**
     * valueText3 is looked up by value_text3; this binding reads no value_text1 or value_text2.
     */
    public final MaterialTextView valueText3;
    public final LinearLayout contentLayout;
    /**
     * textInput and inputLayout are looked up separately, by text_input and input_layout; neither
     * is reached through the other.
     */
    public final TextInputEditText textInput;
    public final Toolbar toolbar;
    public final MaterialTextView totalText;

    /**
     * Argument order matches DetailFormBinding minus its last parameter; keep the two in step when
     * editing either.
     */
    public ActivityPayTopUpBinding(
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
            MaterialTextView nameText,
            MaterialTextView countText,
            MaterialTextView valueText3,
            LinearLayout contentLayout,
            TextInputEditText textInput,
            Toolbar toolbar,
            MaterialTextView totalText
    ) {
        // There are no null checks, so a field whose id was missing from the inflated layout stays
        // null.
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
        this.nameText = nameText;
        this.countText = countText;
        this.valueText3 = valueText3;
        this.contentLayout = contentLayout;
        this.textInput = textInput;
        this.toolbar = toolbar;
        this.totalText = totalText;
    }

    /**
     * The coordinator layout is the root.
     */
    @Override
    public View getRoot() {
        // Declared as View; code that needs the CoordinatorLayout type reads rootLayout instead.
        return rootLayout;
    }

    /**
     * Inflates {@code layout/activity_pay_top_up.xml} (the top-up payment screen).
     */
    public static ActivityPayTopUpBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root unattached and without layout params from its XML layout_
        // attributes, so the caller attaches it.
        View root = inflater.inflate(R.layout.activity_pay_top_up, null, false);
        // The lookups run in the constructor's parameter order, ending with total_text. The root
        // cast throws ClassCastException if the layout's top view is not a CoordinatorLayout.
        return new ActivityPayTopUpBinding((CoordinatorLayout) root,
                root.findViewById(R.id.title_text), root.findViewById(R.id.subtitle_text),
                root.findViewById(R.id.caption_text), root.findViewById(R.id.description_text),
                root.findViewById(R.id.check_box), root.findViewById(R.id.hint_text),
                root.findViewById(R.id.input_layout), root.findViewById(R.id.footer_text1),
                root.findViewById(R.id.footer_text2), root.findViewById(R.id.icon_image),
                root.findViewById(R.id.thumb_image), root.findViewById(R.id.label_text),
                root.findViewById(R.id.action_button), root.findViewById(R.id.name_text),
                root.findViewById(R.id.count_text), root.findViewById(R.id.value_text3),
                root.findViewById(R.id.content_layout), root.findViewById(R.id.text_input),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.total_text));
    }
}
