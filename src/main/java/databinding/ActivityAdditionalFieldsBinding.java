/*
 * Builds the additional-fields screen's binding by inflating its layout with no parent and finding
 * each view once in the constructor. Each section body gets its own nested binding, and the client
 * details binding reads the same root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.qc.R;

import sections.PanelBinding;
import sections.SectionBinding;
import sharedbinding.ClientDetailsBinding;

/**
 * Binding of activity_additional_fields under the names its callers read. Two collapsible
 * sections, each a header text, an arrow and a body: subtitleView/extraViewM/extraViewQ (inward
 * details, whose fields are in extraView) and valueView/layoutC/layoutH (platform, fields in
 * extraViewP); the layout holds no third section (titleView/secondaryView/layoutB): no request
 * holds the remarks it showed.
 */
public final class ActivityAdditionalFieldsBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final MaterialButton actionButton;
    public final MaterialTextView subtitleView;
    public final View extraViewM;
    public final View extraViewQ;
    public final MaterialTextView valueView;
    public final View layoutC;
    public final View layoutH;
    public final MaterialTextView titleView;
    public final View secondaryView;
    public final View layoutB;
    public final PanelBinding extraView;
    public final SectionBinding extraViewP;
    public final ClientDetailsBinding clientLayout;

    private ActivityAdditionalFieldsBinding(View root) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        this.root = (LinearLayout) root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.actionButton = root.findViewById(R.id.btn_next);
        this.subtitleView = root.findViewById(R.id.title_inward_details);
        this.extraViewM = root.findViewById(R.id.arrow_inward_details);
        this.extraViewQ = root.findViewById(R.id.section_inward_details);
        this.valueView = root.findViewById(R.id.title_platform);
        this.layoutC = root.findViewById(R.id.arrow_platform);
        this.layoutH = root.findViewById(R.id.section_platform);
        // Left null, so any code reaching these three names must check for null first.
        this.titleView = null;
        this.secondaryView = null;
        this.layoutB = null;
        // The nested bindings use views assigned above, so these lines must stay after the lookups
        // of extraViewQ and layoutH.
        this.extraView = PanelBinding.bind(this.extraViewQ);
        this.clientLayout = ClientDetailsBinding.bind(root);
        this.extraViewP = SectionBinding.bind(this.layoutH);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityAdditionalFieldsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout parameters from the XML are not applied.
        return new ActivityAdditionalFieldsBinding(inflater.inflate(R.layout.activity_additional_fields, null, false));
    }
}
