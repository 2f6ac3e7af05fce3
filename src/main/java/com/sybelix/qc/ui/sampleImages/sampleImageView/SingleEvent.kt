package com.sybelix.qc.ui.sampleImages.sampleImageView

/**
 * One value handed out by a LiveData (an error text, a selected image), wrapped so that it is one
 * event rather than a state.
 */
class SingleEvent<out T>(val content: T)
