/*
 * Names the fields of a listing form, each with a string key in label that cannot be derived from
 * the constant's name.
 */
package com.sybelix.listing.business.domain.utils.enums

enum class FieldKeys(val label: String) {

    NAME("nameField"),

    ADDRESS("addressField"),

    UNIT_MEASUREMENT("unitMeasureField"),

    PRICE("priceField"),

    DESCRIPTION("descriptionField"),

    PHOTOS("listingPhotosField"),

    YOUTUBE("youtubevideoField"),

    BROCHURE("brochureField"),

    UNIT_MINIMUM_ORDER("unitMinOrderField"),

    /**
     * The word order here (minOrderQty) differs from UNIT_MINIMUM_ORDER's label (unitMinOrder).
     */
    QTY_MINIMUM_ORDER("minOrderQtyField"),

    QUANTITY("qtyField");
}
