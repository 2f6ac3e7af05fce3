/*
 * Holds a quality-params reply: a list of QualityParams with a message, status and numeric status
 * code. @Keep stops the shrinker from removing or renaming it, and Serializable lets it pass
 * through Java serialization.
 */
package com.sybelix.trading.business.domain.model.selloffer.qualityparams

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QualityParamsDataResponse(
    val data: List<QualityParams>,
    val message: String,
    val status: String,
    val statusCode: Int
) : Serializable{
    /**
     * Two replies are equal only when both have the same runtime class and all four fields match;
     * a null or a different type returns false. The data lists are compared element by element, in
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QualityParamsDataResponse

        if (data != other.data) return false
        if (message != other.message) return false
        if (status != other.status) return false
        if (statusCode != other.statusCode) return false

        return true
    }
}
