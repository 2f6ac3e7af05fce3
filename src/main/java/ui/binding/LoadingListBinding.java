package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for a list screen with a loading indicator and empty-state text.
 */
public final class LoadingListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialTextView emptyText;

  /**
   * The text input and variant arguments are accepted but not kept, so no field exposes them.
   */
  public LoadingListBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final FrameLayout containerLayout,
      @NonNull final TextInputEditText materialToolbar,
      @NonNull final CircularProgressIndicator progressIndicator,
      @NonNull final RecyclerView itemList, @NonNull final MaterialTextView emptyText,
      final int variant) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.progressIndicator = progressIndicator;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Always returns the coordinator layout given to the constructor.
    final CoordinatorLayout root = rootView;
    return root;
  }
}
