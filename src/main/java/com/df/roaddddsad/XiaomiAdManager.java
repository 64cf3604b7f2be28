/*
 * Wraps an ad mediation SDK behind one shared instance that loads and at once shows banner,
 * full-screen interstitial, rewarded video and template ads in a given activity, and also starts
 * two activities by class name. Each show method except showTemplateLiveData first asks
 * AdSdkConfig.isAdEnabled and returns silently when ads are off. Each then fills an MMAdConfig,
 * calls onCreate on a loader before load, and shows the loaded ad from inside the load callback.
 * Results reach the caller as integer codes through AdCallback.onAdEvent (10 loaded, 1 shown, 4
 * clicked, 5 video complete, 6 reward, 2 closed or skipped, 3 error), alongside MobclickAgent
 * analytics events. The banner and reward loaders persist in fields across calls, while
 * interstitial and template loaders are rebuilt on every call.
 */
package com.df.roaddddsad;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.xiaomi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * @功能描述 ：小米广告管理者
 */
public class XiaomiAdManager {
    /**
     * Every Log.d call in this class uses this tag, so one logcat filter shows all ad events.
     */
    private String logTag = "@@@@@Xiaomi";
    /**
     * volatile makes a fully built instance visible to other threads before they read the field
     * outside the lock.
     */
    private static volatile XiaomiAdManager instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building one.
     */
    public static XiaomiAdManager getInstance() {
        if (instance == null) {
            synchronized (XiaomiAdManager.class) {
                if (instance == null) {
                    instance = new XiaomiAdManager();
                }
            }
        }
        return instance;
    }

    private Boolean enabled = false;

    /**
     * Reads the activity field, which only showBanner sets, so call this after showBanner has run.
     * Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
     * 28 px.
     */
    public int dpToPx(float dp) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * Shared by the banner code and dpToPx; each showBanner call replaces it with the activity
     * passed in.
     */
    Activity activity;    //上下文
    ViewGroup bannerContainer;    //banner容器
    MMAdBanner bannerAd;        //banner广告
    MMBannerAd currentBanner;    //当前banner广告

    /**
     * Loads a banner into a container laid over the activity's content and shows the first ad
     * returned. The previous ad is destroyed before each new load, so at most one banner ad is
     * held.
     */
    public void showBanner(Activity activity, String unitId, int gravity, AdCallback callback) {
        if (!AdSdkConfig.isAdEnabled(activity)) {
            return;
        }
        this.activity = activity;
        // The loader and container are built on the first call and again for each new activity.
        // Later calls on the same activity reuse them and ignore a different unitId or gravity.
        if (bannerAd == null || bannerContainer.getContext() != activity) {
            bannerAd = new MMAdBanner(activity, unitId);
            bannerAd.onCreate();

            bannerContainer = (ViewGroup) View.inflate(activity, R.layout.activity_banner, null);
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            DisplayMetrics realMetrics = new DisplayMetrics();
            display.getRealMetrics(realMetrics);
            // The content view's height is 0 until it has been laid out, so the margin maths below
            // needs showBanner called after the first layout pass.
            int screenHeight = activity.findViewById(android.R.id.content).getHeight();
            float density = realMetrics.density;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if (gravity == Gravity.TOP){
                // Only the margin facing away from the chosen edge is set, which leaves an 80 dp
                // band at the top. For example, a 1920 px content height at density 3 gives a
                // bottom margin of 1920 - 240 = 1680 px. The content view's height leaves out the
                // system bars and the action bar.
                layoutParams.setMargins(dpToPx(0),dpToPx(0),dpToPx(0),(int) (screenHeight - 80*density));
            }else if (gravity == Gravity.BOTTOM){
                // Mirror of the TOP case: the top margin pushes the banner into an 80 dp band at
                // the bottom, e.g. 1920 - 80*3 = 1680 px. Any other gravity sets no margins.
                layoutParams.setMargins(dpToPx(0),(int) (screenHeight - 80*density),dpToPx(0),dpToPx(0));
            }
            // Adds the container on top of the existing content rather than replacing it.
            activity.addContentView(bannerContainer, layoutParams);
        }

        // Destroying the old ad before loading keeps a previous banner from staying alive once the
        // new one renders into the same container.
        if (currentBanner != null) {
            currentBanner.destroy();
            currentBanner = null;
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;

        // Size hints for the banner request: 640x320 image and a 600x55 view.
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 55;


        // The SDK renders the banner into this container, which was attached to the activity
        // above.
        adConfig.setBannerContainer(bannerContainer);
        adConfig.setBannerActivity(activity);


        // load is asynchronous; the ad is shown from onBannerAdLoaded, not on return.
        bannerAd.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError adError) {
                Log.d(logTag, "Mi_BannerAdLoadError: " + adError.toString());
                MobclickAgent.onEvent(activity,"Mi_Banner_Error");
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> adList) {
                // An empty or null list ends the call with nothing shown and no analytics event.
                if (adList == null || adList.size() <= 0) {
                    return;
                }
                //取第一条广告展示
                currentBanner = adList.get(0);
                // currentBanner is set before show, so destroyBanner or the next showBanner can
                // destroy this ad.
                if (currentBanner != null) {
                    currentBanner.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdClicked() {
                            Log.d(logTag, "Mi_Banner_onAdClicked: ");
                            MobclickAgent.onEvent(activity,"Mi_Banner_Click");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(logTag, "Mi_Banner_onAdDismissed: ");
                        }

                        @Override
                        public void onAdRenderFail(int i, String s) {
                            // Both log lines record a render failure; only the second carries the
                            // code i and message s.
                            Log.d(logTag, "Mi_Banner_Fail: ");
                            Log.d(logTag, "Mi_Banner_onAdRenderFail: "+i+s.toString());
                        }

                        @Override
                        public void onAdShow() {
                            // Counted at display time, separately from Mi_Banner_Click in
                            // onAdClicked.
                            MobclickAgent.onEvent(activity,"Mi_Banner_Show");
                            Log.d(logTag, "Mi_Banner_onAdShow: ");
                        }
                    });

                }
            }
        });

    }

    /**
     * Only the current ad is released. bannerAd and bannerContainer stay, so the next showBanner
     * on the same activity reuses them.
     */
    public void destroyBanner() {
        // Nulling the field after destroy stops a second call from destroying the same ad twice.
        if (currentBanner != null) {
            currentBanner.destroy();
            currentBanner = null;
        }

    }

    /**
     * Each call builds a new loader on the application context and shows the ad as soon as it
     * loads. The caller's callback sees only 10 on load and 3 on load error; show-time events go
     * to the empty callback passed to showInterstitialAd.
     */
    public void showInterstitial(Activity activity, String unitId, AdCallback callback) {
        if (!AdSdkConfig.isAdEnabled(activity)) {
            return;
        }
        MMAdFullScreenInterstitial fullScreenInterstitial = new MMAdFullScreenInterstitial(activity.getApplication(), unitId);

        MMAdConfig adConfig = new MMAdConfig();

        adConfig.supportDeeplink = true;

        // Portrait full-screen size hints: 1080x1920 for both image and view.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;

        // onCreate runs before load, the same order used for every loader in this class.
        fullScreenInterstitial.onCreate();
        // The activity given here is the one the SDK uses for the interstitial.
        adConfig.setInsertActivity(activity);
        fullScreenInterstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                if (ad != null) {
                    // 展示视频插屏
                    showInterstitialAd(ad, activity, new AdCallback() {
                        @Override
                        public void onAdEvent(int state) {
                        }
                    });
                }
                // Sent even when ad is null, and after showInterstitialAd has already been started
                // for a non-null ad.
                callback.onAdEvent(10);
                MobclickAgent.onEvent(activity,"Mi_Inter_load");
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Log.d(logTag, "Mi_onInterstitialAdLoadError: " + error);
                MobclickAgent.onEvent(activity,"Mi_Inter_loadError");
                // 3 is the error code shared by load failures and render failures across all ad
                // types.
                callback.onAdEvent(3);
            }
        });
    }

    /**
     * Holds the last interstitial passed to showInterstitialAd; each call overwrites it.
     */
    private MMFullScreenInterstitialAd fullScreenInterstitialAd;

    /**
     * Shows an already loaded interstitial and maps its events to callback codes: shown 1, clicked
     * 4, video complete 5, closed 2, render fail 3. A skip is only logged and sends no code.
     */
    public void showInterstitialAd(MMFullScreenInterstitialAd fullScreenInterstitialAd, Activity activity, AdCallback callback) {
        if (!AdSdkConfig.isAdEnabled(activity)) {
            return;
        }

        this.fullScreenInterstitialAd = fullScreenInterstitialAd;
        // The listener is set before showAd so the onAdShown event is caught.
        fullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                callback.onAdEvent(1);
                MobclickAgent.onEvent(activity,"Mi_Inter_Show");
                Log.d(logTag, "Mi_Insert_onAdShown: ");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {
                callback.onAdEvent(4);
                MobclickAgent.onEvent(activity,"Mi_Inter_Click");
                Log.d(logTag, "Mi_Insert_onAdClicked: ");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                callback.onAdEvent(5);
                Log.d(logTag, "Mi_Insert_onAdVideoComplete: ");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                callback.onAdEvent(2);
                Log.d(logTag, "Mi_Insert_onAdClosed: ");
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                Log.d(logTag, "Mi_Insert_onAdVideoSkipped: ");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg) {
                callback.onAdEvent(3);
                Log.d(logTag, "Mi_Insert_onAdRenderFail: " + errorCode + errorMsg);
                MobclickAgent.onEvent(activity,"Mi_Inter_Fail");
            }
        });

        // Starts display in the given activity; all further results arrive through the listener
        // above.
        fullScreenInterstitialAd.showAd(activity);
    }


    /**
     * Built once on the first call with that call's unitId; later calls reuse it, so a different
     * unitId has no effect after the first.
     */
    private MMAdRewardVideo mmAdRewardVideo;    //视频广告
    /**
     * The last rewarded ad received; each successful load replaces it.
     */
    private MMRewardVideoAd currentRewardAd;

    public void showRewardVideo(Activity activity, String unitId, AdCallback callback) {
        if (!AdSdkConfig.isAdEnabled(activity)) {
            return;
        }
        if (mmAdRewardVideo == null) {
            mmAdRewardVideo = new MMAdRewardVideo(activity.getApplication(), unitId);
            mmAdRewardVideo.onCreate();
        }

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Same 1080x1920 portrait size hints as the interstitial.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;

        //激励视频的数据字段
        adConfig.rewardCount = 5;
        // Fixed reward fields sent with every request: a count of 5, this reward name and this
        // user id.
        adConfig.rewardName = "金币";
        adConfig.userId = "test1111";

        // The activity given here is the one the SDK uses to present the video.
        adConfig.setRewardVideoActivity(activity);

        mmAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                Log.d(logTag, "Mi_Video_请求加载失败 " + error );
                callback.onAdEvent(3);
                MobclickAgent.onEvent(activity,"Mi_Video_Error");
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                // Loaded is logged and counted, but no 10 code goes to the caller for rewarded
                // video.
                Log.d(logTag, "Mi_Video_请求加载 ");
                MobclickAgent.onEvent(activity,"Mi_Video_load");
                // 广告请求成功后直接弹出广告
                if (ad != null) {
                    // Kept in the field before show, so the ad shown is the one most recently
                    // loaded.
                    currentRewardAd = ad;
                    ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        @Override
                        public void onAdShown(MMRewardVideoAd ad) {
                            callback.onAdEvent(1);
                            Log.d(logTag, "Mi_Video_广告展示 ");
                            MobclickAgent.onEvent(activity,"Mi_Video_Show");
                        }

                        @Override
                        public void onAdClicked(MMRewardVideoAd ad) {
                            callback.onAdEvent(4);
                            Log.d(logTag, "Mi_Video_广告点击");
                            MobclickAgent.onEvent(activity,"Mi_Video_Click");
                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd ad) {
                            // Video completion is only logged here; unlike the interstitial, no
                            // code 5 is sent.
                            Log.d(logTag, "Mi_Video_加载成功 ");
                        }

                        // Code 6 is the only signal that the reward was earned; the caller should
                        // grant it here, not on close.
                        @Override
                        public void onAdReward(MMRewardVideoAd ad, MMAdReward bundle) {
                            //发放给用户
                            callback.onAdEvent(6);
                            Log.d(logTag, "Mi_Video_下发奖励 ");
                        }

                        // A skip and a close both report 2, so the caller cannot tell them apart
                        // by code.
                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd ad) {
                            callback.onAdEvent(2);
                            Log.d(logTag, "Mi_Video_广告跳过 ");
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd ad) {
                            callback.onAdEvent(2);
                            Log.d(logTag, "Mi_Video_广告关闭 ");
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd ad, MMAdError mmAdError) {
                            callback.onAdEvent(3);
                            MobclickAgent.onEvent(activity,"Mi_Video_Fail");
                            Log.d(logTag, "Mi_Video_加载失败 " + mmAdError.toString());
                        }
                    });

                    // Shows at once from the load callback, so each showRewardVideo call ends in a
                    // display unless loading fails.
                    currentRewardAd.showAd(activity);
                }
            }
        });

    }

    /**
     * Replaced by a new loader on every showTemplateAd call.
     */
    MMAdTemplate nativeAd;
    /**
     * Holds the ad handed to showTemplateLiveData; LiveData.setValue must run on the main thread,
     * so the load callback that sets it is expected to run there.
     */
    MutableLiveData<MMTemplateAd> templateLiveData = new MutableLiveData<>();
    /**
     * Rebuilt on each showTemplateAd call; onAdShow reads this field when the ad is shown, not
     * when it was loaded.
     */
    ViewGroup templateContainer;
    private LinearLayout templateLayout;

    public void showTemplateAd(Activity activity, String unitId, int gravity, AdCallback callback) {
        if (!AdSdkConfig.isAdEnabled(activity)) {
            return;
        }

        // A new loader each call; the previous one stored in nativeAd is just overwritten.
        nativeAd = new MMAdTemplate(activity.getApplication(), unitId);
        nativeAd.onCreate();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;

        //创建一个容器
        templateContainer = new LinearLayout(activity);
        // Zero padding keeps the rendered template flush with the container's edges.
        templateContainer.setPadding(0, 0, 0, 0);

        // The SDK renders the template ad into this container, which is placed on screen later in
        // onAdShow.
        adConfig.setTemplateContainer(templateContainer);

        //弹出一个广告
        nativeAd.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                // Only the first ad in the list is stored and shown; any others are ignored.
                if (ads != null && ads.size() > 0) {
                    templateLiveData.setValue(ads.get(0));
                    showTemplateLiveData(templateLiveData, activity, gravity, new AdCallback() {
                        @Override
                        public void onAdEvent(int status) {

                        }
                    });
                }

                // This is sent even when ads is null or empty.
                callback.onAdEvent(10);
                MobclickAgent.onEvent(activity,"Mi_Native_load");
                Log.d(logTag, "Mi_Native_onTemplateAdLoaded: ");
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                Log.d(logTag, "Mi_Native_onTemplateAdLoadError: " + error.toString());
                callback.onAdEvent(3);
                MobclickAgent.onEvent(activity,"Mi_Native_Error");
            }
        });

    }

    /**
     * Shows the ad held by livedata and places it on screen when the SDK reports it shown.
     * livedata must already hold a non-null ad, since its value is used without a check. The
     * enable check is not repeated here.
     */
    public void showTemplateLiveData(MutableLiveData<MMTemplateAd> livedata, Activity activity, int gravity, AdCallback callback) {

        // The field now points at the passed LiveData. The delayed destroy in onAdShow uses the
        // ad read here, not the field.
        templateLiveData = livedata;
        // Read once into a local, so the shown ad and the one destroyed later are the same object.
        MMTemplateAd templateAd = livedata.getValue();

        templateAd.showAd(
                new MMTemplateAd.TemplateAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // A full-width wrapper is added to the content FrameLayout at the caller's
                        // gravity, e.g. Gravity.BOTTOM pins the ad to the bottom edge.
                        LinearLayout templateLayoutParent = new LinearLayout(activity);
                        FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        templateLayoutParent.setGravity(Gravity.CENTER);
                        parentParams.gravity = gravity;
                        activity.addContentView(templateLayoutParent, parentParams);

                        templateLayout = new LinearLayout(activity);
                        templateLayout.setGravity(Gravity.CENTER);
                        // The rendered container is centred inside an inner layout at its own
                        // wrap_content size.
                        templateLayout.addView(templateContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));


                        LinearLayout.LayoutParams innerParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        templateLayoutParent.addView(templateLayout, innerParams);
                        // Shown is reported as soon as the views are attached, before the timed
                        // removal is scheduled.
                        callback.onAdEvent(1);
                        // 8秒后自动销毁模板广告
                        new Handler().postDelayed(new Runnable() {
                            // The no-argument Handler binds to the current thread's Looper, so run
                            // executes on that same thread after 8000 ms.
                            @Override
                            public void run() {

                                // This destroys the template ad that this call showed, even if
                                // another one was loaded in between.
                                if (templateAd != null) {
                                    templateAd.destroy();
                                }
                                // This takes this call's wrapper off the content view, so wrappers
                                // don't pile up and a newer ad's layout stays.
                                if (templateLayoutParent != null) {
                                    templateLayoutParent.removeAllViews();
                                    ((ViewGroup) templateLayoutParent.getParent()).removeView(templateLayoutParent);


                                }
                            }
                        },8000L);
                        // Counted once per display, when onAdShow runs.
                        MobclickAgent.onEvent(activity,"Mi_Native_Show");
                        Log.d(logTag, "Mi_Native_onAdShow: ");
                    }

                    @Override
                    public void onAdClicked() {
                        // Template callbacks map clicked to 4, render fail and error to 3,
                        // dismissed to 2 and loaded to 10.
                        callback.onAdEvent(4);
                        MobclickAgent.onEvent(activity,"Mi_Native_Click");
                        Log.d(logTag, "Mi_Native_onAdClicked: ");
                    }

                    @Override
                    public void onAdRenderFailed() {
                        callback.onAdEvent(3);
                        MobclickAgent.onEvent(activity,"Mi_Native_Fali");
                        Log.d(logTag, "Mi_Native_onAdRenderFailed: ");

                    }

                    @Override
                    public void onAdDismissed() {
                        callback.onAdEvent(2);
                        Log.d(logTag, "Mi_Native_onAdDismissed: ");
                    }

                    @Override
                    public void onAdLoaded() {
                        // When called from showTemplateAd this reaches the empty callback; that
                        // caller already received its 10 from onTemplateAdLoaded.
                        callback.onAdEvent(10);
                        Log.d(logTag, "Mi_Native_onAdLoaded: ");
                    }

                    @Override
                    public void onError(MMAdError error) {
                        callback.onAdEvent(3);
                        Log.d(logTag, "Mi_Native_onError: " + error.toString());

                    }
                });
    }

    /**
     * Looks the splash class up by name first, so a missing class is caught as
     * ClassNotFoundException and only printed, with no activity started.
     */
    public void openSplashActivity(Activity activity) {
        Intent intent = new Intent();
        try {
            Class<?> c = Class.forName("com.example.mi_sdk.SplashActivity");
            // Built from the class found above, so the intent targets a class that exists in this
            // process.
            intent.setClassName(activity, c.getName());
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup-then-start pattern as openSplashActivity, for the login screen; a missing class
     * leaves the current screen as it is.
     */
    public void openLoginActivity(Activity activity) {
        Intent intent = new Intent();
        try {
            Class<?> c = Class.forName("com.example.mi_sdk.xiaomiad.MiLogin");
            intent.setClassName(activity, c.getName());
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
