package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of a layout included in a QualityStandardItemBinding row; it only hands out its root. */
public final class IncludedContentBinding implements ViewBinding {
    private final View root;

    public IncludedContentBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
