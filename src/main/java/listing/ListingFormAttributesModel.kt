package listing

import app.form.model.FormComponentModel as FormDefaultModel

/**
 * Three lists of form fields, one per details section; any may be empty.
 */
data class ListingFormAttributesModel(
    val additionalDetailsModel: List<FormDefaultModel>,
    val basicDetailsModel: List<FormDefaultModel>,
    val specificationDetailsModel: List<FormDefaultModel>
)
