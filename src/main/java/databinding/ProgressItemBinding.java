package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.sybelix.qc.R;

/**
 * Binding of progress_item: one result row of a QC report (name, value and the divider under it).
 */
public final class ProgressItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialTextView name;
    public final MaterialTextView value;
    public final View divider;

    private ProgressItemBinding(LinearLayout root, MaterialTextView name, MaterialTextView value, View divider) {
        this.root = root;
        this.name = name;
        this.value = value;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates the row for a list: the parent gives the layout params, the list attaches it. */
    public static ProgressItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.progress_item, parent, false);
        return new ProgressItemBinding((LinearLayout) root, root.findViewById(R.id.name),
                root.findViewById(R.id.value), root.findViewById(R.id.divider));
    }
}
