/*
 * Draws one schedule row for a shift in its hidden state: a highlight strip in the shift's colour,
 * the partner view, the start and end times, and a right-hand column whose content depends on the
 * shift's flags. The row's height is set to its intrinsic minimum, so the children that fill the
 * height stretch to match the tallest child. Weights split the width after the strip in the ratio
 * 1:1:2 between the partner view, the times and the right-hand column. Clicks on the un-remove and
 * un-hide buttons pass this shift back to the caller's handlers, and the partner view uses the
 * partner click handler. HiddenShiftLocationDepartment shows the staff group and then "storeId -
 * storeName", both in a grey subcaption style; a missing name shows as an empty string.
 */
package com.soldavex.msm2.compose.schedule.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.msm2.R
import com.soldavex.msm2.compose.DEFAULT_ROW_HEIGHT
import com.soldavex.msm2.compose.DEFAULT_SHIFT_ROW_HEIGHT
import com.soldavex.msm2.models.Shift

/**
 * Compose row for a hidden shift row item
 *
 * @param shift the shift to display
 * @param onPartnerClick handler for opening the partner dialog
 * @param onUnHide handler when the un hide button is clicked
 * @param onUnRemove handler when the un remove button is clicked
 */
@Composable
fun ShiftRowHidden(
    shift: Shift,
    onPartnerClick:() -> Unit,
    onUnHide:(Shift) -> Unit,
    onUnRemove:(Shift) -> Unit,
    modifier:Modifier = Modifier) = Row(
    modifier = modifier
        .defaultMinSize(minWidth = DEFAULT_ROW_HEIGHT)
        .height(IntrinsicSize.Min),
    verticalAlignment = Alignment.CenterVertically,
    content = {
        val textStyle = dlsSubCaption().copy(color = DlsColor.mediumGrey2)
        ShiftRowHighlight(shift.highlightColor)

        ShiftPartnerView(
            shift,
            onPartnerClick,
            true,
            modifier = Modifier
                .weight(1f)
                .height(DEFAULT_SHIFT_ROW_HEIGHT)
        )

        ShiftRowStartAndEndTimes(
            shift,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = PADDINGS.paddingSmall)
                .fillMaxHeight()
        )

        Column(
            modifier = Modifier
                .weight(2f)
                .padding(horizontal = PADDINGS.paddingSmall)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                when {
                    // The when takes the first branch that matches, so the order sets priority. An
                    // out-of-department shift always shows its location text, even if it is also
                    // ended, removed or hidden.
                    shift.isOutOfDepartmentShift -> HiddenShiftLocationDepartment(shift, textStyle)
                    // An ended shift shows only the "over" message, so an ended shift that is also
                    // removed or hidden gets no restore button in this row.
                    shift.isEnded -> Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = {
                            Text(
                                text = stringResource(R.string.msm2_shift_over_text),
                                textAlign = TextAlign.Center,
                                style = textStyle
                            )
                        }
                    )
                    // Removal is checked before hidden, so a shift that is both removed and hidden
                    // shows only the un-remove button, which calls onUnRemove with this shift.
                    shift.removed -> ShiftButton(
                        stringResource(R.string.msm2_unremove_shift),
                        onClick = { onUnRemove(shift) }
                    )

                    // If none of the earlier flags match, a hidden shift gets the un-hide button.
                    // When no flag is set at all, the else branch falls back to the same location
                    // text used for out-of-department shifts.
                    shift.hidden -> ShiftButton(
                        stringResource(R.string.msm2_unhide_shift),
                        onClick = { onUnHide(shift) }
                    )
                    else -> HiddenShiftLocationDepartment(shift,textStyle)
                }
            }
        )
    })

/**
 * Shows the staff group and the store of a hidden shift.
 */
@Composable
fun HiddenShiftLocationDepartment(
    shift:Shift,
    textStyle: TextStyle
) = Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
    content = {
        Text(
            text = shift.staffGroupName ?: "",
            textAlign = TextAlign.Center,
            style = textStyle)
        Text(
            text = "${shift.storeId} - ${shift.storeName ?: ""}",
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = textStyle)
    }
)
