/*
 * Wraps an already inflated sell-list layout so the fragment reaches its list, empty container,
 * create-offer button and progress indicator through fields instead of repeated id lookups. bind
 * does the four lookups once, and the constructor stores them, giving two public names each to the
 * list and to the empty container.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.sybelix.trading.R;

/**
 * Binding of fragment_sell_list: the market's sell offers, the empty-state container and the
 * create-offer button. The callers name the list both sellListRv and itemList, and the empty
 * container both emptyView and contentLayout; each pair holds one view.
 */
public final class FragmentSellListBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final RecyclerView sellListRv;
    @NonNull public final RecyclerView itemList;
    @NonNull public final FrameLayout emptyView;
    @NonNull public final FrameLayout contentLayout;
    @NonNull public final MaterialButton btnCreateOffer;
    @NonNull public final CircularProgressIndicator progressBar;

    private FragmentSellListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
            @NonNull FrameLayout emptyView, @NonNull MaterialButton btnCreateOffer,
            @NonNull CircularProgressIndicator progressBar) {
        this.rootView = rootView;
        // Both fields get the same RecyclerView, so an adapter set through itemList is the one
        // shown through sellListRv.
        this.sellListRv = list;
        this.itemList = list;
        this.emptyView = emptyView;
        this.contentLayout = emptyView;
        this.btnCreateOffer = btnCreateOffer;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSellListBinding bind(@NonNull View root) {
        // The root itself is cast, so bind needs the layout's top ConstraintLayout, not a child.
        // The empty container is looked up under the id empty_view.
        return new FragmentSellListBinding((ConstraintLayout) root, root.findViewById(R.id.sellListRv),
                root.findViewById(R.id.empty_view), root.findViewById(R.id.btnCreateOffer),
                root.findViewById(R.id.progressBar));
    }
}
