/*
 * Inflates one customer review row and looks up its picture, name, date, rating and review text in
 * the same step, returning them as public fields. There is no bind, so rows come only from
 * inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of list_item_customer_review: the reviewer's picture and name, the review date, the
 * star rating and the review text.
 */
public final class ListItemCustomerReviewBinding implements ViewBinding {

    public final LinearLayoutCompat root;
    public final ShapeableImageView businessLogo;
    public final MaterialTextView tvCustomerName;
    public final MaterialTextView tvDate;
    public final RatingBar ratingBar;
    public final MaterialTextView tvReview;

    private ListItemCustomerReviewBinding(LinearLayoutCompat root, ShapeableImageView businessLogo,
                                          MaterialTextView tvCustomerName, MaterialTextView tvDate,
                                          RatingBar ratingBar, MaterialTextView tvReview) {
        this.root = root;
        this.businessLogo = businessLogo;
        this.tvCustomerName = tvCustomerName;
        this.tvDate = tvDate;
        this.ratingBar = ratingBar;
        this.tvReview = tvReview;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static ListItemCustomerReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params. The row is added by hand when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_customer_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires a LinearLayoutCompat root. The five lookups are typed by their
        // constructor slots, so an id found on a different widget type throws ClassCastException
        // here.
        return new ListItemCustomerReviewBinding((LinearLayoutCompat) root,
                root.findViewById(R.id.image_customer_review), root.findViewById(R.id.text_customer_review_name),
                root.findViewById(R.id.text_customer_review_date), root.findViewById(R.id.rating_customer_review),
                root.findViewById(R.id.text_customer_review));
    }
}
