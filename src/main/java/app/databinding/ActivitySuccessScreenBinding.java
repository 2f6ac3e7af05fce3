/*
 * Presents several unrelated layouts through a single ViewBinding, using the int kind to decide
 * how six untyped slots are read back. Each constructor fills the slots in its own order. Three of
 * them fix kind at 12, 6 or 10, and the rest take kind from the caller. getRoot dispatches on kind
 * to the typed root accessors, and those all read primary, so the root view must sit in primary.
 * The kind-5 getters return raw slots for the caller to cast.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * One binding type serves several layouts. kind picks which one, and the six
 * Object slots hold whatever the chosen constructor stored. Getters cast the slots back, so a slot
 * must hold the type its kind expects or the cast throws ClassCastException.
 */
public final class ActivitySuccessScreenBinding implements ViewBinding {
    // Selects which of the merged layouts or helpers this instance represents.
    public int kind;
    public final Object primary;
    public final Object secondary;
    public final Object data;
    public final Object footer;
    /**
     * Only glue is non-final, so it alone can be replaced after construction; the other five slots
     * stay as whichever constructor set them.
     */
    public Object glue;
    public final Object extra;

    @Override
    public final View getRoot() {
        // Kinds 0 and 4 cast primary directly; every other value reaches a typed accessor or the
        // ConstraintLayout cast. For example, kind 7 goes to getDrawerLayout, which needs primary
        // to be a DrawerLayout.
        switch (kind) {
            case 0:
                return (RelativeLayout) primary;
            case 1:
                return getMaterialCardView();
            case 2:
                return getDrawerLayout();
            case 3:
                return getCoordinatorLayout();
            case 4:
                return (LinearLayoutCompat) primary;
            case 5:
                return getCoordinatorLayout();
            case 6:
                return getCoordinatorLayout();
            case 7:
                return getDrawerLayout();
            case 8:
                return getCoordinatorLayout();
            case 9:
                return getMaterialCardView();
            case 10:
                return getCoordinatorLayout();
            case 11:
                return getDrawerLayout();
            case 12:
            // Any kind outside 0 to 11 lands here as well, so primary must then be a
            // ConstraintLayout or the cast throws.
            default:
                return (ConstraintLayout) primary;
        }
    }

    /** Kind 5 (add-location layout) toolbar; the caller casts it. */
    public final Object getToolbar() {
        return extra;
    }

    /** Kind 5 (add-location layout) add-location button; the caller casts it. */
    public final Object getButton() {
        return secondary;
    }

    /** Kind 5 (add-location layout) progress indicator; the caller casts it. */
    public final Object getProgressIndicator() {
        return glue;
    }

    public final MaterialCardView getMaterialCardView() {
        // Every branch casts primary the same way, so kind does not change the result. It only
        // matters in that primary must really be a MaterialCardView.
        switch (kind) {
            case 1:
                return (MaterialCardView) primary;
            case 9:
            default:
                return (MaterialCardView) primary;
        }
    }

    public final DrawerLayout getDrawerLayout() {
        // As with the card accessor, each branch returns primary cast to DrawerLayout, so kinds 2,
        // 7 and 11 all read the same slot.
        switch (kind) {
            case 2:
                return (DrawerLayout) primary;
            case 7:
                return (DrawerLayout) primary;
            case 11:
            default:
                return (DrawerLayout) primary;
        }
    }

    public final CoordinatorLayout getCoordinatorLayout() {
        // Kinds 3, 5, 6, 8 and 10 and any unlisted value all read primary as a CoordinatorLayout.
        // Calling this on a kind whose root is another type throws ClassCastException.
        switch (kind) {
            case 3:
                return (CoordinatorLayout) primary;
            case 5:
                return (CoordinatorLayout) primary;
            case 6:
                return (CoordinatorLayout) primary;
            case 8:
                return (CoordinatorLayout) primary;
            case 10:
            default:
                return (CoordinatorLayout) primary;
        }
    }

    /**
     * The three text views go to data, footer and glue in that order, so in this form glue holds a
     * MaterialTextView rather than a container.
     */
    public ActivitySuccessScreenBinding(
        ViewGroup rootView,
        View secondView,
        View extraView,
        MaterialTextView firstText,
        MaterialTextView secondText,
        MaterialTextView thirdText,
        int kind) {
        this.kind = kind;
        this.primary = rootView;
        this.secondary = secondView;
        this.extra = extraView;
        this.data = firstText;
        this.footer = secondText;
        this.glue = thirdText;
    }

    /**
     * Here the button lands in footer and the container in glue, while secondView is taken as a
     * plain Object and stored in secondary as given.
     */
    public ActivitySuccessScreenBinding(
        ViewGroup rootView,
        Object secondView,
        MaterialButton button,
        ViewGroup container,
        View extraView,
        MaterialTextView text,
        int kind) {
        this.kind = kind;
        this.primary = rootView;
        this.secondary = secondView;
        this.footer = button;
        this.glue = container;
        this.extra = extraView;
        this.data = text;
    }

    public ActivitySuccessScreenBinding(
        ConstraintLayout rootView,
        MaterialButton continueWithoutProfile,
        MaterialTextView description,
        TextView emailLinkButton,
        MaterialTextView headerTitle,
        AppCompatImageView imgDelete) {
        // Fixed kind 12 makes getRoot take the default ConstraintLayout cast, which matches
        // rootView's declared type.
        this.kind = 12;
        this.primary = rootView;
        this.secondary = continueWithoutProfile;
        this.data = description;
        this.glue = emailLinkButton;
        this.footer = headerTitle;
        this.extra = imgDelete;
    }

    public ActivitySuccessScreenBinding(
        CoordinatorLayout rootView,
        MaterialButton buttonStartBusiness,
        LinearLayout layoutEmptyStartBusiness,
        CircularProgressIndicator progressBarStartBusiness,
        NestedScrollView scrollViewStartBusiness,
        Toolbar toolBarActivity) {
        // Kind 6 resolves its root through getCoordinatorLayout. The button is stored in data and
        // the progress indicator in footer, so the kind-5 getters, which read secondary and glue,
        // would return the empty layout and the scroll view here.
        this.kind = 6;
        this.primary = rootView;
        this.data = buttonStartBusiness;
        this.secondary = layoutEmptyStartBusiness;
        this.footer = progressBarStartBusiness;
        this.glue = scrollViewStartBusiness;
        this.extra = toolBarActivity;
    }

    public ActivitySuccessScreenBinding(
        CoordinatorLayout rootView,
        MaterialTextView actualUserButton,
        MaterialTextView fakeListingInfoText,
        ShapeableImageView fakeUserImage,
        MaterialTextView fakeUserName,
        Toolbar materialToolbarListingDetail) {
        // Kind 10 also resolves its root through getCoordinatorLayout. The three text views go to
        // data, footer and glue, and the image goes to secondary.
        this.kind = 10;
        this.primary = rootView;
        this.data = actualUserButton;
        this.footer = fakeListingInfoText;
        this.secondary = fakeUserImage;
        this.glue = fakeUserName;
        this.extra = materialToolbarListingDetail;
    }

    /**
     * Stores all six slots by position with no checks. The caller must pair kind with slot
     * contents whose types the getters expect; for example, kind 2 needs a DrawerLayout in
     * primary.
     */
    public ActivitySuccessScreenBinding(Object primary, Object secondary, Object data, Object footer, Object glue,
            Object extra, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.data = data;
        this.footer = footer;
        this.glue = glue;
        this.extra = extra;
    }
}
