/*
 * Lets a fragment drive its RFQ list screen through typed fields instead of repeated id lookups.
 * The one-argument inflate delegates to the three-argument form with no parent, which inflates,
 * optionally attaches, and then calls bind. bind looks up six views by bulletin_rfq_ ids and
 * passes them in constructor order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.sybelix.listing.R;

/**
 * Binding of fragment_r_f_q: the bulletin board's RFQ list with its search field, filter image, progress bar and the empty and no-network containers.
 */
public final class FragmentRFQBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final ImageView ivFilterBulletinboard;
    public final TextInputEditText inputSearchQuery;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView rvRfq;
    /**
     * emptyView and noNetworkView are FrameLayout containers, so the views at those ids must be
     * FrameLayout or a subclass.
     */
    public final FrameLayout emptyView;
    public final FrameLayout noNetworkView;

    private FragmentRFQBinding(CoordinatorLayout root, ImageView ivFilterBulletinboard, TextInputEditText inputSearchQuery, CircularProgressIndicator progressBar, RecyclerView rvRfq, FrameLayout emptyView, FrameLayout noNetworkView) {
        this.root = root;
        this.ivFilterBulletinboard = ivFilterBulletinboard;
        this.inputSearchQuery = inputSearchQuery;
        this.progressBar = progressBar;
        this.rvRfq = rvRfq;
        this.emptyView = emptyView;
        this.noNetworkView = noNetworkView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * null is accepted here only because attachToParent is false and addView is skipped; the root
     * then has no parent-generated layout params.
     */
    public static FragmentRFQBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; the inflater itself never attaches, so
     * bind receives the inflated root in both cases.
     */
    public static FragmentRFQBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_r_f_q, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * view must be a CoordinatorLayout or the cast throws; missing ids leave the matching fields
     * null.
     */
    public static FragmentRFQBinding bind(View view) {
        return new FragmentRFQBinding((CoordinatorLayout) view,
                view.findViewById(R.id.bulletin_rfq_iv_filter_bulletinboard),
                view.findViewById(R.id.bulletin_rfq_input_search_query),
                view.findViewById(R.id.bulletin_rfq_progress_bar),
                view.findViewById(R.id.bulletin_rfq_rv_rfq),
                view.findViewById(R.id.bulletin_rfq_empty_view),
                view.findViewById(R.id.bulletin_rfq_no_network_view));
    }
}
