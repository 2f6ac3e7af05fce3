/*
 * Plain splash screen record whose fields, including _id and __v, match ResponseDataNetwork one
 * for one.
 */
package com.project.sybelix.business.domain.model.splashscreen

data class ResponseData(
    val _id: String,
    val imageUrl: String,
    val description: String,
    val createdBy: String,
    val isActive: Boolean,
    val isDeleted: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int
)
