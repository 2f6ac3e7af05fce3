/*
 * Wraps a CreateRfqForm as an RfqItem, unlike the RfqState events here.
 */
package com.sybelix.listing.ui.createRFQ

import app.rfq3.CreateRfqForm

data class SetRfqForm(val data : CreateRfqForm) : RfqItem()
