/*
 * Gson-mapped Kotlin classes for a JSON reply: an outer envelope with a status string, message and
 * numeric status code, and nested types for a record with its attributes and form fields. Gson
 * matches each JSON key to the string in @SerializedName, not to the property name, so properties
 * can be renamed but the annotation strings must stay exactly as the server sends them. @Expose
 * only takes effect when the Gson instance is built to exclude fields that lack it.
 */
package com.sybelix.listing.datasource.network.models.rfq.sentrfq.sentRfqCancelled

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SentRfqCancelledNetworkResponse(
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
) {
    /**
     * The "_id" and "__v" keys map to id and v. Being a data class, two Data values are equal only
     * when every constructor field matches, including element-by-element equality of both lists.
     */
    @Keep
    data class Data(
        @SerializedName("attributes")
        @Expose
        val attributes: List<Attribute>,
        @SerializedName("businessId")
        @Expose
        val businessId: String,
        @SerializedName("bussinessListingId")
        @Expose
        val bussinessListingId: String,
        @SerializedName("catalogId")
        @Expose
        val catalogId: String,
        @SerializedName("createdAt")
        @Expose
        val createdAt: String,
        @SerializedName("createdBusinessId")
        @Expose
        val createdBusinessId: String,
        @SerializedName("createdBy")
        @Expose
        val createdBy: String,
        @SerializedName("_id")
        @Expose
        val id: String,
        @SerializedName("isActive")
        @Expose
        val isActive: Boolean,
        @SerializedName("isDeleted")
        @Expose
        val isDeleted: Boolean,
        @SerializedName("negotiatingFlag")
        @Expose
        val negotiatingFlag: Boolean,
        @SerializedName("RFQFormAttributes")
        @Expose
        val rFQFormAttributes: List<RFQFormAttribute>,
        @SerializedName("RFQUniqueId")
        @Expose
        val rFQUniqueId: String,
        @SerializedName("status")
        @Expose
        val status: String,
        @SerializedName("updatedAt")
        @Expose
        val updatedAt: String,
        @SerializedName("__v")
        @Expose
        val v: Int
    ) {
        /**
         * additionalDetails is List<Any>, so Gson shapes each element from the JSON itself:
         * objects become LinkedTreeMap, arrays ArrayList and every number a Double. For example, 3
         * in the JSON arrives as 3.0.
         */
        @Keep
        data class Attribute(
            @SerializedName("additionalDetails")
            @Expose
            val additionalDetails: List<Any>,
            @SerializedName("basicDetails")
            @Expose
            val basicDetails: List<BasicDetail>
        ) {
            /**
             * This BasicDetail reads its identifier from the "id" key, while the form-field
             * BasicDetail below reads "_id". They are separate types sharing a simple name, so
             * code must qualify which one it means. A field's value is split across valueString,
             * valueBoolean and valueArray, and an absent valueBoolean key reads as false.
             */
            @Keep
            data class BasicDetail(
                @SerializedName("fieldDependendent")
                @Expose
                val fieldDependendent: String,
                @SerializedName("fieldKey")
                @Expose
                val fieldKey: String,
                @SerializedName("fieldType")
                @Expose
                val fieldType: String,
                @SerializedName("id")
                @Expose
                val id: String,
                @SerializedName("name")
                @Expose
                val name: String,
                @SerializedName("valueArray")
                @Expose
                val valueArray: List<Any>,
                @SerializedName("valueBoolean")
                @Expose
                val valueBoolean: Boolean,
                @SerializedName("valueString")
                @Expose
                val valueString: String
            )
        }

        /**
         * Uses the same additionalDetails and basicDetails keys as Attribute plus
         * specificationDetails, but basicDetails here holds RFQFormAttribute.BasicDetail, whose
         * fields differ from Attribute.BasicDetail.
         */
        @Keep
        data class RFQFormAttribute(
            @SerializedName("additionalDetails")
            @Expose
            val additionalDetails: List<Any>,
            @SerializedName("basicDetails")
            @Expose
            val basicDetails: List<BasicDetail>,
            @SerializedName("specificationDetails")
            @Expose
            val specificationDetails: List<Any>
        ) {
            /**
             * One form field: a label and placeholder, each with per-language translations, a list
             * of options, and attributeControls as plain strings.
             */
            @Keep
            data class BasicDetail(
                @SerializedName("attributeControls")
                @Expose
                val attributeControls: List<String>,
                @SerializedName("fieldDependendent")
                @Expose
                val fieldDependendent: String,
                @SerializedName("fieldKey")
                @Expose
                val fieldKey: String,
                @SerializedName("_id")
                @Expose
                val id: String,
                @SerializedName("label")
                @Expose
                val label: String,
                @SerializedName("labelTranslations")
                @Expose
                val labelTranslations: List<LabelTranslation>,
                @SerializedName("options")
                @Expose
                val options: List<Option>,
                @SerializedName("placeholderText")
                @Expose
                val placeholderText: String,
                @SerializedName("placeholderTranslations")
                @Expose
                val placeholderTranslations: List<PlaceholderTranslation>,
                @SerializedName("type")
                @Expose
                val type: String
            ) {
                /**
                 * Same language and value keys as OptionTranslation and PlaceholderTranslation,
                 * but a distinct class, so values cannot be passed between them without copying.
                 */
                @Keep
                data class LabelTranslation(
                    @SerializedName("language")
                    @Expose
                    val language: String,
                    @SerializedName("value")
                    @Expose
                    val value: String
                )

                /**
                 * The option text is held in the "option" key, with its translations beside it.
                 */
                @Keep
                data class Option(
                    @SerializedName("option")
                    @Expose
                    val option: String,
                    @SerializedName("optionTranslations")
                    @Expose
                    val optionTranslations: List<OptionTranslation>
                ) {
                    @Keep
                    data class OptionTranslation(
                        @SerializedName("language")
                        @Expose
                        val language: String,
                        @SerializedName("value")
                        @Expose
                        val value: String
                    )
                }

                /**
                 * Shares its shape with LabelTranslation yet is a separate type, matched only to
                 * "placeholderTranslations" entries.
                 */
                @Keep
                data class PlaceholderTranslation(
                    @SerializedName("language")
                    @Expose
                    val language: String,
                    @SerializedName("value")
                    @Expose
                    val value: String
                )
            }
        }
    }
}
