/*
 * Collects the helpers a screen uses to hand work to other activities and to build its dialogs.
 * Static methods launch the crop screen, build image-picker intents, map format menu items both
 * ways, and fill a native ad view. Instance methods read the context and toast fields inherited
 * from BaseActions and send intents for email, store pages, sharing and viewing. Most of them show
 * a toast when starting the activity fails. The dialog builders inflate a layout and check that
 * each required child view exists; if one is missing, they log the ID of the first missing view
 * and show no dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import android.view.Menu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.dravodex.imgconverter.helper.model.CustomNameAndResolution;
import com.dravodex.imgconverter.helper.model.Resolution;
import com.dravodex.imgconverter.helper.model.multiple.TaskFile;
import com.dravodex.imgconverter.helper.model.multiple.TaskList;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResultLauncher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.app.AlertDialog;
/**
 * Helper for picking, cropping, viewing and sharing images, binding native ads,
 * contacting support and showing the app's dialogs.
 */

public final class ImageActions extends BaseActions {

    /**
     * Hands the image to CropImageActivity in two ways at once: through the static CoroutineHelper
     * fields and through a nested intent bundle. The crop result comes back through the callback
     * the caller registered on cropLauncher, not through this method.
     */
    public static void startImageCrop(AppCompatActivity context, Uri imageUri, ActivityResultLauncher cropLauncher) {
        Uri uri = imageUri;
        try {
            // The source is published to the shared static field first, so it stays set even if
            // building the options or launching fails afterwards.
            CoroutineHelper.pendingSource = uri;

            CropImageOptions cropOptions = new CropImageOptions();
            // Guidelines.ON keeps the grid lines drawn over the crop window the whole time, and
            // the two flags below let the user zoom and pinch.
            CropImageView.Guidelines cropShape = CropImageView.Guidelines.ON;
            cropOptions.guidelines = cropShape;
            cropOptions.autoZoomEnabled = true;
            cropOptions.multiTouchEnabled = true;


            Intent intent = new Intent();
            // An explicit class means only the app's own crop activity can receive this intent,
            // whatever other apps are installed.
            intent.setClass(context, CropImageActivity.class);

            // The same options object goes into the static field and into the bundle below. If one
            // place changes, the other must be kept in step.
            CoroutineHelper.pendingOptions = cropOptions;

            Bundle extras = new Bundle();
            // The receiving activity must read these under the same key names. Source and options
            // travel nested inside one bundle stored under CROP_IMAGE_EXTRA_BUNDLE.
            extras.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
            extras.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);

            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extras);
            // The null second argument means no launch options.
            cropLauncher.launch(intent, null);
        } catch (Exception e) {
            // Any exception, including one thrown by launch, is reported and swallowed, so the
            // caller gets no signal that the crop screen never opened.
            FileUtils2.reportError(e);
        }
    }

    /**
     * Returns one explicit intent per activity that resolves the pick request, so two gallery apps
     * give a list of two. If nothing resolves, the list is empty.
     */
    public static ArrayList createImagePickIntents(PackageManager pm, String action, boolean allowMultiple) {
        ArrayList intentList = new ArrayList();
        Intent mainIntent;
        if (action.equals("android.intent.action.GET_CONTENT")) {
            mainIntent = new Intent(action).setType("image/*");
        } else {
            mainIntent = new Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }

        mainIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        List<ResolveInfo> matchingActivities = pm.queryIntentActivities(mainIntent, 0);
        for (ResolveInfo resolveInfo : matchingActivities) {
            // The copy constructor carries over the action, data, type and extras of the base
            // intent. Pinning component and package then ties each entry to exactly one app.
            Intent specificIntent = new Intent(mainIntent);
            specificIntent.setComponent(new ComponentName(
                    resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name));
            specificIntent.setPackage(resolveInfo.activityInfo.packageName);
            specificIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
            intentList.add(specificIntent);
        }

        return intentList;
    }

    /**
     * Ticks the popup item that matches the given format, and a null format ticks the all-formats
     * item. The menu must contain every ID used here, because findItem returns null for an absent
     * item and setChecked would then throw.
     */
    public static void checkFormatMenuItem(PopupMenu menuHolder, ImageFormat imageFormat) {
        Menu menu = menuHolder.getMenu();
        if (imageFormat != null) {
            switch (imageFormat) {
                case JPG:
                    menu.findItem(R.id.item_jpg).setChecked(true);
                    break;
                case JPEG:
                    menu.findItem(R.id.item_jpeg).setChecked(true);
                    break;
                case PNG:
                    menu.findItem(R.id.item_png).setChecked(true);
                    break;
                case WEBP:
                    menu.findItem(R.id.item_webp).setChecked(true);
                    break;
                case BMP:
                    menu.findItem(R.id.item_bmp).setChecked(true);
                    break;
                case GIF:
                    menu.findItem(R.id.item_gif).setChecked(true);
                    break;
            }
        } else {
            menu.findItem(R.id.item_all).setChecked(true);
        }
    }

    /** The format a sort-menu item lists (the inverse of checkFormatMenuItem); null for item_all. */
    public static ImageFormat formatOfMenuItem(int id) {
        if (id == R.id.item_jpg) {
            return ImageFormat.JPG;
        } else if (id == R.id.item_jpeg) {
            return ImageFormat.JPEG;
        } else if (id == R.id.item_png) {
            return ImageFormat.PNG;
        } else if (id == R.id.item_webp) {
            return ImageFormat.WEBP;
        } else if (id == R.id.item_bmp) {
            return ImageFormat.BMP;
        } else if (id == R.id.item_gif) {
            return ImageFormat.GIF;
        }
        // Any ID outside the six format items falls through to null, item_all included. An unknown
        // ID therefore reads as "all formats".
        return null;
    }

    /**
     * Registers each asset view of the binding with the NativeAdView, fills each one from the ad
     * or hides it when the field is null, then binds the ad and attaches video callbacks.
     */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdBinding views) {
        NativeAdBinding adViews = views;
        // These casts assume the binding fields hold exactly these view types. A layout with a
        // different type throws ClassCastException here.
        NativeAdView adView = (NativeAdView) adViews.adView;
        MediaView mediaView = (MediaView) adViews.mediaView;
        // Every asset view is registered before setNativeAd is called at the end. That way the ad
        // view knows each asset view when it binds the ad.
        adView.setMediaView(mediaView);
        TextView headlineView = (TextView) adViews.headlineView;
        adView.setHeadlineView(headlineView);
        TextView bodyView = (TextView) adViews.bodyView;
        adView.setBodyView(bodyView);
        AppCompatButton callToActionView = (AppCompatButton) adViews.callToActionView;
        adView.setCallToActionView(callToActionView);
        ImageView iconView = (ImageView) adViews.iconView;
        adView.setIconView(iconView);
        TextView priceView = (TextView) adViews.priceView;
        adView.setPriceView(priceView);
        RatingBar starRatingView = (RatingBar) adViews.starRatingView;
        adView.setStarRatingView(starRatingView);
        TextView storeView = (TextView) adViews.storeView;
        adView.setStoreView(storeView);
        TextView advertiserView = (TextView) adViews.advertiserView;
        adView.setAdvertiserView(advertiserView);
        NativeAd nativeAd1 = nativeAd;

        if (nativeAd1.getMediaContent() == null) {
            // 8 is View.GONE, so a missing image collapses its space. 0 is View.VISIBLE. Headline,
            // body, icon and rating follow the same collapse rule.
            mediaView.setVisibility(8);
        } else {
            mediaView.setVisibility(0);
            mediaView.setMediaContent(nativeAd1.getMediaContent());
        }

        if (nativeAd1.getHeadline() == null) {
            headlineView.setVisibility(8);
        } else {
            headlineView.setVisibility(0);
            headlineView.setText(nativeAd1.getHeadline());
        }

        if (nativeAd1.getBody() == null) {
            bodyView.setVisibility(8);
        } else {
            bodyView.setVisibility(0);
            bodyView.setText(nativeAd1.getBody());
        }

        if (nativeAd1.getCallToAction() == null) {
            // 4 is View.INVISIBLE, so a missing call to action keeps its space in the layout.
            // Price, store and advertiser use the same rule, unlike the collapsing views.
            callToActionView.setVisibility(4);
        } else {
            callToActionView.setVisibility(0);
            callToActionView.setText(nativeAd1.getCallToAction());
        }

        if (nativeAd1.getIcon() == null) {
            iconView.setVisibility(8);
        } else {
            iconView.setVisibility(0);
            // The icon is read a second time. The null guard below covers that second read, and a
            // null result clears the image rather than failing.
            NativeAd.Image nativeImage = nativeAd1.getIcon();
            Drawable nativeAdIcon = null;
            if (nativeImage != null) {
                nativeAdIcon = (Drawable) nativeImage.getDrawable();
            }
            iconView.setImageDrawable(nativeAdIcon);
        }

        if (nativeAd1.getPrice() == null) {
            priceView.setVisibility(4);
        } else {
            priceView.setVisibility(0);
            priceView.setText(nativeAd1.getPrice());
        }

        if (nativeAd1.getStore() == null) {
            storeView.setVisibility(4);
        } else {
            storeView.setVisibility(0);
            storeView.setText(nativeAd1.getStore());
        }

        if (nativeAd1.getStarRating() == null) {
            starRatingView.setVisibility(8);
        } else {
            starRatingView.setVisibility(0);
            // The rating is a boxed Double, already checked as non-null above; for example, 4.5
            // becomes 4.5f for the RatingBar.
            Double rating = nativeAd1.getStarRating();
            starRatingView.setRating((float) rating.doubleValue());
        }

        if (nativeAd1.getAdvertiser() == null) {
            advertiserView.setVisibility(4);
        } else {
            advertiserView.setVisibility(0);
            advertiserView.setText(nativeAd1.getAdvertiser());
        }

        // Bound only after every asset view has been filled and its visibility set, so the ad view
        // attaches to completed views.
        adView.setNativeAd(nativeAd1);

        // Stays false if hasVideoContent throws, so a failed check is logged and then treated as
        // an ad without video.
        boolean hasVideoContent = false;
        MediaContent mediaContent = nativeAd1.getMediaContent();
        if (mediaContent != null) {
            try {
                hasVideoContent = mediaContent.hasVideoContent();
            } catch (Exception e) {
                NativeAdLog.logError("", e);
            }

            if (hasVideoContent) {
                // The controller is read here and then read again inside the try. If that second
                // read throws, the value from this line stays in use.
                VideoController vc = mediaContent.getVideoController();
                try {
                    MediaContent videoMedia = mediaContent;
                    if (videoMedia.getVideoController() != null) {
                        vc = videoMedia.getVideoController();
                    }
                } catch (Exception e) {
                    NativeAdLog.logError("Exception occurred while getting video controller", e);
                }

                // Lifecycle callbacks are attached only for ads that report video content.
                // Image-only ads skip this step.
                vc.setVideoLifecycleCallbacks(new VideoLifecycleCallback());
            }
        }
    }

    /**
     * The name ImageTaskContinuation binds a loaded native ad under.
     */
    public static void bindNativeAd(NativeAd nativeAd, NativeAdBinding views) {
        // Plain delegation, so both names behave identically.
        populateNativeAd(nativeAd, views);
    }

    /**
     * Opens an email composer addressed to support. The subject is built from the Contact label
     * and the app name, and the body is empty.
     */
    public final void contactSupport(Boolean isUserPremium) {
        Context ctx = this.context;

        String contactLabel = getString(R.string.Contact, "Unknown");
        String appName = getString(R.string.app_name, "Unknown");
        StringBuffer sb = new StringBuffer();
        sb.append(appName);
        // StringUtils.joinStrings builds the subject from the label, the separator " - " and the
        // app name.
        String emailSubject = StringUtils.joinStrings(contactLabel, " - ", sb.toString());

        // ACTION_SENDTO with bare "mailto:" data lets only email apps match. The recipient goes in
        // through EXTRA_EMAIL rather than in the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        Uri uri = Uri.parse("mailto:");
        intent.setData(uri);

        String[] recipients = new String[]{"help@support.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);

        // areEqual is null-safe, so a null or FALSE flag both count as non-premium. Only TRUE
        // appends the premium suffix.
        boolean b = Intrinsics.areEqual(isUserPremium, Boolean.TRUE);

        if (b) {
            sb = new StringBuffer();
            // A subject S becomes "S - Premium", which marks premium users' mail.
            sb.append(emailSubject).append(" - Premium");
            emailSubject = sb.toString();
        }

        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String openFileFailed = getString(R.string.open_failed, "Unknown");
            // The previous toast is cancelled before a new one is made, so repeated failures
            // replace each other instead of queueing. The new toast is kept in the shared toast
            // field for the next call.
            Toast previousToast = this.toast;
            if (previousToast != null) {
                previousToast.cancel();
            }

            Toast toast = Toast.makeText(ctx, openFileFailed, Toast.LENGTH_SHORT);
            this.toast = toast;

            if (toast != null) {
                toast.show();
            }
        }
    }

    /**
     * Returns the count, a space and a label. More than two entries, for example 5, give "5 "
     * followed by the files string; smaller counts, 0 included, use the file string.
     */
    public final String formatFileCount(List lst) {
        if (lst.size() > 2) {
            StringBuilder sb = new StringBuilder();
            String size = String.valueOf(lst.size());
            sb.append(size).append(" ");
            String files = getString(R.string.files, "Unknown");
            sb.append(files);
            return sb.toString();
        }
        StringBuilder sb = new StringBuilder();
        String size = String.valueOf(lst.size());
        sb.append(size).append(" ");
        String file = getString(R.string.file, "Unknown");
        sb.append(file);
        return sb.toString();
    }

    /**
     * Builds a chooser over every app that can pick images, so the user sees all of them in one
     * sheet.
     */
    public final Intent createPickerIntent(boolean allowMultiple) {
        Intent resultIntent;
        List<Intent> intents = new ArrayList<>();
        Context ctx = this.context;

        PackageManager pm = ctx.getPackageManager();

        // PICK on the images URI is preferred. GET_CONTENT is queried only when no app handles
        // PICK at all, so the two sets are never mixed.
        List<Intent> pickIntents = createImagePickIntents(pm, "android.intent.action.PICK", allowMultiple);
        if (pickIntents.isEmpty()) {
            pickIntents = createImagePickIntents(pm, "android.intent.action.GET_CONTENT", allowMultiple);
        }

        intents.addAll(pickIntents);

        if (intents.isEmpty()) {
            // With no matching app, a blank intent still gives the chooser a target, so
            // createChooser always receives a non-null intent.
            resultIntent = new Intent();
        } else {
            // The last entry becomes the chooser's target. It is removed from the list so it is
            // not offered a second time among the initial intents. For example, with apps A, B and
            // C, C is the target and A and B are extras.
            resultIntent = intents.get(intents.size() - 1);
            intents.remove(intents.size() - 1);
        }

        String title = getString(R.string.pick_image_intent_chooser_title, "Unknown");
        Intent chooserIntent = Intent.createChooser(resultIntent, title);
        // The remaining explicit intents are passed as EXTRA_INITIAL_INTENTS, which the chooser
        // lists ahead of the target's own matches.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) intents.toArray(new Intent[0]));

        return chooserIntent;
    }

    /**
     * Loads the file at path into the view through Glide. The application context ties the request
     * to the app's lifecycle rather than to a single activity's.
     */
    public final void loadImage(String path, ImageView imageView) {
        try {
            Context appContext = this.context.getApplicationContext();
            RequestManager requestManager = Glide.with(appContext);

            ((RequestBuilder) requestManager.asDrawable()
                    .load(path).autoClone()).into(imageView);
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW. Only ActivityNotFoundException is caught,
     * which shows the open_failed toast.
     */
    public final void openUrl(String url) {
        try {
            Uri uri = Objects.requireNonNull(Uri.parse(url));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            this.context.startActivity(intent);
            return;
        } catch (ActivityNotFoundException e) {
            showToast(R.string.open_failed);
            return;
        }
    }

    /**
     * Tries the store app first with a market URI for this package; for a package com.example.app
     * the URI ends in "details?id=com.example.app".
     */
    public final void rateApp() {
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("market://details?id=");
            Context ctx = this.context;
            String packageName = ctx.getPackageName();
            sb.append(packageName);
            String appPlayStoreUrl = sb.toString();
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appPlayStoreUrl)));
        } catch (ActivityNotFoundException e) {
            // Without a store app, the fixed web listing goes through openUrl, which shows its own
            // toast if no browser exists either.
            openUrl("https://play.google.com/store/apps/details?id=com.dravodex.imgconverter");
        }
    }

    /**
     * Builds the same kind of support email as contactSupport, but with the report label in the
     * subject. It always goes through a chooser titled with that label, and no exception is caught
     * around startActivity.
     */
    public final void reportBugs(Boolean isUserPremium) {
        Context ctx = this.context;

        String reportLabel = getString(R.string.report_bugs, "Unknown");
        String appName = getString(R.string.app_name, "Unknown");
        StringBuffer sb = new StringBuffer();
        sb.append(appName);
        String emailSubject = StringUtils.joinStrings(reportLabel, " - ", sb.toString());

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        Uri uri = Uri.parse("mailto:");

        intent.setData(uri);
        String[] recipients = new String[]{"help@support.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);

        // Same null-safe premium rule as contactSupport: only TRUE adds " - Premium" to the
        // subject.
        boolean b = Intrinsics.areEqual(isUserPremium, Boolean.TRUE);
        if (b) {
            sb = new StringBuffer();
            sb.append(emailSubject).append(" - Premium");
            emailSubject = sb.toString();
        }

        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        String title = getString(R.string.report_bugs, "Unknown");
        ctx.startActivity(Intent.createChooser(intent, title));
    }

/* Kept from the first commit; out of the build: nothing in this program reaches it.
    public final void bindCompressedThumbnails(RoundedRectPathBuilder compressedItem, List compressedImg) {
        MenuHolder menuHolder = (MenuHolder) compressedItem.clipPath;
        TitleViewHolder titleViewHolder = (TitleViewHolder) menuHolder.first;
        ItemViews itemViews = (ItemViews) menuHolder.second;
        TextView titleView = titleViewHolder.titleView;
        AppCompatImageView thumb1 = (AppCompatImageView) itemViews.thumbnail1;
        thumb1.setImageResource(0);
        AppCompatImageView thumb2 = (AppCompatImageView) itemViews.thumbnail2;
        thumb2.setImageResource(0);
        AppCompatImageView thumb3 = (AppCompatImageView) itemViews.thumbnail3;
        thumb3.setImageResource(0);
        AppCompatImageView thumb4 = (AppCompatImageView) itemViews.thumbnail4;
        thumb4.setImageResource(0);
        ConstraintLayout gridLayout = (ConstraintLayout) itemViews.gridLayout;
        // 0 is View.VISIBLE. The grid is the default layout until a single-item list switches it
        // off.
        gridLayout.setVisibility(0);
        AppCompatImageView singleImage = (AppCompatImageView) itemViews.singleImage;
        singleImage.setVisibility(8);
        LinearLayout moreLayout = (LinearLayout) itemViews.moreLayout;
        moreLayout.setVisibility(8);

        // 0 items leave the empty grid visible and the title unchanged. 1 item shows the single
        // image titled with its resolution, e.g. "1080X720 px". 2 or 3 items fill that many grid
        // cells and the title is the count plus a label. 4 or more fill all four cells, and the
        // "more" layout appears only above 4.
        int size = compressedImg.size();
        switch (size) {
            case 0:
                break;
            case 1:
                Object fObj = compressedImg.get(0);
                TaskFile compressFile = ((TaskList) fObj).getCompressFile();
                Resolution res = compressFile.getResolution();

                titleView.setText(res.getWidth() + "X" + res.getHeight() + " px");
                gridLayout.setVisibility(View.GONE);
                singleImage.setVisibility(View.VISIBLE);
                loadImage(compressFile.getPath(), singleImage);
                break;
            case 2:
                Object fObj0 = compressedImg.get(0);
                StringBuilder sb = new StringBuilder();
                String str = String.valueOf(compressedImg.size());
                sb.append(str).append(" ");
                String image = getString(R.string.image, "Unknown");
                sb.append(image);
                String imageText = sb.toString();
                titleView.setText(imageText);
                loadImage((((TaskList) fObj0).getCompressFile()).getPath(), thumb1);
                Object fObj1 = compressedImg.get(1);
                loadImage((((TaskList) fObj1).getCompressFile()).getPath(), thumb2);
                break;
            case 3:
                Object fObj0Three = compressedImg.get(0);
                StringBuilder sbImages = new StringBuilder();
                String str2 = String.valueOf(compressedImg.size());
                sbImages.append(str2).append(" ");
                String images = getString(R.string.images, "Unknown");
                sbImages.append(images);
                String imagesSizeText = sbImages.toString();
                titleView.setText(imagesSizeText);
                loadImage((((TaskList) fObj0Three).getCompressFile()).getPath(), thumb1);
                Object fObj1Three = compressedImg.get(1);
                loadImage((((TaskList) fObj1Three).getCompressFile()).getPath(), thumb2);
                Object fObj2Three = compressedImg.get(2);
                loadImage((((TaskList) fObj2Three).getCompressFile()).getPath(), thumb3);
                break;
            // The default case is reached only for sizes of 4 or more, so indexes 0 to 3 exist.
            default:
                List taskFiles0 = compressedImg;
                StringBuilder sbDefault = new StringBuilder();
                String str3 = String.valueOf(taskFiles0.size());
                sbDefault.append(str3).append(" ");
                String imagesDefault = getString(R.string.images, "Unknown");
                sbDefault.append(imagesDefault);
                String imagesSizeTextDefault = sbDefault.toString();
                titleView.setText(imagesSizeTextDefault);
                Object fObj0D = taskFiles0.get(0);
                loadImage((((TaskList) fObj0D).getCompressFile()).getPath(), thumb1);

                Object fObj1D = taskFiles0.get(1);
                loadImage((((TaskList) fObj1D).getCompressFile()).getPath(), thumb2);

                Object fObj2D = taskFiles0.get(2);
                loadImage((((TaskList) fObj2D).getCompressFile()).getPath(), thumb3);

                Object fObj3D = taskFiles0.get(3);
                loadImage((((TaskList) fObj3D).getCompressFile()).getPath(), thumb4);

                if (taskFiles0.size() > 4) {
                    moreLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
*/

/* Kept from the first commit; out of the build: nothing in this program reaches it.
    public final void bindSourceThumbnails(RoundedRectPathBuilder sourceItem, List sourceImg) {
        MenuHolder menuHolder = (MenuHolder) sourceItem.clipPath;
        TitleViewHolder titleViewHolder = (TitleViewHolder) menuHolder.third;
        ItemViews itemViews = (ItemViews) menuHolder.fourth;
        TextView titleView = titleViewHolder.titleView;
        AppCompatImageView thumb1 = (AppCompatImageView) itemViews.thumbnail1;
        thumb1.setImageResource(0);
        AppCompatImageView thumb2 = (AppCompatImageView) itemViews.thumbnail2;
        thumb2.setImageResource(0);
        AppCompatImageView thumb3 = (AppCompatImageView) itemViews.thumbnail3;
        thumb3.setImageResource(0);
        AppCompatImageView thumb4 = (AppCompatImageView) itemViews.thumbnail4;
        thumb4.setImageResource(0);
        ConstraintLayout gridLayout = (ConstraintLayout) itemViews.gridLayout;
        gridLayout.setVisibility(View.VISIBLE);
        AppCompatImageView singleImage = (AppCompatImageView) itemViews.singleImage;
        singleImage.setVisibility(View.GONE);
        LinearLayout moreLayout = (LinearLayout) itemViews.moreLayout;
        moreLayout.setVisibility(View.GONE);

        // 0 leaves the grid empty and the title untouched. 1 switches to the single image. 4 or
        // more shows the "more" layout only above 4.
        int size = sourceImg.size();
        switch (size) {
            case 0:
                break;
            case 1:
                Object fObj = sourceImg.get(0);
                TaskFile sourceFile = ((TaskList) fObj).getSourceFile();
                Resolution res = sourceFile.getResolution();
                titleView.setText(res.getWidth() + "X" + res.getHeight() + " px");
                gridLayout.setVisibility(View.GONE);
                singleImage.setVisibility(View.VISIBLE);
                loadImage(sourceFile.getPath(), singleImage);
                break;
            case 2:
                Object fObj0 = sourceImg.get(0);
                StringBuilder sb = new StringBuilder();
                String str = String.valueOf(sourceImg.size());
                sb.append(str).append(" ");
                String image = getString(R.string.image, "Unknown");
                sb.append(image);
                String imageText = sb.toString();
                titleView.setText(imageText);
                loadImage((((TaskList) fObj0).getSourceFile()).getPath(), thumb1);
                Object fObj1 = sourceImg.get(1);
                loadImage((((TaskList) fObj1).getSourceFile()).getPath(), thumb2);
                break;
            case 3:
                Object fObj0Three = sourceImg.get(0);
                StringBuilder sbImages = new StringBuilder();
                String str2 = String.valueOf(sourceImg.size());
                sbImages.append(str2).append(" ");
                String images = getString(R.string.images, "Unknown");
                sbImages.append(images);
                String imagesSizeText = sbImages.toString();
                titleView.setText(imagesSizeText);
                loadImage((((TaskList) fObj0Three).getSourceFile()).getPath(), thumb1);
                Object fObj1Three = sourceImg.get(1);
                loadImage((((TaskList) fObj1Three).getSourceFile()).getPath(), thumb2);
                Object fObj2Three = sourceImg.get(2);
                loadImage((((TaskList) fObj2Three).getSourceFile()).getPath(), thumb3);
                break;
            default:
                List taskFiles0 = sourceImg;
                StringBuilder sbDefault = new StringBuilder();
                String str3 = String.valueOf(taskFiles0.size());
                sbDefault.append(str3).append(" ");
                String imagesDefault = getString(R.string.images, "Unknown");
                sbDefault.append(imagesDefault);
                String imagesSizeTextDefault = sbDefault.toString();
                titleView.setText(imagesSizeTextDefault);
                Object fObj0D = taskFiles0.get(0);
                loadImage((((TaskList) fObj0D).getSourceFile()).getPath(), thumb1);

                Object fObj1D = taskFiles0.get(1);
                loadImage((((TaskList) fObj1D).getSourceFile()).getPath(), thumb2);

                Object fObj2D = taskFiles0.get(2);
                loadImage((((TaskList) fObj2D).getSourceFile()).getPath(), thumb3);

                Object fObj3D = taskFiles0.get(3);
                loadImage((((TaskList) fObj3D).getSourceFile()).getPath(), thumb4);

                if (taskFiles0.size() > 4) {
                    moreLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
*/

    public final void setSelectedStyle(TextView textView, boolean isCustom) {
        // Applies the selected or unselected look to a text view. Selected means full opacity with
        // the blue border; unselected means half opacity with the ripple background.
        Context ctx = this.context;
        if (isCustom) {
            textView.setAlpha(1f);
            Drawable selectingBg = ctx.getDrawable(R.drawable.bg_border_blue);
            textView.setBackground(selectingBg);
        } else {
            textView.setAlpha(0.5f);
            Drawable nonSelectedBg = ctx.getDrawable(R.drawable.bg_ripple_select_primary);
            textView.setBackground(nonSelectedBg);
        }
    }

    /**
     * The name ResizeDialog marks its percentage and pixels tabs under.
     */
    public final void setTabSelected(TextView tab, boolean selected) {
        // Plain delegation to setSelectedStyle, so tabs and other text views share one look.
        setSelectedStyle(tab, selected);
    }

    /**
     * Shares a plain-text message made of the share_app_message string, a space and the fixed
     * store link, under the app name as subject.
     */
    public final void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        String appName = getString(R.string.app_name, "Unknown");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);

        String shareAppMsg = getString(R.string.share_app_message, "Unknown");
        String shareAppBody = shareAppMsg + " https://play.google.com/store/apps/details?id=com.dravodex.imgconverter";

        shareIntent.putExtra(Intent.EXTRA_TEXT, shareAppBody);
        shareIntent.setType("text/plain");
        try {
            Context ctx = this.context;
            String shareStr = getString(R.string.share, "Unknown");
            Intent chooser = Intent.createChooser(shareIntent, shareStr);
            ctx.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            // A missing share target is both reported and shown to the user as the open_failed
            // toast.
            FileUtils2.reportError(e);
            showToast(R.string.open_failed);
        }
    }

    public final void shareFile(Uri uri, boolean isPdf) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
        // content URI passed in EXTRA_STREAM.
        shareIntent.addFlags(1);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        String type = isPdf ? "application/pdf" : "image/*";
        shareIntent.setType(type);

        try {
            Context ctx = this.context;
            String shareStr = getString(R.string.share, "Unknown");
            Intent chooser = Intent.createChooser(shareIntent, shareStr);
            ctx.startActivity(chooser);
        } catch (Exception e) {
            showToast(R.string.open_failed);
        }
    }

    /**
     * Shares every URI in one SEND_MULTIPLE intent. Each list element must be Parcelable, such as
     * a Uri, because the unchecked cast below lets anything through until the intent is written.
     */
    public final void shareFiles(ArrayList uris, boolean isPdf) {

        ArrayList list = uris;
        // An empty list sends nothing and shows the no-images toast instead.
        if (!list.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            String mime = isPdf ? "application/pdf" : "image/*";
            intent.setType(mime);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) list);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            // The same read grant as shareFile, so receivers can open the shared content URIs.
            intent.addFlags(1);
            try {
                Context ctx = this.context;
                String shareStr = getString(R.string.share, "Unknown");
                Intent chooser = Intent.createChooser(intent, shareStr);
                ctx.startActivity(chooser);
            } catch (Exception e) {
                showToast(R.string.open_failed);
            }
        } else {
            showToast(R.string.imgpicker_msg_no_images);
        }
    }

    /**
     * Opens a single file in a viewer chosen by MIME type, with read access granted through flag 1
     * as in shareFile.
     */
    public final void openFile(Uri uri, boolean isPdf) {
        Uri uri0 = uri;
        // A null URI does nothing at all: no intent and no toast.
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String mime = isPdf ? "application/pdf" : "image/*";
            intent.setDataAndType(uri0, mime);
            intent.addFlags(1);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            try {
                Context ctx = this.context;
                ctx.startActivity(intent);
            } catch (Exception e) {
                showToast(R.string.open_failed);
            }
        }
    }

    /**
     * Shows a dialog listing twelve preset sizes in a two-column grid. A tap is handled by
     * ResolutionClickListener, which receives the listener, both edit fields and the dialog.
     */
    public final void showCustomDimensionDialog(AppCompatEditText editWidth, AppCompatEditText editHeight, DimensionListener listener) {
        Context context;
        context = this.context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_dimension, null, false);

        // id always names the view being looked up. If a lookup fails, the warning below names the
        // view that was missing; with recycler_view present but title_txt absent, it names
        // title_txt.
        int id = R.id.recycler_view;
        View recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            id = R.id.title_txt;
            View titleTxt = ViewBindings.findChildViewById(view, R.id.title_txt);
            if (titleTxt != null) {
                // The layout root must be a ScrollView, or this cast throws.
                ScrollView rootView = (ScrollView) view;
                RecyclerView recyclerView1 = (RecyclerView) recyclerView;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(rootView);
                // The dialog is created before the adapter because the click listener built below
                // is handed this dialog.
                Dialog dialog = builder.create();

                // Each label is written out separately from its Resolution, so adding or changing
                // a preset means keeping both parts in agreement.
                ResolutionPreset[] presets = {
                        new ResolutionPreset("1080 x 1080", new Resolution(1080, 1080)),
                        new ResolutionPreset("1280 x 720", new Resolution(1280, 720)),
                        new ResolutionPreset("1080 x 1920", new Resolution(1080, 1920)),
                        new ResolutionPreset("820 x 312", new Resolution(820, 312)),
                        new ResolutionPreset("1200 x 630", new Resolution(1200, 630)),
                        new ResolutionPreset("1500 x 500", new Resolution(1500, 500)),
                        new ResolutionPreset("1200 x 675", new Resolution(1200, 675)),
                        new ResolutionPreset("1200 x 627", new Resolution(1200, 627)),
                        new ResolutionPreset("1000 x 1500", new Resolution(1000, 1500)),
                        new ResolutionPreset("1920 x 1080", new Resolution(1920, 1080)),
                        new ResolutionPreset("512 x 512", new Resolution(512, 512)),
                        new ResolutionPreset("2400 x 3000", new Resolution(2400, 3000))
                };

                List prs = ArraysKt.asList(presets);
                Iterable prs0 = prs;

                // collectionSizeOrDefault returns the real size for a collection, 12 here. The
                // default of 10 applies only to iterables that are not collections.
                int itemsCount = CollectionsKt.collectionSizeOrDefault(prs0, 10);
                ArrayList resDimList0 = new ArrayList(itemsCount);

                for (Object item : prs0) {
                    ResolutionPreset preset = (ResolutionPreset) item;
                    // Each preset is copied into a CustomNameAndResolution, the item type the
                    // adapter consumes.
                    CustomNameAndResolution dimItemModel = new CustomNameAndResolution((String) preset.label, (Resolution) preset.resolution);
                    resDimList0.add(dimItemModel);
                }

                ResolutionAdapter adapter = new ResolutionAdapter(resDimList0, new ResolutionClickListener(listener, editWidth, editHeight, dialog, 0), 0);

                // Two columns lay the twelve presets out in six rows.
                GridLayoutManager layoutManager = new GridLayoutManager(dialog.getContext(), 2);
                recyclerView1.setLayoutManager(layoutManager);
                recyclerView1.setAdapter(adapter);

                dialog.show();
                return;
            }
        }

        // getResourceName gives the full package:type/name form of the missing ID for the log
        // line.
        String resourceName = view.getResources().getResourceName(id);
        AppLog.warn("Missing required view with ID: ".concat(resourceName));
    }

/* Kept from the first commit; out of the build: nothing in this program reaches it.
    public final void showAlertDialog() {
        Context ctx = this.context;
        try {
            LayoutInflater inflater = LayoutInflater.from(ctx);
            CustomDimensionBinding binding = CustomDimensionBinding.inflate(inflater);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
            ConstraintLayout rootView = (ConstraintLayout) binding.rootView;
            dialogBuilder.setView(rootView);
            AlertDialog customDimDialog = dialogBuilder.create();
            ((AppCompatButton) binding.button).setOnClickListener(new DialogClickListener(customDimDialog, 2));
            customDimDialog.show();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
*/

    public final void showPermissionDialog() {
        // Explains the missing permissions. The positive button hands control to
        // PermissionListener; the negative button has no listener, and the AlertDialog button just
        // dismisses the dialog.
        Context ctx = this.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        String noPermsTitle = getString(R.string.permissions_required, "Unknown");
        AlertDialog.Builder params = builder;
        params.setTitle(noPermsTitle);

        String missingPermsAndroid13Msg = getString(R.string.permission_msg_for_above_13, "Unknown");
        params.setMessage(missingPermsAndroid13Msg);

        String goToSettings = getString(R.string.go_to_settings, "Unknown");
        PermissionListener settingsListener = new PermissionListener(this, 0);
        params.setPositiveButton(goToSettings, settingsListener);

        String cancel = getString(R.string.cancel, "Unknown");
        params.setNegativeButton(cancel, null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

/* Kept from the first commit; out of the build: nothing in this program reaches it.
    public final void showConfirmDialog() {
        Context ctx = this.context;
        try {
            LayoutInflater inflater = LayoutInflater.from(ctx);
            ErrorDialogBinding binding = ErrorDialogBinding.inflate(inflater);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
            ConstraintLayout rootView = binding.rootView;
            dialogBuilder.setView(rootView);
            AlertDialog confirmDialog = dialogBuilder.create();
            AppCompatButton button = binding.button;
            button.setOnClickListener(new DialogClickListener(confirmDialog, 1));
            confirmDialog.show();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
*/

    public final void showPremiumSuccessDialog() {
        // Checks six required views in order and wires only the okay button. If, for example,
        // main_msg is absent, the warning names main_msg and no dialog appears.
        Context ctx = this.context;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View view = inflater.inflate(R.layout.dialog_permium_success_layout, null, false);
        int id = R.id.btn_okay;
        View okayBtn = ViewBindings.findChildViewById(view, R.id.btn_okay);
        if (okayBtn != null) {
            id = R.id.end_five_percentage;
            View endFivePercentage = ViewBindings.findChildViewById(view, R.id.end_five_percentage);
            if (endFivePercentage != null) {
                id = R.id.main_msg;
                View mainMsgObj = ViewBindings.findChildViewById(view, R.id.main_msg);
                if (mainMsgObj != null) {
                    id = R.id.start_five_percentage;
                    View startFivePercentage = ViewBindings.findChildViewById(view, R.id.start_five_percentage);
                    if (startFivePercentage != null) {
                        id = R.id.temp_title_img;
                        View tempTitleImg = ViewBindings.findChildViewById(view, R.id.temp_title_img);
                        if (tempTitleImg != null) {
                            id = R.id.temp_title_txt;
                            View tempTitleTxt = ViewBindings.findChildViewById(view, R.id.temp_title_txt);
                            if (tempTitleTxt != null) {
                                // The layout root must be a CardView for this cast.
                                CardView rootView = (CardView) view;
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
                                dialogBuilder.setView(rootView);
                                AlertDialog dialog = dialogBuilder.create();
                                // The okay button gets a DialogClickListener holding this dialog.
                                okayBtn.setOnClickListener(new DialogClickListener(dialog, 0));
                                dialog.show();
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        AppLog.warn("Missing required view with ID: ".concat(resourceName));
    }

/* Kept from the first commit; out of the build: nothing in this program reaches it.
    public final void showNonCancelableDialog() {
        Context ctx = this.context;
        try {
            LayoutInflater inflater = LayoutInflater.from(ctx);
            PremiumSuccessBinding binding = PremiumSuccessBinding.inflate(inflater);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
            CardView rootView = (CardView) binding.rootView;
            dialogBuilder.setView(rootView);
            AlertDialog okDialog = dialogBuilder.create();
            okDialog.setCancelable(false);
            AppCompatButton button = (AppCompatButton) binding.button;
            button.setOnClickListener(new DialogClickListener(okDialog, 4));
            okDialog.show();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
*/

    public final void showSavedPathDialog() {
        // Checks seven required views in order before showing the saved-path dialog. Only
        // btn_cancel, held in okayBtn, is given a click listener; the path and title views are
        // checked but not filled here.
        View okayBtn;
        View startFivePercent;
        Context ctx = this.context;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View view = inflater.inflate(R.layout.dialog_view_saved_path, null, false);
        int id = R.id.btn_cancel;
        okayBtn = ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (okayBtn != null) {
            id = R.id.end_five_percentage;
            View endFivePercent = ViewBindings.findChildViewById(view, R.id.end_five_percentage);
            if (endFivePercent != null) {
                id = R.id.img_path;
                View imgPathTxt = ViewBindings.findChildViewById(view, R.id.img_path);
                if (imgPathTxt != null) {
                    id = R.id.img_title;
                    View imgTitleTxt = ViewBindings.findChildViewById(view, R.id.img_title);
                    if (imgTitleTxt != null) {
                        id = R.id.pdf_path;
                        View pdfPathTxt = ViewBindings.findChildViewById(view, R.id.pdf_path);
                        if (pdfPathTxt != null) {
                            id = R.id.pdf_title;
                            View pdfTitleTxt = ViewBindings.findChildViewById(view, R.id.pdf_title);
                            if (pdfTitleTxt != null) {
                                id = R.id.start_five_percentage;
                                startFivePercent = ViewBindings.findChildViewById(view, R.id.start_five_percentage);
                                if (startFivePercent != null) {
                                    // The layout root must be a ConstraintLayout for this cast.
                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
                                    dialogBuilder.setView(rootView);
                                    AlertDialog dialog = dialogBuilder.create();
                                    okayBtn.setOnClickListener(new DialogClickListener(dialog, 3));
                                    dialog.show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above failed; id still names that view.
        String resourceName = view.getResources().getResourceName(id);
        AppLog.warn("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The instance methods read the context and toast fields inherited from BaseActions, so an
     * instance must be built with a usable Context.
     */
    public ImageActions(Context context) {
        super(context);
    }
}
