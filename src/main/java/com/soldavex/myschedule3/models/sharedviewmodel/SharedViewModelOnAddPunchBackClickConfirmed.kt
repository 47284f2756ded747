/*
 * When the user confirms leaving the add-punch screen, hides the back-click dialog, empties both
 * punch-card lists, resets the exit confirmation and navigates up. A refusal changes nothing.
 */
package com.soldavex.myschedule3.models.sharedviewmodel

import androidx.navigation.NavHostController

internal suspend fun SharedViewModel.onAddPunchBackClickConfirmed(confirmed: Boolean, navController: NavHostController) {
    if (confirmed) {
        showDialogOnBackClick.value = false
        punchCardsData.value = arrayListOf()
        initialPunchCardsData.value = arrayListOf()
        exitWithoutSavingChangesConfirmed.value = false
        navigateUp(navController)
    }
}
