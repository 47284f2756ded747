package com.soldavex.partnernet.compose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import com.soldavex.core.features.ipm.models.viewModels.IpmReportingViewModel
import com.soldavex.msm2.models.MSM2PartnerDetailsViewModel
import com.soldavex.msm2.models.MSM2RosterViewModel
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.Msm2Title
import com.soldavex.msm2.view.MSM2TitleCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class HEBComposeDemoActivity : Hilt_HEBComposeDemoActivity() {
  /**
   * These view models are created lazily and scoped to this activity, so they survive
   * configuration changes and one instance is shared by every demo composable.
   */
  private val viewModel: MSM2ViewModel by viewModels()
  private val ipmViewModel: IpmReportingViewModel by viewModels()
  private val partnerDetailsViewModel: MSM2PartnerDetailsViewModel by viewModels()
  private val rosterViewModel: MSM2RosterViewModel by viewModels()
  /**
   * The title callback ignores every call, so the demo screens can register and remove titles
   * without any title bar reacting to them.
   */
  val testTitleCallback =
    object : MSM2TitleCallback {
      override fun addCallback(
        title: LiveData<Msm2Title>,
        leftChevronCallback: () -> Unit,
        rightChevronCallback: () -> Unit,
        titleOnClick: () -> Unit
      ) {}

      override fun removeCallback(title: String) {}
    }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Content is set after super.onCreate so Hilt injection has already run before the view models
    // are first read.
    setContent {
      DemoComposables(
        testTitleCallback,
        viewModel,
        ipmViewModel,
        rosterViewModel,
        partnerDetailsViewModel
      )
    }
  }
}
