/*
 * Wraps the list of top-up plans as a single domain value.
 */
package com.project.sybelix.business.domain.model.topupList

data class TopupList(
    val topupPlan: List<TopupPlan>,
)
