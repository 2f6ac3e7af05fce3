package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binds a list screen under a CoordinatorLayout with a progress bar and three separate lists.
 */
public final class ListScreenBinding implements ViewBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final MaterialTextView titleText;
    @NonNull public final MaterialTextView subtitleText;
    @NonNull public final MaterialTextView captionText;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RecyclerView listOne;
    @NonNull public final RecyclerView listTwo;
    @NonNull public final RecyclerView listThree;

    /**
     * The trailing int index is accepted but not stored; passing any value changes nothing.
     */
    public ListScreenBinding(
            @NonNull CoordinatorLayout root,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView captionText,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView listOne,
            @NonNull RecyclerView listTwo,
            @NonNull RecyclerView listThree,
            int index
            ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.progressBar = progressBar;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
    }

    /**
     * Returns the CoordinatorLayout root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
