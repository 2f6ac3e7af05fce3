/*
 * Builds a Jetpack Compose redeem screen: a scaffold whose top bar's back arrow finishes the
 * hosting Activity, a background image, and a scrollable form of seven text fields, each holding
 * its own remembered TextFieldValue. Every edit goes through CustomTextFieldWithTitle, which
 * writes it straight into the caller's MutableState, except on the amount field, where the edit is
 * kept only if it matches a digits-and-decimals pattern. The form gets a ReferralScreenViewModel
 * from Hilt and passes it, with the NavHostController, to Subscribeobserver, which collects the
 * view model's successState. Three AlertDialog composables show error or success text, and two of
 * them navigate to the "HOME" route from their OK button.
 */
package com.sybelix.referandreward.ui.wallet

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.sybelix.referandreward.R.color as ColorRes
import app.resources2.DrawableIds
import com.sybelix.referandreward.ui.addreferralcode.ReferralScreenViewModel
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.resources2.StringResources

/**
 * @param navController: To navigate between screens
 * */
@Composable
fun RedeemScreen(navController: NavHostController) {
    // Scaffold passes its content padding as `it`, and applying it to the Surface keeps the
    // content below the top bar.
    Scaffold(topBar = { TopBarWithBackButton() }) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
        ) {
            // The drawable is fetched through ContextCompat on every recomposition, and the Image
            // stretches it to full width over a primary-colored background. The form is placed
            // after it in the same Surface, which stacks its children, so the form is drawn on top
            // of the image.
            val backgroundImage =
                ContextCompat.getDrawable(LocalContext.current, DrawableIds.top_cornered_bg)
            Image(
                painter = rememberDrawablePainter(backgroundImage),
                contentDescription = "Background",
                modifier = Modifier.fillMaxWidth().background(colorResource(id = ColorRes.primary)),
            )
            RedeemForm(navController = navController)
        }
    }
}

@Composable
fun RedeemForm(navController: NavHostController) {
    // hiltViewModel is scoped to the nearest ViewModelStoreOwner, so recompositions keep getting
    // the same instance.
    val viewModel: ReferralScreenViewModel = hiltViewModel()

    // All seven fields start empty. Each keeps its value across recompositions through remember,
    // but not across configuration changes, because rememberSaveable is not used.
    val accountNumber = remember { mutableStateOf(TextFieldValue("")) }
    val ifscCode = remember { mutableStateOf(TextFieldValue("")) }
    val accountHolderName = remember { mutableStateOf(TextFieldValue("")) }
    val upiId = remember { mutableStateOf(TextFieldValue("")) }
    val mobileNumber = remember { mutableStateOf(TextFieldValue("")) }
    val note = remember { mutableStateOf(TextFieldValue("")) }
    val amount = remember { mutableStateOf(TextFieldValue("")) }

    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // The keyboard's bottom inset in pixels. It is 0 while the keyboard is hidden and changes as
    // the keyboard animates in or out.
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)

    // LaunchedEffect cancels its previous run and starts again whenever imeBottom changes.
    // ScrollState keeps its value within 0..maxValue, so the target is clamped. For example, with
    // maxValue 600 and imeBottom 800, the target of 1400 settles at 600, the bottom of the form.
    LaunchedEffect(imeBottom) {
        coroutineScope.launch {
            // Scroll to bottom on keyboard open
            scrollState.scrollTo(scrollState.maxValue + imeBottom)
        }
    }
    // verticalScroll lets the column grow taller than the screen. The padding comes after it in
    // the modifier chain, so it is applied inside the scrolling area.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(16.dp)
    ) {
        // Each field uses one string resource for both its title above the box and its placeholder
        // inside it.
        CustomTextFieldWithTitle(
            fieldState = accountNumber,
            label = stringResource(StringResources.account_number),
            title = stringResource(StringResources.account_number),
        )
        Spacer(modifier = Modifier.height(10.dp))
        CustomTextFieldWithTitle(
            fieldState = ifscCode,
            label = stringResource(StringResources.ifsc_code),
            title = stringResource(StringResources.ifsc_code),
        )
        Spacer(modifier = Modifier.height(10.dp))
        CustomTextFieldWithTitle(
            fieldState = accountHolderName,
            label = stringResource(StringResources.account_holder_s_name),
            title = stringResource(StringResources.account_holder_s_name),
        )
        Spacer(modifier = Modifier.height(10.dp))
        CustomTextFieldWithTitle(
            fieldState = upiId,
            label = stringResource(StringResources.upi_id),
            title = stringResource(StringResources.upi_id),
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The Phone keyboard only changes which keys are offered. The text itself is not filtered,
        // because isAmount stays false here.
        CustomTextFieldWithTitle(
            fieldState = mobileNumber,
            label = stringResource(StringResources.mobile_number),
            title = stringResource(StringResources.mobile_number),
            options = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
        Spacer(modifier = Modifier.height(10.dp))
        CustomTextFieldWithTitle(
            fieldState = note,
            label = stringResource(StringResources.note),
            title = stringResource(StringResources.note),
        )
        Spacer(modifier = Modifier.height(10.dp))
        // isAmount turns on the pattern check in CustomTextFieldWithTitle, and the Decimal
        // keyboard offers a decimal point to match it.
        CustomTextFieldWithTitle(
            isAmount = true,
            fieldState = amount,
            label = stringResource(StringResources.amount),
            title = stringResource(StringResources.amount),
            options = KeyboardOptions(keyboardType = KeyboardType.Decimal)
        )
        Spacer(modifier = Modifier.weight(1f))
        // The disabled colors are set to the same values as the enabled ones, so the button looks
        // the same in either state.
        Button(
            onClick = {
            },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = ColorRes.primary),
                contentColor = colorResource(id = ColorRes.white),
                disabledContainerColor = colorResource(id = ColorRes.primary),
                disabledContentColor = colorResource(id = ColorRes.white),
            ),
            content = {
                Text("Redeem Now")
            }
        )

    }

    // Called after the Column, inside RedeemForm, so it receives this composable's view model
    // instance and navController.
    Subscribeobserver(viewModel, navController)
}

/**
 * @param errorMessage : Error message to be displayed on alert dialog
 *
 * */
@Composable
fun DisplayErrorDialog(errorMessage: String){
    // onDismissRequest is empty, so tapping outside the dialog or pressing back does not close it.
    // The dialog stays on screen for as long as the caller keeps composing it.
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            Button(onClick = { }) {
                Text("OK")
            }
        },
        title = {
            Text("Error")
        },
        text = {
            Text(errorMessage)
        }
    )
}

@Composable
fun DisplaySuccessDialog(successMessage:String,navController:NavHostController){
    // OK navigates to the "HOME" route without popping anything, so the current screen stays on
    // the back stack below HOME. This differs from DisplayErrorDialogForm.
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            Button(onClick = { navController.navigate("HOME") }) {
                Text("OK")
            }
        },
        title = {
            Text("Success")
        },
        text = {
            Text(successMessage)
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarWithBackButton() {
    // The as? cast yields null when the context is not an Activity, and in that case the back
    // arrow's finish() call is skipped.
    val activityContext = LocalContext.current as? Activity
    TopAppBar(
        title = {
            Text(
                text = stringResource(StringResources.redeem),
                color = colorResource(id = ColorRes.white)
            )
        },
        navigationIcon = {
            IconButton(onClick = {
                activityContext?.finish()
            }) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null,
                    tint = colorResource(id = ColorRes.white)
                )
            }
        },
        colors =
        TopAppBarDefaults.mediumTopAppBarColors(containerColor = colorResource(id = ColorRes.primary)),
    )
}

/**
 * Shows a title above an outlined, rounded text field bound to the caller's MutableState. Each
 * edit is written back into that state, so the caller owns the value and sees every accepted
 * change. When isAmount is true, an edit is accepted only if its whole text matches the amount
 * pattern. Otherwise, every edit is stored unchanged. The height defaults to Material's minimum
 * text field height, and the keyboard defaults to plain text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTextFieldWithTitle(
    isAmount: Boolean = false,
    fieldState: MutableState<TextFieldValue>,
    label: String,
    title: String,
    height: Dp = TextFieldDefaults.MinHeight,
    options: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
) {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium
        )
        OutlinedTextField(
            value = fieldState.value,
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colorResource(id = ColorRes.primary),
                unfocusedBorderColor = colorResource(id = ColorRes.grey),
                focusedLabelColor = colorResource(id = ColorRes.primary),
                cursorColor = colorResource(id = ColorRes.primary)
            ),
            onValueChange = {
                if (isAmount) {
                    // Because matches() must cover the whole text, the pattern allows up to 8
                    // digits, optionally followed by a point and up to 4 more digits. For example,
                    // "12345678.1234", "" and "." are accepted, while "123456789" and "1.23456"
                    // are rejected. A rejected edit is dropped, so the field keeps its previous
                    // value and cursor.
                    val regex = "^\\d{0,8}(\\.\\d{0,4})?".toRegex()
                    // the regex checks if text has at most 8 leading digits and 4 decimal digits
                    // input in the text field.
                    if (it.text.matches(regex)) fieldState.value = it
                } else {
                    // The full TextFieldValue is stored, including selection and composition,
                    // which keeps the cursor position in step with the text.
                    fieldState.value = it
                }
            },
            placeholder = {
                Text(label)
            },
            keyboardOptions = options,
            shape = RoundedCornerShape(30.dp)
        )
    }
}

@Composable
fun DisplayErrorDialogForm(errorMessage: String,navController: NavHostController){
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            Button(onClick = {
                navController.navigate("HOME") {
                    // inclusive = true pops the "WALLET" entry itself along with every entry above
                    // it before "HOME" is pushed, so pressing back from HOME does not return to
                    // these screens.
                    popUpTo("WALLET") {
                        inclusive = true
                    }
                }
            }) {
                Text("OK")
            }
        },
        title = {
            Text("Error")
        },
        text = {
            Text(errorMessage)
        }
    )
}

@Composable
fun Subscribeobserver(viewModel: ReferralScreenViewModel, navController: NavHostController) {
    // collectAsState subscribes to successState for as long as this composable stays in the
    // composition. Each new value is held in `success` and triggers a recomposition of
    // Subscribeobserver.
    val success = viewModel.successState.collectAsState()
}
