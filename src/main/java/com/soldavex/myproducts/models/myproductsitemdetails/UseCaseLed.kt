/*
 * Drives an LED light state for a product at a location. Tag ids fetched from the repository
 * decide between NoLed and Unlit, and runLedJobs sends one update per tag. wasJobSuccessful
 * reduces those results to the flag that the turn-on and turn-off helpers check. Turning on from
 * Unlit gives Lit plus a job that calls the auto turn-off callback after ten seconds, and turning
 * off from Lit cancels that job.
 */
package com.soldavex.myproducts.models.myproductsitemdetails

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.myproducts.models.esl.EslTagResponseForLocation
import com.soldavex.myproducts.models.esl.EslUpdateParameters
import com.soldavex.myproducts.repository.MyProductsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object UseCaseLed {

    /**
     * Delay in milliseconds before the auto turn-off callback runs.
     */
    private const val TIME_UNTIL_LED_AUTO_TURNOFF = 10000L //10 seconds

    /**
     * Both ids are asserted non-null, so a null productId or locationId throws before the
     * repository is called.
     */
    suspend fun getLedTags(repository: MyProductsRepository, productId: String?, locationId: String?)
            = repository.getEslforLocation(locationId!!, productId!!)

    fun getTagIdsFromResponse(response: NetworkResult<EslTagResponseForLocation>): List<String> {
        return if (response is NetworkResult.Success) {
            // Any result with a null tagId throws here; a non-Success response yields an empty
            // list instead.
            response.data.results.map { it.tagId!! }
        } else {
            emptyList()
        }
    }

    fun getLedUiStatusFromTagIds(tagIds: List<String>, unlitToLitLedCallback: () -> Unit): LedLightStatus {
        // An empty list, for example after a failed fetch, means NoLed; otherwise the LED starts
        // Unlit.
        return if (tagIds.isEmpty()) {
            LedLightStatus.NoLed
        } else {
            LedLightStatus.Unlit(unlitToLitLedCallback)
        }
    }

    fun turnOnUiAndGetTurnOffJob(
        previousLightStatus: LedLightStatus?,
        turnOffLedAutoCallback: () -> Unit,
        turnOffLedManualCallback: () -> Unit,
        networkJobSuccess: Boolean,
        defaultDispatcher: CoroutineScope
    ): Pair<LedLightStatus, Job> {
        if(networkJobSuccess && previousLightStatus is LedLightStatus.Unlit) {
            // Returned so turnOffLedAndCancelJob can cancel it if the user turns the LED off
            // before the delay ends.
            val turnOffLedAutoJob = defaultDispatcher.launch {
                delay(TIME_UNTIL_LED_AUTO_TURNOFF)
                turnOffLedAutoCallback()
            }

            return Pair(LedLightStatus.Lit(turnOffLedManualCallback), turnOffLedAutoJob)
        } else {
            // Reached when the network call failed or the prior state was not Unlit, including
            // null.
            throw Exception("Error when turning off LED")
        }
    }

    suspend fun runLedJobs(
        repository: MyProductsRepository,
        tagIds: List<String>,
        power: EslUpdateParameters.Power
    ): List<NetworkResult<Unit>> {
        // Updates run one after another in tag order, each with GREEN colour and TEN_SECONDS
        // duration.
        return tagIds.map {
            repository.updateEslTag(
                tagId = it,
                color = EslUpdateParameters.Color.GREEN,
                power = power,
                duration = EslUpdateParameters.Duration.TEN_SECONDS
            )
        }
    }

    fun turnOffLedAndCancelJob(
        previousLightStatus: LedLightStatus?,
        turnOnLedCallback: () -> Unit,
        networkJobSuccess: Boolean,
        turnOffJob: Job?
    ): LedLightStatus {
        // All three must hold; a null job or a state other than Lit throws instead of cancelling.
        if (previousLightStatus is LedLightStatus.Lit && networkJobSuccess && turnOffJob != null) {
            turnOffJob.cancel()
            return LedLightStatus.Unlit(turnOnLedCallback)
        } else {
            throw Exception("turn off led job failed")
        }
    }

    fun wasJobSuccessful(results: List<NetworkResult<Unit>>?): Boolean {
        return if (results == null) {
            false
        } else {
            // An empty list counts as success; one Failure among three results gives false.
            results.filterIsInstance<NetworkResult.Failure>().isEmpty()
        }
    }

}
