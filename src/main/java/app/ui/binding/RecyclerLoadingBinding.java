/*
 * Groups a constraint layout root with a RecyclerView, a retry button, an inner frame and a
 * progress indicator. bind looks the four children up by id and uses the constructor that takes
 * the list second. The other constructor takes the list last, and both store the same fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sybelix.trading.R;

public final class RecyclerLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final RecyclerView itemList;

    public final MaterialButton retryButton;

    /**
     * The frame that bind finds as empty_view.
     */
    public final FrameLayout contentLayout;

    public final CircularProgressIndicator loadingIndicator;

    public RecyclerLoadingBinding(ConstraintLayout rootLayout, RecyclerView itemList,
            MaterialButton retryButton, FrameLayout contentLayout,
            CircularProgressIndicator loadingIndicator) {
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.retryButton = retryButton;
        this.contentLayout = contentLayout;
        this.loadingIndicator = loadingIndicator;
    }

    /**
     * Returns the constraint layout root, not contentLayout or the list.
     */
    @Override public final View getRoot() {
        return rootLayout;
    }

    /** Binds a list screen's layout: item_list, retry_button, empty_view and progressBar. */
    public static RecyclerLoadingBinding bind(View root) {
        // Each result is cast explicitly. findViewById returns null for a missing id and the cast
        // passes null through, so that field ends up null rather than bind throwing.
        return new RecyclerLoadingBinding((ConstraintLayout) root, (RecyclerView) root.findViewById(R.id.item_list),
                (MaterialButton) root.findViewById(R.id.retry_button), (FrameLayout) root.findViewById(R.id.empty_view),
                (CircularProgressIndicator) root.findViewById(R.id.progressBar));
    }

    public RecyclerLoadingBinding(ConstraintLayout rootLayout, MaterialButton retryButton,
            FrameLayout contentLayout, CircularProgressIndicator loadingIndicator,
            RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.retryButton = retryButton;
        this.contentLayout = contentLayout;
        this.loadingIndicator = loadingIndicator;
        this.itemList = itemList;
    }

}
