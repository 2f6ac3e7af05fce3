package rfq

import app.form.model.FormComponentModel
import com.sybelix.listing.ui.createRFQ.RfqItem

/**
 * The draft of a request for quotation that the create-RFQ screen fills in and the repository
 * submits. Every id starts empty; the screen sets businessId once it has read it from the store.
 */
data class CreateRfqRequest(
    var businessId: String = "",
    var businessListingId: String = "",
    var buyerId: String = "",
    var sellerId: String = "",
    var rfqId: String = "",
    var title: String = "",
    var language: String = "",
    var items: List<RfqItem> = ArrayList(),
    var attachments: List<String> = ArrayList(),
    var catalogId: String = "",
    var attributes: List<FormComponentModel> = ArrayList(),
    var price: List<FormComponentModel> = ArrayList(),
)
