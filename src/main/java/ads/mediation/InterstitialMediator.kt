/*
 * Picks and shows full-screen interstitial ads from AdMob, AppLovin MAX, Unity Ads, ironSource and
 * Meta Audience Network, then sends the user on to a target screen. All state lives in the
 * companion object. The init and load methods prepare each network's ad. openActivity records
 * targetActivity, currentActivity and clearTask, uses adCount and interval to decide whether this
 * call gets an ad, and uses selectedAd to decide which network shows it. Most show methods either
 * display a ready ad or open the target screen at once, and when an ad closes or fails, its
 * listener opens the target screen and most listeners also start loading the next ad.
 */
package ads.mediation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import java.util.Random

/**
 * Has no instance members: every field and method is in the companion object named networks, so
 * callers reach them as shared, process-wide state through the class name.
 */
class InterstitialMediator {

    /**
     * Every caller and every listener below reads and writes these same fields. A second
     * openActivity call therefore replaces the targetActivity and currentActivity that a pending
     * ad's callback will read when it fires later.
     */
    companion object networks {

        /**
         * Set only by AdMobLoadCallback.onAdLoaded and set back to null by onAdFailedToLoad.
         * showAdmobInterstitial treats any non-null value as an ad it can show.
         */
        var adMobInterstitial: InterstitialAd? = null
        /**
         * This class only reads the two Unity ids and passes them to UnityAds as they stand, so
         * the caller assigns them before initUnity and showUnityInterstitial run.
         */
        var unityPlacementId: String? = null
        var unityGameId: String? = null
        /**
         * Replaced with a new, still-loading ad object by loadFacebookInterstitial and by each
         * dismissal. A non-null value alone does not mean an ad can be shown, so
         * showFacebookInterstitial also checks isAdLoaded and isAdInvalidated.
         */
        var facebookInterstitial: com.facebook.ads.InterstitialAd? = null

        /**
         * Read only by initApplovin when it builds the MaxInterstitialAd, so it has to be set
         * before that call. Changing it later does not affect the ad object that already exists.
         */
        var applovinAdUnitId: String = ""
        /**
         * Names the network or networks that openActivity picks from, for example
         * "admobunity".
         */
        var selectedAd: String = ""
        /**
         * Null until initApplovin runs. While it is null, showApplovinInterstitial skips the ad
         * and opens the target screen directly.
         */
        var applovinInterstitial: MaxInterstitialAd? = null
        /**
         * Kept as a String and parsed with toInt() on every openActivity call, where it is
         * compared with adCount.
         */
        var interval = "1"
        /**
         * Counts openActivity calls since the last ad slot. It goes back to 1 each time it equals
         * interval.
         */
        var adCount = 1
        /**
         * The screen to open once an ad ends, fails or is skipped. Every navigation path checks it
         * for null first and opens nothing while it is unset.
         */
        var targetActivity: Class<*>? = null
        /**
         * When true, navigation adds FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK; when
         * false, it starts a plain intent. openTargetActivity, showFacebookInterstitial and the
         * Unity, ironSource and Meta listeners all read it.
         */
        var clearTask: Boolean = false

        /**
         * The last activity passed to openActivity. showFacebookInterstitial,
         * showApplovinInterstitial and UnityShowListener start navigation from it. The annotation
         * silences the lint warning about keeping an Activity in a static field.
         */
        @SuppressLint("StaticFieldLeak")
        var currentActivity: Activity? = null

        // Returns a random number in 1..max.
        fun randomBetween(max: Int): Int {
            // nextInt(max - min + 1) returns 0 through max - 1, and adding 1 shifts that to
            // 1..max. So randomBetween(2) gives 1 or 2, and randomBetween(3) gives 1, 2 or 3. A
            // max below 1 makes nextInt throw IllegalArgumentException.
            val random = Random()
            val min = 1
            return random.nextInt(max - min + 1) + min
        }

        /**
         * Starts the Audience Network SDK and at once begins loading the first interstitial for
         * adUnitId. The ad is shown later by showFacebookInterstitial, and only once it has
         * loaded.
         */
        fun initFacebook(context: Context, adUnitId: String) {
            AudienceNetworkAds.initialize(context)
            loadFacebookInterstitial(context, adUnitId)
        }


        /**
         * Stores the new ad in facebookInterstitial before the load request runs. Until the load
         * finishes, the field holds an unloaded ad, and showFacebookInterstitial falls back to
         * navigation.
         */
        fun loadFacebookInterstitial(context: Context, adUnitId: String) {
            val interstitialAd = com.facebook.ads.InterstitialAd(context, adUnitId)
            facebookInterstitial = interstitialAd
            // The listener keeps the same context and adUnitId, so that onInterstitialDismissed
            // can load a replacement for the same placement.
            val interstitialAdListener: InterstitialAdListener = FacebookInterstitialListener(context, adUnitId)
            val loadAdConfig = interstitialAd.buildLoadAdConfig()?.withAdListener(interstitialAdListener)?.build()
            interstitialAd.loadAd(loadAdConfig)
        }


        /**
         * Starts Mobile Ads initialization with an empty completion callback and requests the
         * first ad right away, without waiting for that callback.
         */
        fun initAdmob(context: Context, adUnitId: String) {
            MobileAds.initialize(context) { }
            loadAdmobInterstitial(context, adUnitId)
        }


        /**
         * Loads asynchronously. adMobInterstitial changes only when AdMobLoadCallback fires, so a
         * show call made right after this one still sees the field's previous value.
         */
        fun loadAdmobInterstitial(context: Context, adUnitId: String) {
            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                    context, adUnitId, adRequest, AdMobLoadCallback(context, adUnitId)
            )
        }

        /**
         * Sets the MAX mediation provider, starts SDK initialization, then builds and loads the
         * interstitial for applovinAdUnitId. context is cast to Activity, so a non-Activity
         * context throws ClassCastException.
         */
        fun initApplovin(context: Context) {
            AppLovinSdk.getInstance(context).mediationProvider = "max"
            AppLovinSdk.initializeSdk(context) { }
            AppLovinSdk.getInstance(context).settings.testDeviceAdvertisingIds = listOf(
                    "TEST_DEVICE_ADVERTISING_ID_1",
                    "TEST_DEVICE_ADVERTISING_ID_2",
                    "TEST_DEVICE_ADVERTISING_ID_3"
            )

            val activity = context as Activity
            applovinInterstitial = MaxInterstitialAd(applovinAdUnitId, activity)
            applovinInterstitial!!.setListener(ApplovinInterstitialListener(activity))
            // Loading starts straight after SDK initialization is requested, without waiting for
            // its completion callback.
            applovinInterstitial!!.loadAd()

        }


        /**
         * Only initializes Unity Ads, with unityGameId and test mode off. No ad is loaded here:
         * showUnityInterstitial calls UnityAds.show directly.
         */
        fun initUnity(context: Context) {
            UnityAds.initialize(context, unityGameId, false)
        }


        /**
         * Sets consent and privacy metadata before initialization, then initializes with appKey
         * and requests an interstitial. context is cast to Activity, so a non-Activity context
         * throws ClassCastException.
         */
        fun initIronSource(context: Context, appKey: String) {
            IronSource.setConsent(true)
            IronSource.setMetaData("do_not_sell", "false")
            IronSource.setMetaData("is_child_directed", "false")
            val activity = context as Activity

            IronSource.init(activity, appKey);
            IronSource.init(activity, appKey, IronSource.AD_UNIT.INTERSTITIAL);
            IronSource.init(activity, appKey, IronSource.AD_UNIT.BANNER);
            // Preloads an interstitial so that IronSource.isInterstitialReady can already be true
            // at the first ad slot.
            IronSource.loadInterstitial();
        }


        /**
         * The common navigation step for the show methods and the AdMob and AppLovin callbacks. It
         * does nothing while targetActivity is null. The parameter is a Context, and NEW_TASK lets
         * startActivity work from a non-Activity context, such as the one AdMobFullScreenCallback
         * holds.
         */
        fun openTargetActivity(activity: Context) {
            if (targetActivity != null) {
                if (clearTask) {
                    val newIntent = Intent(activity, targetActivity)
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(newIntent)
                } else {
                    activity.startActivity(Intent(activity, targetActivity))
                }
            }
        }

        /**
         * Shows the Meta ad only when it exists, has loaded and is not invalidated. In each other
         * case it opens targetActivity from currentActivity, using the same clearTask flag rules
         * as openTargetActivity.
         */
        fun showFacebookInterstitial() {
            if (facebookInterstitial == null) {
                if (targetActivity != null) {
                    if (clearTask) {
                        val newIntent = Intent(currentActivity, targetActivity)
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        currentActivity?.startActivity(newIntent)
                    } else {
                        val newIntent = Intent(currentActivity, targetActivity)
                        currentActivity?.startActivity(newIntent)
                    }
                }
            } else {
                // An ad that is still loading is skipped rather than waited for, so the user moves
                // on at once.
                if (!facebookInterstitial!!.isAdLoaded) {
                    if (targetActivity != null) {
                        if (clearTask) {
                            val newIntent = Intent(currentActivity, targetActivity)
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            currentActivity?.startActivity(newIntent)
                        } else {
                            val newIntent = Intent(currentActivity, targetActivity)
                            currentActivity?.startActivity(newIntent)
                        }
                    }
                } else if (facebookInterstitial!!.isAdInvalidated) {
                    if (targetActivity != null) {
                        if (clearTask) {
                            val newIntent = Intent(currentActivity, targetActivity)
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            currentActivity?.startActivity(newIntent)
                        } else {
                            val newIntent = Intent(currentActivity, targetActivity)
                            currentActivity?.startActivity(newIntent)
                        }
                    }
                } else {
                    // In this branch navigation is deferred:
                    // FacebookInterstitialListener.onInterstitialDismissed opens the target after
                    // the ad closes.
                    facebookInterstitial!!.show()
                }
            }
        }

        /**
         * This method never navigates itself. UnityShowListener opens the target, both when the ad
         * completes and when showing fails.
         */
        fun showUnityInterstitial(activity: Activity) {
            val unityAdsShowListener: IUnityAdsShowListener = UnityShowListener()
            UnityAds.show(activity, unityPlacementId, unityAdsShowListener)
        }

        /**
         * With no ad, or one not yet ready, opens targetActivity directly from currentActivity.
         */
        fun showApplovinInterstitial() {
            if (applovinInterstitial != null) {
                if (applovinInterstitial!!.isReady) {
                    // After showAd, navigation moves to ApplovinInterstitialListener.onAdHidden or
                    // onAdDisplayFailed, so this path returns without opening the target.
                    applovinInterstitial!!.showAd()
                    return
                }
            }
            // Uses currentActivity rather than a parameter, so it relies on openActivity having
            // set that field first. With a null currentActivity, nothing opens.
            currentActivity?.let { openTargetActivity(it) }
        }

        /**
         * When an ad is ready, a listener bound to this activity replaces the previous one before
         * showing, and its close callback opens the target. When no ad is ready, it requests a
         * load for the next slot and opens the target right away.
         */
        fun showIronSourceInterstitial(activity: Activity) {
            if (IronSource.isInterstitialReady()) {
                // Removing the old listener first leaves just the new one registered for this
                // show.
                IronSource.removeInterstitialListener()
                IronSource.setInterstitialListener(IronSourceInterstitialListener(activity))
                IronSource.showInterstitial()
                Log.i("MEDIATION-SAMPLE", "Interstitial Showed")
            } else {
                IronSource.loadInterstitial()
                openTargetActivity(activity)
                Log.i("MEDIATION-SAMPLE", "Interstitial not loaded")
            }
        }

        /**
         * A non-null adMobInterstitial counts as ready. After show, AdMobFullScreenCallback
         * handles dismissal or show failure and opens the target.
         */
        fun showAdmobInterstitial(activity: Activity) {
            Log.e("AD_MODULE", "showAdmobInters: ")
            if (adMobInterstitial != null) {
                adMobInterstitial?.show(activity)
            } else {
                openTargetActivity(activity)
            }
        }

        // Shows an interstitial once every [interval] calls, picking the network(s) named by [selectedAd].
        fun openActivity(activity: Activity, targetClass: Class<*>) {
            Log.e("AD_MODULE", "interval: $interval")
            Log.e("AD_MODULE", "selectedAd: $selectedAd")
            // These fields are stored before any show call, because the show methods and the ad
            // listeners read targetActivity and currentActivity instead of taking parameters.
            targetActivity = targetClass
            currentActivity = activity
            // clearTask is forced to true here, so every navigation that follows a
            // openActivity call adds CLEAR_TOP and NEW_TASK.
            clearTask = true
            // interval must parse as an Int; toInt() throws NumberFormatException otherwise.
            // adCount starts at 1 and counts up to interval, so with interval "3" calls one and
            // two raise adCount to 2 and 3, and the third call matches, resets to 1 and
            // shows. Interval "1" shows on every call. An interval of 0 or below is never matched,
            // so no ad is shown.
            if (adCount == interval.toInt()) {
                adCount = 1
                // Each name listing two or three networks picks one of them at random with equal
                // odds. The mapping of random numbers does not always follow the order in the
                // name: for example, "applovinunity" sends 1 to Unity and 2 to AppLovin.
                when (selectedAd) {
                    "admob" -> {
                        showAdmobInterstitial(activity)
                    }
                    "admobapplovin" -> {
                        // randomBetween(2) returns 1 or 2 with equal probability, so AdMob and
                        // AppLovin each get about half of the ad slots for this value.
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showAdmobInterstitial(activity)
                            }
                            2 -> {
                                // showApplovinInterstitial takes no activity. Any fallback
                                // navigation starts from currentActivity, which was set above to
                                // this same activity.
                                showApplovinInterstitial()
                            }
                        }
                    }
                    "applovinadmob" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showApplovinInterstitial()
                            }
                            2 -> {
                                showAdmobInterstitial(activity)
                            }
                        }
                    }
                    "admobironsource" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showAdmobInterstitial(activity)
                            }
                            2 -> {
                                showIronSourceInterstitial(activity)
                            }
                        }
                    }
                    "applovin" -> {
                        showApplovinInterstitial()
                    }
                    "applovinunity" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showUnityInterstitial(activity)
                            }
                            2 -> {
                                showApplovinInterstitial()
                            }
                        }
                    }
                    "unity" -> {
                        showUnityInterstitial(activity)
                    }
                    "ironsource" -> {
                        showIronSourceInterstitial(activity)
                    }
                    "applovinironsource" -> {
                        // Here 1 goes to ironSource and 2 to AppLovin, the same split as
                        // "ironsourceapplovin".
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showIronSourceInterstitial(activity)
                            }
                            2 -> {
                                showApplovinInterstitial()
                            }
                        }
                    }
                    "ironsourceapplovin" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showIronSourceInterstitial(activity)
                            }
                            2 -> {
                                showApplovinInterstitial()
                            }
                        }
                    }
                    "facebook" -> {
                        // showFacebookInterstitial also reads currentActivity and takes no
                        // parameter, so it depends on the assignment at the top of this method.
                        showFacebookInterstitial()
                    }
                    "admobfacebook" -> {
                        Log.e("AD_MODULE", "selectedAd2TEst: admobfacebook")
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showAdmobInterstitial(activity)
                            }
                            2 -> {
                                showFacebookInterstitial()
                            }
                        }
                    }
                    "facebookadmob" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showFacebookInterstitial()
                            }
                            2 -> {
                                showAdmobInterstitial(activity)
                            }
                        }
                    }
                    "facebookunity" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showFacebookInterstitial()
                            }
                            2 -> {
                                showUnityInterstitial(activity)
                            }
                        }
                    }
                    "unityfacebook" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showUnityInterstitial(activity)
                            }
                            2 -> {
                                showFacebookInterstitial()
                            }
                        }
                    }
                    "facebookironsource" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showFacebookInterstitial()
                            }
                            2 -> {
                                showIronSourceInterstitial(activity)
                            }
                        }
                    }
                    "ironsourcefacebook" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showIronSourceInterstitial(activity)
                            }
                            2 -> {
                                showFacebookInterstitial()
                            }
                        }
                    }
                    "applovinfacebook" -> {
                        // Here 1 goes to Meta and 2 to AppLovin, the same split as
                        // "facebookapplovin".
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showFacebookInterstitial()
                            }
                            2 -> {
                                showApplovinInterstitial()
                            }
                        }
                    }
                    "facebookapplovin" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showFacebookInterstitial()
                            }
                            2 -> {
                                showApplovinInterstitial()
                            }
                        }
                    }
                    "ironsourceadmob" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showIronSourceInterstitial(activity)
                            }
                            2 -> {
                                showAdmobInterstitial(activity)
                            }
                        }
                    }

                    "ironsourceunity" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showIronSourceInterstitial(activity)
                            }
                            2 -> {
                                showUnityInterstitial(activity)
                            }
                        }
                    }
                    "admobunity" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showAdmobInterstitial(activity)
                            }
                            2 -> {
                                showUnityInterstitial(activity)
                            }
                        }
                    }
                    "unityadmob" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showUnityInterstitial(activity)
                            }
                            2 -> {
                                showAdmobInterstitial(activity)
                            }
                        }
                    }
                    "unityironsource" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showUnityInterstitial(activity)
                            }
                            2 -> {
                                showIronSourceInterstitial(activity)
                            }
                        }
                    }
                    "unityapplovin" -> {
                        val randomNumber = randomBetween(2)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showUnityInterstitial(activity)
                            }
                            2 -> {
                                showApplovinInterstitial()
                            }
                        }
                    }
                    "admobunityfacebook" -> {
                        // randomBetween(3) gives 1, 2 or 3 with equal odds, so each of the three
                        // networks gets about a third of the slots for this value.
                        val randomNumber = randomBetween(3)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showAdmobInterstitial(activity)
                            }
                            2 -> {
                                showUnityInterstitial(activity)
                            }
                            3 -> {
                                showFacebookInterstitial()
                            }
                        }
                    }
                    "admobunityapplovin" -> {
                        val randomNumber = randomBetween(3)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showAdmobInterstitial(activity)
                            }
                            2 -> {
                                showUnityInterstitial(activity)
                            }
                            3 -> {
                                showApplovinInterstitial()
                            }
                        }
                    }
                    "admobunityironsource" -> {
                        val randomNumber = randomBetween(3)
                        Log.e("AD_MODULE", "randomNumber: $randomNumber")
                        when (randomNumber) {
                            1 -> {
                                showAdmobInterstitial(activity)
                            }
                            2 -> {
                                showUnityInterstitial(activity)
                            }
                            else -> {
                                showIronSourceInterstitial(activity)
                            }
                        }
                    }
                    "" -> {
                        openTargetActivity(activity)
                    }
                    else -> {
                    }
                }
            } else {
                // A skipped call shows no ad and opens targetClass directly.
                adCount++
                openTargetActivity(activity)
            }
        }

        /**
         * Reads targetActivity, currentActivity and clearTask at callback time, so they reflect
         * the latest openActivity call. Start and click events are ignored, and no new Unity ad is
         * requested here.
         */
        class UnityShowListener : IUnityAdsShowListener {

            override fun onUnityAdsShowStart(placementId: String?) {}

            override fun onUnityAdsShowComplete(placementId: String?, showCompletionState: UnityAds.UnityAdsShowCompletionState?) {
                if (targetActivity != null) {
                    if (clearTask) {
                        val newIntent = Intent(currentActivity, targetActivity)
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        currentActivity?.startActivity(newIntent)
                    } else {
                        val newIntent = Intent(currentActivity, targetActivity)
                        currentActivity?.startActivity(newIntent)
                    }
                }
            }

            /**
             * A show failure navigates exactly as completion does, so the user still reaches the
             * target screen.
             */
            override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
                if (targetActivity != null) {
                    if (clearTask) {
                        val newIntent = Intent(currentActivity, targetActivity)
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        currentActivity?.startActivity(newIntent)
                    } else {
                        val newIntent = Intent(currentActivity, targetActivity)
                        currentActivity?.startActivity(newIntent)
                    }
                }
            }

            override fun onUnityAdsShowClick(placementId: String?) {}
        }

        /**
         * Stores the loaded ad in the shared field and attaches a full-screen callback that
         * carries the same context and adUnitId, so it can reload after dismissal.
         */
        class AdMobLoadCallback(
                private val context: Context, private val adUnitId: String
        ) : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                adMobInterstitial = ad
                Log.i("AD_MODULE", "onAdLoaded")
                adMobInterstitial?.fullScreenContentCallback =
                        AdMobFullScreenCallback(context, adUnitId)
            }

            /**
             * Clearing the field makes showAdmobInterstitial fall back to direct navigation. No
             * retry is requested in this callback.
             */
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.i("AD_MODULE", adError.message)
                adMobInterstitial = null
            }
        }


        /**
         * Keeps context and adUnitId so that the next ad is loaded for the same ad unit after
         * this one is dismissed.
         */
        class AdMobFullScreenCallback(
                private val context: Context, private val adUnitId: String
        ) : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                Log.i("AD_MODULE", "onAdShowedFullScreenContent")
            }

            /**
             * Loads the next ad before navigation, so it can be ready for the next openActivity
             * call.
             */
            override fun onAdDismissedFullScreenContent() {
                Log.i("AD_MODULE", "onAdDismissedFullScreenContent")
                loadAdmobInterstitial(context, adUnitId)
                openTargetActivity(context)
            }

            /**
             * The ad could not be shown, so the user goes straight to the target screen.
             */
            override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                Log.e("AD_MODULE", "onAdFailedToShowFullScreenContent: ${adError.message}")
                openTargetActivity(context)
            }
        }


        /**
         * Bound to the activity given to showIronSourceInterstitial. Only the close event triggers
         * reloading and navigation; load failures are only logged.
         */
        class IronSourceInterstitialListener(private val activity: Activity) :
                InterstitialListener {


            override fun onInterstitialAdReady() {

            }

            override fun onInterstitialAdLoadFailed(error: IronSourceError) {
                Log.e("AD_MODULE", "Interstitial Failed1: ${error.errorMessage}")

            }

            override fun onInterstitialAdOpened() {

            }

            /**
             * Requests the next interstitial before navigating, so isInterstitialReady can be true
             * at the next slot. Navigation starts from this listener's activity, not from
             * currentActivity.
             */
            override fun onInterstitialAdClosed() {
                IronSource.loadInterstitial()
                if (targetActivity != null) {
                    if (clearTask) {
                        val newIntent = Intent(activity, targetActivity)
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(newIntent)
                    } else {
                        activity.startActivity(Intent(activity, targetActivity))
                    }
                }
            }

            override fun onInterstitialAdShowSucceeded() {}

            override fun onInterstitialAdShowFailed(error: IronSourceError) {
                Log.e("AD_MODULE", "Interstitial Failed to Show2: ${error.errorMessage}")
            }

            override fun onInterstitialAdClicked() {}
        }


        /**
         * Holds the activity passed to initApplovin, so navigation after the ad is hidden starts
         * from that screen.
         */
        class ApplovinInterstitialListener(private val activity: Activity) : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Log.d("AD_MODULE", "Applovin interstitial loaded")
            }

            /**
             * A load failure is only logged, and this listener requests no new load.
             */
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.e("AD_MODULE", "Applovin interstitial failed to load: ${error.message}")
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.d("AD_MODULE", "Applovin interstitial displayed")
            }

            /**
             * Reloads for the next show before opening the target screen.
             */
            override fun onAdHidden(ad: MaxAd) {
                applovinInterstitial?.loadAd()
                openTargetActivity(activity)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Log.e("AD_MODULE", "Applovin interstitial failed to display: ${error.message}")
                // A display failure opens the target without reloading, unlike onAdHidden.
                openTargetActivity(activity)
            }
        }


        /**
         * Carries context and adUnitId so that each dismissal can build, store and load a fresh ad
         * with a new listener of this same class, and then navigate from that context.
         */
        class FacebookInterstitialListener(private val context: Context, private val adUnitId: String) : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                Log.e("AD_MODULE", "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                Log.e("AD_MODULE", "Interstitial ad dismissed.")

                // The dismissed ad in facebookInterstitial is replaced by this new object, which
                // stays unloaded until its own onAdLoaded fires.
                val interstitialAd = com.facebook.ads.InterstitialAd(context, adUnitId)
                facebookInterstitial = interstitialAd
                val interstitialAdListener: InterstitialAdListener =
                        FacebookInterstitialListener(context, adUnitId)
                val loadAdConfig =
                        interstitialAd.buildLoadAdConfig()?.withAdListener(interstitialAdListener)
                                ?.build()
                interstitialAd.loadAd(loadAdConfig)


                // The next ad starts loading before navigation, so it can be ready for the next
                // openActivity call.
                if (targetActivity != null) {
                    if (clearTask) {
                        // context is the one given to loadFacebookInterstitial, not
                        // currentActivity, so navigation starts from that earlier context.
                        val newIntent = Intent(context, targetActivity)
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(newIntent)
                    } else {
                        context.startActivity(Intent(context, targetActivity))
                    }
                }
            }

            /**
             * A load error is only logged. facebookInterstitial keeps the ad that never loaded, so
             * showFacebookInterstitial sees isAdLoaded false and navigates directly.
             */
            override fun onError(ad: Ad?, adError: AdError?) {
                Log.e("AD_MODULE", "Interstitial ad failed to load: " + adError?.errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {
                Log.d("AD_MODULE", "Interstitial ad is loaded and ready to be displayed!")
            }

            override fun onAdClicked(ad: Ad) {
                Log.d("AD_MODULE", "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.d("AD_MODULE", "Interstitial ad impression logged!")
            }
        }


    }
}
