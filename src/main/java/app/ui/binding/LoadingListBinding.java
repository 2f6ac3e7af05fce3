/*
 * Carries a frame layout root with a retry button, an inner frame, a progress indicator and a
 * RecyclerView. The caller hands all of them in, since no factory here looks them up. The two
 * constructors store the same five views and differ only in whether the list comes before or after
 * the inner frame and indicator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingListBinding implements ViewBinding {
    /// Layout with a list, a button and a progress indicator
    public final FrameLayout rootLayout;

    public final MaterialButton retryButton;

    public final FrameLayout contentLayout;

    public final CircularProgressIndicator loadingIndicator;

    public final RecyclerView itemList;

    public LoadingListBinding(FrameLayout rootLayout, MaterialButton retryButton,
            FrameLayout contentLayout, CircularProgressIndicator loadingIndicator,
            RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.retryButton = retryButton;
        this.contentLayout = contentLayout;
        this.loadingIndicator = loadingIndicator;
        this.itemList = itemList;
    }

    /**
     * Returns the outer frame, not contentLayout.
     */
    @Override public final View getRoot() {
        return rootLayout;
    }

    public LoadingListBinding(FrameLayout rootLayout, MaterialButton retryButton,
            RecyclerView itemList, FrameLayout contentLayout,
            CircularProgressIndicator loadingIndicator) {
        this.rootLayout = rootLayout;
        this.retryButton = retryButton;
        this.itemList = itemList;
        this.contentLayout = contentLayout;
        this.loadingIndicator = loadingIndicator;
    }

}
