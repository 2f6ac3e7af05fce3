/*
 * Gives typed access to the views of two screen layouts, one rooted in a ConstraintLayout and one
 * in a CoordinatorLayout, through one class. The two 50-argument constructors take each layout's
 * views in a different order, store them under shared field names and set variant, which getRoot
 * uses to cast rootView back. A third constructor reuses the CoordinatorLayout one with every view
 * but the root set to null, then fills two extra fields only it sets. Fields whose widget type
 * differs between layouts are declared by a common supertype, so callers check variant before
 * casting.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ScreenBinding implements ViewBinding {
  // Which layout this binding holds: 0 for the coordinator layout, 1 for the constraint layout
  public final int variant;

  /**
   * Holds the ConstraintLayout for variant 1 and the CoordinatorLayout for variant 0; the
   * three-argument constructor also yields variant 0.
   */
  public final ViewGroup rootView;

  /**
   * A MaterialTextView in both layouts, so it needs no variant check; the same holds for every
   * textViewN field typed MaterialTextView.
   */
  public final MaterialTextView textView1;

  /**
   * ViewGroup because it is a TextInputLayout in variant 1 and a MaterialCardView in variant 0;
   * cardView and contentContainer are widened the same way.
   */
  public final ViewGroup scanCardSecondary;

  public final MaterialTextView textView2;

  public final MaterialTextView textView3;

  public final ViewGroup cardView;

  public final ViewGroup contentContainer;

  public final MaterialTextView textView4;

  public final MaterialButton actionPrimary;

  public final MaterialButton actionSecondary;

  /**
   * A MaterialCardView in both layouts, as are codeCardSecondary and infoCardPrimary, so these
   * need no variant check.
   */
  public final MaterialCardView codeCardPrimary;

  public final MaterialTextView textView5;

  public final MaterialCardView codeCardSecondary;

  public final MaterialCardView infoCardPrimary;

  /**
   * A Group in variant 1 but a LinearLayoutCompat in variant 0, so only View fits both.
   */
  public final View contentScrollView;

  public final View createNameLayout;

  public final View createPhoneLayout;

  /**
   * A TextInputEditText in variant 1 and a LinearLayoutCompat in variant 0, as are
   * createNameLayout, createPhoneLayout and formRowRootContainer.
   */
  public final View formRowRoot;

  public final View formRowRootContainer;

  public final MaterialTextView textView6;

  /**
   * A ConstraintLayout in variant 1 and a LinearLayout in variant 0, hence ViewGroup.
   */
  public final ViewGroup controlRow;

  /**
   * Typed LinearLayout since the TextInputLayout of variant 1 is itself a LinearLayout, as is the
   * plain LinearLayout of variant 0.
   */
  public final LinearLayout formRowLayout;

  public final MaterialTextView textView7;

  public final MaterialTextView textView8;

  public final CircularProgressIndicator loadingSpinner;

  /**
   * A RadioGroup in variant 1 and a RecyclerView in variant 0; recyclerViewPrimary and
   * recyclerViewSecondary are MaterialRadioButtons in variant 1 and RecyclerViews in variant 0.
   */
  public final ViewGroup mainRecyclerView;

  public final View recyclerViewPrimary;

  public final View recyclerViewSecondary;

  /**
   * A ConstraintLayout in variant 1; only variant 0 passes a MaterialTextView here, hence View,
   * and textView24 to textView28 differ between the layouts in the same way.
   */
  public final View textView23;

  public final View textView24;

  public final MaterialTextView textView9;

  public final MaterialTextView textView10;

  public final MaterialTextView textView11;

  public final Toolbar toolbar;

  public final MaterialTextView textView12;

  public final MaterialTextView textView13;

  public final MaterialTextView textView14;

  public final MaterialTextView textView15;

  public final MaterialTextView textView16;

  public final MaterialTextView textView17;

  public final MaterialTextView textView18;

  public final MaterialTextView textView19;

  public final MaterialTextView textView20;

  public final MaterialTextView textView21;

  public final View textView25;

  public final View textView26;

  public final View textView27;

  public final MaterialTextView textView22;

  public final View textView28;

  /**
   * A ViewPager in variant 0 but an AppCompatImageView in variant 1.
   */
  public final View viewPager;

  /**
   * Not final, and set only by the three-argument constructor after delegation; the other
   * constructors leave it and listLayout null.
   */
  public MaterialTextView dividerThree;

  public RecyclerView listLayout;

  /**
   * Builds variant 1 in this layout's own parameter order, e.g. textView1 is second here but
   * twentieth in the CoordinatorLayout constructor.
   */
  public ScreenBinding(ConstraintLayout rootView, MaterialTextView textView1,
      TextInputLayout scanCardSecondary, MaterialTextView textView2, MaterialTextView textView3,
      TextInputLayout cardView, TextInputLayout contentContainer, MaterialTextView textView4,
      MaterialButton actionPrimary, MaterialButton actionSecondary,
      MaterialCardView codeCardPrimary, MaterialTextView textView5,
      MaterialCardView codeCardSecondary, MaterialCardView infoCardPrimary,
      Group contentScrollView, TextInputEditText createNameLayout,
      TextInputEditText createPhoneLayout, TextInputEditText formRowRoot,
      TextInputEditText formRowRootContainer, MaterialTextView textView6,
      ConstraintLayout controlRow, TextInputLayout formRowLayout, MaterialTextView textView7,
      MaterialTextView textView8, CircularProgressIndicator loadingSpinner,
      RadioGroup mainRecyclerView, MaterialRadioButton recyclerViewPrimary,
      MaterialRadioButton recyclerViewSecondary, ConstraintLayout textView23,
      AppCompatImageView textView24, MaterialTextView textView9, MaterialTextView textView10,
      MaterialTextView textView11, Toolbar toolbar, MaterialTextView textView12,
      MaterialTextView textView13, MaterialTextView textView14, MaterialTextView textView15,
      MaterialTextView textView16, MaterialTextView textView17, MaterialTextView textView18,
      MaterialTextView textView19, MaterialTextView textView20, MaterialTextView textView21,
      View textView25, View textView26, View textView27, MaterialTextView textView22,
      ConstraintLayout textView28, AppCompatImageView viewPager) {
    variant = 1;
    this.rootView = rootView;
    this.textView1 = textView1;
    this.scanCardSecondary = scanCardSecondary;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.cardView = cardView;
    this.contentContainer = contentContainer;
    this.textView4 = textView4;
    this.actionPrimary = actionPrimary;
    this.actionSecondary = actionSecondary;
    this.codeCardPrimary = codeCardPrimary;
    this.textView5 = textView5;
    this.codeCardSecondary = codeCardSecondary;
    this.infoCardPrimary = infoCardPrimary;
    this.contentScrollView = contentScrollView;
    this.createNameLayout = createNameLayout;
    this.createPhoneLayout = createPhoneLayout;
    this.formRowRoot = formRowRoot;
    this.formRowRootContainer = formRowRootContainer;
    this.textView6 = textView6;
    this.controlRow = controlRow;
    this.formRowLayout = formRowLayout;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.loadingSpinner = loadingSpinner;
    this.mainRecyclerView = mainRecyclerView;
    this.recyclerViewPrimary = recyclerViewPrimary;
    this.recyclerViewSecondary = recyclerViewSecondary;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.toolbar = toolbar;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView22 = textView22;
    this.textView28 = textView28;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    // Each branch casts to the root type the constructor for that variant accepted; variant is
    // final, so the pair cannot drift apart.
    switch (variant) {
      case 0:
        return (CoordinatorLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Builds variant 0; all fifty arguments are positional and many share a type, e.g. textView1 to
   * textView28 are all MaterialTextView, so a misordered call still compiles.
   */
  public ScreenBinding(CoordinatorLayout rootView,
      MaterialButton actionPrimary, MaterialButton actionSecondary,
      MaterialCardView codeCardPrimary, MaterialCardView codeCardSecondary,
      LinearLayoutCompat contentContainer,
      LinearLayoutCompat contentScrollView, LinearLayout controlRow,
      LinearLayoutCompat createNameLayout,
      LinearLayoutCompat createPhoneLayout, LinearLayout formRowLayout,
      LinearLayoutCompat formRowRoot,
      LinearLayoutCompat formRowRootContainer,
      MaterialCardView infoCardPrimary,
      CircularProgressIndicator loadingSpinner,
      RecyclerView mainRecyclerView, RecyclerView recyclerViewPrimary,
      RecyclerView recyclerViewSecondary,
      MaterialCardView scanCardSecondary, MaterialTextView textView1,
      MaterialCardView cardView, ViewPager viewPager, Toolbar toolbar,
      MaterialTextView textView2, MaterialTextView textView3, MaterialTextView textView4,
      MaterialTextView textView5, MaterialTextView textView6, MaterialTextView textView7,
      MaterialTextView textView8, MaterialTextView textView9, MaterialTextView textView10,
      MaterialTextView textView11, MaterialTextView textView12, MaterialTextView textView13,
      MaterialTextView textView14, MaterialTextView textView15, MaterialTextView textView16,
      MaterialTextView textView17, MaterialTextView textView18, MaterialTextView textView19,
      MaterialTextView textView20, MaterialTextView textView21, MaterialTextView textView22,
      MaterialTextView textView23, MaterialTextView textView24, MaterialTextView textView25,
      MaterialTextView textView26, MaterialTextView textView27, MaterialTextView textView28) {
    variant = 0;
    this.rootView = rootView;
    this.actionPrimary = actionPrimary;
    this.actionSecondary = actionSecondary;
    this.codeCardPrimary = codeCardPrimary;
    this.codeCardSecondary = codeCardSecondary;
    this.contentContainer = contentContainer;
    this.contentScrollView = contentScrollView;
    this.controlRow = controlRow;
    this.createNameLayout = createNameLayout;
    this.createPhoneLayout = createPhoneLayout;
    this.formRowLayout = formRowLayout;
    this.formRowRoot = formRowRoot;
    this.formRowRootContainer = formRowRootContainer;
    this.infoCardPrimary = infoCardPrimary;
    this.loadingSpinner = loadingSpinner;
    this.mainRecyclerView = mainRecyclerView;
    this.recyclerViewPrimary = recyclerViewPrimary;
    this.recyclerViewSecondary = recyclerViewSecondary;
    this.scanCardSecondary = scanCardSecondary;
    this.textView1 = textView1;
    this.cardView = cardView;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
  }

  /**
   * Builds the binding for the QC report details layout, which holds only the specification list
   * and the toggle that shows more or fewer of its rows.
   */
  public ScreenBinding(CoordinatorLayout rootView, MaterialTextView dividerThree,
      RecyclerView listLayout) {
    // Resolves to the CoordinatorLayout constructor because the first argument is a
    // CoordinatorLayout; the 49 nulls fill every other view slot, so variant is 0 and all other
    // view fields are null.
    this(rootView, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null);
    // Must follow this(...), which Java requires to come first; until these lines run both fields
    // are still null.
    this.dividerThree = dividerThree;
    this.listLayout = listLayout;
  }
}
