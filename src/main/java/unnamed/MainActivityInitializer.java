/*
 * Runs one of four startup jobs for MainActivity as a coroutine body, chosen by index: 0 fetches
 * app-update info, 1 starts the Mobile Ads SDK, 2 sets up the purchase client, and any other value
 * returns the user-consent information. create copies the lambda with the same activity and index
 * for a new continuation. invoke builds that copy and runs its invokeSuspend once with Unit. Each
 * job does its work directly without suspending.
 */
package unnamed;

import android.content.Context;

import com.dravodex.imgconverter.activity.MainActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class MainActivityInitializer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects which job invokeSuspend runs; create passes it on to each new instance.
     */
    public final int index;

    public final MainActivity activity;

    public MainActivityInitializer(MainActivity mainActivity, Continuation continuation, int i) {
        super(2, continuation);
        this.index = i;
        this.activity = mainActivity;
    }

    // Starts the ads SDK, or only queues the listener while a start is already running.
    private final Object initializeAds(Object obj) {
        // throwOnFailure rethrows if the resume value carries a failure, before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        Context applicationContext = this.activity.getApplicationContext();
        InitListener listener = new InitListener();
        MobileAds.initialize(applicationContext, listener);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The switch passes 0, 1 and 2 through unchanged and turns every other index into 3, which
        // still selects the consent job.
        int i = this.index;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                return new MainActivityInitializer(mainActivity, continuation, 0);
            case 1:
                return new MainActivityInitializer(mainActivity, continuation, 1);
            case 2:
                return new MainActivityInitializer(mainActivity, continuation, 2);
            default:
                return new MainActivityInitializer(mainActivity, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs its body with Unit; indexes 0
        // to 2 discard the body's result and return Unit, while the default case returns what
        // invokeSuspend gives.
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        // The arguments are cast to scope and continuation, so arguments of other types throw
        // ClassCastException.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (index) {
            case 0:
                ((MainActivityInitializer) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((MainActivityInitializer) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((MainActivityInitializer) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                return ((MainActivityInitializer) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.index) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = this.activity;
                Context applicationContext = mainActivity.getApplicationContext();
                // The update manager is stored in the activity's pendingRequest field and then
                // read back through that field.
                mainActivity.pendingRequest = AppUpdateManagerFactory.create(applicationContext);
                AppUpdateManager updateManager = this.activity.pendingRequest;
                // The null checks let a missing manager or task end the job quietly with Unit.
                if (updateManager != null) {
                    Task<AppUpdateInfo> task = updateManager.getAppUpdateInfo();
                    if (task != null) {
                        MainActivity mainActivity2 = this.activity;
                        // When the task succeeds, the update info is passed to a
                        // DispatchingFunction bound to the activity.
                        DispatchingFunction action = new DispatchingFunction(12, mainActivity2);
                        task.addOnSuccessListener(action::invoke);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
                return initializeAds(obj);
            case 2: {
                kotlin.ResultKt.throwOnFailure(obj);
                MainActivity mainActivity4 = this.activity;
                Context applicationContext3 = mainActivity4.getApplicationContext();
                PremiumDB premiumDb = mainActivity4.premiumDB;
                // premiumDB must be set before this job runs; if it is still null, Kotlin's
                // uninitialized-property exception is thrown, so the throw null after it is never
                // reached.
                if (premiumDb == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("premiumDB");
                    throw null;
                }
                PurchaseClient purchaseClient = new PurchaseClient(applicationContext3, premiumDb);
                // The new client is kept on the activity as backgroundJob.
                mainActivity4.backgroundJob = purchaseClient;
                ProductListener listener = new ProductListener(0, mainActivity4);
                ((ArrayList) ((BillingService) purchaseClient.callbacks).productListeners).add(listener);
                return Unit.INSTANCE;
            }
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                // This is the only job whose result is not Unit: it returns the ConsentInformation
                // for the application context.
                return UserMessagingPlatform.getConsentInformation(this.activity.getApplicationContext());
        }
    }
}
