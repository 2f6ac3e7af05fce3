package databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_sample_images under the names SampleImagesActivity reads: d the root, f the
 * sample image list and g the toolbar.
 */
public final class ActivitySampleImagesBinding implements ViewBinding {
    public final CoordinatorLayout d;
    public final RecyclerView f;
    public final Toolbar g;

    public ActivitySampleImagesBinding(CoordinatorLayout d, RecyclerView f, Toolbar g) {
        this.d = d;
        this.f = f;
        this.g = g;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return d;
    }
}
