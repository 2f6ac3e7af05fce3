package app.validation

/**
 * Outcome of a [app.media2.MediaValidator]: both ranks read and the selection (1 remote, -1 local,
 * 0 neither), all 0 until set.
 */
class ValidationResult(val code: Int) {
    var localVersion: Int = 0
    var remoteVersion: Int = 0
    var selection: Int = 0
}
