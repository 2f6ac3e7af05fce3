/*
 * Holds the sample-images screen's root, image list and toolbar as public final references with no
 * inflate or bind helper, so the caller finds and passes all three views itself.
 */
package databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_sample_images, built by SampleImagesActivity from the views it looks up.
 */
public final class ActivitySampleImagesBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView sampleImages;
    public final Toolbar toolbar;

    /**
     * Stores whatever is passed; no lookups or checks happen here.
     */
    public ActivitySampleImagesBinding(CoordinatorLayout rootView, RecyclerView sampleImages, Toolbar toolbar) {
        this.rootView = rootView;
        this.sampleImages = sampleImages;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
