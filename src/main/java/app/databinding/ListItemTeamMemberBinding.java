/*
 * Wraps one inflated team member row and exposes its three text views; inflate() is the only way
 * to build one, since the constructor is private.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.project.sybelix.R;

/** Binding of list_item_team_member: one team member row with name, mobile number and role. */
public final class ListItemTeamMemberBinding implements ViewBinding {
    private final LinearLayout root;
    public final MaterialTextView textName;
    public final MaterialTextView textMobile;
    public final MaterialTextView textRole;

    private ListItemTeamMemberBinding(LinearLayout root, MaterialTextView textName, MaterialTextView textMobile,
            MaterialTextView textRole) {
        this.root = root;
        this.textName = textName;
        this.textMobile = textMobile;
        this.textRole = textRole;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates against parent so its layout parameters apply, but never attaches during inflation;
     * when attachToParent is true it adds the row itself, which needs a non-null parent.
     */
    public static ListItemTeamMemberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_team_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Casts the root to LinearLayout; the texts are searched under the row, so a missing id
        // leaves its field null.
        return new ListItemTeamMemberBinding((LinearLayout) root, root.findViewById(R.id.text_name),
                root.findViewById(R.id.text_mobile), root.findViewById(R.id.text_role));
    }
}
