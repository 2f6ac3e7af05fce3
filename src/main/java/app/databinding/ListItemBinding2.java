/*
 * Binds the favourite-picker list item layout. inflate builds the view tree without attaching it,
 * looks up three required children by id and passes them to the constructor. If a child is absent,
 * it throws with the name of the first id it could not find. The root LinearLayout serves as both
 * rootView and layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ListItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final CircleImageView commodityImage;

    @NonNull
    public final CircleImageView commoditySelectImage;

    @NonNull
    public final MaterialTextView nameText;

    public ListItemBinding2(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout layout,
        @NonNull CircleImageView commodityImage,
        @NonNull CircleImageView commoditySelectImage,
        @NonNull MaterialTextView nameText,
        int variant) {
        this.rootView = rootView;
        this.layout = layout;
        this.commodityImage = commodityImage;
        this.commoditySelectImage = commoditySelectImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attachToRoot false, inflate returns the inflated root itself, which is why it can
        // be cast straight to LinearLayout.
        View root = inflater.inflate(com.project.sybelix.R.layout.list_item_favorite_picker, parent, false);
        LinearLayout layout = (LinearLayout) root;
        // id is reassigned before each lookup, so when a lookup fails and the block is left, id
        // still holds the resource that was missing.
        int id = com.project.sybelix.R.id.img_Commodity;
        // Each break skips the successful return and falls through to the error path. Because the
        // lookups run in order, only the first missing view is reported.
        missingId: {
            CircleImageView commodityImage = ViewBindings.findChildViewById(root, id);
            if (commodityImage == null) {
                break missingId;
            }

            id = com.project.sybelix.R.id.img_commodity_select;
            CircleImageView commoditySelectImage = ViewBindings.findChildViewById(root, id);
            if (commoditySelectImage == null) {
                break missingId;
            }

            id = com.project.sybelix.R.id.txt_name;
            MaterialTextView nameText = ViewBindings.findChildViewById(root, id);
            if (nameText == null) {
                break missingId;
            }

            // The same root is passed twice because the layout's top-level view is also exposed as
            // the layout field; 0 fills the variant parameter.
            return new ListItemBinding2(layout, layout, commodityImage, commoditySelectImage, nameText, 0);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // for example a name ending in id/txt_name when the name view is missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
