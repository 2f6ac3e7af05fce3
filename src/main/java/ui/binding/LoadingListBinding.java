/*
 * Holds the views of a list screen: a coordinator root, a frame container, a search input, a
 * progress indicator, a recycler view and an empty-state text. bind finds each child by id under
 * the root and passes the results to the constructor. The constructor receives the search input as
 * the parameter materialToolbar and stores it in inputSearchQuery.
 */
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
import com.sybelix.listing.R;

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

  @NonNull
  public final TextInputEditText inputSearchQuery;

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
    this.inputSearchQuery = materialToolbar;
  }

  /**
   * Binds the order list screens (fragment_purchased_orders, fragment_sales_orders): empty_view is
   * the empty-state container, text_order_count the count text.
   */
  @NonNull
  public static LoadingListBinding bind(@NonNull View rootView) {
    // The root is cast directly, so a root that is not a CoordinatorLayout throws
    // ClassCastException. Each findViewById result takes its type from the parameter slot it
    // fills. An id missing under the root yields null even though the fields are marked @NonNull.
    return new LoadingListBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.empty_view),
        rootView.findViewById(R.id.input_search_query), rootView.findViewById(R.id.progress_bar),
        rootView.findViewById(R.id.recycler_view_orders), rootView.findViewById(R.id.text_order_count), 0);
  }

  @Override
  @NonNull
  public View getRoot() {
    final CoordinatorLayout root = rootView;
    return root;
  }
}
