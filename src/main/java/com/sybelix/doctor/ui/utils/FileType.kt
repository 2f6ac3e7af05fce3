package com.sybelix.doctor.ui.utils

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Pairs a display icon with a type string used to describe a file kind. The type is the label
 * shown under the icon, and it also decides which picker CustomFilePickerDialog builds for the tile.
 */
data class FileType(
  val icon: ImageVector,
  val type: String,
)
