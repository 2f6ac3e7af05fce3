/*
 * Pairs a frame root with a circular progress indicator and a list, the same shape as
 * ProgressListBinding; getRoot returns the frame.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressListAltBinding implements ViewBinding {

  public final FrameLayout rootLayout;

  public final CircularProgressIndicator progressIndicator;

  public final RecyclerView recyclerView;

  /**
   * Stores the three references as given; nothing here finds views or checks for null.
   */
  public ProgressListAltBinding(FrameLayout rootLayout,
      CircularProgressIndicator progressIndicator, RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return this.rootLayout;
  }
}
