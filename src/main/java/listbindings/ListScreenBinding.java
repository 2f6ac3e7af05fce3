package listbindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding of a paged request list (fragment_received_requests2): the list, its empty-state
 * container and a progress indicator. The callers name the list both buyReceiveRequestRv and
 * itemList, and the empty container both emptyView and contentLayout; each pair holds one view.
 */
public final class ListScreenBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final RecyclerView buyReceiveRequestRv;
    @NonNull public final RecyclerView itemList;
    @NonNull public final FrameLayout emptyView;
    @NonNull public final FrameLayout contentLayout;
    @NonNull public final CircularProgressIndicator loadingIndicator;
    public final int variant;

    public ListScreenBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
            @NonNull FrameLayout emptyView, @NonNull CircularProgressIndicator loadingIndicator,
            int variant) {
        this.rootView = rootView;
        this.buyReceiveRequestRv = list;
        this.itemList = list;
        this.emptyView = emptyView;
        this.contentLayout = emptyView;
        this.loadingIndicator = loadingIndicator;
        this.variant = variant;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
