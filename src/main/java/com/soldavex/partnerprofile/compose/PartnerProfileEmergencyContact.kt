/*
 * Shows a partner's emergency contact as three read-only fields above one button.
 * EmergencyContactScreen gets its view model (from Hilt by default), seeds it from the given
 * profile, and passes its uiState to EmergencyContactContent. The content only renders that state
 * and sends the button click back to the screen, which forwards it to the view model with the
 * current Android context. The preview feeds a sample profile through the same screen path inside
 * the app theme.
 */
package com.soldavex.partnerprofile.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.DlsTextField
import com.soldavex.core.compose.dlsbutton.DlsButtonSecondary
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.models.EmergencyContactUiState
import com.soldavex.partnerprofile.models.EmergencyContactViewModel
import com.soldavex.partnerprofile.models.partnerprofile.PartnerProfile
import com.soldavex.partnerprofile.models.partnerprofile.Profile

/**
 * Composable for emergency contact screen.
 */
@Composable
fun EmergencyContactScreen(
    partnerProfile: PartnerProfile,
    modifier: Modifier = Modifier,
    model: EmergencyContactViewModel = hiltViewModel()
) {
    // The state is read on each recomposition and handed unchanged to the content composable.
    val uiState = model.uiState
    // The context is captured during composition because LocalContext can only be read there,
    // while the click lambda runs later, outside composition.
    val context = LocalContext.current
    // Keyed on partnerProfile, so initState runs on first composition and again only when a
    // profile that is not equal to the last one is passed, not on every recomposition.
    LaunchedEffect(partnerProfile) {
        model.initState(partnerProfile)
    }

    // The trailing lambda becomes onButtonClick, so the content never touches the view model
    // itself.
    EmergencyContactContent(uiState, modifier) {
        model.goToUpdateEmergencyContact(context)
    }
}

@Composable
fun EmergencyContactContent(
    uiState: EmergencyContactUiState,
    modifier: Modifier,
    onButtonClick: () -> Unit
) {
    // Fields stack from the top-left of the padded area, with the column filling all the space it
    // is given.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = PADDINGS.paddingLarge,
                vertical = PADDINGS.paddingSmall
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Display-only fields: value changes are ignored
        DlsTextField(
            value = uiState.name,
            onValueChange = { },
            modifier = modifier.fillMaxWidth(),
            enabled = false,
            label = { Text(text = "Name") },
            readOnly = true
        )
        // The same 10 dp gap separates each pair of fields.
        Spacer(modifier = Modifier.height(10.dp))
        DlsTextField(
            value = uiState.phone,
            onValueChange = { },
            modifier = modifier.fillMaxWidth(),
            enabled = false,
            label = { Text(text = "Phone") },
            readOnly = true
        )
        Spacer(modifier = Modifier.height(10.dp))
        DlsTextField(
            value = uiState.relation,
            onValueChange = { },
            modifier = modifier.fillMaxWidth(),
            enabled = false,
            label = { Text(text = "Relation") },
            readOnly = true
        )
        // A wider 40 dp gap sets the action button apart from the read-only fields.
        Spacer(modifier = Modifier.height(40.dp))
        // The label comes from string resources, so it follows the device locale.
        DlsButtonSecondary(
            stringResource(R.string.partnerprofile_peoplesoft_button_label),
            Modifier.fillMaxWidth(),
            onClick = onButtonClick
        )
    }
}

@Composable
@Preview
fun PartnerProfileEmergencyContactPreview() {
    // AppTheme supplies the theme values that the design-system text fields and button read.
    AppTheme {
        // The sample profile fills only the emergency contact fields, the part this screen reads.
        EmergencyContactScreen(PartnerProfile(
            profile = Profile(
                emergencyContactName = "Spouse",
                emergencyContactPhone = "555-555-5555",
                emergencyContactRelationship = "Spouse"
            )
        ))
    }
}
