/*
 * Kinds of form widget, each carrying a string key in label; image and document uploads each come
 * in single and multi variants.
 */
package com.sybelix.listing.business.domain.utils.enums

enum class WidgetItems(val label: String) {

    HEAD("title"),

    TEXT("textField"),

    DATE("dateField"),

    WEB_ADDRESS("webAddressField"),

    TEXT_AREA("textareaField"),

    TEXT_AREA_ADDRESS("textareaAddressField"),

    DROPDOWN("dropdownField"),

    RADIO_OPTION("radioOptionField"),

    CHECKBOX_OPTION("checkboxOptionField"),

    SINGLE_UPLOAD("singleUploadImage"),

    MULTI_UPLOAD("multiUploadImage"),

    SINGLE_UPLOAD_DOCUMENT("singleUploadDocument"),

    MULTI_UPLOAD_DOCUMENT("multiUploadDocument"),

    /**
     * This is a separate key from CHECKBOX_OPTION's checkboxOptionField.
     */
    CHECKBOX("checkboxField"),

    SEEKBAR("seekbarField");
}
