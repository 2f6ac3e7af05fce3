/*
 * Declares the app's FileProvider, configured by the path_provider XML resource.
 */
package com.sybelix.doctor.ui.utils

import androidx.core.content.FileProvider
import com.sybelix.doctor.R.xml as XmlRes

class ComposeFileProvider: FileProvider(XmlRes.path_provider)
