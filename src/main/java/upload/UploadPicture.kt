/*
 * Holds a single picture URL string as an immutable value.
 */
package upload

data class UploadPicture(val url: String) {
}
