package sections;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.sybelix.qc.R;

/**
 * Binding of the inward details panel (panel_qc_inward_details) of the additional fields screen:
 * unit of measure (appBar), package type (thirdSection), total weight (progressIndicator) and bag
 * count (dividerView).
 */
public final class PanelBinding implements ViewBinding {
    public final View root;
    public final TextInputEditText appBar;
    public final TextInputEditText thirdSection;
    public final TextInputEditText progressIndicator;
    public final TextInputEditText dividerView;

    private PanelBinding(View root, TextInputEditText appBar, TextInputEditText thirdSection,
            TextInputEditText progressIndicator, TextInputEditText dividerView) {
        this.root = root;
        this.appBar = appBar;
        this.thirdSection = thirdSection;
        this.progressIndicator = progressIndicator;
        this.dividerView = dividerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PanelBinding bind(View root) {
        return new PanelBinding(root, root.findViewById(R.id.input_unit_of_measure),
                root.findViewById(R.id.input_package_type), root.findViewById(R.id.input_total_quantity),
                root.findViewById(R.id.input_bag_count));
    }
}
