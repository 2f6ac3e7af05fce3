/*
 * Holds typed references to the five views of the document verification screen, all found under
 * one root LinearLayout so callers don't repeat id lookups. Instances come only from the static
 * bind, which takes a root the caller has already inflated. It checks each required child in a
 * fixed order and then either builds the binding or throws. All references are final, so the
 * binding reflects the view tree as it was when bind ran.
 */
package com.sybelix.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.common.R;

/**
 * Binding of fragment_document_verification: the document type description, the number input,
 * the error text under it, the next (verify) button and the progress indicator.
 */
public final class FragmentDocumentVerificationBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given root to LinearLayout, so a root of any other type
     * fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final MaterialButton buttonNext;

    public final TextInputEditText documentInput;

    public final CircularProgressIndicator progressBar;

    public final MaterialTextView textViewDocumentTypeDescription;

    public final MaterialTextView textViewError;

    /**
     * Private, so each instance comes from bind and every view field is non-null.
     */
    private FragmentDocumentVerificationBinding(LinearLayout rootView, MaterialButton buttonNext, TextInputEditText documentInput, CircularProgressIndicator progressBar, MaterialTextView textViewDocumentTypeDescription, MaterialTextView textViewError) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.documentInput = documentInput;
        this.progressBar = progressBar;
        this.textViewDocumentTypeDescription = textViewDocumentTypeDescription;
        this.textViewError = textViewError;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Looks each view up by id; a missing one throws with its resource name. */
    public static FragmentDocumentVerificationBinding bind(View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names the view that
        // was not found.
        int id;
        // This labelled block works as a forward jump. Each null lookup breaks out to the throw
        // below, and only the path on which all five views are found reaches the return.
        missingId: {
            // Lookups stop at the first miss. For example, if button_next is found but
            // document_input is not, id ends as R.id.document_input and only that name is
            // reported, even if later views are also absent.
            id = R.id.button_next;
            MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }
            id = R.id.document_input;
            TextInputEditText documentInput = ViewBindings.findChildViewById(rootView, id);
            if (documentInput == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.text_view_document_type_description;
            MaterialTextView textViewDocumentTypeDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDocumentTypeDescription == null) {
                break missingId;
            }
            id = R.id.text_view_error;
            MaterialTextView textViewError = ViewBindings.findChildViewById(rootView, id);
            if (textViewError == null) {
                break missingId;
            }
            return new FragmentDocumentVerificationBinding((LinearLayout) rootView, buttonNext, documentInput, progressBar, textViewDocumentTypeDescription, textViewError);
        }
        // Reached only through a break. getResourceName turns the int id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
