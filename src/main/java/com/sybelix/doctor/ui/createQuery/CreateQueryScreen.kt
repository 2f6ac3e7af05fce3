/*
 * Builds the form for sending a query: a commodity chosen through a separate picker activity,
 * required subject and description fields, an optional attachment from a file-picker dialog, and a
 * button that hands every value to CreateQueryViewModel.createQuery. The view model's
 * isLoadingState and submitState drive a centered spinner, a red error line or a success dialog
 * whose OK button pops the back stack. Form values live in remembered MutableState holders that
 * child composables and pickers write back into, and each write recomposes the form.
 * CreateQueryScreen gets the view model from Hilt and places the content under a top bar with a
 * back arrow.
 */
package com.sybelix.doctor.ui.createQuery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme.typography
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import com.sybelix.doctor.ui.utils.CustomFilePickerDialog
import kotlinx.coroutines.launch
import com.sybelix.doctor.R
import com.sybelix.doctor.R.color as ColorRes
import app.res.DrawableRes
import app.res.StringResIds

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateQueryContent(navController: NavHostController, viewModel: CreateQueryViewModel) {
    // collectAsState with no initial value needs StateFlows, and each emission recomposes this
    // function, so the loader and the submit branch below always follow the view model.
    val isLoading = viewModel.isLoadingState.collectAsState()
    val submitState = viewModel.submitState.collectAsState()

    val selectedCommodityId = remember { mutableStateOf(-1) }
    val selectedCommodity = remember { mutableStateOf("") }
    // Despite its name, this holds the commodity id string that the picker writes, and the submit
    // button sends it as commodityId, or "" if nothing was picked.
    val selectedAiModel = remember { mutableStateOf("") }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Box draws later children on top, so the form Column composed after this is drawn over
        // the spinner, and the form stays visible while loading.
        ShowLoader(isLoading.getBooleanValue())
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(16.dp)
                .clipToBounds(),
        ) {
            // LoadingState and any other state render nothing here. The success dialog stays
            // composed for as long as submitState remains DataStateSuccess. An error shows its
            // message, or the generic string when the message is null.
            when (val result = submitState.value) {
                is LoadingState -> {
                    // Do nothing
                }

                is DataStateSuccess -> {
                    val data = result.data
                    ShowCreateQuerySuccessDialog(navController)
                }

                is DataStateError -> {
                    ShowError(
                        result.error.message
                            ?: stringResource(id = StringResIds.text_something_went_wrong)
                    )
                }

                else -> {
                    // Do nothing
                }
            }
            // These holders are remembered, so they keep their values across recompositions but
            // not across a configuration change.
            val scrollState = rememberScrollState()
            val coroutineScope = rememberCoroutineScope() // Keep track of the coroutine scope
            // This is the IME inset in pixels. It is 0 while the keyboard is hidden and changes as
            // the keyboard animates, and each change restarts the effect below.
            val keyboardHeight =
                WindowInsets.ime.getBottom(LocalDensity.current) // Get the keyboard height

            // Monitor keyboard visibility and scroll accordingly
            LaunchedEffect(keyboardHeight) {
                // Scroll to the bottom when keyboard appears
                if (keyboardHeight > 0) {
                    // The scroll runs in the composition's scope rather than the effect's own
                    // scope, so restarting the effect on a new keyboard height does not cancel a
                    // scroll already started. When the keyboard hides (height 0), nothing scrolls
                    // back.
                    coroutineScope.launch {
                        scrollState.animateScrollTo(scrollState.maxValue)
                    }
                }
            }
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(16.dp),
            ) {
                // Subject and description keep full TextFieldValue state (text plus selection),
                // but only .text is sent on submit.
                val textState = remember { mutableStateOf(TextFieldValue("")) }
                val descriptionState = remember { mutableStateOf(TextFieldValue("")) }
                // The context captured here is the one passed to createQuery when the button is
                // tapped.
                var context = LocalContext.current
                var focusManager = LocalFocusManager.current
                val selectedFileUri = remember { mutableStateOf<Uri?>(null) }
                val openFilePicker = remember { mutableStateOf(false) }
                val openCommodityActivity = remember { mutableStateOf(false) }
                // CustomFilePickerDialog stays composed only while this flag is true. Its callback writes the
                // flag back, which removes it from composition again.
                if (openFilePicker.value) {
                    CustomFilePickerDialog(selectedFileUri) {
                        openFilePicker.value = it
                    }
                }

                if (openCommodityActivity.value) {
                    // The picker answers commodity-only picks with 5001 and KEY_COMMODITY_ID, which
                    // lands in selectedAiModel as a string. selectedCommodityId is never written
                    // here and stays at -1.
                    com.sybelix.doctor.ui.utils.PickCommodity(openCommodityActivity, selectedCommodity, selectedAiModel)
                }

                Column {
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(horizontalArrangement = Arrangement.Start) {
                        Text(
                            text = stringResource(id = StringResIds.commodity),
                            style = typography.titleMedium
                        )
                        Text(
                            text = " *",
                            color = Color.Red,
                            style = typography.titleMedium
                        )
                    }
                    val roundedCornerShape: CornerBasedShape =
                        RoundedCornerShape(30.dp) // Control corner roundness

                    // The field is disabled and read-only, so it never opens the keyboard and
                    // onValueChange is never needed. Its text changes only when the picker writes
                    // selectedCommodity. The disabled colors are overridden so it looks like an
                    // active field.
                    OutlinedTextField(
                        value = selectedCommodity.value,
                        onValueChange = { },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(TextFieldDefaults.MinHeight)
                            .clickable {
                                // Setting the flag composes the picker block above, which launches
                                // the commodity screen on that same recomposition.
                                openCommodityActivity.value = true
                            },
                        enabled = false,
                        readOnly = true,
                        placeholder = {
                            Text(text = stringResource(id = StringResIds.commodity))
                        },
                        trailingIcon = {
                            Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
                        },
                        shape = roundedCornerShape,
                        colors = OutlinedTextFieldDefaults.colors(
                            disabledTextColor = colorResource(id = ColorRes.black),
                            cursorColor = colorResource(id = ColorRes.primary),
                            focusedBorderColor = colorResource(id = ColorRes.primary),
                            unfocusedBorderColor = colorResource(id = ColorRes.grey),
                            disabledBorderColor = colorResource(id = ColorRes.grey),
                            focusedTrailingIconColor = colorResource(id = ColorRes.black).copy(alpha = 0.7f),
                            focusedLabelColor = colorResource(id = ColorRes.primary),
                            disabledPlaceholderColor = colorResource(id = ColorRes.black).copy(alpha = 0.7f),
                        )
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    //Subject
                    CustomTextFieldWithTitle(
                        state = textState,
                        stringResource(id = StringResIds.subject),
                        stringResource(id = StringResIds.subject),
                        TextFieldDefaults.MinHeight
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    //Description
                    CustomTextFieldWithTitle(
                        descriptionState,
                        stringResource(id = StringResIds.description),
                        stringResource(id = StringResIds.description),
                        100.dp
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(horizontalArrangement = Arrangement.Start) {
                        Text(
                            text = stringResource(id = StringResIds.attachment),
                            style = typography.titleMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    Column(
                        horizontalAlignment = CenterHorizontally,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // A picked file shows as a 150dp thumbnail, and while no file is picked
                        // the card with the generic file icon fills the width instead.
                        if (selectedFileUri.value != null) {
                            selectedFileUri.value?.let { uri ->
                                val imageLoader = ImageLoader.Builder(LocalContext.current)
                                    .components {
                                        add(VideoFrameDecoder.Factory())
                                    }
                                    .build()
                                AsyncImage(
                                    model = uri,
                                    contentDescription = null,
                                    imageLoader = imageLoader,
                                    modifier = Modifier
                                        .height(150.dp)
                                        .width(150.dp)
                                        .border(
                                            2.dp,
                                            colorResource(id = ColorRes.primary),
                                            RoundedCornerShape(5.dp)
                                        )
                                        .clickable {
                                            // Tapping the thumbnail clears focus so the keyboard
                                            // closes, then reopens the picker so the attachment
                                            // can be replaced.
                                            focusManager.clearFocus()
                                            openFilePicker.value = true
                                        },
                                    error = painterResource(id = DrawableRes.ic_file),
                                    contentScale = ContentScale.Fit
                                )
                            }
                        } else {
                            // The Card sets the picker flag first and then clears focus. Both
                            // happen in the same click, so the dialog and the keyboard change on
                            // the next frame.
                            Card(
                                onClick = {
                                    openFilePicker.value = true
                                    focusManager.clearFocus()
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
                            ) {
                                Image(
                                    painter = painterResource(id = DrawableRes.ic_file),
                                    contentDescription = null
                                )
                            }
                        }

                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    Column(
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = CenterHorizontally,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // All values are read at click time, not at composition. Empty strings and
                        // a null fileUri are passed as they stand, and the result comes back
                        // through submitState.
                        Button(onClick = {
                            val fileUri = selectedFileUri.value
                            val subject = textState.value.text
                            val commodityId = selectedAiModel.value
                            val commodity = selectedCommodity.value
                            val description = descriptionState.value.text
                            viewModel.createQuery(context, commodityId, commodity, subject, description, fileUri)
                        },
                            modifier = Modifier.width(150.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(id = ColorRes.primary),
                                contentColor = colorResource(id = ColorRes.white),
                                disabledContainerColor = colorResource(id = ColorRes.primary),
                                disabledContentColor = colorResource(id = ColorRes.white)
                            ),
                            content = CreateQueryLambda5.content
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun CreateQueryScreen(
    navController: NavHostController
) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse the same view model and its submit state.
    val viewModel: CreateQueryViewModel = hiltViewModel()
    Scaffold(
        topBar = {
            TopBarWithBackButton(navController, "")
        },
    ) {
        CreateQueryContent(
            navController = navController,
            viewModel = viewModel,
        )
    }
}

/**
 * The caller owns the state: each keystroke writes the new TextFieldValue back into it, and
 * reading state.value recomposes the field. The label row always carries the red asterisk, and
 * height fixes the box size whatever the text length.
 */
@Composable
fun CustomTextFieldWithTitle(
    state: MutableState<TextFieldValue>,
    placeholder: String,
    label: String,
    height: Dp
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Row(horizontalArrangement = Arrangement.Start) {
            Text(
                text = label,
                style = typography.titleMedium
            )
            Text(
                text = " *",
                color = Color.Red,
                style = typography.titleMedium
            )
        }

        // Custom TextField with respective placeholder and title
        OutlinedTextField(
            value = state.value,
            onValueChange = { state.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            placeholder = { Text(placeholder) },
            shape = RoundedCornerShape(30.dp),
            colors = OutlinedTextFieldDefaults.colors(
                cursorColor = colorResource(id = ColorRes.primary),
                focusedBorderColor = colorResource(id = ColorRes.primary),
                unfocusedBorderColor = colorResource(id = ColorRes.grey),
                focusedLabelColor = colorResource(id = ColorRes.primary),
            )
        )
    }
}

/**
 * The composable launches SelectCommodityActivity as soon as it enters composition and writes the
 * returned name and id into the caller's states. The caller keeps it composed only while
 * openCommodityActivity is true.
 */
@Composable
fun PickCommodity(
    openCommodityActivity: MutableState<Boolean>,
    selectedCommodity: MutableState<String>,
    selectedCommodityId: MutableState<String>
) {
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only an OK result carrying an Intent changes the selection. A missing COMMODITY_NAME
            // or COMMODITY_ID extra becomes "", which clears any earlier pick.
            result.data?.let { data ->
                selectedCommodity.value = data.getStringExtra("COMMODITY_NAME") ?: ""
                selectedCommodityId.value = data.getStringExtra("COMMODITY_ID") ?: ""
            }
        }
        // The flag is reset for every result, including cancel and a result with no data, so
        // backing out of the picker also removes this composable.
        openCommodityActivity.value = false
    }

    val context = LocalContext.current
    // The as? cast gives null when the composition's context is not an Activity.
    val activity = context as? Activity
    // The Intent is rebuilt on each recomposition, but only the one captured when the effect first
    // runs is launched. Both flags are set to true on every launch.
    var intent = Intent(activity, SelectCommodityActivity::class.java)
    intent.putExtra("COMMODITY_ONLY", true)
    intent.putExtra("AI_MODEL_ONLY", true)

    LaunchedEffect(Unit) {
        // LaunchedEffect runs once when PickCommodity enters composition, so recompositions while
        // openCommodityActivity is true do not launch it again. The result callback sets the flag
        // back to false so that PickCommodity leaves composition.
        launcher.launch(intent)
    }
}

/**
 * The message is centered across the full width in red at 16sp. It is composed above the scrolling
 * form, so it does not scroll with the fields.
 */
@Composable
fun ShowError(message: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            text = message,
            color = Color.Red,
            fontSize = 16.sp,
            style = typography.bodySmall
        )
    }
}

@Composable
fun ShowCreateQuerySuccessDialog(navController: NavHostController) {
    // The empty onDismissRequest means the back key and taps outside do not close the dialog. The
    // OK button in the card is the only way out.
    Dialog(onDismissRequest = { }) {
        CreateQuerySuccessCard(navController)
    }
}

/**
 * Tells that the query was sent; OK leaves the form for the screen before it.
 */
@Composable
fun CreateQuerySuccessCard(navController: NavHostController) {
    Card {
        Column(
            modifier = Modifier.padding(20.dp),
            horizontalAlignment = CenterHorizontally
        ) {
            Text(text = stringResource(id = R.string.doctor_query_created), style = typography.titleMedium)
            // popBackStack leaves this destination, which removes the form and the dialog
            // together, so submitState is not reset here.
            Button(onClick = { navController.popBackStack() }, content = CreateQueryLambda7.content)
        }
    }
}

/**
 * When show is false nothing is composed. When true, a 60dp spinner is centered in a row that
 * fills the parent Box.
 */
@Composable
fun ShowLoader(show: Boolean) {
    if (show) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            CircularProgressIndicator(modifier = Modifier.size(60.dp))
        }


    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarWithBackButton(navController: NavHostController, subject: String) {
    // mediumTopAppBarColors is used only to set the primary container color. The title and other
    // slot colors come from that call's defaults.
    TopAppBar(
        title = {
            Text(subject)
        },
        navigationIcon = {
            IconButton(onClick = {
                navController.popBackStack()
            }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
            }
        },
        colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = colorResource(id = ColorRes.primary),
        )
    )
}

// Function to retrieve Boolean value
fun State<Boolean>.getBooleanValue(): Boolean {
    // Reading value inside a composable registers the read, so the caller recomposes when the
    // State changes, as with isLoadingState in CreateQueryContent.
    return this.value // Returns the raw Boolean value
}
