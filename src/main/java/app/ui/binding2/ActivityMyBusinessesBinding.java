/*
 * Holds the views of the my-businesses list screen. inflate builds activity_my_businesses with no
 * parent, casts its root to LinearLayoutCompat and looks up ten child views by id. It passes them
 * to the public constructor in the order of its parameters, and getRoot returns that root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import com.project.sybelix.R;

public final class ActivityMyBusinessesBinding implements ViewBinding {

    /**
     * List screen binding with a search field, toolbar, progress indicator and a list, inside a
     * compat linear layout root.
     */
    public final LinearLayoutCompat rootLayout;
    public final MaterialButton actionButton;
    public final RecyclerView recyclerView;
    public final LinearLayout contentLayout;
    /**
     * leftFrame and rightFrame have the same type; only the ids left_frame and right_frame in
     * inflate tell them apart.
     */
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final TextInputEditText searchInput;
    public final CircularProgressIndicator progressIndicator;
    public final ShapeableImageView shapeImage;
    public final MaterialTextView labelText;
    public final Toolbar toolbar;

    /**
     * Several frames and text views share types, so keep the argument order aligned with whoever
     * builds this binding.
     */
    public ActivityMyBusinessesBinding(
            LinearLayoutCompat rootLayout,
            MaterialButton actionButton,
            RecyclerView recyclerView,
            LinearLayout contentLayout,
            FrameLayout leftFrame,
            FrameLayout rightFrame,
            TextInputEditText searchInput,
            CircularProgressIndicator progressIndicator,
            ShapeableImageView shapeImage,
            MaterialTextView labelText,
            Toolbar toolbar
    ) {
        // Fields are assigned as given, with no null check, so a null from one of inflate's
        // lookups stays null.
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.searchInput = searchInput;
        this.progressIndicator = progressIndicator;
        this.shapeImage = shapeImage;
        this.labelText = labelText;
        this.toolbar = toolbar;
    }

    /**
     * Returns the compat linear layout root.
     */
    @Override
    public View getRoot() {
        // Typed as View rather than LinearLayoutCompat, so callers that need the concrete type
        // read rootLayout.
        return rootLayout;
    }

    /**
     * Inflates {@code layout/activity_my_businesses.xml} (the my-businesses list screen) and looks up
     * its views.
     */
    public static ActivityMyBusinessesBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from its XML layout_ attributes and
        // is not attached anywhere. The caller places the returned root.
        View root = inflater.inflate(R.layout.activity_my_businesses, null, false);
        // Each lookup sits in its constructor parameter's position. A missing id yields a null
        // field, and a root of another type throws ClassCastException.
        return new ActivityMyBusinessesBinding((LinearLayoutCompat) root,
                root.findViewById(R.id.action_button), root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.content_layout), root.findViewById(R.id.left_frame),
                root.findViewById(R.id.right_frame), root.findViewById(R.id.search_input),
                root.findViewById(R.id.progress_indicator), root.findViewById(R.id.shape_image),
                root.findViewById(R.id.label_text), root.findViewById(R.id.toolbar));
    }
}
