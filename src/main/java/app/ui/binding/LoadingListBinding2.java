/*
 * Holds a ConstraintLayout root, a FrameLayout container, a circular progress indicator and a
 * RecyclerView, together with an int index chosen at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingListBinding2 implements ViewBinding {
    /**
     * Set once by a constructor; the four-view constructor fixes it at 0.
     */
    public final int index;
    @NonNull public final ConstraintLayout root;
    @NonNull public final FrameLayout container;
    @NonNull public final CircularProgressIndicator progress;
    @NonNull public final RecyclerView list;

    public LoadingListBinding2(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout container,
            @NonNull CircularProgressIndicator progress,
            @NonNull RecyclerView list,
            int index) {
        this.index = index;
        this.root = root;
        this.container = container;
        this.progress = progress;
        this.list = list;
    }

    /**
     * Takes the list before the container and the progress indicator. RecyclerView, FrameLayout
     * and CircularProgressIndicator are distinct types, so every call resolves to one overload by
     * argument types and count. This overload sets index to 0.
     */
    public LoadingListBinding2(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView list,
            @NonNull FrameLayout container,
            @NonNull CircularProgressIndicator progress) {
        this.index = 0;
        this.root = root;
        this.list = list;
        this.container = container;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        int index = this.index;
        return root;
    }
}
