/*
 * Holds the views of a profile layout under a LinearLayoutCompat root: nine buttons, header and
 * footer cards, a circle image, a loading indicator, a switch and seven text views. bind looks up
 * all 21 children by id and hands them to the constructor, and its argument order must mirror the
 * constructor's parameter order exactly. The fields are declared in yet another order, so neither
 * the field list nor the constructor can be read off the other.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.sybelix.listing.R;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileDetailsBinding implements ViewBinding {
    /**
     * Field order here does not match constructor order; for example, rootLayout is declared
     * second but is the first constructor parameter.
     */
    public final MaterialButton firstButton;

    public final LinearLayoutCompat rootLayout;

    public final MaterialButton secondButton;

    public final MaterialButton thirdButton;

    public final MaterialButton fourthButton;

    public final MaterialTextView dateText;

    public final MaterialTextView timeText;

    public final MaterialButton fifthButton;

    public final MaterialButton eighthButton;

    public final MaterialButton ninthButton;

    public final MaterialCardView footerCard;

    public final SwitchMaterial enableSwitch;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView priceText;

    public final CircularProgressIndicator loadingIndicator;

    public final CircleImageView profileImage;

    public final MaterialCardView headerCard;

    public final MaterialButton sixthButton;

    public final MaterialButton seventhButton;

    /**
     * statusText is the one AppCompatTextView among the text views. Since MaterialTextView extends
     * AppCompatTextView, a MaterialTextView found at that id also fits, while the other text slots
     * need a MaterialTextView.
     */
    public final AppCompatTextView statusText;

    public final MaterialTextView nameText;


    /**
     * Runs of same-typed parameters, such as the nine buttons or the two cards, accept swapped
     * arguments without a compile error. Any reordering here must therefore be repeated in bind's
     * argument list.
     */
    public ProfileDetailsBinding(LinearLayoutCompat rootLayout, MaterialButton firstButton, 
             MaterialButton secondButton, MaterialButton thirdButton, 
             MaterialButton fourthButton, MaterialButton fifthButton, 
             MaterialButton sixthButton, MaterialButton seventhButton, 
             MaterialButton eighthButton, MaterialButton ninthButton, 
             MaterialCardView headerCard, MaterialCardView footerCard, 
             CircleImageView profileImage, CircularProgressIndicator loadingIndicator, 
             SwitchMaterial enableSwitch, MaterialTextView titleText, 
             MaterialTextView subtitleText, AppCompatTextView statusText, 
             MaterialTextView priceText, MaterialTextView dateText, 
             MaterialTextView timeText, MaterialTextView nameText, int variant) {
        // Each final field is assigned once, and the order of these assignments has no effect.
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.ninthButton = ninthButton;
        this.headerCard = headerCard;
        this.footerCard = footerCard;
        this.profileImage = profileImage;
        this.loadingIndicator = loadingIndicator;
        this.enableSwitch = enableSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
    }


    /**
     * Binds an inflated profile layout: each view is looked up by its id under the given root,
     * which must be the layout's LinearLayoutCompat.
     */
    public static ProfileDetailsBinding bind(View root) {
        // Each findViewById result takes its type from the parameter it fills, so an id whose view
        // has another class throws ClassCastException when bind runs. An id absent under the root
        // leaves that field null. For example, if profile_enable_switch named a MaterialButton,
        // bind would fail at the fifteenth argument.
        return new ProfileDetailsBinding((LinearLayoutCompat) root,
                root.findViewById(R.id.profile_first_button),
                root.findViewById(R.id.profile_second_button),
                root.findViewById(R.id.profile_third_button),
                root.findViewById(R.id.profile_fourth_button),
                root.findViewById(R.id.profile_fifth_button),
                root.findViewById(R.id.profile_sixth_button),
                root.findViewById(R.id.profile_seventh_button),
                root.findViewById(R.id.profile_eighth_button),
                root.findViewById(R.id.profile_ninth_button),
                root.findViewById(R.id.profile_header_card),
                root.findViewById(R.id.profile_footer_card),
                root.findViewById(R.id.profile_profile_image),
                root.findViewById(R.id.profile_loading_indicator),
                root.findViewById(R.id.profile_enable_switch),
                root.findViewById(R.id.profile_title_text),
                root.findViewById(R.id.profile_subtitle_text),
                root.findViewById(R.id.profile_status_text),
                root.findViewById(R.id.profile_price_text),
                root.findViewById(R.id.profile_date_text),
                root.findViewById(R.id.profile_time_text),
                root.findViewById(R.id.profile_name_text), 0);
    }

    @Override
    public View getRoot() {
        // Returns the LinearLayoutCompat root that bind received, not one of the cards.
        return rootLayout;
    }

}
