/*
 * Binds one card-shaped list row showing an amount, a status, reference title and number labels,
 * and a time. inflate creates the row for a parent and hands it to bind. bind finds the six text
 * views one at a time and either builds the binding or throws a NullPointerException naming the
 * first missing id. The constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.project.sybelix.R;

/** A view binding implementation for {@code layout/list_item_transaction_request.xml}. */
public final class TransactionRequestItemBinding implements ViewBinding {
    @NonNull public final MaterialCardView root;
    @NonNull public final MaterialTextView amountText;
    @NonNull public final MaterialTextView statusText;
    @NonNull public final MaterialTextView referenceNumberTitleText;
    @NonNull public final MaterialTextView referenceNumberText;
    @NonNull public final MaterialTextView referenceTitleText;
    @NonNull public final MaterialTextView timeText;

    /**
     * Field names differ from the layout ids; statusText, for example, holds payment_status. Match
     * arguments by position: bind passes them in field order.
     */
    public TransactionRequestItemBinding(
            @NonNull MaterialCardView root,
            @NonNull MaterialTextView amountText,
            @NonNull MaterialTextView statusText,
            @NonNull MaterialTextView referenceNumberTitleText,
            @NonNull MaterialTextView referenceNumberText,
            @NonNull MaterialTextView referenceTitleText,
            @NonNull MaterialTextView timeText,
            int index
    ) {
        this.root = root;
        this.amountText = amountText;
        this.statusText = statusText;
        this.referenceNumberTitleText = referenceNumberTitleText;
        this.referenceNumberText = referenceNumberText;
        this.referenceTitleText = referenceTitleText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TransactionRequestItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // attachToRoot is false because the parent, such as a RecyclerView, adds the row itself.
        // Passing the parent still lets the root's XML layout parameters be built for that
        // parent's type; with a null parent they are dropped.
        return bind(inflater.inflate(R.layout.list_item_transaction_request, parent, false));
    }

    /**
     * Binds an already inflated row: list_item_transaction_request, or list_item_bank_transaction,
     * which holds the same views.
     */
    @NonNull
    public static TransactionRequestItemBinding bind(@NonNull View root) {
        // As in the other checked binds, id tracks the view being looked up. If amount_tv and
        // payment_status exist but reference_number_title_tv does not, id equals
        // R.id.reference_number_title_tv when control falls through to the throw.
        int id = R.id.amount_tv;
        MaterialTextView amountTv = (MaterialTextView) ViewBindings.findChildViewById(root, id);
        if (amountTv != null) {
            id = R.id.payment_status;
            MaterialTextView paymentStatus = (MaterialTextView) ViewBindings.findChildViewById(root, id);
            if (paymentStatus != null) {
                id = R.id.reference_number_title_tv;
                MaterialTextView referenceNumberTitleTv = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                if (referenceNumberTitleTv != null) {
                    id = R.id.reference_number_tv;
                    MaterialTextView referenceNumberTv = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                    if (referenceNumberTv != null) {
                        id = R.id.reference_title_tv;
                        MaterialTextView referenceTitleTv = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                        if (referenceTitleTv != null) {
                            id = R.id.time_tv;
                            MaterialTextView timeTv = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                            if (timeTv != null) {
                                // Reached only when all six children were found. The root cast
                                // throws ClassCastException if the row's top view is not a
                                // MaterialCardView.
                                return new TransactionRequestItemBinding(
                                        (MaterialCardView) root,
                                        amountTv,
                                        paymentStatus,
                                        referenceNumberTitleTv,
                                        referenceNumberTv,
                                        referenceTitleTv,
                                        timeTv,
                                        1
                                );
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the failed id's resource name; if only the time view was
        // missing, the name ends in id/time_tv.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
