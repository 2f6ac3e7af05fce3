package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of the header layout included in a ProductListBinding; it only hands out its root. */
public final class HeaderLayoutBinding implements ViewBinding {
    private final View root;

    public HeaderLayoutBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
