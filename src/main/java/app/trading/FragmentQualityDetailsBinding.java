/*
 * Wraps an inflated fragment_quality_details view. bind finds each child by id under a
 * ConstraintLayout root and builds the nested step indicator with BidStepsBinding.bind, so the
 * fragment reaches the step views through progressIndicator.
 */
package app.trading;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.sybelix.trading.R;

/**
 * Binding of fragment_quality_details (quality parameters step of a bid): the step indicator, the
 * "add quality parameter" label, the parameter list, the next button and the progress bar.
 */
public final class FragmentQualityDetailsBinding implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * Built from the included progress_indicator view. That view must exist and be a LinearLayout,
     * because the nested bind casts it and then looks up its children.
     */
    public final BidStepsBinding progressIndicator;
    public final TextView qualityParamAdd;
    public final RecyclerView recyclerViewQuality;
    public final MaterialButton btnNext;
    public final ProgressBar progressBar;

    private FragmentQualityDetailsBinding(ConstraintLayout root, BidStepsBinding progressIndicator, TextView qualityParamAdd,
                               RecyclerView recyclerViewQuality, MaterialButton btnNext, ProgressBar progressBar) {
        this.root = root;
        this.progressIndicator = progressIndicator;
        this.qualityParamAdd = qualityParamAdd;
        this.recyclerViewQuality = recyclerViewQuality;
        this.btnNext = btnNext;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentQualityDetailsBinding bind(View root) {
        // The progress bar is looked up by progress_bar_quality_details, not progress_bar. A
        // missing id leaves its field null, and a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new FragmentQualityDetailsBinding((ConstraintLayout) root,
                BidStepsBinding.bind(root.findViewById(R.id.progress_indicator)),
                root.findViewById(R.id.quality_param_add), root.findViewById(R.id.recycler_view_quality),
                root.findViewById(R.id.btn_next), root.findViewById(R.id.progress_bar_quality_details));
    }
}
