package com.sybelix.doctor.ui.utils

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Pairs a display icon with a type string used to describe a file kind.
 */
data class FileType(
  val icon: ImageVector,
  val type: String,
)
