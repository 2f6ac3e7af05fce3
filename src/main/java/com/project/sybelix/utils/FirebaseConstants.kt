/*
 * Holds compile-time string constants for a notification channel; the messaging service reads
 * channelName from here.
 */
package com.project.sybelix.utils

object FirebaseConstants {
    const val channelId = "Agri_Channel"
    const val channelName = "com.sybelix.common.utils"
}
