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

/**
 * @param navController: To navigate between screens
 * */
@Composable
fun RedeemScreen(navController: NavHostController) {
    Scaffold(topBar = { TopBarWithBackButton() }) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
        ) {
            val backgroundImage =
                ContextCompat.getDrawable(LocalContext.current, DrawableIds.top_cornered_bg)
            Image(
                painter = rememberDrawablePainter(backgroundImage),
                contentDescription = "Background",
                modifier = Modifier.fillMaxWidth().background(colorResource(id = ColorRes.primary)),
            )
            // The form is drawn after the image inside the same Surface, so it paints over the
            // background.
            RedeemForm(navController = navController)
        }
    }
}

@OptIn(DelicateCoroutinesApi::class)
@Composable
fun RedeemForm(navController: NavHostController) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Reading the IME inset here recomposes this form whenever the keyboard opens or closes, and
    // that re-keys the effect below.
    val keyboardHeight = WindowInsets.ime.getBottom(LocalDensity.current)
    // The amount is remembered as a TextFieldValue, so the cursor and selection survive
    // recomposition along with the text.
    val amount = remember { mutableStateOf(TextFieldValue()) }

    // keep the form visible above the keyboard
    LaunchedEffect(keyboardHeight) {
        coroutineScope.launch {
            // The scroll distance is the keyboard height in pixels, read from the IME inset with
            // the current density. Each change of that height starts this effect again, so the
            // column is scrolled by the new height, not by the difference from the old one.
            scrollState.scrollBy(keyboardHeight.toFloat())
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
    ) {
        // Marking this field as an amount turns on the two-decimal limit in
        // CustomTextFieldWithTitle.
        CustomTextFieldWithTitle(
            isAmount = true,
            state = amount,
            placeHolder = "0.00",
            title = "Amount",
            height = 56.dp,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        Button(onClick = {
            GlobalScope.launch {
            }
        }) {
            Text("Redeem")
        }
    }
}

/**
 * @param errorMessage : Error message to be displayed on alert dialog
 *
 * */
@Composable
fun DisplayErrorDialog(errorMessage: String){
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

/**
 * To allow user to navigate back
 * */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarWithBackButton() {
    // finishing the activity navigates back
    val activity = LocalContext.current as? Activity
    TopAppBar(
        title = {
            Text("Redeem")
        },
        navigationIcon = {
            IconButton(onClick = { activity?.finish() }) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back")
            }
        },
    )
}

@Composable
fun CustomTextFieldWithTitle(
    isAmount: Boolean,
    state: MutableState<TextFieldValue>,
    placeHolder: String,
    title: String,
    height: Dp,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    Column {
        Text(title)
        // The field is fully driven by the state passed in, so a rejected edit never reaches the
        // screen.
        OutlinedTextField(
            value = state.value,
            onValueChange = onValueChange@{
                // amounts take at most two decimal places
                if (isAmount) {
                    val digits = it.text.split(".")
                    // Splitting on "." means "12.345" gives a second part of three characters, so
                    // the edit is dropped and the field keeps its old value. "12.34" and "12."
                    // (empty second part) pass. Only the text after the first dot is checked.
                    if (digits.size > 1 && digits[1].length >= 3) return@onValueChange
                }
                state.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            placeholder = {
                Text(placeHolder)
            },
            keyboardOptions = keyboardOptions,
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
                    // HOME is reached with WALLET and every entry above it removed from the back
                    // stack, so back from HOME does not return to this form.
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
}
