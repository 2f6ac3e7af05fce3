/*
 * Holds fixed references to the widgets of one dashboard screen, so calling code reaches each view
 * through a typed field instead of looking it up. Whatever creates the binding hands every widget
 * to the single constructor, which copies them into final fields. After that, the object only
 * answers getRoot with the CoordinatorLayout at the top. No field changes after construction, so
 * the binding can be kept for as long as its views are in use.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so host code can treat it like any other binding and ask it only for its
 * root view.
 */
public final class DashboardScreenBinding implements ViewBinding {
    /**
     * Top of the view tree. getRoot hands it back as a plain View, so read this field when the
     * CoordinatorLayout type itself is needed.
     */
    public final CoordinatorLayout rootView;
    public final MaterialButton firstButton;
    public final LinearLayout bodyLayout;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final LinearLayoutCompat toolbarLayout;
    public final MaterialCardView topCard;
    public final MaterialTextView headingText;
    public final MaterialCardView leftCard;
    public final MaterialCardView rightCard;
    public final MaterialCardView bottomCard;
    public final LinearLayoutCompat actionRow;
    public final ShapeableImageView avatarImage;
    public final ShapeableImageView bannerImage;
    public final CircularProgressIndicator loadingIndicator;
    public final RatingBar ratingBar;
    /**
     * These are three separate RecyclerView fields. Each needs its own adapter and layout manager
     * from the caller, since nothing in this class configures them.
     */
    public final RecyclerView listView;
    public final RecyclerView gridView;
    public final RecyclerView historyList;
    /**
     * The fourteen value texts all share one type. The caller must pass them in the constructor's
     * parameter order, because a swapped pair still compiles and puts text in the wrong view.
     */
    public final MaterialTextView valueOne;
    public final MaterialTextView valueTwo;
    public final MaterialTextView valueThree;
    public final MaterialTextView valueFour;
    public final MaterialTextView valueFive;
    public final MaterialTextView valueSix;
    public final MaterialTextView valueSeven;
    public final MaterialTextView valueEight;
    public final MaterialTextView valueNine;
    public final MaterialTextView valueTen;
    public final MaterialTextView valueEleven;
    public final MaterialTextView valueTwelve;
    public final MaterialTextView valueThirteen;
    public final MaterialTextView valueFourteen;
    public final Toolbar toolbar;
    public final MaterialTextView footerTextOne;
    public final MaterialTextView footerTextTwo;

    /**
     * Takes all 37 views in one call and assigns each to the field of the same name. There are no
     * null checks, so a null argument leaves that field null for every later reader.
     */
    public DashboardScreenBinding(CoordinatorLayout rootView, MaterialButton firstButton, LinearLayout bodyLayout,
            MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton,
            LinearLayoutCompat toolbarLayout, MaterialCardView topCard, MaterialTextView headingText,
            MaterialCardView leftCard, MaterialCardView rightCard, MaterialCardView bottomCard,
            LinearLayoutCompat actionRow, ShapeableImageView avatarImage, ShapeableImageView bannerImage,
            CircularProgressIndicator loadingIndicator, RatingBar ratingBar, RecyclerView listView,
            RecyclerView gridView, RecyclerView historyList, MaterialTextView valueOne, MaterialTextView valueTwo,
            MaterialTextView valueThree, MaterialTextView valueFour, MaterialTextView valueFive,
            MaterialTextView valueSix, MaterialTextView valueSeven, MaterialTextView valueEight,
            MaterialTextView valueNine, MaterialTextView valueTen, MaterialTextView valueEleven,
            MaterialTextView valueTwelve, MaterialTextView valueThirteen, MaterialTextView valueFourteen,
            Toolbar toolbar, MaterialTextView footerTextOne, MaterialTextView footerTextTwo) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.bodyLayout = bodyLayout;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.toolbarLayout = toolbarLayout;
        this.topCard = topCard;
        this.headingText = headingText;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.bottomCard = bottomCard;
        this.actionRow = actionRow;
        this.avatarImage = avatarImage;
        this.bannerImage = bannerImage;
        this.loadingIndicator = loadingIndicator;
        this.ratingBar = ratingBar;
        this.listView = listView;
        this.gridView = gridView;
        this.historyList = historyList;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
        this.valueEleven = valueEleven;
        this.valueTwelve = valueTwelve;
        this.valueThirteen = valueThirteen;
        this.valueFourteen = valueFourteen;
        this.toolbar = toolbar;
        this.footerTextOne = footerTextOne;
        this.footerTextTwo = footerTextTwo;
    }

    /**
     * Returns the stored root unchanged. ViewBinding hosts pass it to setContentView or return it
     * from onCreateView, so it must be the outermost view that the other fields live under.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
