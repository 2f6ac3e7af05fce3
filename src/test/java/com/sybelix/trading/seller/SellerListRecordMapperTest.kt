/*
 * Builds one network SellerRecords with a distinct value in every slot. It checks that
 * mapSellerRecords yields a SellerListRecord holding the same values in the domain's own
 * constructor order.
 */
package com.sybelix.trading.seller

import com.sybelix.trading.business.data.network.vieweseller.mapSellerRecords
import com.sybelix.trading.business.domain.model.sellerlist.SellerListRecord
import com.sybelix.trading.datasource.network.models.seller.SellerRecords
import org.junit.Assert.assertEquals
import org.junit.Test

/** A seller record from the API becomes the domain record: id is the document id, eMD the EMD. */
class SellerListRecordMapperTest {

    @Test
    fun mapsEveryFieldToItsDomainName() {
        // The 8th and 7th values lead the domain record, and 2600.0 and 52000.0 trade places, so
        // any field mapped to the wrong slot breaks the equality.
        val raw = SellerRecords(
            "Asha", "Pune", "Wheat", 52000.0, "2024-05-01", 2600.0, "doc-1", "U-9", 2080.0,
            "Ravi", "Nashik", "T-17", 25, "quintal", "Lokwan", "Accepted", "#00AA00"
        )
        assertEquals(
            SellerListRecord(
                "U-9", "doc-1", "Asha", 2600.0, "Pune", 52000.0, "Wheat", "2024-05-01", 2080.0,
                "Ravi", "Nashik", "T-17", 25, "quintal", "Lokwan", "Accepted", "#00AA00"
            ),
            mapSellerRecords(raw)
        )
    }
}
