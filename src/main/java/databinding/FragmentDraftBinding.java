/*
 * Binds an already-inflated drafts layout: bind casts the root to FrameLayout and looks up the
 * list, its empty-state text and a progress indicator, which the caller then shows or hides.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import com.sybelix.trading.R;

/**
 * Binding of fragment_draft: the list of saved drafts, its empty text and a progress indicator.
 */
public final class FragmentDraftBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final RecyclerView draftListRv;
    @NonNull public final MaterialTextView noDataFoundTv;
    @NonNull public final CircularProgressIndicator progressBar;

    private FragmentDraftBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView draftListRv,
            @NonNull MaterialTextView noDataFoundTv, @NonNull CircularProgressIndicator progressBar) {
        this.rootView = rootView;
        this.draftListRv = draftListRv;
        this.noDataFoundTv = noDataFoundTv;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * There is no inflate counterpart, so the caller inflates fragment_draft and hands its root to
     * this method.
     */
    @NonNull
    public static FragmentDraftBinding bind(@NonNull View root) {
        return new FragmentDraftBinding((FrameLayout) root, root.findViewById(R.id.draftListRv),
                root.findViewById(R.id.noDataFoundTv), root.findViewById(R.id.progressBar));
    }
}
