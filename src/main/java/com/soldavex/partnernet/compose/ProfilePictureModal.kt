/*
 * Lays out a centred prompt and passes both choices back to the caller through the two callbacks,
 * so it holds no state and leaves dismissal to the caller.
 */
package com.soldavex.partnernet.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.soldavex.core.R
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.dlsbutton.DlsButtonSecondary
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsTitle2

/** The reminder to add a profile photo: upload one now, or be reminded later. */
@Composable
fun ProfilePictureModal(onUploadPhotoClick: () -> Unit, onRemindMeLaterClick: () -> Unit) {
    // Full width with centred alignment lets the buttons stretch edge to edge while the title and
    // message sit in the middle.
    Column(Modifier.fillMaxWidth().padding(PADDINGS.paddingLarge), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.add_profile_picture_title), style = dlsTitle2(), textAlign = TextAlign.Center)
        // This vertical padding alone spaces the message from the title above and the first button
        // below.
        Text(
            stringResource(R.string.upload_a_photo_message),
            modifier = Modifier.padding(vertical = PADDINGS.paddingMedium),
            style = dlsBody(),
            textAlign = TextAlign.Center
        )
        // Upload gets the primary button and comes first; the reminder follows as the secondary
        // style at the same full width.
        DlsButton(stringResource(R.string.upload_photo_message), Modifier.fillMaxWidth(), onClick = onUploadPhotoClick)
        DlsButtonSecondary(stringResource(R.string.remind_me_later_message), Modifier.fillMaxWidth(), onClick = onRemindMeLaterClick)
    }
}
