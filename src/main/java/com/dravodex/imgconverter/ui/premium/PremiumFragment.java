/*
 * Shows the premium offer screen, with an exit button, a buy button and a purchase client built
 * for each created view. Hilt injection during onAttach fills in the image actions, conversion
 * settings, premium store and application context. onViewCreated needs the last two to build a
 * PurchaseClient. It then wires both buttons, starts collecting premiumFlow and registers state
 * and product listeners on the client's callbacks. onResume checks for internet access and shows a
 * message when none is found, and onPause releases the client. premiumState is the writable source
 * behind premiumFlow, and it starts as false.
 */
package com.dravodex.imgconverter.ui.premium;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.util.ArrayList;

import com.dravodex.imgconverter.R;

import unnamed.AppLog;
import unnamed.BillingService;
import unnamed.ConversionSettings;
import com.dravodex.imgconverter.databinding.FragmentPremiumBinding;
import unnamed.FileUtils2;
import unnamed.FragmentComponentImpl;
import unnamed.ImageActions;
import unnamed.ImageSaveContinuation;
import androidx.lifecycle.LifecycleCoroutineScope;
import unnamed.PremiumClickListener;
import unnamed.PurchaseClient;
import unnamed.PremiumStateListener;
import unnamed.ProductListener;
import unnamed.PremiumDB;
import unnamed.ApplicationComponent;
import android.content.ContextWrapper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PremiumFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Keeps only the root, the exit button and the buy button; it is non-null from a successful
    * onCreateView until onDestroyView.
    */
   public FragmentPremiumBinding binding;
   /**
    * Filled by injectDependencies and read through getBassUtil, which throws if injection has not
    * run.
    */
   public ImageActions bassUtil;
   /**
    * Filled by injectDependencies; onResume reads its context for the connectivity check.
    */
   public ConversionSettings taskUtil;
   /**
    * Application context from the singleton component, used rather than the fragment context when
    * building the purchase client.
    */
   public Context appContext;
   public PremiumDB premiumDB;
   /**
    * Replaced by a new client on each onViewCreated and released in onPause; it stays null until
    * the first view is created.
    */
   public PurchaseClient billingManager;
   /**
    * Holds the premium flag, starting as false.
    */
   public final MutableStateFlow premiumState;
   /**
    * Read-only view of premiumState, handed to the coroutine launched in onViewCreated.
    */
   public final StateFlow premiumFlow;
   public ContextWrapper componentContext;
   public boolean disableGetContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   /**
    * Guards injectDependencies so each injected field is assigned only once, even across repeated
    * attaches.
    */
   public boolean injected;

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // The fragment can outlive its view, so the binding is dropped to stop it holding destroyed
      // views.
      this.binding = null;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflaters handed out for this fragment's views carry the Hilt wrapper, so inflated views
      // see the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // appContext and premiumDB are set during onAttach. If either is still null, the Kotlin
      // check throws UninitializedPropertyAccessException, so the throw null after it is never
      // reached.
      Context context = this.appContext;
      if (context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appContext");
         throw null;
      }

      PremiumDB repository = this.premiumDB;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("premiumDB");
         throw null;
      }

      // A fresh client is built for each view, so the listeners registered below belong to this
      // client.
      this.billingManager = new PurchaseClient(context, repository);
      FileUtils2 logger = FileUtils2.INSTANCE;
      // The binding is non-null here because onViewCreated only runs after onCreateView returned a
      // view.
      FragmentPremiumBinding viewBinding = this.binding;
      ((AppCompatImageButton) viewBinding.actionExit).setOnClickListener(new PremiumClickListener(this, 0));
      viewBinding = this.binding;
      ((AppCompatButton) viewBinding.getPremium).setOnClickListener(new PremiumClickListener(this, 1));
      LifecycleOwner owner = this.getViewLifecycleOwner();
      LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
      StateFlow flow = this.premiumFlow;
      // Collecting in the view lifecycle scope ties the coroutine to the view, so it is cancelled
      // when the view is destroyed.
      BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageSaveContinuation(owner, flow, null, this, 26));
      PurchaseClient presenter = this.billingManager;
      if (presenter != null) {
         // Added to the premiumStateListeners list on the client's callbacks, cast to
         // BillingService and ArrayList; each view creation adds one more entry to its client.
         PremiumStateListener stateListener = new PremiumStateListener(this);
         ((ArrayList) ((BillingService) presenter.callbacks).premiumStateListeners).add(stateListener);
      }

      presenter = this.billingManager;
      if (presenter != null) {
         // Added to the productListeners list on the same callbacks object, in the same way as the
         // state listener above.
         ProductListener productListener = new ProductListener(1, this);
         ((ArrayList) ((BillingService) presenter.callbacks).productListeners).add(productListener);
      }

   }

   public final ImageActions getBassUtil() {
      // Lateinit-style getter: it throws UninitializedPropertyAccessException when read before
      // injectDependencies has run.
      ImageActions actions = this.bassUtil;
      if (actions == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bassUtil");
         throw null;
      }
      return actions;
   }

   public final void injectComponentContext() {
      // Only the first call builds the wrapper and reads the flag; later calls keep both, even
      // after the host context changes.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void injectDependencies() {
      if (!this.injected) {
         // Set before the component is resolved so a second onAttach does not assign the fields
         // again.
         this.injected = true;
         FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) this.generatedComponent();
         // The image actions come from the activity component; the other three values come from
         // the singleton component.
         this.bassUtil = fragmentComponent.activityComponent.provideBaseUtil();
         ApplicationComponent singletonComponent = fragmentComponent.singletonComponent;
         this.taskUtil = (ConversionSettings) singletonComponent.conversionSettingsProvider.get();
         this.premiumDB = (PremiumDB) singletonComponent.premiumDBProvider.get();
         this.appContext = singletonComponent.context;
      }

   }

   @Override
   public final Object generatedComponent() {
      // The unlocked test avoids locking on every call, and the locked test stops two threads from
      // each creating a manager; volatile makes the published instance visible.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only while detached with the flag off; otherwise it returns the wrapper,
      // creating it first if needed.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.injectComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity = false;
      // Passes when no wrapper exists yet or when the wrapper belongs to this same activity;
      // attaching to a different activity makes checkState throw.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
      // Hilt fragments bind their component to one activity, so the state check runs before the
      // wrapper and fields are set up.
      Preconditions.checkState(sameActivity, message);
      this.injectComponentContext();
      this.injectDependencies();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.injectComponentContext();
      this.injectDependencies();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_premium, container, false);
      // Each lookup first stores its id, so on failure id names the first missing view. For
      // example, if every view up to the buy button exists but the no-limits image does not, id
      // holds R.id.img_no_limits when the chain stops.
      int id = R.id.action_exit;
      AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.action_exit);
      if (appCompatImageButton != null) {
         id = R.id.app_icon;
         AppCompatImageView appIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.app_icon);
         if (appIcon != null) {
            id = R.id.bottom;
            Barrier bottom = (Barrier) ViewBindings.findChildViewById(view, R.id.bottom);
            if (bottom != null) {
               id = R.id.eighty_percentage;
               Guideline eightyPercentage = (Guideline) ViewBindings.findChildViewById(view, R.id.eighty_percentage);
               if (eightyPercentage != null) {
                  id = R.id.get_premium;
                  AppCompatButton getPremium = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.get_premium);
                  if (getPremium != null) {
                     id = R.id.img_no_limits;
                     AppCompatImageView imgNoLimits = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_no_limits);
                     if (imgNoLimits != null) {
                        id = R.id.img_one_time;
                        AppCompatImageView imgOneTime = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_one_time);
                        if (imgOneTime != null) {
                           id = R.id.img_premium_help;
                           AppCompatImageView imgPremiumHelp = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_premium_help);
                           if (imgPremiumHelp != null) {
                              id = R.id.img_premium_speed;
                              AppCompatImageView imgPremiumSpeed = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_premium_speed);
                              if (imgPremiumSpeed != null) {
                                 id = R.id.img_remove_ads;
                                 AppCompatImageView imgRemoveAds = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_remove_ads);
                                 if (imgRemoveAds != null) {
                                    id = R.id.img_select_unlimited;
                                    AppCompatImageView imgSelectUnlimited = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_select_unlimited);
                                    if (imgSelectUnlimited != null) {
                                       id = R.id.img_support;
                                       AppCompatImageView imgSupport = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_support);
                                       if (imgSupport != null) {
                                          id = R.id.img_use_offline;
                                          AppCompatImageView imgUseOffline = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_use_offline);
                                          if (imgUseOffline != null) {
                                             id = R.id.premium_text;
                                             AppCompatTextView premiumText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.premium_text);
                                             if (premiumText != null) {
                                                id = R.id.scroll;
                                                ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll);
                                                if (scroll != null) {
                                                   id = R.id.text_no_limits;
                                                   AppCompatTextView textNoLimits = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_no_limits);
                                                   if (textNoLimits != null) {
                                                      id = R.id.text_one_time;
                                                      AppCompatTextView textOneTime = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_one_time);
                                                      if (textOneTime != null) {
                                                         id = R.id.text_premium_help;
                                                         AppCompatTextView textPremiumHelp = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_premium_help);
                                                         if (textPremiumHelp != null) {
                                                            id = R.id.text_premium_speed;
                                                            AppCompatTextView textPremiumSpeed = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_premium_speed);
                                                            if (textPremiumSpeed != null) {
                                                               id = R.id.text_remove_ads;
                                                               AppCompatTextView textRemoveAds = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_remove_ads);
                                                               if (textRemoveAds != null) {
                                                                  id = R.id.text_select_unlimited;
                                                                  AppCompatTextView textSelectUnlimited = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_select_unlimited);
                                                                  if (textSelectUnlimited != null) {
                                                                     id = R.id.text_support;
                                                                     AppCompatTextView textSupport = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_support);
                                                                     if (textSupport != null) {
                                                                        id = R.id.text_use_offline;
                                                                        AppCompatTextView textUseOffline = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_use_offline);
                                                                        if (textUseOffline != null) {
                                                                           id = R.id.twenty_percentage;
                                                                           Guideline twentyPercentage = (Guideline) ViewBindings.findChildViewById(view, R.id.twenty_percentage);
                                                                           if (twentyPercentage != null) {
                                                                              ConstraintLayout root = (ConstraintLayout) view;
                                                                              // Most views checked above only have to exist; the
                                                                              // binding keeps the root, the exit button and the
                                                                              // buy button.
                                                                              this.binding = new FragmentPremiumBinding(root, appCompatImageButton, getPremium);
                                                                              return root;
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the resource name of that id is logged through
      // AppLog.fail, and no view is returned.
      String missingId = view.getResources().getResourceName(id);
      AppLog.fail("Missing required view with ID: ".concat(missingId));
      return null;
   }

   public PremiumFragment() {
      super();
      this.disableGetContext = false;
      this.componentLock = new Object();
      this.injected = false;
      // Starts as false, so collectors of premiumFlow first receive false.
      this.premiumState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      // Exposed read-only so code holding premiumFlow can observe the value but not set it.
      this.premiumFlow = FlowKt.asStateFlow(this.premiumState);
   }

   @Override
   public final void onResume() {
      // Starts true, so a check that throws leaves it true and no message is shown; only a
      // completed check that finds no internet shows one.
      boolean isNetworkAvailable = true;
      super.onResume();
      ConversionSettings settings = this.taskUtil;
      // taskUtil is set during onAttach; if it is still null, the Kotlin check throws before any
      // network check.
      if (settings == null) {
         Intrinsics.throwUninitializedPropertyAccessException("taskUtil");
         throw null;
      }

      try {
         // The connectivity service comes from the settings' context, not from the fragment.
         Object systemService = settings.getContext().getSystemService("connectivity");
         ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
         Network network = connectivityManager.getActiveNetwork();
         // With no active network there is nothing to query, so the device counts as offline.
         if (network != null) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            // Missing capabilities also count as offline. For example, an active network whose
            // capabilities lack internet sets the flag false, and the message is shown below.
            if (capabilities != null) {
               // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET
               isNetworkAvailable = capabilities.hasCapability(12);
            } else {
               isNetworkAvailable = false;
            }
         } else {
            isNetworkAvailable = false;
         }
      } catch (Exception e) {
         FileUtils2 logger = FileUtils2.INSTANCE;
         // Any failure, such as the service lookup or cast failing, is reported and leaves
         // isNetworkAvailable at true.
         FileUtils2.reportError(e);
      }

      if (!isNetworkAvailable) {
         // Shows the please-check-internet string through the injected image actions; getBassUtil
         // throws if injection never ran.
         this.getBassUtil().showMessage(R.string.pls_check_internet);
      }

   }

   @Override
   public final void onPause() {
      // Null when onPause runs before any view was created; otherwise the current client is
      // released before the superclass pauses.
      PurchaseClient presenter = this.billingManager;
      if (presenter != null) {
         presenter.release();
      }

      super.onPause();
   }
}
