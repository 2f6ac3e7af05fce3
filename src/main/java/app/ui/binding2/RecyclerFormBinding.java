package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Plain view holder with three frames, a search field, a progress indicator and a list; nothing
 * here binds data.
 */
public final class RecyclerFormBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;
    public final FrameLayout frameTop;
    public final FrameLayout frameBottom;
    public final TextInputEditText searchInput;
    public final ImageView imageView;
    public final FrameLayout frameMiddle;
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;

    public RecyclerFormBinding(
            CoordinatorLayout rootLayout,
            FrameLayout frameTop,
            FrameLayout frameBottom,
            TextInputEditText searchInput,
            ImageView imageView,
            FrameLayout frameMiddle,
            CircularProgressIndicator progressIndicator,
            RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.searchInput = searchInput;
        this.imageView = imageView;
        this.frameMiddle = frameMiddle;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the coordinator root, so this is the view to pass to setContentView or return from
     * onCreateView.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
