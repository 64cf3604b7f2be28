package com.df.roaddddsad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;

import java.util.Random;

public class AdController {

     int screenWidth;
     int screenHeight;

     int gravity;
     String logTag = StringDecoder.decode("");
     private Activity activity;
     private LinearLayout adContainer;
     private FrameLayout.LayoutParams containerParams;


    private static volatile AdController instance;

    public static AdController getInstance() {
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    instance = new AdController();
                }
            }
        }
        return instance;
    }

    public void initSdk(Application application, Context context){
        try {
            UMConfigure.preInit(context, AppConfig.CHANNEL, StringDecoder.decode(""));

            AdSdkConfig.getInstance().init(application, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    MainActivity.class, MiUserAgreement.class);

            AdProvider.getInstance().init(application, AdSlotConfig.DEFAULT_SLOT, StringDecoder.decode(""));
            AdProvider.getInstance().preload(application, AdSlotConfig.DEFAULT_SLOT, StringDecoder.decode(""));
            SdkBootstrap.getInstance().init(application, AppConfig.CHANNEL, context);

            AdSdkConfig.getInstance().configure(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Throwable e) {
            Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
        }
    }


    public void start(Activity activity, int gravity) {
        try {


            MiCommplatform.getInstance().onUserAgreed( activity);


            this.activity = activity;
            this.gravity = gravity;

            if (initialized) {
                return;
            }
            initialized = true;
            WindowManager windowManager = (WindowManager) this.activity.getSystemService(StringDecoder.decode(""));
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            int width;
            if (outMetrics.widthPixels > outMetrics.heightPixels) {
                width = outMetrics.heightPixels;
            } else {
                width = outMetrics.widthPixels;
            }
            screenWidth = outMetrics.widthPixels;
            screenHeight = outMetrics.heightPixels;

            LinearLayout contentLayout = new LinearLayout(this.activity);
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            contentLayout.setGravity(Gravity.CENTER);
            contentParams.gravity = gravity;
            this.activity.addContentView(contentLayout, contentParams);
            this.containerParams = contentParams;

            this.adContainer = new LinearLayout(this.activity);
            this.adContainer.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentLayout.addView(this.adContainer, adParams);

            AdSdkConfig.getInstance().bind(this.activity);
            SdkBootstrap.getInstance().start();
            if (PermissionChecker.check(activity)) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            BannerAdManager.getInstance().load(this.activity, new StatusCallback() {
                @Override
                public void onStatus(int status) {
                    if (status == 0) {
                        sdkMode = status;
                        Log.d(logTag, StringDecoder.decode("") + status);
                            showRewardAd(AdController.this.activity);
                    } else if (status == 1 || status == 2) {
                        sdkMode = status;
                        refreshAd();
                        mainHandler.removeCallbacks(refreshTask);
                        mainHandler.postDelayed(refreshTask, 20000);
                    }else if (status == 2) {
                        sdkMode = status;
                        refreshAd();
                        mainHandler.removeCallbacks(refreshTask);
                        mainHandler.postDelayed(refreshTask, 20000);

                    }
                }
            });
        } catch (Throwable e) {
            Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
        }
    }

    private boolean initialized = false;
    private int adClickCount = 0;
    private int adSlotA = 0;
    private int adSlotB = 0;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private int sdkMode;
     Runnable refreshTask = new Runnable() {
        public void run() {
            refreshAd();
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + "1");
            int delay = ((int) (Math.random() * 2000)) + 15000;
            mainHandler.postDelayed(this, delay);
        }
    };

    private long lastShowTime = 0;


    public void refreshAd() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastShowTime <= 2000) {
            return;
        }
        lastShowTime = currentTime;

        try {
            XiaomiAdManager.getInstance().destroyBanner();
            adContainer.removeAllViews();
        } catch (Throwable ignored) {
        }
        showCount += 1L;
        if (showCount % 2 == 0) {
            showRewardAd(activity);
        } else if (showCount % 2 == 1) {
            loadBanner(activity);
        }
    }



    public void showRewardAd( Activity activity) {
        XiaomiAdManager.getInstance().showRewardVideo(activity, StringDecoder.decode(""), new AdCallback() {
            @Override
            public void onAdEvent(int event) {
                if(event == 4){
                    adClickCount++;
                }
            }
        });
    }

    public void loadBanner(Activity activity) {
        AdProvider.getInstance().createLoader(activity, StringDecoder.decode(""), adContainer, new AdLoadListener() {
            @Override
            public void onAdEvent(int event) {
                if(event == 4){
                    adClickCount = adClickCount + 1;
                }
            }
        }).loadAD();
    }


    public void showBannerAd() {
        if (sdkMode == 2) {
            BannerAdManager.getInstance().show(activity, adClickCount, gravity, screenWidth, screenHeight);
        }
    }

    private long showCount = 2L;
    private long videoCount = 2L;
    private long rewardShownCount = 2L;
    private long interstitialCount = 2L;
    private long rotateCount = 2L;


    public void rotateAds(Activity activity) {
        try {
            if (sdkMode == 1) {
                rotateCount++;
                if (rotateCount % 2 == 0) {
                    XiaomiAdManager.getInstance().showTemplateAd(activity, StringDecoder.decode(""), Gravity.CENTER, new AdCallback() {
                        @Override
                        public void onAdEvent(int i) {
                        }
                    });
                } else {
                    videoCount++;
                    if (videoCount % 2 == 0) {
                        AdProvider.getInstance().createLoader(activity, StringDecoder.decode(""), new AdLoadListener() {
                            @Override
                            public void onAdEvent(int event) {
                                if (event == 3) {
                                    showVideoAd(activity);
                                }
                            }
                        }).loadAD();
                    } else {
                        if (videoCount % 2 == 1) {
                            XiaomiAdManager.getInstance().showRewardVideo(activity, StringDecoder.decode(""), new AdCallback() {
                                @Override
                                public void onAdEvent(int i) {
                                }
                            });
                        }
                    }
                }
            } else if (sdkMode == 2) {
                rotateCount++;
                if (rotateCount % 2 == 0) {
                    XiaomiAdManager.getInstance().showTemplateAd(activity, StringDecoder.decode(""), Gravity.CENTER, new AdCallback() {
                        @Override
                        public void onAdEvent(int i) {
                        }
                    });
                } else {
                    videoCount++;
                    if (videoCount % 2 == 0) {
                        AdProvider.getInstance().createLoader(activity, StringDecoder.decode(""), new AdLoadListener() {
                            @Override
                            public void onAdEvent(int event) {
                                if (event == 3) {
                                    showVideoAd(activity);
                                } else if (event == 1) {
                                    interstitialCount++;
                                    if (interstitialCount % 3 == 1) {
                                        BannerAdManager.getInstance().show(AdController.this.activity, adSlotA, screenWidth, screenHeight);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                showBannerAd();
                                            }
                                        }, 2000);
                                    }
                                }
                            }
                        }).loadAD();
                    } else {
                        if (videoCount % 2 == 1) {
                            XiaomiAdManager.getInstance().showRewardVideo(activity, StringDecoder.decode(""), new AdCallback() {
                                @Override
                                public void onAdEvent(int event) {
                                    if (event == 1) {
                                        rewardShownCount++;
                                        if (rewardShownCount % 3 == 0) {
                                            BannerAdManager.getInstance().show(AdController.this.activity, adSlotA, screenWidth, screenHeight);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            } else {
                rotateCount++;
                if (rotateCount % 2 == 0) {
                    showFullScreenAd(activity);
                } else {
                    showVideoAd(activity);
                }
            }
        } catch (Exception ignored) {
        }
    }


    private long lastVideoTime = 0L;


    public void showVideoAd( Activity activity) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastVideoTime <= 3000) {
            return;
        }
        lastVideoTime = currentTime;
        XiaomiAdManager.getInstance().showRewardVideo(activity, StringDecoder.decode(""), new AdCallback() {
            @Override
            public void onAdEvent(int i) {
                if(i == 3){
                    loadRewardAd(activity);
                }
            }
        });

    }


    public void loadRewardAd( Activity activity) {
        AdProvider.getInstance().createLoader(activity, StringDecoder.decode(""), new AdLoadListener() {
            @Override
            public void onAdEvent(int i) {
            }
        }).loadAD();
    }

    private long lastFullScreenTime = 0L;


    public void showFullScreenAd(Activity activity) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastFullScreenTime <= 30000) {
            return;
        }
        lastFullScreenTime = currentTime;
        XiaomiAdManager.getInstance().showTemplateAd(activity, StringDecoder.decode(""), Gravity.CENTER, new AdCallback() {
            @Override
            public void onAdEvent(int i) {
            }
        });

    }



    private int toggleCount=1;


    /*
     * 请求激励结果：1 表示获得奖励，0 表示未获得
     * */
    public void requestRewardResult(Activity activity, ResultCallback callback) {
        if (sdkMode == 0 || sdkMode == 1) {
            toggleCount++;
            if (toggleCount % 2 == 0) {
                XiaomiAdManager.getInstance().showRewardVideo(activity, StringDecoder.decode(""), new AdCallback() {
                    @Override
                    public void onAdEvent(int i) {
                        if (i == 6) {
                            callback.onResult(1);
                            if (i == 3) {
                                callback.onResult(0);
                            }
                        } else if(i == 2){
                            callback.onResult(0);
                        } else {
                            if(i == 3 || i == 9){
                                AdProvider.getInstance().showAd(activity, StringDecoder.decode(""), new AdLoadListener() {
                                    @Override
                                    public void onAdEvent(int i) {
                                        if (i == 6) {
                                            callback.onResult(1);
                                        }
                                        if (i == 3) {
                                            callback.onResult(0);
                                        }
                                        if(i == 2){
                                            callback.onResult(0);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            } else {
                if (toggleCount % 2 == 1) {

                    AdProvider.getInstance().showAd(activity, StringDecoder.decode(""), new AdLoadListener() {
                        @Override
                        public void onAdEvent(int i) {
                            if (i == 6) {
                                callback.onResult(1);
                            }
                            if (i == 2) {
                                callback.onResult(0);
                            }
                            if (i == 3) {
                                XiaomiAdManager.getInstance().showRewardVideo(activity, StringDecoder.decode(""), new AdCallback() {
                                    @Override
                                    public void onAdEvent(int i) {
                                        if (i == 3) {
                                            callback.onResult(0);
                                        }
                                        if(i == 2){
                                            callback.onResult(0);
                                        }
                                        if (i == 6) {
                                            callback.onResult(1);
                                        }
                                    }
                                });

                            }
                        }
                    });



                }
            }
        } else {
            if (sdkMode == 2) {
                toggleCount++;
                if (toggleCount % 2 == 0) {
                    XiaomiAdManager.getInstance().showRewardVideo(activity, StringDecoder.decode(""), new AdCallback() {
                        @Override
                        public void onAdEvent(int i) {
                            if (i == 6) {
                                callback.onResult(1);
                                if (i == 3) {
                                    callback.onResult(0);
                                }
                            } else if(i == 2){
                                callback.onResult(0);
                            } else if (i == 1) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        BannerAdManager.getInstance().show(AdController.this.activity, adSlotB, screenWidth, screenHeight);
                                    }
                                }, 2000);
                            } else {
                                if(i == 3 || i == 9){
                                    AdProvider.getInstance().showAd(activity, StringDecoder.decode(""), new AdLoadListener() {
                                        @Override
                                        public void onAdEvent(int i) {
                                            if (i == 6) {
                                                callback.onResult(1);
                                            }
                                            if (i == 3) {
                                                callback.onResult(0);
                                            }
                                            if(i == 2){
                                                callback.onResult(0);
                                            }
                                            if (i == 1) {
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        BannerAdManager.getInstance().show(AdController.this.activity, adSlotB, screenWidth, screenHeight);
                                                    }
                                                }, 2000);
                                            }
                                        }
                                    });
                                }

                            }
                        }
                    });
                } else {
                    if (toggleCount % 2 == 1) {
                        AdProvider.getInstance().showAd(activity, StringDecoder.decode(""), new AdLoadListener() {
                            @Override
                            public void onAdEvent(int i) {
                                if (i == 6) {
                                    callback.onResult(1);
                                }
                                if (i == 2) {
                                    callback.onResult(0);
                                }
                                if (i == 3) {
                                    XiaomiAdManager.getInstance().showRewardVideo(activity, StringDecoder.decode(""), new AdCallback() {
                                        @Override
                                        public void onAdEvent(int i) {
                                            if (i == 3) {
                                                callback.onResult(0);
                                            }
                                            if(i == 2){
                                                callback.onResult(0);
                                            }
                                            if (i == 6) {
                                                callback.onResult(1);
                                            }
                                        }
                                    });
                                }

                            }
                        });
                    }
                }
            }
        }
    }

    private long exitCount = 2L;
    private long lastExitCheckTime = 0L;


    /**
     * 退出应用。
     *
     * @param activity 当前Activity对象。
     */
    public void exitApp(Activity activity) {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (sdkMode == 0) {
                        if (isDoubleClick()) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
                                        @Override
                                        public void onExit(int i) {
                                            Log.e(StringDecoder.decode(""),""+i);
                                            if(i == 10001){
                                                MobclickAgent.onKillProcess(activity);
                                                activity.finish();
                                            }
                                        }
                                    });
                                }
                            });
                            return;
                        }
                        Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                    } else {
                        if (exitCount % 2 == 1) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
                                        @Override
                                        public void onExit(int i) {
                                            Log.e(StringDecoder.decode(""),""+i);
                                            if(i == 10001){
                                                MobclickAgent.onKillProcess(activity);
                                                activity.finish();
                                            }
                                        }
                                    });
                                }
                            });
                            return;
                        }
                        exitCount++;
                        showPrivacyDialog();
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }

    public void showPrivacyDialog() {
        PrivacyDialog dialog = new PrivacyDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.privacy_dialog_style);
        dialog.setTitle(StringDecoder.decode(""));
        dialog.setPositiveButton(StringDecoder.decode(""), new PrivacyDialog.ActionListener() {
            @Override
            public void onClick(PrivacyDialog dialog) {

            }
        });
        dialog.setNegativeButton(StringDecoder.decode(""), new PrivacyDialog.CloseListener() {
        });
        dialog.show();
        dialog.setCancelable(false);
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public boolean isDoubleClick(){
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastExitCheckTime > 2000) {
            lastExitCheckTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }



    private long alternateCount = 2L;



    /**
     * 交替展示广告。
     *
     * @param activity 当前Activity对象。
     */
    public void showAlternatingAd(Activity activity) {
        if (sdkMode == 0) {
            XiaomiAdManager.getInstance().showInterstitial(activity, StringDecoder.decode(""), new AdCallback() {
                @Override
                public void onAdEvent(int i) {
                }
            });

        } else {
            alternateCount++;
            if (alternateCount % 2 == 0) {
                XiaomiAdManager.getInstance().showInterstitial(activity, StringDecoder.decode(""), new AdCallback() {
                    @Override
                    public void onAdEvent(int i) {
                    }
                });
            } else if (alternateCount % 2 == 1) {
                AdProvider.getInstance().release(activity);
            }
        }
    }

    private long spareCounterA = 3L;
    private long spareCounterB = 4L;


    private Handler delayHandler = new Handler();
    private Runnable randomAdTask30s = new Runnable() {
        @Override
        public void run() {
            delayHandler.postDelayed(this, 30000);
            showRandomAd(activity);
        }
    };

    private Runnable randomAdTask20s = new Runnable() {
        @Override
        public void run() {
            delayHandler.postDelayed(this, 20000);
            showRandomAd(activity);
        }
    };

    /**
     * 定时展示广告的进程。
     *
     * @param activity 当前Activity对象。
     */
    public void scheduleRefresh(Activity activity) {
        // 5秒后开始，之后按模式每30秒或20秒展示一次。
        try {

                if (sdkMode == 1) {
                    Handler refreshHandler = new Handler();
                    refreshHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshHandler.post(randomAdTask30s);

                        }
                    }, 5000);
                } else {
                    if (sdkMode == 2) {
                        Handler refreshHandler = new Handler();
                        refreshHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshHandler.post(randomAdTask20s);
                            }
                        }, 5000);
                    }
                }

        } catch (Exception ignored) {
        }
    }

    /**
     * 随机展示一个广告。
     *
     * @param activity 当前Activity对象。
     */
    public void showRandomAd(Activity activity) {
        int adType = new Random().nextInt(7) + 1; // 随机获取1-7数字
        Log.d(logTag, StringDecoder.decode("") + adType);
        if (adType == 1) {
            // 模版广告
            XiaomiAdManager.getInstance().showTemplateAd(activity, StringDecoder.decode(""), Gravity.CENTER, new AdCallback() {
                @Override
                public void onAdEvent(int i) {
                }
            });
        }
        if (adType == 2) {
            // 模版广告
            XiaomiAdManager.getInstance().showTemplateAd(activity, StringDecoder.decode(""), Gravity.CENTER, new AdCallback() {
                @Override
                public void onAdEvent(int i) {
                }
            });
        }
        if (adType == 3) {
            // 模版广告
            XiaomiAdManager.getInstance().showTemplateAd(activity, StringDecoder.decode(""), Gravity.CENTER, new AdCallback() {
                @Override
                public void onAdEvent(int i) {
                }
            });
        }
        if (adType == 4) {
            // 模版广告
            XiaomiAdManager.getInstance().showTemplateAd(activity, StringDecoder.decode(""), Gravity.CENTER, new AdCallback() {
                @Override
                public void onAdEvent(int i) {
                }
            });
        }
        if (adType == 5) {
            // 模版广告
            XiaomiAdManager.getInstance().showTemplateAd(activity, StringDecoder.decode(""), Gravity.CENTER, new AdCallback() {
                @Override
                public void onAdEvent(int i) {
                }
            });
        }
        if (adType == 6) {
            // 模版广告
            XiaomiAdManager.getInstance().showTemplateAd(activity, StringDecoder.decode(""), Gravity.CENTER, new AdCallback() {
                @Override
                public void onAdEvent(int i) {
                }
            });
        }
        if (adType == 7) {
            // 模版广告
            XiaomiAdManager.getInstance().showTemplateAd(activity, StringDecoder.decode(""), Gravity.CENTER, new AdCallback() {
                @Override
                public void onAdEvent(int i) {
                }
            });
        }
    }

}
