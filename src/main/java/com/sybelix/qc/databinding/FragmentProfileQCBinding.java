/*
 * Binds the QC profile fragment layout under a LinearLayoutCompat root, the largest holder here.
 * It holds nine MaterialButtons, two MaterialCardViews, a CircleImageView, a progress indicator, a
 * SwitchMaterial and six text views. bind resolves all twenty ids, each prefixed profile_, in
 * field order through find, and the constructor copies them in the same order. A missing id stops
 * bind with a NullPointerException naming it, and a view of a class other than its field's ends it
 * with ClassCastException. inflate only creates the root and delegates, so inflating and binding
 * an existing tree apply the same checks.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/fragment_profile_q_c.xml with the views ProfileFragmentQC and its ProfileClickListener reads. */
public final class FragmentProfileQCBinding implements ViewBinding {
    /**
     * LinearLayoutCompat, matching the cast at the end of bind.
     */
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    /**
     * Each button field maps to the id with the same ordinal, from profile_first_button for
     * firstButton to profile_ninth_button for ninthButton.
     */
    public final com.google.android.material.button.MaterialButton firstButton;
    public final com.google.android.material.button.MaterialButton secondButton;
    public final com.google.android.material.button.MaterialButton thirdButton;
    public final com.google.android.material.button.MaterialButton fourthButton;
    public final com.google.android.material.button.MaterialButton fifthButton;
    public final com.google.android.material.button.MaterialButton sixthButton;
    public final com.google.android.material.button.MaterialButton seventhButton;
    public final com.google.android.material.button.MaterialButton eighthButton;
    public final com.google.android.material.button.MaterialButton ninthButton;
    public final com.google.android.material.card.MaterialCardView headerCard;
    public final com.google.android.material.card.MaterialCardView footerCard;
    /**
     * CircleImageView comes from com.sybelix.common.ui.customviews, outside this package; the view
     * at profile_profile_image must be that class.
     */
    public final com.sybelix.common.ui.customviews.CircleImageView profileImage;
    public final com.google.android.material.progressindicator.CircularProgressIndicator loadingIndicator;
    public final com.google.android.material.switchmaterial.SwitchMaterial enableSwitch;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    /**
     * statusText is the only AppCompatTextView among the six text fields; the other five are
     * MaterialTextView, and mixing them up fails the cast in bind.
     */
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    public final com.google.android.material.textview.MaterialTextView priceText;
    public final com.google.android.material.textview.MaterialTextView dateText;
    public final com.google.android.material.textview.MaterialTextView versionText;

    /**
     * Nine parameters share the MaterialButton type, and five share MaterialTextView. Swapping two
     * of them in a call still compiles but puts views in the wrong fields.
     */
    public FragmentProfileQCBinding(androidx.appcompat.widget.LinearLayoutCompat rootView, com.google.android.material.button.MaterialButton firstButton, com.google.android.material.button.MaterialButton secondButton, com.google.android.material.button.MaterialButton thirdButton, com.google.android.material.button.MaterialButton fourthButton, com.google.android.material.button.MaterialButton fifthButton, com.google.android.material.button.MaterialButton sixthButton, com.google.android.material.button.MaterialButton seventhButton, com.google.android.material.button.MaterialButton eighthButton, com.google.android.material.button.MaterialButton ninthButton, com.google.android.material.card.MaterialCardView headerCard, com.google.android.material.card.MaterialCardView footerCard, com.sybelix.common.ui.customviews.CircleImageView profileImage, com.google.android.material.progressindicator.CircularProgressIndicator loadingIndicator, com.google.android.material.switchmaterial.SwitchMaterial enableSwitch, com.google.android.material.textview.MaterialTextView titleText, com.google.android.material.textview.MaterialTextView subtitleText, androidx.appcompat.widget.AppCompatTextView statusText, com.google.android.material.textview.MaterialTextView priceText, com.google.android.material.textview.MaterialTextView dateText, com.google.android.material.textview.MaterialTextView versionText) {
        this.rootView = rootView;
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
        this.versionText = versionText;
    }

    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static FragmentProfileQCBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no parent layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentProfileQCBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind sees the layout root; the parent only shapes layout
        // params.
        View root = inflater.inflate(R.layout.fragment_profile_q_c, parent, false);
        if (attachToParent) {
            // Attaching by hand needs a non-null parent; with a null parent, addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileQCBinding bind(View rootView) {
        // Twenty lookups in field order; each id is the field name in snake case with a profile_
        // prefix, so firstButton reads profile_first_button.
        com.google.android.material.button.MaterialButton firstButton = find(rootView, R.id.profile_first_button);
        com.google.android.material.button.MaterialButton secondButton = find(rootView, R.id.profile_second_button);
        com.google.android.material.button.MaterialButton thirdButton = find(rootView, R.id.profile_third_button);
        com.google.android.material.button.MaterialButton fourthButton = find(rootView, R.id.profile_fourth_button);
        com.google.android.material.button.MaterialButton fifthButton = find(rootView, R.id.profile_fifth_button);
        com.google.android.material.button.MaterialButton sixthButton = find(rootView, R.id.profile_sixth_button);
        com.google.android.material.button.MaterialButton seventhButton = find(rootView, R.id.profile_seventh_button);
        com.google.android.material.button.MaterialButton eighthButton = find(rootView, R.id.profile_eighth_button);
        com.google.android.material.button.MaterialButton ninthButton = find(rootView, R.id.profile_ninth_button);
        com.google.android.material.card.MaterialCardView headerCard = find(rootView, R.id.profile_header_card);
        com.google.android.material.card.MaterialCardView footerCard = find(rootView, R.id.profile_footer_card);
        // The id repeats its prefix, profile_profile_image, and must be written exactly so.
        com.sybelix.common.ui.customviews.CircleImageView profileImage = find(rootView, R.id.profile_profile_image);
        com.google.android.material.progressindicator.CircularProgressIndicator loadingIndicator = find(rootView, R.id.profile_loading_indicator);
        com.google.android.material.switchmaterial.SwitchMaterial enableSwitch = find(rootView, R.id.profile_enable_switch);
        com.google.android.material.textview.MaterialTextView titleText = find(rootView, R.id.profile_title_text);
        com.google.android.material.textview.MaterialTextView subtitleText = find(rootView, R.id.profile_subtitle_text);
        androidx.appcompat.widget.AppCompatTextView statusText = find(rootView, R.id.profile_status_text);
        com.google.android.material.textview.MaterialTextView priceText = find(rootView, R.id.profile_price_text);
        com.google.android.material.textview.MaterialTextView dateText = find(rootView, R.id.profile_date_text);
        com.google.android.material.textview.MaterialTextView versionText = find(rootView, R.id.profile_version_text);
        // The argument order must equal the constructor's parameter order, because same-typed
        // neighbours such as the buttons would swap without a compile error.
        return new FragmentProfileQCBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton, seventhButton, eighthButton, ninthButton, headerCard, footerCard, profileImage, loadingIndicator, enableSwitch, titleText, subtitleText, statusText, priceText, dateText, versionText);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // Only the first missing id of the twenty is reported, since the throw ends bind.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Unchecked cast; a class mismatch is caught at the matching assignment in bind, not here.
        return (T) view;
    }
}
