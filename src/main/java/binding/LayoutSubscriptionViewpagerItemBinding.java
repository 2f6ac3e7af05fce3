/*
 * Binds one page of the plans pager to its four text views. inflate builds the page, optionally
 * attaches it to parent, and then looks up each required view in turn. It creates the binding only
 * when all four are found. The first missing view aborts the call with an exception that names its
 * resource id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import com.project.sybelix.R;

/** A view binding for {@code layout/layout_subscription_viewpager_item.xml}: one page of the plans pager. */
public final class LayoutSubscriptionViewpagerItemBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final MaterialTextView textView1;
    @NonNull public final MaterialTextView textView2;
    @NonNull public final MaterialTextView textView7;
    @NonNull public final MaterialTextView textView8;

    private LayoutSubscriptionViewpagerItemBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialTextView textView1, @NonNull MaterialTextView textView2,
            @NonNull MaterialTextView textView7, @NonNull MaterialTextView textView8) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSubscriptionViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the page itself; attaching, when
        // asked for, happens on the next line.
        View root = inflater.inflate(R.layout.layout_subscription_viewpager_item, parent, false);
        if (attachToParent) {
            // This runs before the views are checked, so if a view is missing, the page is already
            // in parent when the exception is thrown. If attachToParent is true, parent must be
            // non-null or this line throws NullPointerException.
            parent.addView(root);
        }
        // id is reassigned before each lookup, so at the throw it holds the id that failed. For
        // example, if textView7 is absent, id is R.id.textView7 and the message names that
        // resource.
        int id = R.id.textView1;
        // ViewBindings.findChildViewById searches root's children, not root itself.
        MaterialTextView textView1 = ViewBindings.findChildViewById(root, id);
        if (textView1 != null) {
            id = R.id.textView2;
            MaterialTextView textView2 = ViewBindings.findChildViewById(root, id);
            if (textView2 != null) {
                id = R.id.textView7;
                MaterialTextView textView7 = ViewBindings.findChildViewById(root, id);
                if (textView7 != null) {
                    id = R.id.textView8;
                    MaterialTextView textView8 = ViewBindings.findChildViewById(root, id);
                    if (textView8 != null) {
                        // Reached only when all four lookups returned non-null, which is what
                        // keeps the @NonNull fields true.
                        return new LayoutSubscriptionViewpagerItemBinding((LinearLayout) root,
                                textView1, textView2, textView7, textView8);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
