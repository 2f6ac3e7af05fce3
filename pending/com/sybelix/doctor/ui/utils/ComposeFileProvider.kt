package com.sybelix.doctor.ui.utils

import androidx.core.content.FileProvider
import app.res.XmlRes

/**
 * Paths it may share come from the path_provider XML resource; subclassing keeps a distinct
 * manifest authority.
 */
class ComposeFileProvider: FileProvider(XmlRes.path_provider)
