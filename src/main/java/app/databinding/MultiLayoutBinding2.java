/*
 * Wraps the views of any one of seven different layouts in a single binding type, and records in
 * layoutVariant (0 to 6) which constructor built it. Every field is typed as View or ViewGroup so
 * each constructor can store unrelated widget types in the same slots, which means a field's real
 * type and meaning depend on the variant. The static factories find each required child by ID,
 * throw a NullPointerException naming the first missing ID, and call the constructor for their
 * layout: inflate builds variant 1 from fragment_camera, bindCircleImages builds variant 6, and
 * bindOfferItem builds variant 5. getRoot then uses layoutVariant to pick which stored field is
 * the root and casts it to that layout's root type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import com.project.sybelix.R;

/**
 * Callers reading the generic fields must cast them to the type the active constructor accepted;
 * for example primaryButton is a MaterialButton in variant 1 but a CircleImageView in variant 6.
 */
public final class MultiLayoutBinding2 implements ViewBinding {
  // Selects which layout this binding was created for
  public final int layoutVariant;

  /**
   * Holds the root FrameLayout only in variant 1; in the other variants it is a child, such as a
   * CircleImageView in variant 6 or a MaterialTextView in variant 5.
   */
  public final View frameRoot;

  public final View primaryButton;

  /**
   * getRoot treats this as the root for variant 5, and bindOfferItem passes the item's root card
   * here; in the other variants it is a child view.
   */
  public final View secondaryButton;

  public final View overlayView;

  public final View inputField;

  /**
   * inflate stores the root FrameLayout here as well as in frameRoot, so in variant 1 both fields
   * refer to the same view.
   */
  public final View frameSecondary;

  public final View auxButton;

  public final View container;

  /**
   * Declared as ViewGroup so every variant's root type fits. getRoot uses it as the root for
   * variants 0, 2, 3, 4 and 6. In variants 1 and 5 it holds a child ConstraintLayout instead:
   * constraintLayout2 from inflate and clOfferDetails from bindOfferItem.
   */
  public final ViewGroup rootLayout;

  public final View leftImage;

  public final View rightView;

  public final View footerView;

  public final View progressIndicator;

  public final View titleView;

  public final View subtitleView;

  public final View detailView;

  public final View bottomView;

  /**
   * Variant 1, called by inflate. Its first three parameter types (FrameLayout, MaterialButton,
   * MaterialButton) match the variant-4 constructor's, so Java tells the two apart only by later
   * parameters, such as View versus MaterialTextView in fourth place. Changing those types can
   * redirect or break the call in inflate.
   */
  public MultiLayoutBinding2(FrameLayout frameRoot, MaterialButton primaryButton,
      MaterialButton secondaryButton, View overlayView,
      CircleImageView inputField, FrameLayout frameSecondary,
      AppCompatImageButton auxButton, AppCompatImageButton container,
      ConstraintLayout rootLayout, AppCompatImageView leftImage,
      LinearLayout rightView, ConstraintLayout footerView,
      CircularProgressIndicator progressIndicator, ConstraintLayout titleView,
      View subtitleView, View detailView, PreviewView bottomView) {
    this.layoutVariant = 1;
    this.frameRoot = frameRoot;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.overlayView = overlayView;
    this.inputField = inputField;
    this.frameSecondary = frameSecondary;
    this.auxButton = auxButton;
    this.container = container;
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.rightView = rightView;
    this.footerView = footerView;
    this.progressIndicator = progressIndicator;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.bottomView = bottomView;
  }

  /**
   * Variant 6, called by bindCircleImages: a ConstraintLayout root, then four circle images, a
   * ConstraintLayout, four frames, four text views and three plain views, in that order.
   */
  public MultiLayoutBinding2(ConstraintLayout rootLayout, CircleImageView frameRoot,
      CircleImageView primaryButton, CircleImageView secondaryButton,
      CircleImageView overlayView, ConstraintLayout inputField,
      FrameLayout frameSecondary, FrameLayout auxButton,
      FrameLayout progressIndicator, FrameLayout titleView,
      TextView container, TextView leftImage, TextView rightView,
      TextView footerView, View subtitleView, View detailView,
      View bottomView) {
    this.layoutVariant = 6;
    this.rootLayout = rootLayout;
    this.frameRoot = frameRoot;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.overlayView = overlayView;
    this.inputField = inputField;
    this.frameSecondary = frameSecondary;
    this.auxButton = auxButton;
    this.progressIndicator = progressIndicator;
    this.titleView = titleView;
    this.container = container;
    this.leftImage = leftImage;
    this.rightView = rightView;
    this.footerView = footerView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.bottomView = bottomView;
  }

  /**
   * Variant 2, the only one whose root is a CoordinatorLayout. getRoot casts rootLayout straight
   * to that type, while getFrameRoot and getConstraintRoot would both throw ClassCastException for
   * this variant.
   */
  public MultiLayoutBinding2(CoordinatorLayout rootLayout, MaterialCardView secondaryButton,
      MaterialButton primaryButton, MaterialButton frameRoot,
      MaterialTextView overlayView, MaterialTextView inputField,
      MaterialTextView frameSecondary, MaterialTextView auxButton,
      CircularProgressIndicator progressIndicator, RecyclerView container,
      MaterialTextView leftImage, MaterialTextView rightView,
      MaterialTextView footerView, MaterialTextView titleView,
      MaterialTextView subtitleView, Toolbar bottomView,
      MaterialTextView detailView) {
    this.layoutVariant = 2;
    this.rootLayout = rootLayout;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.frameRoot = frameRoot;
    this.overlayView = overlayView;
    this.inputField = inputField;
    this.frameSecondary = frameSecondary;
    this.auxButton = auxButton;
    this.progressIndicator = progressIndicator;
    this.container = container;
    this.leftImage = leftImage;
    this.rightView = rightView;
    this.footerView = footerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.bottomView = bottomView;
    this.detailView = detailView;
  }

  /**
   * Variant 5, called by bindOfferItem, which passes the root card as both secondaryButton and
   * overlayView. This is the only constructor that begins with a MaterialCardView, which keeps it
   * apart from the others during overload resolution.
   */
  public MultiLayoutBinding2(MaterialCardView secondaryButton, MaterialTextView frameRoot,
      MaterialCardView overlayView, ConstraintLayout rootLayout,
      MaterialTextView inputField, MaterialTextView frameSecondary,
      MaterialTextView auxButton, ShapeableImageView progressIndicator,
      MaterialTextView container, MaterialTextView leftImage,
      MaterialTextView rightView, ShapeableImageView footerView,
      MaterialTextView titleView, MaterialTextView subtitleView,
      MaterialTextView detailView, View bottomView,
      MaterialButton primaryButton) {
    this.layoutVariant = 5;
    this.secondaryButton = secondaryButton;
    this.frameRoot = frameRoot;
    this.overlayView = overlayView;
    this.rootLayout = rootLayout;
    this.inputField = inputField;
    this.frameSecondary = frameSecondary;
    this.auxButton = auxButton;
    this.progressIndicator = progressIndicator;
    this.container = container;
    this.leftImage = leftImage;
    this.rightView = rightView;
    this.footerView = footerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.bottomView = bottomView;
    this.primaryButton = primaryButton;
  }

  /**
   * Variant 4, whose root is a FrameLayout held in rootLayout rather than frameRoot; getRoot
   * reaches it through getFrameRoot's default branch.
   */
  public MultiLayoutBinding2(FrameLayout rootLayout, MaterialButton primaryButton,
      MaterialButton frameRoot, MaterialTextView secondaryButton,
      MaterialButton overlayView, MaterialButton frameSecondary,
      MaterialButton leftImage, ChipGroup rightView,
      TextInputLayout auxButton, CircleImageView footerView,
      TextInputEditText inputField, CircularProgressIndicator progressIndicator,
      MaterialTextView titleView, MaterialTextView subtitleView,
      MaterialTextView detailView, TextView container, MaterialTextView bottomView) {
    this.layoutVariant = 4;
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.frameRoot = frameRoot;
    this.secondaryButton = secondaryButton;
    this.overlayView = overlayView;
    this.frameSecondary = frameSecondary;
    this.leftImage = leftImage;
    this.rightView = rightView;
    this.auxButton = auxButton;
    this.footerView = footerView;
    this.inputField = inputField;
    this.progressIndicator = progressIndicator;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.container = container;
    this.bottomView = bottomView;
  }

  /**
   * Variant 0: a ConstraintLayout root with an AppBarLayout in second place. That second parameter
   * is what separates this overload from the variant-3 and variant-6 ones, which also start with
   * ConstraintLayout.
   */
  public MultiLayoutBinding2(ConstraintLayout rootLayout, AppBarLayout frameRoot,
      MaterialButton primaryButton, MaterialCardView secondaryButton,
      TextInputEditText inputField, ImageView frameSecondary,
      TextInputLayout auxButton, MaterialCardView overlayView,
      CircularProgressIndicator progressIndicator, TextView container,
      TextView leftImage, TextView rightView, TextView footerView,
      TextView titleView, TextView subtitleView, TextView detailView,
      Toolbar bottomView) {
    this.layoutVariant = 0;
    this.rootLayout = rootLayout;
    this.frameRoot = frameRoot;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.inputField = inputField;
    this.frameSecondary = frameSecondary;
    this.auxButton = auxButton;
    this.overlayView = overlayView;
    this.progressIndicator = progressIndicator;
    this.container = container;
    this.leftImage = leftImage;
    this.rightView = rightView;
    this.footerView = footerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.bottomView = bottomView;
  }

  /**
   * Variant 3: a ConstraintLayout root followed by a MaterialTextView; getRoot returns rootLayout
   * through getConstraintRoot.
   */
  public MultiLayoutBinding2(ConstraintLayout rootLayout, MaterialTextView frameRoot,
      MaterialButton primaryButton, ViewPager2 inputField,
      MaterialCardView secondaryButton, MaterialCardView overlayView,
      MaterialCardView frameSecondary, MaterialCardView auxButton,
      MaterialCardView container, ImageSlider leftImage,
      CircularProgressIndicator progressIndicator, CircularProgressIndicator rightView,
      RecyclerView footerView, RecyclerView titleView,
      MaterialTextView subtitleView, MaterialTextView detailView,
      MaterialTextView bottomView) {
    this.layoutVariant = 3;
    this.rootLayout = rootLayout;
    this.frameRoot = frameRoot;
    this.primaryButton = primaryButton;
    this.inputField = inputField;
    this.secondaryButton = secondaryButton;
    this.overlayView = overlayView;
    this.frameSecondary = frameSecondary;
    this.auxButton = auxButton;
    this.container = container;
    this.leftImage = leftImage;
    this.progressIndicator = progressIndicator;
    this.rightView = rightView;
    this.footerView = footerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.bottomView = bottomView;
  }

  /**
   * Maps each variant to the field holding its root. Variants 1 and 4 go through getFrameRoot, 2
   * casts rootLayout to CoordinatorLayout, 5 returns the card in secondaryButton, and 0, 3 and 6
   * use getConstraintRoot. The default branch is reached only by 6, since the constructors assign
   * no value outside 0 to 6. For a binding from bindOfferItem, layoutVariant is 5, so the result
   * is the MaterialCardView passed as the item's root.
   */
  @Override
  public final View getRoot() {
    switch (this.layoutVariant) {
      case 0:
      return getConstraintRoot();
      case 1:
      return getFrameRoot();
      case 2:
      return (CoordinatorLayout) rootLayout;
      case 3:
      return getConstraintRoot();
      case 4:
      return getFrameRoot();
      case 5:
      return (MaterialCardView) secondaryButton;
      default: 
      return getConstraintRoot();
    }
  }

  /**
   * Returns frameRoot for variant 1 and otherwise casts rootLayout to FrameLayout. That cast
   * succeeds only in variant 4, so call this only for variants 1 and 4, as getRoot does. The other
   * variants hold a ConstraintLayout or CoordinatorLayout in rootLayout and would throw
   * ClassCastException.
   */
  public final FrameLayout getFrameRoot() {
    switch (this.layoutVariant) {
      case 1:
      return (FrameLayout) frameRoot;
      default: 
      return (FrameLayout) rootLayout;
    }
  }

  /**
   * All three branches return the same cast of rootLayout, and the cast throws ClassCastException
   * for variants 2 and 4. For variants 1 and 5 it returns a child ConstraintLayout, not the view
   * getRoot returns.
   */
  public final ConstraintLayout getConstraintRoot() {
    switch (this.layoutVariant) {
      case 0:
      return (ConstraintLayout) rootLayout;
      case 3:
      return (ConstraintLayout) rootLayout;
      default: 
      return (ConstraintLayout) rootLayout;
    }
  }

  /**
   * Inflates fragment_camera with attachToRoot false, so parent only supplies layout parameters
   * and the caller must attach the returned root. It then looks up fifteen children in a fixed
   * order. The first lookup that returns null breaks out of the labelled block with id still
   * holding that view's ID, so the exception names exactly the view that was not found. For
   * example, if camera_flash is absent, the four earlier lookups and the root cast succeed, id is
   * R.id.camera_flash at the break, and the message ends with that resource's name.
   */
  public static MultiLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
      View rootView = inflater.inflate(R.layout.fragment_camera, parent, false);
      int id;
      MissingId: {
          id = R.id.buttonAccept;
          MaterialButton frameRoot = ViewBindings.findChildViewById(rootView, id);
          if (frameRoot == null) {
              break MissingId;
          }
          id = R.id.buttonRetake;
          MaterialButton rootLayout = ViewBindings.findChildViewById(rootView, id);
          if (rootLayout == null) {
              break MissingId;
          }
          id = R.id.camera;
          View inputField = ViewBindings.findChildViewById(rootView, id);
          if (inputField == null) {
              break MissingId;
          }
          id = R.id.camera_capture_button;
          CircleImageView frameSecondary = ViewBindings.findChildViewById(rootView, id);
          if (frameSecondary == null) {
              break MissingId;
          }
          // The root must be a FrameLayout or this cast throws ClassCastException. It is kept
          // under two names because the constructor takes the root in both its frameRoot and
          // frameSecondary slots.
          FrameLayout rootView_ = (FrameLayout) rootView;
          FrameLayout auxButton = rootView_;
          id = R.id.camera_flash;
          AppCompatImageButton container = ViewBindings.findChildViewById(rootView, id);
          if (container == null) {
              break MissingId;
          }
          id = R.id.camera_switch_button;
          AppCompatImageButton leftImage = ViewBindings.findChildViewById(rootView, id);
          if (leftImage == null) {
              break MissingId;
          }
          id = R.id.constraintLayout2;
          ConstraintLayout rightView = ViewBindings.findChildViewById(rootView, id);
          if (rightView == null) {
              break MissingId;
          }
          id = R.id.imagePreview;
          AppCompatImageView footerView = ViewBindings.findChildViewById(rootView, id);
          if (footerView == null) {
              break MissingId;
          }
          id = R.id.imagePreviewContainer;
          LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
          if (titleView == null) {
              break MissingId;
          }
          id = R.id.linearLayoutCompat2;
          ConstraintLayout subtitleView = ViewBindings.findChildViewById(rootView, id);
          if (subtitleView == null) {
              break MissingId;
          }
          id = R.id.progressBar;
          CircularProgressIndicator detailView = ViewBindings.findChildViewById(rootView, id);
          if (detailView == null) {
              break MissingId;
          }
          id = R.id.squareOverlay;
          ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
          if (bottomView == null) {
              break MissingId;
          }
          id = R.id.view1;
          View primaryButton = ViewBindings.findChildViewById(rootView, id);
          if (primaryButton == null) {
              break MissingId;
          }
          id = R.id.view2;
          View secondaryButton = ViewBindings.findChildViewById(rootView, id);
          if (secondaryButton == null) {
              break MissingId;
          }
          id = R.id.view_finder;
          PreviewView overlayView = ViewBindings.findChildViewById(rootView, id);
          if (overlayView == null) {
              break MissingId;
          }
          // Local names do not match the fields they land in. The constructor stores buttonAccept
          // in primaryButton, buttonRetake in secondaryButton, camera in overlayView,
          // constraintLayout2 in rootLayout, progressBar in progressIndicator and view_finder in
          // bottomView.
          return new MultiLayoutBinding2(rootView_, frameRoot, rootLayout, inputField, frameSecondary, auxButton, container, leftImage, rightView, footerView, titleView, subtitleView, detailView, bottomView, primaryButton, secondaryButton, overlayView);
      }
      // Reached only through a break; getResourceName turns the integer ID of the failed lookup
      // into its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds an already-inflated view whose root must be a ConstraintLayout, checking sixteen
   * children in order and reporting the first missing one the same way inflate does. The root cast
   * happens only in the constructor call, after every lookup has succeeded, so a missing child is
   * reported before a wrong root type.
   */
  public static MultiLayoutBinding2 bindCircleImages(View rootView) {
      int id;
      missingId: {
          id = R.id.cimage_four;
          CircleImageView cimageFour = ViewBindings.findChildViewById(rootView, id);
          if (cimageFour == null) {
              break missingId;
          }
          id = R.id.cimage_one;
          CircleImageView cimageOne = ViewBindings.findChildViewById(rootView, id);
          if (cimageOne == null) {
              break missingId;
          }
          id = R.id.cimage_three;
          CircleImageView cimageThree = ViewBindings.findChildViewById(rootView, id);
          if (cimageThree == null) {
              break missingId;
          }
          id = R.id.cimage_two;
          CircleImageView cimageTwo = ViewBindings.findChildViewById(rootView, id);
          if (cimageTwo == null) {
              break missingId;
          }
          id = R.id.circle_line;
          ConstraintLayout circleLine = ViewBindings.findChildViewById(rootView, id);
          if (circleLine == null) {
              break missingId;
          }
          id = R.id.fl_four;
          FrameLayout flFour = ViewBindings.findChildViewById(rootView, id);
          if (flFour == null) {
              break missingId;
          }
          id = R.id.fl_one;
          FrameLayout flOne = ViewBindings.findChildViewById(rootView, id);
          if (flOne == null) {
              break missingId;
          }
          id = R.id.fl_three;
          FrameLayout flThree = ViewBindings.findChildViewById(rootView, id);
          if (flThree == null) {
              break missingId;
          }
          id = R.id.fl_two;
          FrameLayout flTwo = ViewBindings.findChildViewById(rootView, id);
          if (flTwo == null) {
              break missingId;
          }
          id = R.id.text_four;
          TextView textFour = ViewBindings.findChildViewById(rootView, id);
          if (textFour == null) {
              break missingId;
          }
          id = R.id.text_one;
          TextView textOne = ViewBindings.findChildViewById(rootView, id);
          if (textOne == null) {
              break missingId;
          }
          id = R.id.text_three;
          TextView textThree = ViewBindings.findChildViewById(rootView, id);
          if (textThree == null) {
              break missingId;
          }
          id = R.id.text_two;
          TextView textTwo = ViewBindings.findChildViewById(rootView, id);
          if (textTwo == null) {
              break missingId;
          }
          id = R.id.view_one;
          View viewOne = ViewBindings.findChildViewById(rootView, id);
          if (viewOne == null) {
              break missingId;
          }
          id = R.id.view_three;
          View viewThree = ViewBindings.findChildViewById(rootView, id);
          if (viewThree == null) {
              break missingId;
          }
          id = R.id.view_two;
          View viewTwo = ViewBindings.findChildViewById(rootView, id);
          if (viewTwo == null) {
              break missingId;
          }
          // Builds variant 6. The circle images, frames and texts are passed in four, one, three,
          // two order, so cimage_four lands in frameRoot, fl_four in frameSecondary and text_four
          // in container, while circle_line goes to inputField.
          return new MultiLayoutBinding2((ConstraintLayout) rootView,cimageFour, cimageOne, cimageThree, cimageTwo, circleLine, flFour, flOne, flThree, flTwo, textFour, textOne, textThree, textTwo, viewOne, viewThree, viewTwo);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds an offer item whose root must be a MaterialCardView, checking fifteen children in order
   * and naming the first missing ID in the exception.
   */
  public static MultiLayoutBinding2 bindOfferItem(View rootView) {
      int id;
      MissingId: {
          id = R.id.author_tv;
          MaterialTextView frameRoot = ViewBindings.findChildViewById(rootView, id);
          if (frameRoot == null) {
              break MissingId;
          }
          // This cast runs once author_tv has been found, so a root of another type throws
          // ClassCastException before the remaining lookups, while a missing author_tv is still
          // reported first.
          MaterialCardView rootView_ =(MaterialCardView)rootView;
          id = R.id.clOfferDetails;
          ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
          if (rootLayout == null) {
              break MissingId;
          }
          id = R.id.company_tv;
          MaterialTextView inputField = ViewBindings.findChildViewById(rootView, id);
          if (inputField == null) {
              break MissingId;
          }
          id = R.id.id_tv;
          MaterialTextView frameSecondary = ViewBindings.findChildViewById(rootView, id);
          if (frameSecondary == null) {
              break MissingId;
          }
          id = R.id.label_tv;
          MaterialTextView auxButton = ViewBindings.findChildViewById(rootView, id);
          if (auxButton == null) {
              break MissingId;
          }
          id = R.id.location_iv;
          ShapeableImageView progressIndicator = ViewBindings.findChildViewById(rootView, id);
          if (progressIndicator == null) {
              break MissingId;
          }
          id = R.id.location_tv;
          MaterialTextView container = ViewBindings.findChildViewById(rootView, id);
          if (container == null) {
              break MissingId;
          }
          id = R.id.quantity_dtl_tv;
          MaterialTextView leftImage = ViewBindings.findChildViewById(rootView, id);
          if (leftImage == null) {
              break MissingId;
          }
          id = R.id.quantity_tv;
          MaterialTextView rightView = ViewBindings.findChildViewById(rootView, id);
          if (rightView == null) {
              break MissingId;
          }
          id = R.id.right_arrow_iv;
          ShapeableImageView footerView = ViewBindings.findChildViewById(rootView, id);
          if (footerView == null) {
              break MissingId;
          }
          id = R.id.status_tv;
          MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
          if (titleView == null) {
              break MissingId;
          }
          id = R.id.time_stamp_tv;
          MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
          if (subtitleView == null) {
              break MissingId;
          }
          id = R.id.total_price_tv;
          MaterialTextView detailView = ViewBindings.findChildViewById(rootView, id);
          if (detailView == null) {
              break MissingId;
          }
          id = R.id.view;
          View bottomView = ViewBindings.findChildViewById(rootView, id);
          if (bottomView == null) {
              break MissingId;
          }
          id = R.id.view_type;
          MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
          if (primaryButton == null) {
              break MissingId;
          }
          // The root card is passed twice, landing in secondaryButton, which getRoot returns for
          // variant 5, and in overlayView. clOfferDetails goes to rootLayout, author_tv to
          // frameRoot and view_type to primaryButton.
          return new MultiLayoutBinding2(rootView_, frameRoot, rootView_, rootLayout, inputField, frameSecondary, auxButton, progressIndicator, container, leftImage, rightView, footerView, titleView, subtitleView, detailView, bottomView, primaryButton);
      }
      // As in the other factories, id here is the last ID tried, the one whose lookup returned
      // null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
