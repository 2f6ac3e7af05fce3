/*
 * Draws the body of the attachment dialog: a title bar above a three-column grid of five tiles for
 * image, video, file, photo capture and video capture. Each tile is delegated to a picker
 * composable that registers its own activity-result launcher. All pickers share the same result
 * and attachmentType states and setShowDialog, so whichever picker completes writes the chosen uri
 * and kind and closes the dialog. Its invoke must run inside a composition.
 */
package com.sybelix.chatbot.ui.utils

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileCopy
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.VideoCameraBack
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sybelix.chatbot.R
import com.sybelix.chatbot.ui.chat.AttachmentType

/**
 * Holds the caller's MutableState objects themselves, so writes made by the pickers are seen by
 * whoever created result and attachmentType.
 */
internal class DialogSurface(
 private val setShowDialog: (Boolean) -> Unit,
 private val result: MutableState<Uri?>,
 private val attachmentType: MutableState<AttachmentType?>,
) {
    @Composable
    operator fun invoke() {
        Surface(
            shape = RoundedCornerShape(16.dp), color = Color.White
        ) {
            Box(
                modifier = Modifier, contentAlignment = Alignment.Center
            ) {
                // The column is drawn in R.color.gray inside a white Surface with 16dp rounded
                // corners.
                Column(modifier = Modifier.background(colorResource(R.color.gray)), verticalArrangement = Arrangement.Top) {

                    // Each type string serves both as the tile label and as the key for the when
                    // below. A type with no matching branch emits nothing, leaving an empty cell.
                    // The list is rebuilt whenever this column recomposes.
                    val fileTypeList = listOf(
                        FileType(
                            icon = Icons.Filled.Image,
                            type = "Image",
                        ),
                        FileType(
                            icon = Icons.Filled.Videocam,
                            type = "Video",
                        ),
                        FileType(
                            icon = Icons.Filled.FileCopy,
                            type = "File",
                        ),
                        FileType(
                            icon = Icons.Filled.PhotoCamera,
                            type = "Camera",
                        ),
                        FileType(
                            icon = Icons.Filled.VideoCameraBack,
                            type = "Video Camera",
                        ),
                    )
                    Text(
                        text = "Select attachment", modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.primary))
                            .padding(horizontal = 20.dp, vertical = 20.dp), color = colorResource(R.color.white), textAlign = TextAlign.Center, style = TextStyle(
                            fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default
                        )
                    )

                    // Fixed(3) places the five tiles as three in the first row and two in the
                    // second.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3), modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp)
                    ) {
                        // Items are addressed by index into fileTypeList; contentType returns null
                        // for every item, so all tiles count as one content type.
                        items(
                            count = fileTypeList.count(),
                            contentType = {
                                null
                            }
                        ) { index ->
                            val item = fileTypeList[index]
                            // Each branch calls a composable that remembers its own launcher, so
                            // every tile keeps an independent picker while sharing the result
                            // states.
                            when (item.type) {
                                "Video Camera" -> {
                                    // Passing false selects the CaptureVideo contract inside
                                    // CaptureFromCam.
                                    CaptureFromCam(
                                        item.icon, item.type, setShowDialog, result, false, attachmentType
                                    )
                                }

                                "File" -> {
                                    PickDocument(
                                        item.icon, item.type, setShowDialog, result, attachmentType
                                    )
                                }

                                "Image" -> {
                                    // Opens the visual media picker filtered to images.
                                    PickImage(
                                        item.icon, item.type, setShowDialog, result, attachmentType
                                    )
                                }

                                "Video" -> {
                                    // Uses the same visual media picker, filtered to videos
                                    // instead.
                                    PickVideo(
                                        item.icon, item.type, setShowDialog, result, attachmentType
                                    )
                                }

                                "Camera" -> {
                                    // Passing true selects TakePicture, so this tile saves a photo
                                    // into its own temp file.
                                    CaptureFromCam(
                                        item.icon, item.type, setShowDialog, result, true, attachmentType
                                    )
                                }
                            }
                        }


                    }
                }
            }
        }
    }
}
