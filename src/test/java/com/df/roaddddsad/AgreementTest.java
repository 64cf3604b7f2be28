/*
 * Robolectric tests of the launcher's agreement flow. Start-up must log no error. Disagreeing must
 * block every ad and close without opening the game. Agreeing must store the flag, so the next
 * process skips the dialog. Each test begins with Phone.freshProcess.
 */
package com.df.roaddddsad;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @Before
    public void freshProcess() throws Exception {
        Phone.freshProcess();
    }

    @Test
    public void startUpRunsEveryStepAndKeepsAFullScreenAdAhead() {
        MiUserAgreement launcher = Phone.launch();
        // Any error-level log fails the test, and the log message becomes the assertion text.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertNotEquals(item.msg, Log.ERROR, item.type);
        }
        MainActivity game = Phone.agree(launcher);
        AdController.getInstance().loadRewardAd(game);
        // The kept ad shows at once, before any load could answer.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void disagreeingClosesTheLauncherAndNoAdShows() {
        MiUserAgreement launcher = Phone.launch();
        List<Integer> events = new ArrayList<>();
        XiaomiAdManager ads = XiaomiAdManager.getInstance();
        // All four show calls are made while agreement is still missing; none may report an event
        // or show anything within 10 s.
        ads.showRewardVideo(launcher, AdSlotConfig.DEFAULT_SLOT, events::add);
        ads.showInterstitial(launcher, AdSlotConfig.DEFAULT_SLOT, events::add);
        ads.showTemplateAd(launcher, AdSlotConfig.DEFAULT_SLOT, Gravity.CENTER, events::add);
        ads.showBanner(launcher, AdSlotConfig.DEFAULT_SLOT, Gravity.BOTTOM, events::add);
        Phone.idle(10000);
        assertTrue(events.isEmpty());
        assertEquals(0, Phone.adDialogs() + Phone.adViews(launcher));

        // Disagree must finish the launcher, start no activity and leave the flag unset.
        Phone.tap(ShadowDialog.getLatestDialog(), "Disagree");
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(AdSdkConfig.isAdEnabled(launcher));
    }

    @Test
    public void agreementIsRecordedAndLaterStartsGoStraightToTheGame() throws Exception {
        MiUserAgreement launcher = Phone.launch();
        Phone.tap(ShadowDialog.getLatestDialog(), "Agree");
        assertTrue(AdSdkConfig.isAdEnabled(launcher));
        assertTrue(launcher.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // Preferences outlive the new process, so the second launch finds the flag, shows no
        // dialog and goes straight to MainActivity.
        Phone.freshProcess();
        // Clears the recorded dialogs, so the null check below sees only the second launch.
        ShadowDialog.reset();
        MiUserAgreement again = Phone.launch();
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
