/*
 * Subclass of FileProvider that passes the path_provider XML resource to its constructor.
 */
package com.sybelix.chatbot.ui.utils

import androidx.core.content.FileProvider
import com.sybelix.chatbot.R

class ComposeFileProvider : FileProvider(R.xml.path_provider)
