package com.dravodex.imgconverter.activity

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravodex.imgconverter.databinding.ActivityMainBinding
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityComponentImpl
import unnamed.AppHelper
import unnamed.AppManager
import unnamed.FailureCallback
import unnamed.LaunchTask
import unnamed.FileUtils2
import unnamed.HomeDelayedNavigation
import unnamed.MainActivityInitializer
import unnamed.PremiumDB
import unnamed.SuccessCallback
import unnamed.UpdateResultCallback

@AndroidEntryPoint
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    companion object {
        const val DEFAULT_MODE = 0

    }

    @Inject
    lateinit var appHelper: AppHelper

    @Inject
    lateinit var premiumDB: PremiumDB

    var bannerHolder: AdView? = null

    @Inject
    lateinit var appManager: AppManager

    // Guards the job started by checkPremium so it runs only once
    val premiumCheckStarted = AtomicBoolean(false)

    // Guards the job started on the first resume
    val navigated = AtomicBoolean(false)

    /**
     * Registered as a property so the launcher exists before the activity starts.
     */
    @JvmField
    val updateLauncher: ActivityResultLauncher<IntentSenderRequest>? =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), UpdateResultCallback(14, this))

    // The in-app update manager, created by the update check on the first resume
    @JvmField
    var pendingRequest: AppUpdateManager? = null

    // The billing client, created when the premium work starts
    @JvmField
    var backgroundJob: Any? = null

    val componentManager = ActivityComponentManager(this)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // View models come from Hilt's factory, as in Hilt's generated activity base class
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    // Work for a user who is not premium: the consent request, which then starts the ads
    suspend fun scheduleWork() {
        requestConsent()
    }

    fun checkPremium() {
        // Premium users skip the check without setting the flag; getAndSet stops a second start.
        if (premiumDB.isPremium.value || premiumCheckStarted.getAndSet(true)) return
        // This job runs in the activity's lifecycle scope, so it ends with the activity.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO + FileUtils2.logger, block = MainActivityInitializer(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun observePremium() {
        try {
            @Suppress("UNCHECKED_CAST")
            premiumDB.isPremium.collectLatest(HomeDelayedNavigation(this, null) as suspend (Boolean) -> Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // the check below runs whether collecting ends or fails
        }
        checkPremium()
    }

    suspend fun requestConsent() {
        val params = ConsentRequestParameters.Builder().build()
        val consentInformation = @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, MainActivityInitializer(this, null, 3) as suspend CoroutineScope.() -> Any?) as ConsentInformation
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
        // Hilt injects the fields before super.onCreate, as its generated base class does.
        (generatedComponent() as ActivityComponentImpl).injectMainActivity(this)

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FileUtils2.applyWindowInsets(binding.root)
        lifecycleScope.launch(FileUtils2.logger, block = LaunchTask(this, null, 20))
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
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(FileUtils2.logger, block = MainActivityInitializer(this, null, 0) as suspend CoroutineScope.() -> Unit)
    }




}
