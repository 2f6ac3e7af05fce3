/*
 * Renders the body of a query filter dialog: a header with a close icon, a read-only commodity
 * field that opens a picker, and Clear All and Select buttons. The caller owns all state. The
 * three MutableState holders are read during composition and written in click handlers, and the
 * two callbacks report the chosen value and hide the dialog. Tapping the field sets
 * openCommodityActivity to true, which brings PickCommodity into the composition with the same
 * holders. The field shows selectedCommodity, and Select hands that text to setValue. The close
 * icon and both buttons end by calling setShowDialog(false).
 */
package com.sybelix.doctor.ui.utils

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sybelix.doctor.R.color as ColorRes
import app.res.DrawableRes
import app.res.StringResIds

/**
 * Implements a composable function type, so an instance can be called like a composable lambda, as
 * QueryFilterSurface does with QueryFilterContent(...)(). The holders are shared by reference. A
 * write here, such as opening the picker, therefore triggers recomposition wherever the caller
 * reads the same state. This class never reads selectedCommodityId; it only forwards it to
 * PickCommodity.
 */
internal class QueryFilterContent(
    private val openCommodityActivity: MutableState<Boolean>,
    private val selectedCommodity: MutableState<String>,
    private val selectedCommodityId: MutableState<String>,
    private val setShowDialog: (Boolean) -> Unit,
    private val setValue: (String) -> Unit,
) : @Composable () -> Unit {
    /**
     * Reads openCommodityActivity.value and selectedCommodity.value while composing, so this
     * content recomposes whenever either one changes.
     */
    @Composable
    override fun invoke() {
        // Box stacks its children in the same centered area: the picker when it is present, then
        // the form column.
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                // PickCommodity is composed only while the flag is true. Once the flag is set back
                // to false, it leaves the composition. The form below is composed in both cases.
                if (openCommodityActivity.value) {
                    PickCommodity(
                        openCommodityActivity,
                        selectedCommodity,
                        selectedCommodityId
                    )
                }
                    // The form column is laid out from the top with 16dp padding on every side,
                    // inside whatever size the surrounding surface gives it.
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Header row. SpaceBetween pushes the title to the start edge and the
                        // close icon to the end edge, and both are centered vertically.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Bold 18sp heading, the largest text in this content.
                            Text(
                                text = stringResource(StringResIds.query_filter),
                                style = TextStyle(
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily.Default
                                )
                            )
                            // Closing through this icon only calls setShowDialog(false). setValue
                            // is not called, so no value, empty or otherwise, is reported to the
                            // caller.
                            Icon(
                                painter = painterResource(id = DrawableRes.ic_close),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(30.dp)
                                    .height(30.dp)
                                    .clickable(
                                        onClick = { setShowDialog(false) }
                                    ),
                                tint = colorResource(id = android.R.color.darker_gray)
                            )
                        }
                        // The vertical padding leaves 16dp of space above and below the rule,
                        // which separates the header from the form.
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp)
                        )

                        // Label for the commodity field. It is 16sp bold, smaller than the 18sp
                        // heading.
                        Text(
                            text = stringResource(StringResIds.commodity),
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Default
                            )
                        )
                        // Read-only field; tapping it opens the commodity picker.
                        OutlinedTextField(
                            value = selectedCommodity.value,
                            onValueChange = {},
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(TextFieldDefaults.MinHeight)
                                .clickable(
                                    onClick = { openCommodityActivity.value = true }
                                ),
                            enabled = false,
                            readOnly = true,
                            placeholder = {
                                Text(
                                    text = stringResource(com.sybelix.doctor.R.string.choose_commodity_hint),
                                    style = TextStyle(
                                        fontSize = 16.sp,
                                        fontFamily = FontFamily.Default
                                    )
                                )
                            },
                            trailingIcon = {
                                Icon(
                                    painter = painterResource(id = com.sybelix.doctor.R.drawable.ic_back),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .rotate(270f)
                                )
                            },
                            shape = RoundedCornerShape(30.dp),
                            colors = TextFieldDefaults.outlinedTextFieldColors(
                                focusedBorderColor = colorResource(id = ColorRes.primary),
                                unfocusedBorderColor = colorResource(id = ColorRes.grey),
                                focusedLabelColor = colorResource(id = ColorRes.primary),
                                cursorColor = colorResource(id = ColorRes.primary),
                                disabledTextColor = colorResource(id = ColorRes.black),
                                disabledBorderColor = colorResource(id = ColorRes.grey),
                                disabledPlaceholderColor = colorResource(id = ColorRes.black).copy(
                                    alpha = 0.7f
                                )
                            )
                        )
                        // Action row. SpaceBetween places Clear All at the start and Select at the
                        // end, with 16dp of vertical space separating the row from the field
                        // above.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Clear All passes an empty string to setValue and then closes. It
                            // writes neither selectedCommodity nor selectedCommodityId, so those
                            // holders keep the last pick for as long as the caller keeps them.
                            OutlinedButton(
                                onClick = {
                                    setValue("")
                                    setShowDialog(false)
                                },
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = colorResource(id = ColorRes.white),
                                    contentColor = colorResource(id = ColorRes.primary),
                                    disabledContainerColor = colorResource(id = ColorRes.white),
                                    disabledContentColor = colorResource(id = ColorRes.primary)
                                ),
                                border = BorderStroke(
                                    width = 1.dp,
                                    color = colorResource(id = ColorRes.primary)
                                )
                            ) {
                                // The text color is set in the style as well as through
                                // contentColor. Both use primary, so the label matches the outline
                                // border.
                                Text(
                                    modifier = Modifier,
                                    text = stringResource(com.sybelix.doctor.R.string.clear_all),
                                    style = TextStyle(
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = FontFamily.Default,
                                        color = colorResource(id = ColorRes.primary)
                                    )
                                )
                            }

                            // Select passes the displayed commodity text, not selectedCommodityId,
                            // to setValue and then closes. If selectedCommodity is still an empty
                            // string because nothing was picked, this reports "", which is the
                            // same result as Clear All.
                            OutlinedButton(
                                onClick = {
                                    setValue(selectedCommodity.value)
                                    setShowDialog(false)
                                },
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = colorResource(id = ColorRes.primary),
                                    contentColor = colorResource(id = ColorRes.white),
                                    disabledContainerColor = colorResource(id = ColorRes.primary),
                                    disabledContentColor = colorResource(id = ColorRes.white)
                                ),
                                border = BorderStroke(
                                    width = 1.dp,
                                    color = colorResource(id = ColorRes.primary)
                                )
                            ) {
                                // White label on the primary-colored container, the reverse of the
                                // Clear All button's colors.
                                Text(
                                    modifier = Modifier,
                                    text = stringResource(StringResIds.select),
                                    style = TextStyle(
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = FontFamily.Default,
                                        color = colorResource(id = ColorRes.white)
                                    )
                                )
                            }
                        }
                    }
            }
    }
}
