/*
 * Robolectric tests of AdController's ad pacing and exit flow on a simulated phone. Each test
 * starts from a fresh process with the game running, moves the clock with Phone.idle, and counts
 * ad dialogs and ad views. Each interval is tested by idling just past its limit (2001, 3001 or
 * 30001 ms) and then calling twice, so the second call lands inside the window.
 */
package com.df.roaddddsad;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PermissionInfo;
import android.util.Log;

import com.xiaomi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    private MainActivity game;
    private AdController ads;

    @Before
    public void startTheGame() throws Exception {
        // Runs before every test, so each one starts from Phone.freshProcess and a newly started
        // game.
        Phone.freshProcess();
        game = Phone.play();
        ads = AdController.getInstance();
    }

    @Test
    public void startStopsAtTheHiddenServiceNameAndLogsIt() {
        // Expects start to have logged an error that mentions NullPointerException, and no ad to
        // appear even after 30 s.
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.type == Log.ERROR && item.msg.contains("NullPointerException");
        }
        assertTrue(logged);
        Phone.idle(30000);
        assertEquals(0, Phone.adDialogs() + Phone.adViews(game));
    }

    @Test
    public void refreshAlternatesBannerAndRewardVideoAtMostEveryTwoSeconds() {
        Phone.idle(2001);
        ads.refreshAd(); // a banner: start built no container, so its load fails and nothing shows
        ads.refreshAd(); // within 2 s: ignored
        Phone.idle(0);
        assertEquals(0, Phone.adDialogs() + Phone.adViews(game));
        // Another 2001 ms opens the window again; because refreshes alternate, this call is the
        // reward video, counted as one dialog.
        Phone.idle(2001);
        ads.refreshAd(); // the reward video
        Phone.idle(0);
        assertEquals(1, Phone.adDialogs());
    }

    @Test
    public void aBannerLoadWithoutContainerReportsTheLoadError() {
        List<Integer> events = new ArrayList<>();
        // With a null container the listener must receive exactly [3]: one load error and no other
        // event.
        AdProvider.getInstance().createLoader(game, AdSlotConfig.DEFAULT_SLOT, null, events::add).loadAD();
        Phone.idle(0);
        assertEquals(List.of(3), events);
    }

    @Test
    public void startsRulesAskOnlyForMissingDangerousPermissionsAndReadTheModeFromSettings() {
        ShadowPackageManager pm = shadowOf(game.getPackageManager());
        // Registers two normal and two dangerous permissions and grants one dangerous one, so
        // check must return true and request only WRITE_EXTERNAL_STORAGE.
        for (String name : new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            PermissionInfo info = new PermissionInfo();
            info.name = name;
            info.protectionLevel = List.of(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .contains(name) ? PermissionInfo.PROTECTION_DANGEROUS : PermissionInfo.PROTECTION_NORMAL;
            pm.addPermissionInfo(info);
        }
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(PermissionChecker.check(game));
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(game).getLastRequestedPermission().requestedPermissions);
        // Once that permission is granted nothing is missing, so check returns false and makes no
        // request.
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(PermissionChecker.check(game));

        List<Integer> modes = new ArrayList<>();
        // load is expected to report mode 0 at once, before it returns.
        BannerAdManager.getInstance().load(game, modes::add);
        assertEquals(List.of(0), modes);
    }

    @Test
    public void videoAdShowsAtMostEveryThreeSeconds() {
        // 3001 ms clears the 3 s gap, so the first call shows and the second is dropped: one
        // dialog. After another 3001 ms a second dialog appears.
        Phone.idle(3001);
        ads.showVideoAd(game);
        ads.showVideoAd(game);
        Phone.idle(0);
        assertEquals(1, Phone.adDialogs());
        Phone.idle(3001);
        ads.showVideoAd(game);
        Phone.idle(0);
        assertEquals(2, Phone.adDialogs());
    }

    @Test
    public void rewardResultIsZeroWhenTheVideoIsClosedEarlyAndOneWhenItEnds() {
        List<Integer> closedEarly = new ArrayList<>();
        // Closing at 4 s must report 0 and never 1; the second request, left to play 5 s, must
        // report exactly one 1.
        ads.requestRewardResult(game, closedEarly::add);
        Phone.idle(4000);
        Phone.tap(ShadowDialog.getLatestDialog(), "Close");
        assertTrue(closedEarly.contains(0));
        assertFalse(closedEarly.contains(1));

        List<Integer> watched = new ArrayList<>();
        ads.requestRewardResult(game, watched::add);
        Phone.idle(0);
        Phone.idle(5000);
        assertEquals(List.of(1), watched);
    }

    @Test
    public void rotationAlternatesVideoAndTemplateAdWhichShowsAtMostEvery30Seconds() {
        // The first rotation gives a video dialog and the second a template view. A
        // showFullScreenAd right after adds nothing, and after 30001 ms the view count is still
        // one.
        Phone.idle(30001);
        ads.rotateAds(game);
        Phone.idle(0);
        assertEquals(1, Phone.adDialogs());
        ads.rotateAds(game);
        Phone.idle(0);
        assertEquals(1, Phone.adViews(game));
        ads.showFullScreenAd(game);
        Phone.idle(0);
        assertEquals(1, Phone.adViews(game));
        Phone.idle(30001);
        ads.showFullScreenAd(game);
        Phone.idle(0);
        assertEquals(1, Phone.adViews(game));
    }

    @Test
    public void alternatingAdShowsAnInterstitialInModeZero() {
        // In mode 0 the alternating ad is expected to be an interstitial, counted as one dialog.
        ads.showAlternatingAd(game);
        Phone.idle(0);
        assertEquals(1, Phone.adDialogs());
    }

    @Test
    public void timedAdsWaitForModesOneAndTwoAndARandomAdGoesAfterEightSeconds() {
        // Scheduled refreshes must show nothing for 60 s in this mode; a random ad adds one view
        // that is gone 8 s later.
        ads.scheduleRefresh(game);
        Phone.idle(60000);
        assertEquals(0, Phone.adDialogs() + Phone.adViews(game));
        ads.showRandomAd(game);
        Phone.idle(0);
        assertEquals(1, Phone.adViews(game));
        Phone.idle(8000);
        assertEquals(0, Phone.adViews(game));
    }

    @Test
    public void backTwiceWithinTwoSecondsOpensTheExitDialogAndExitFinishes() {
        // Presses 2.5 s apart each show a toast; a third press 1 s later shows no new toast and is
        // expected to open the exit dialog.
        Phone.idle(2001);
        game.onBackPressed();
        Phone.idle(2500);
        game.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        Phone.idle(1000);
        game.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        // Cancel keeps the game running; a later back press and Exit finish it.
        Phone.tap(ShadowDialog.getLatestDialog(), "Cancel");
        assertFalse(game.isFinishing());
        game.onBackPressed();
        Phone.tap(ShadowDialog.getLatestDialog(), "Exit");
        assertTrue(game.isFinishing());
    }

    @Test
    public void privacyDialogShowsOnItsOwnBackgroundUntilAButtonIsPressed() {
        // The dialog must be a PrivacyDialog that cannot be cancelled, with its window background
        // from privacy_dialog_style, and a button tap must close it.
        ads.showPrivacyDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(R.drawable.privacy_dialog_style,
                shadowOf(dialog.getWindow().getDecorView().getBackground()).getCreatedFromResId());
        Phone.tap(dialog, "");
        assertFalse(dialog.isShowing());
    }
}
