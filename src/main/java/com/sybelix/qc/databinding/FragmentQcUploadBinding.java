/*
 * Binds the QC upload form: buttons for business unit, commodity, QC type, quality standard and
 * next, a sample-name input and its TextInputLayout, a chip group, a circle image, a progress
 * indicator and several title text views. inflate passes the new tree to bind, which resolves all
 * sixteen views by id before constructing the instance, so every public field is non-null. A
 * failed lookup throws NullPointerException naming the missing id, and a root that is not a
 * FrameLayout throws ClassCastException. The instance keeps no other state; callers read the
 * fields and reach the root through getRoot.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/fragment_qc_upload.xml with the views QcUploadFragment and its listeners reads. */
public final class FragmentQcUploadBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot with its FrameLayout type.
     */
    private final android.widget.FrameLayout rootView;

    public final com.google.android.material.button.MaterialButton btnBusinessUnit;
    public final com.google.android.material.button.MaterialButton btnCommodity;
    /**
     * This field is a MaterialTextView, not a MaterialButton, so only TextView methods are
     * available on it.
     */
    public final com.google.android.material.textview.MaterialTextView btnCommodityVariantTitle;
    public final com.google.android.material.button.MaterialButton btnNext;
    public final com.google.android.material.button.MaterialButton btnQcType;
    public final com.google.android.material.button.MaterialButton btnQualityStandard;
    public final com.google.android.material.chip.ChipGroup chipGroup;
    /**
     * This is the TextInputLayout around the sample name; the typed text lives in inputSampleName,
     * while hint and error display belong to this wrapper.
     */
    public final com.google.android.material.textfield.TextInputLayout edtSampleName;
    /**
     * CircleImageView comes from the com.sybelix.common module, and the lookup requires the view
     * at img_add to be of that class.
     */
    public final com.sybelix.common.ui.customviews.CircleImageView imgAdd;
    public final com.google.android.material.textfield.TextInputEditText inputSampleName;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;
    public final com.google.android.material.textview.MaterialTextView qualityStandardTitle;
    public final com.google.android.material.textview.MaterialTextView sampleWeightTitle;
    public final com.google.android.material.textview.MaterialTextView titleBusinessUnit;
    /**
     * This is a plain TextView, unlike the MaterialTextView titles, so the cast in find only
     * requires TextView.
     */
    public final android.widget.TextView titleBusinessUnitStar;
    public final com.google.android.material.textview.MaterialTextView titleQcType;

    /**
     * The arguments are positional, and six of them share the MaterialButton type, so swapping two
     * of them still compiles and binds the wrong views without any error.
     */
    public FragmentQcUploadBinding(android.widget.FrameLayout rootView, com.google.android.material.button.MaterialButton btnBusinessUnit, com.google.android.material.button.MaterialButton btnCommodity, com.google.android.material.textview.MaterialTextView btnCommodityVariantTitle, com.google.android.material.button.MaterialButton btnNext, com.google.android.material.button.MaterialButton btnQcType, com.google.android.material.button.MaterialButton btnQualityStandard, com.google.android.material.chip.ChipGroup chipGroup, com.google.android.material.textfield.TextInputLayout edtSampleName, com.sybelix.common.ui.customviews.CircleImageView imgAdd, com.google.android.material.textfield.TextInputEditText inputSampleName, com.google.android.material.progressindicator.CircularProgressIndicator progressBar, com.google.android.material.textview.MaterialTextView qualityStandardTitle, com.google.android.material.textview.MaterialTextView sampleWeightTitle, com.google.android.material.textview.MaterialTextView titleBusinessUnit, android.widget.TextView titleBusinessUnitStar, com.google.android.material.textview.MaterialTextView titleQcType) {
        this.rootView = rootView;
        this.btnBusinessUnit = btnBusinessUnit;
        this.btnCommodity = btnCommodity;
        this.btnCommodityVariantTitle = btnCommodityVariantTitle;
        this.btnNext = btnNext;
        this.btnQcType = btnQcType;
        this.btnQualityStandard = btnQualityStandard;
        this.chipGroup = chipGroup;
        this.edtSampleName = edtSampleName;
        this.imgAdd = imgAdd;
        this.inputSampleName = inputSampleName;
        this.progressBar = progressBar;
        this.qualityStandardTitle = qualityStandardTitle;
        this.sampleWeightTitle = sampleWeightTitle;
        this.titleBusinessUnit = titleBusinessUnit;
        this.titleBusinessUnitStar = titleBusinessUnitStar;
        this.titleQcType = titleQcType;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentQcUploadBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the view is added to
        // a container.
        return inflate(inflater, null, false);
    }

    public static FragmentQcUploadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand only on request; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_qc_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQcUploadBinding bind(View rootView) {
        // Ids mix naming styles (btn_businessUnit, btnQcType, chipGroup, input_sampleName), and
        // each must match the layout XML exactly; a mismatch surfaces as NullPointerException at
        // bind time, not at build time.
        com.google.android.material.button.MaterialButton btnBusinessUnit = find(rootView, R.id.btn_businessUnit);
        com.google.android.material.button.MaterialButton btnCommodity = find(rootView, R.id.btn_commodity);
        com.google.android.material.textview.MaterialTextView btnCommodityVariantTitle = find(rootView, R.id.btn_commodity_variant_title);
        com.google.android.material.button.MaterialButton btnNext = find(rootView, R.id.btn_next);
        // btnQcType, btn_commodity, btn_qualityStandard, btn_businessUnit, btn_next, chipGroup,
        // progressBar and img_add are also looked up by FragmentQcUploadSLCMBinding; each search
        // stays under its own root.
        com.google.android.material.button.MaterialButton btnQcType = find(rootView, R.id.btnQcType);
        com.google.android.material.button.MaterialButton btnQualityStandard = find(rootView, R.id.btn_qualityStandard);
        com.google.android.material.chip.ChipGroup chipGroup = find(rootView, R.id.chipGroup);
        com.google.android.material.textfield.TextInputLayout edtSampleName = find(rootView, R.id.edt_sampleName);
        com.sybelix.common.ui.customviews.CircleImageView imgAdd = find(rootView, R.id.img_add);
        com.google.android.material.textfield.TextInputEditText inputSampleName = find(rootView, R.id.input_sampleName);
        com.google.android.material.progressindicator.CircularProgressIndicator progressBar = find(rootView, R.id.progressBar);
        com.google.android.material.textview.MaterialTextView qualityStandardTitle = find(rootView, R.id.quality_standard_title);
        com.google.android.material.textview.MaterialTextView sampleWeightTitle = find(rootView, R.id.sample_weight_title);
        com.google.android.material.textview.MaterialTextView titleBusinessUnit = find(rootView, R.id.title_business_unit);
        android.widget.TextView titleBusinessUnitStar = find(rootView, R.id.title_business_unit_star);
        com.google.android.material.textview.MaterialTextView titleQcType = find(rootView, R.id.title_qcType);
        // The constructor order here must follow the parameter list one for one, because a swap
        // between same-typed views would not be caught by the compiler.
        return new FragmentQcUploadBinding((android.widget.FrameLayout) rootView, btnBusinessUnit, btnCommodity, btnCommodityVariantTitle, btnNext, btnQcType, btnQualityStandard, chipGroup, edtSampleName, imgAdd, inputSampleName, progressBar, qualityStandardTitle, sampleWeightTitle, titleBusinessUnit, titleBusinessUnitStar, titleQcType);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // Searches rootView and its descendants depth-first, returning the first view with the id.
        View view = rootView.findViewById(id);
        if (view == null) {
            // Fails fast with the id's resource name so a layout edit that drops a view is
            // reported by name.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // An unchecked cast; a type mismatch throws ClassCastException at the assignment in bind.
        return (T) view;
    }
}
