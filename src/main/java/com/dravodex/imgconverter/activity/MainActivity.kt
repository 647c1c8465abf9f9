package com.dravodex.imgconverter.activity

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.dravodex.imgconverter.databinding.ActivityMainBinding
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppHelper
import unnamed.AppManager
import unnamed.BannerHolder
import unnamed.FailureCallback
import unnamed.LaunchTask
import unnamed.MainActivityTask
import unnamed.PremiumAction
import unnamed.PremiumDB
import unnamed.ResultCallback
import unnamed.ResultContract
import unnamed.SuccessCallback
import unnamed.Utils

@AndroidEntryPoint
class MainActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_MODE = 0

    }

    @Inject
    lateinit var appHelper: AppHelper

    @Inject
    lateinit var premiumDB: PremiumDB

    var bannerHolder: BannerHolder? = null

    @Inject
    lateinit var appManager: AppManager

    // Guards the job started by checkPremium so it runs only once
    val premiumCheckStarted = AtomicBoolean(false)

    // Guards the job started on the first resume
    val navigated = AtomicBoolean(false)

    /**
     * Registered as a property so the launcher exists before the activity starts.
     */
    val resultLauncher = registerForActivityResult(ResultContract(7), ResultCallback(14, this))

    fun checkPremium() {
        // Premium users skip the check without setting the flag; getAndSet stops a second start.
        if (premiumDB.isPremium.value || premiumCheckStarted.getAndSet(true)) return
        // This scope is not tied to the lifecycle, so the job outlives the activity.
        CoroutineScope(Dispatchers.IO + Utils.handler).launch(block = MainActivityTask(this, null, 1))
    }

    suspend fun observePremium() {
        try {
            premiumDB.isPremium.collectLatest(PremiumAction(this, null))
        } catch (e: Exception) {
            // the check below runs whether collecting ends or fails
        }
        checkPremium()
    }

    suspend fun requestConsent() {
        val params = ConsentRequestParameters.Builder().build()
        val consentInformation = withContext(Dispatchers.IO, MainActivityTask(this, null, 3)) as ConsentInformation
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            SuccessCallback(5, this, consentInformation),
            FailureCallback(13)
        )
        // Consent update is asynchronous; this check reads the consent state stored so far.
        if (consentInformation.canRequestAds()) {
            checkPremium()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.setupRootView(binding.root)
        lifecycleScope.launch(SupervisorJob() + Utils.handler, block = LaunchTask(this, null, 20))
    }


    override fun onDestroy() {
        // Null when no banner was created.
        bannerHolder?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume launches the task; later resumes return here.
        if (navigated.getAndSet(true)) return
        lifecycleScope.launch(Utils.handler, block = MainActivityTask(this, null, 0))
    }




}
