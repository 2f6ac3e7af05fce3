/*
 * Declares two enum constants, X and Y, with no other members.
 */
package com.sybelix.qc.ui.sampleImages.sampleImageView

enum class Position {X, Y}
