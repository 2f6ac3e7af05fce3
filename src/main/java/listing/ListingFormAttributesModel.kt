/*
 * Splits a listing form's FormComponentModel entries into additional, basic and specification
 * detail lists.
 */
package listing

import app.form.model.FormComponentModel

data class ListingFormAttributesModel(
    val additionalDetailsModel: List<FormComponentModel>,
    val basicDetailsModel: List<FormComponentModel>,
    val specificationDetailsModel: List<FormComponentModel>
)
