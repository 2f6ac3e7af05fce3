package com.sybelix.doctor.ui.utils

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Pairs an icon with the label shown under it. The label string also decides which picker
 * CustomFilePickerDialog builds for the tile.
 */
class FileType(val icon: ImageVector, val type: String)
