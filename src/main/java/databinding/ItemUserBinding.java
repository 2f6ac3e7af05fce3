/*
 * Inflates one user row card and looks up its name, email and gender texts in the same step. There
 * is no separate bind, so a row can only be made through inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.sybelix.qc.R;

/**
 * Binding of item_user: one row of the QC demo user list (name, email, gender).
 */
public final class ItemUserBinding implements ViewBinding {
    public final CardView root;
    public final MaterialTextView textName;
    public final MaterialTextView textEmail;
    public final MaterialTextView textGender;

    private ItemUserBinding(CardView root, MaterialTextView textName, MaterialTextView textEmail,
            MaterialTextView textGender) {
        this.root = root;
        this.textName = textName;
        this.textEmail = textEmail;
        this.textGender = textGender;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static ItemUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the card parent's layout params. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException unless the row layout's root is a CardView.
        return new ItemUserBinding((CardView) root, root.findViewById(R.id.textName),
                root.findViewById(R.id.textEmail), root.findViewById(R.id.textGender));
    }
}
