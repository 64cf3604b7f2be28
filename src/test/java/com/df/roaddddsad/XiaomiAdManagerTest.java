/*
 * Robolectric tests of the ad and SDK flows, each starting from reset singletons and the game
 * screen reached through the agreement dialog. They check where the banner sits and that it can be
 * removed, the order of reward callbacks when a video ends or is closed early, and that the splash
 * and sign-in screens close. The timings assume the com.xiaomi.ad.mediation classes in this
 * document: loads answer on the next main-looper turn, and a video ends 5000 ms after its dialog
 * shows.
 */
package com.df.roaddddsad;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.mi_sdk.SplashActivity;
import com.example.mi_sdk.xiaomiad.MiLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XiaomiAdManagerTest {
    private MainActivity game;

    @Before
    public void startTheGame() throws Exception {
        // Resetting first keeps singletons that still hold the previous test's activity out of
        // this test.
        Phone.freshProcess();
        game = Phone.play();
    }

    @Test
    public void bannerShowsWholeAtTheBottomOfEachScreenUntilDestroyed() {
        BannerAdManager.getInstance().show(game, 0, 1080, 1920);
        // The banner load answers through a posted task, so no view exists until this idle runs
        // it.
        Phone.idle(0);
        assertEquals(1, Phone.adViews(game));
        View content = game.findViewById(android.R.id.content);
        View ad = Phone.views(content, "Ad").get(0);
        int[] contentTop = new int[2];
        int[] adTop = new int[2];
        content.getLocationInWindow(contentTop);
        ad.getLocationInWindow(adTop);
        // Converts 80 dp to pixels, e.g. 80 px at density 1.0 or 160 px at density 2.0. The next
        // two asserts require the ad's top to sit exactly that band above the content's bottom
        // (content 1000 px high gives 920) and the ad to fit inside the band.
        int band = (int) (80 * game.getResources().getDisplayMetrics().density);
        assertEquals(content.getHeight() - band, adTop[1] - contentTop[1]);
        assertTrue(ad.getHeight() <= band);

        // A second screen built without the launcher; the banner must appear on it, and
        // destroyBanner must then take it off that screen.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        BannerAdManager.getInstance().show(next, 0, 1080, 1920);
        Phone.idle(0);
        assertEquals(1, Phone.adViews(next));
        XiaomiAdManager.getInstance().destroyBanner();
        assertEquals(0, Phone.adViews(next));
    }

    @Test
    public void rewardIsGrantedOnlyWhenTheVideoEnds() {
        List<Integer> watched = new ArrayList<>();
        AdProvider.getInstance().showAd(game, AdSlotConfig.DEFAULT_SLOT, watched::add);
        // idle(0) delivers the load and shows the dialog; idle(5000) reaches the video end, which
        // completes it and grants the reward before Close is tapped, giving 1, 6, 2.
        Phone.idle(0);
        Phone.idle(5000);
        Phone.tap(ShadowDialog.getLatestDialog(), "Close");
        assertEquals(List.of(1, 6, 2), watched);

        List<Integer> closedEarly = new ArrayList<>();
        AdProvider.getInstance().showAd(game, AdSlotConfig.DEFAULT_SLOT, closedEarly::add);
        // 4000 ms is short of the 5000 ms video, so Close skips it; the later idle(5000) finds the
        // dialog gone and reports nothing more, giving 1, 2, 2.
        Phone.idle(4000);
        Phone.tap(ShadowDialog.getLatestDialog(), "Close");
        Phone.idle(5000);
        assertEquals(List.of(1, 2, 2), closedEarly);
    }

    @Test
    public void splashScreenClosesAfterTwoSecondsAndLoginClosesOnTheAnswer() {
        XiaomiAdManager.getInstance().openSplashActivity(game);
        Activity splash = open(SplashActivity.class);
        // The close must fall after 1900 ms and by 2000 ms from the splash's setup.
        Phone.idle(1900);
        assertFalse(splash.isFinishing());
        Phone.idle(100);
        assertTrue(splash.isFinishing());

        XiaomiAdManager.getInstance().openLoginActivity(game);
        Activity login = open(MiLogin.class);
        assertFalse(login.isFinishing());
        // "Sign in" is the positive button of the sign-in dialog; its answer must close the screen
        // within tap's own idle(0).
        Phone.tap(ShadowDialog.getLatestDialog(), "Sign in");
        assertTrue(login.isFinishing());
    }

    /**
     * Takes the next intent the game started, requires it to target the given class, and sets up
     * that activity with it.
     */
    private <T extends Activity> T open(Class<T> screen) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
