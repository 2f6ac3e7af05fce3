/*
 * Binds a CoordinatorLayout-rooted screen with three text labels, a progress bar and three lists,
 * and fails fast when any of them is missing. bind looks the children up one by one and stops at
 * the first null. It then either builds the binding from all seven views or throws a
 * NullPointerException naming the missing id. The constructor only stores the views, and getRoot
 * returns the CoordinatorLayout that bind cast from its argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import com.sybelix.trading.R;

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
     * bind calls this only after every view has been found, so on that path no argument is null.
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
     * Binds a transactions screen's layout (fragment_transactions); the first missing view is
     * named in the exception.
     */
    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when a lookup returns null the variable
        // still holds that view's id and the throw reports it. For example, if the title and
        // subtitle are found but the caption is not, id is R.id.caption_text at the throw.
        int id = R.id.title_text;
        MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
        // Each null check guards the next lookup, so lookups stop at the first miss and later ids
        // are never tried.
        if (titleText != null) {
            id = R.id.subtitle_text;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.caption_text;
                MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
                if (captionText != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.list_one;
                        RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
                        if (listOne != null) {
                            id = R.id.list_two;
                            RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
                            if (listTwo != null) {
                                id = R.id.list_three;
                                RecyclerView listThree = ViewBindings.findChildViewById(rootView, id);
                                if (listThree != null) {
                                    // Reached only when all seven views are non-null. The cast
                                    // runs after the lookups and throws ClassCastException if
                                    // rootView is not a CoordinatorLayout.
                                    return new ListScreenBinding((CoordinatorLayout) rootView, titleText,
                                            subtitleText, captionText, progressBar, listOne, listTwo, listThree, 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it runs only on this failure path.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
