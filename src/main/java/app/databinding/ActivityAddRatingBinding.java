/*
 * Holds direct references to the views of a screen whose root is a CoordinatorLayout, including a
 * RatingBar, a text field, an image, a video view, a progress indicator, a toolbar, a card and a
 * button, so callers can reach each one without repeated lookups. The constructor only stores the
 * views it is given, and getRoot returns the coordinator root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAddRatingBinding implements ViewBinding {
  public final MaterialButton button;

  public final CoordinatorLayout rootView;

  public final Toolbar toolbar;

  public final ImageView imageView;

  public final MaterialCardView cardView;

  public final CircularProgressIndicator progressIndicator;

  public final RatingBar ratingBar;

  public final TextInputEditText editText;

  public final VideoView videoView;

  /**
   * Each argument is stored exactly as passed, with no null checks, so a null view stays in its
   * field and fails only when that field is used.
   */
  public ActivityAddRatingBinding(CoordinatorLayout coordinatorLayout, MaterialButton materialButton, ImageView imageView, RatingBar ratingBar, VideoView videoView, CircularProgressIndicator circularProgressIndicator, TextInputEditText textInputEditText, Toolbar toolbar, MaterialCardView materialCardView) {
    this.rootView = coordinatorLayout;
    this.button = materialButton;
    this.imageView = imageView;
    this.ratingBar = ratingBar;
    this.videoView = videoView;
    this.progressIndicator = circularProgressIndicator;
    this.editText = textInputEditText;
    this.toolbar = toolbar;
    this.cardView = materialCardView;
  }

  /**
   * Returns the coordinator that was passed first to the constructor, as the ViewBinding contract
   * requires.
   */
  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
