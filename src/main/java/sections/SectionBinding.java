package sections;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.sybelix.qc.R;

/**
 * Binding of the platform section (section_qc_platform) of the additional fields screen:
 * sharedState holds the platform type.
 */
public final class SectionBinding implements ViewBinding {
    public final View root;
    public final TextInputEditText sharedState;

    private SectionBinding(View root, TextInputEditText sharedState) {
        this.root = root;
        this.sharedState = sharedState;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SectionBinding bind(View root) {
        return new SectionBinding(root, root.findViewById(R.id.input_platform_type));
    }
}
