/*
 * Binds the camera screen layout and checks that every child is present. bind looks up the
 * preview, five plain views and a progress indicator one by one. The first missing one aborts with
 * an exception naming its resource id, so no field is left null. inflate always inflates without
 * attaching and passes the result to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sybelix.common.R;

/** View binding of layout/multi_layout.xml (the older camera screen). */
public final class MultiLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root only after all seven children are found.
     */
    private final ConstraintLayout rootView;

    public final PreviewView previewView;
    public final View toggleButton;
    public final View captureButton;
    public final View auxButton;
    public final View rightView;
    public final View bottomView;
    public final CircularProgressIndicator progressIndicator;

    private MultiLayoutBinding(ConstraintLayout rootView, PreviewView previewView, View toggleButton, View captureButton, View auxButton, View rightView, View bottomView, CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.toggleButton = toggleButton;
        this.captureButton = captureButton;
        this.auxButton = auxButton;
        this.rightView = rightView;
        this.bottomView = bottomView;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is fixed at false, so parent only supplies layout params and the caller adds
     * the root itself. The inflater also accepts a null parent.
     */
    public static MultiLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.multi_layout, parent, false));
    }

    public static MultiLayoutBinding bind(View rootView) {
        // Set before each lookup so that, when a break leaves the block, it still holds the id
        // that was not found.
        int id;
        // Any break jumps past the return to the error code. The block returns a binding only when
        // all seven lookups succeed.
        missingId: {
            id = R.id.preview_view;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when none has the id.
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }
            id = R.id.toggle_button;
            View toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }
            id = R.id.capture_button;
            View captureButton = ViewBindings.findChildViewById(rootView, id);
            if (captureButton == null) {
                break missingId;
            }
            id = R.id.aux_button;
            View auxButton = ViewBindings.findChildViewById(rootView, id);
            if (auxButton == null) {
                break missingId;
            }
            id = R.id.right_view;
            View rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }
            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            return new MultiLayoutBinding((ConstraintLayout) rootView, previewView, toggleButton, captureButton, auxButton, rightView, bottomView, progressIndicator);
        }
        // Example: if capture_button is absent, id is R.id.capture_button here, and
        // getResourceName yields a name ending in id/capture_button, which the message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
