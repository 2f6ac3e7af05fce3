package sharedbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/**
 * Binding of the client section that the shared order listener reads on the additional fields
 * screen: client name, address line, area and pincode.
 */
public final class ClientDetailsBinding implements ViewBinding {
    public final View root;
    public final View actvClientName;
    public final View etAddressLine;
    public final View etArea;
    public final View etPincode;

    private ClientDetailsBinding(View root) {
        this.root = root;
        this.actvClientName = root.findViewById(R.id.input_client_name);
        this.etAddressLine = root.findViewById(R.id.input_client_address_line);
        this.etArea = root.findViewById(R.id.input_client_area);
        this.etPincode = root.findViewById(R.id.input_client_pincode);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ClientDetailsBinding bind(View root) {
        return new ClientDetailsBinding(root);
    }
}
