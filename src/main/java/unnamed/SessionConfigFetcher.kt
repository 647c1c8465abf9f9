/*
 * Keeps one SessionConfig in an atomic reference. The constructor launches a ConfigLoader on the
 * given context, while getCachedConfig blocks on its own loader if nothing is stored yet.
 * isCacheExpired judges the stored config's age against its duration.
 */
package unnamed

import android.util.Log
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class SessionConfigFetcher(context: CoroutineContext, val settings: Clock, val configFetcher: RemoteConfigFetcher) {
  val cachedConfig = AtomicReference<Any?>()
  val isCacheExpired: Boolean
    get() {
      val expirationTime = getCachedConfig().lastUpdated
      val cacheDuration = getCachedConfig().cacheDuration
      // The cache counts as expired unless both fields are set and the age is below the duration,
      // e.g. updated at 1000 ms with duration 600 is expired at 1700.
      if (expirationTime != null && cacheDuration != null) {
        if (Clock.now().millis - expirationTime < cacheDuration) {
          return false
        }
      }
      return true
    }

  fun getCachedConfig(): SessionConfig {
    if (cachedConfig.get() == null) {
      val loader = ConfigLoader(this, null, 1)

      val config = AppState.runBlockingOn(EmptyContext.instance, loader)

      // Sets the value only while it is still null. If another thread stored a config first, the
      // loop ends and that config is returned.
      while (!cachedConfig.compareAndSet(null, config) && cachedConfig.get() == null) {
      }
    }

    return cachedConfig.get() as SessionConfig
  }

  init {
    val scope = CoroutineScope(context)
    val loader = ConfigLoader(this, null, 0)
    CoroutineHelper.launch(scope, null, null, loader, 3)
  }

  suspend fun updateConfigValues(config: SessionConfig): Unit {
    try {
      configFetcher.update(ConfigTask(config, null, 12))
    } catch (e: IOException) {
      // IO failures are logged here and not rethrown.
      Log.w("FirebaseSessions", "Failed to update config values: $e")
    }
  }
}
