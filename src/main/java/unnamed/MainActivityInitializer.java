package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.dravodex.imgconverter.activity.MainActivity;

import java.util.ArrayList;

public final class MainActivityInitializer extends ContinuationImpl implements SuspendFunction2 {
    public final int index;

    public final MainActivity activity;

    public MainActivityInitializer(MainActivity mainActivity, Continuation continuation, int i) {
        super(2, continuation);
        this.index = i;
        this.activity = mainActivity;
    }

    // Starts the ads SDK, or only queues the listener while a start is already running.
    private final Object initializeAds(Object obj) {
        ResultChecks.throwOnFailure(obj);
        Context applicationContext = this.activity.getApplicationContext();
        InitListener listener = new InitListener();
        AdsSettingManager manager = AdsSettingManager.getInstance();
        Object lock;
        lock = manager.initLock;
        registration: {
            synchronized (lock) {
                if (manager.isInitializing) {
                    manager.pendingListeners.add(listener);
                    break registration;
                }
                if (manager.isInitialized) {
                    manager.getInitializationStatus();
                    break registration;
                }
                manager.isInitializing = true;
                manager.pendingListeners.add(listener);
            }
            if (applicationContext == null) {
                AdsChecks.reportError("Context cannot be null.");
                return null;
            }
            synchronized (manager.settingsLock) {
                try {
                    manager.ensureService(applicationContext);
                    AdsService service = manager.service;
                    if (service != null) {
                        service.registerInitListener(new InitStatusCallback(1, manager));
                        manager.service.registerProvider(new AdapterCreator());
                    }
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                AdsFlags.initialize(applicationContext);
                startup: {
                    if ((Boolean) InitFlags.backgroundInit.value()) {
                        FlagKey flag = AdsFlags.BACKGROUND_INIT_ENABLED;
                        if ((Boolean) AdsRuntime.instance.flagStore.getValue(flag)) {
                            AdsLog.info("Initializing on bg thread");
                            AdsExecutors.backgroundExecutor.execute(new InitRunnable(manager, 1));
                            break startup;
                        }
                    }
                    if ((Boolean) InitFlags.executorInit.value()) {
                        FlagKey flag = AdsFlags.BACKGROUND_INIT_ENABLED;
                        if ((Boolean) AdsRuntime.instance.flagStore.getValue(flag)) {
                            AdsExecutors.workerExecutor.execute(new InitRunnable(manager, 0));
                        } else {
                            AdsLog.info("Initializing on calling thread");
                            manager.initializeOnCurrentThread();
                        }
                    } else {
                        AdsLog.info("Initializing on calling thread");
                        manager.initializeOnCurrentThread();
                    }
                }
                manager.interstitialPreloader = new AdPreloader(applicationContext, AdType.INTERSTITIAL);
                manager.rewardedPreloader = new AdPreloader(applicationContext, AdType.REWARDED);
                manager.appOpenPreloader = new AdPreloader(applicationContext, AdType.APP_OPEN_AD);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        int index = this.index;
        Unit unit = Unit.INSTANCE;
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
                ResultChecks.throwOnFailure(obj);
                MainActivity mainActivity = this.activity;
                Context applicationContext = mainActivity.getApplicationContext();
                UpdateComponent component;
                synchronized (UpdateManagerFactory.class) {
                    component = UpdateManagerFactory.component;
                    if (component == null) {
                        Context appContext = applicationContext.getApplicationContext();
                        Context context = appContext != null ? appContext : applicationContext;
                        UpdateModule module = new UpdateModule(context);
                        component = UpdateManagerFactory.component = new UpdateComponent(module);
                    }
                }
                mainActivity.pendingRequest = (UpdateManager) component.managerProvider.provide();
                UpdateManager updateManager = this.activity.pendingRequest;
                if (updateManager != null) {
                    UpdateService updateService = updateManager.service;
                    String packageName = updateManager.context.getPackageName();
                    PlayLogger logger = UpdateService.logger;
                    ServiceConnector connector = updateService.connector;
                    UpdateTask task;
                    if (connector == null) {
                        Object[] args = {-9};
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
                        }
                        InstallError error = new InstallError(-9);
                        task = new UpdateTask();
                        task.setException(error);
                    } else {
                        logger.info("requestUpdateInfo(%s)", packageName);
                        TaskSource source = new TaskSource();
                        ServiceCall call = new ServiceCall(updateService, source, packageName, source);
                        ServiceCall postedCall = new ServiceCall(connector, source, source, call);
                        connector.getHandler().post(postedCall);
                        task = source.task;
                    }
                    if (task != null) {
                        MainActivity mainActivity2 = this.activity;
                        MainActivityAction action = new MainActivityAction(12, mainActivity2);
                        ListenerAdapter adapter = new ListenerAdapter(15, action);
                        task.addListener(TaskExecutors.MAIN_THREAD, adapter);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
                return initializeAds(obj);
            case 2: {
                ResultChecks.throwOnFailure(obj);
                MainActivity mainActivity4 = this.activity;
                Context applicationContext3 = mainActivity4.getApplicationContext();
                PremiumDb premiumDb = mainActivity4.premiumDB;
                if (premiumDb == null) {
                    KotlinChecks.throwUninitialized("premiumDB");
                    throw null;
                }
                PurchaseClient purchaseClient = mainActivity4.backgroundJob = new PurchaseClient(applicationContext3, premiumDb);
                PremiumListener listener = new PremiumListener(0, mainActivity4);
                ((ArrayList) ((CallbackRegistry) purchaseClient.callbacks).listeners).add(listener);
                return Unit.INSTANCE;
            }
            default:
                ResultChecks.throwOnFailure(obj);
                return (SharedService) ((LazyInstance) AppServices.getInstance(this.activity.getApplicationContext()).instanceHolder).obtain();
        }
    }
}
