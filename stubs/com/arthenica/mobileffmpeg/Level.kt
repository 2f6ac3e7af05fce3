// Stand-in for mobile-ffmpeg's log levels (com.arthenica:mobile-ffmpeg, served by no registry here).
package com.arthenica.mobileffmpeg

enum class Level {
    AV_LOG_STDERR, AV_LOG_QUIET, AV_LOG_PANIC, AV_LOG_FATAL, AV_LOG_ERROR, AV_LOG_WARNING,
    AV_LOG_INFO, AV_LOG_VERBOSE, AV_LOG_DEBUG, AV_LOG_TRACE
}
