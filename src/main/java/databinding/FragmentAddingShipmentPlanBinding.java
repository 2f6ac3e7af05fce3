/*
 * Maps the shipment-plan screen's views, found under a ConstraintLayout root, into typed fields,
 * and wraps the commodity card in its own nested binding. inflate builds the tree against the
 * given parent without attaching, optionally adds it to that parent itself, and then calls bind.
 * bind looks up twelve views, hands one of them to the commodity card's own bind, and passes the
 * results positionally to the constructor. Several field names differ from the ids they hold, so
 * the id passed in bind, not the field name, tells which view a field refers to.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/**
 * Binding of fragment_adding_shipment_plan: the adding shipment plan screen: trade request card, plan interval, quantity progress, plan list and done button.
 */
public final class FragmentAddingShipmentPlanBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final MaterialButton doneBtn;
    /**
     * Holds the view with id btn_shipment_planner, which must be a MaterialCardView.
     */
    public final MaterialCardView materialCardSelectQuantity;
    public final LayoutShipmentPlanCommodityCardBinding settings;
    /**
     * Holds the view at card_shipmentplan_in.
     */
    public final MaterialCardView quantityPendingText;
    /**
     * Holds input_shipment_plan_in; likewise timing holds tv_quantity_pending and qualityParamAdd
     * holds quality_param_add.
     */
    public final MaterialTextView key;
    /**
     * progressBar is the circular indicator at progressBar; items below is the plain ProgressBar
     * at progressBar2.
     */
    public final CircularProgressIndicator progressBar;
    public final ProgressBar items;
    public final MaterialTextView qualityParamAdd;
    public final RecyclerView addingQuantityRecyclerView;
    public final MaterialTextView timing;
    public final MaterialTextView quantityShipment;
    public final MaterialTextView shipmentPlanSell;

    /**
     * Public, so callers may also build one from views they found themselves, bypassing bind.
     */
    public FragmentAddingShipmentPlanBinding(ConstraintLayout root, MaterialButton doneBtn, MaterialCardView materialCardSelectQuantity, LayoutShipmentPlanCommodityCardBinding settings, MaterialCardView quantityPendingText, MaterialTextView key, CircularProgressIndicator progressBar, ProgressBar items, MaterialTextView qualityParamAdd, RecyclerView addingQuantityRecyclerView, MaterialTextView timing, MaterialTextView quantityShipment, MaterialTextView shipmentPlanSell) {
        this.root = root;
        this.doneBtn = doneBtn;
        this.materialCardSelectQuantity = materialCardSelectQuantity;
        this.settings = settings;
        this.quantityPendingText = quantityPendingText;
        this.key = key;
        this.progressBar = progressBar;
        this.items = items;
        this.qualityParamAdd = qualityParamAdd;
        this.addingQuantityRecyclerView = addingQuantityRecyclerView;
        this.timing = timing;
        this.quantityShipment = quantityShipment;
        this.shipmentPlanSell = shipmentPlanSell;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The tree is inflated against parent so the root gets layout params from it, but attached
     * only by the explicit addView; parent must be non-null when attachToParent is true.
     */
    public static FragmentAddingShipmentPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_adding_shipment_plan, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentAddingShipmentPlanBinding bind(View view) {
        // view must be a ConstraintLayout; each lookup searches the whole tree under it, and a
        // missing id leaves the matching field null.
        return new FragmentAddingShipmentPlanBinding((ConstraintLayout) view,
                view.findViewById(R.id.btn_done),
                view.findViewById(R.id.btn_shipment_planner),
                LayoutShipmentPlanCommodityCardBinding.bind(view.findViewById(R.id.card_commodity)),
                view.findViewById(R.id.card_shipmentplan_in),
                view.findViewById(R.id.input_shipment_plan_in),
                view.findViewById(R.id.progressBar),
                view.findViewById(R.id.progressBar2),
                view.findViewById(R.id.quality_param_add),
                view.findViewById(R.id.recycler_view_plans),
                view.findViewById(R.id.tv_quantity_pending),
                view.findViewById(R.id.tv_quantity_shipment),
                view.findViewById(R.id.tv_shipment_plan_sell));
    }
}
