/*
 * Shows a partner's avatar next to their name in one row. PartnerProfileImageRow picks the avatar
 * from the data: initials drawn in a coloured circle, or a remote photo loaded with Coil. If the
 * photo fails to load, its error callback sets the row's remembered flag, and the row recomposes
 * with the image slot removed. The name text stays either way.
 */
package com.soldavex.myschedule3.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.myschedule3.models.data.employeeschedule.PartnerProfileImage
import com.soldavex.myschedule3.models.data.employeeschedule.PartnerProfileImageRowUi

@Composable
fun PartnerProfileImageRow(data: PartnerProfileImageRowUi) {
    // Set once the remote photo fails to load; the image slot is then hidden.
    var state by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While the flag is false, one avatar is drawn. Once it is true, neither initials nor
        // photo render, and the name alone fills the row.
        if (!state) {
            when (val profileImage = data.profileImage) {
                is PartnerProfileImage.Initials -> {
                    PartnerProfileImageInitials(profileImage.initials)
                }

                is PartnerProfileImage.Photo -> {
                    PartnerProfileImageRemote(
                        photoUrl = profileImage.photoUrl,
                        onError = { state = true }
                    )
                }
            }
        }
        Text(
            text = data.name,
            style = dlsCaption().copy(color = DlsColorV2.Dark.toComposeColor())
        )
    }
}

@Composable
fun PartnerProfileImageInitials(initials: String) {
    // The 64dp circle matches the remote photo's size, so both kinds of avatar take the same space
    // in the row.
    Box(
        modifier = Modifier
            .size(64.dp)
            .clip(CircleShape)
            .background(DlsColorV2.RedBase.toComposeColor()),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier.align(alignment = Alignment.Center),
            text = initials,
            style = dlsTitle3().copy(color = Color(DlsColorV2.Light.lightMode))
        )
    }
}

@Composable
fun PartnerProfileImageRemote(photoUrl: String, onError: () -> Unit) {
    val context = LocalContext.current

    // The request is rebuilt from the current context and URL on each recomposition.
    // ContentScale.Crop fills the clipped 64dp circle without stretching the photo.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(photoUrl)
            .build(),
        contentDescription = "Profile Photo",
        modifier = Modifier
            .clip(CircleShape)
            .size(64.dp),
        contentScale = ContentScale.Crop,
        onError = { onError() }
    )
}

@Preview
@Composable
fun PartnerProfileImagePreview() {
    AppTheme {

    }
}
