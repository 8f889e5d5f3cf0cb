/*
 * Robolectric tests that sign in through the login screen, open the account tab of the
 * MainActivity that follows, and drive its rows: the account name, daily check-in, history, the
 * reward ad, the info screen, deregistration, exit and the privacy dialog. The Screens helpers
 * start, click and follow activities, and idle drains the main looper between steps.
 */
package com.drabetra;

import static com.drabetra.Screens.click;
import static com.drabetra.Screens.follow;
import static com.drabetra.Screens.idle;
import static com.drabetra.Screens.signIn;
import static com.drabetra.Screens.start;
import static com.drabetra.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import com.drabetra.config.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The account tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs before every test because config holds static fields that outlive one test;
     * deregisteringABuiltInAccountFails sets the guest pair, which would otherwise carry into
     * later tests.
     */
    @Before
    public void signedOut() {
        config.account = "";
        config.guestAccount = config.guestPassword = "";
    }

    /** Signs in with the account, then opens the account tab of the main screen it leads to. */
    private static MainActivity accountTab(String name, String password) {
        // idle runs the pending fragment commit from MainActivity's start, so the tab views exist
        // before tab3 is clicked.
        MainActivity main = follow(signIn(name, password), MainActivity.class);
        idle();
        click(main, R.id.tab3);
        return main;
    }

    /** Registers alice, signs in and opens the account tab. */
    private static MainActivity accountTab() {
        LoginTest.register("alice", "secret");
        return accountTab("alice", "secret");
    }

    /**
     * Presses a button on the most recently shown dialog, then idles so what the button started
     * has run before the next assertion.
     */
    private static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void showsTheAccountName() {
        MainActivity main = accountTab();
        assertEquals("alice", ((TextView) main.findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void checksInOncePerTab() {
        MainActivity main = accountTab();
        // The first tap opens a confirmation dialog; after confirming, a second tap on the same
        // tab gets the already-checked-in toast.
        click(main, R.id.my_qd);
        answer(AlertDialog.BUTTON_POSITIVE);
        click(main, R.id.my_qd);
        assertEquals("今天已经签到过了", toast());
    }

    @Test
    public void historyRowOpensHistory() {
        MainActivity main = accountTab();
        click(main, R.id.my_his);
        GameActivity history = follow(main, GameActivity.class);
        assertEquals("历史记录", history.getTitle().toString());
    }

    @Test
    public void eachAdTapShowsTheAdItLoads() {
        MainActivity main = accountTab();
        // Two rounds check that each tap logs the same sequence again: the not-yet-loaded warning,
        // load, cache, show and close.
        for (int tap = 0; tap < 2; tap++) {
            // Cleared each round so the second round's log is compared on its own.
            ShadowLog.clear();
            click(main, R.id.my_ad);
            List<String> log = new ArrayList<>();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Layout3.TAG)) {
                log.add(item.msg);
            }
            assertEquals(Arrays.asList("请先加载广告或等待广告加载完毕后再调用show方法", "reward load success",
                    "reward cached success 2", "reward show", "reward close"), log);
        }
        assertEquals("reward close", toast());
    }

    @Test
    public void infoShowsTheAccount() {
        MainActivity main = accountTab();
        click(main, R.id.infoi);
        InfoActivity info = follow(main, InfoActivity.class);
        assertEquals("alice", ((TextView) info.findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void deregisteringDeletesTheAccount() {
        MainActivity main = accountTab();
        click(main, R.id.my_zx);
        assertEquals("注销成功", toast());
        // Deregistering finishes the main screen and opens a login screen that stays open.
        assertTrue(main.isFinishing());
        LoginActivity login = follow(main, LoginActivity.class);
        assertFalse(login.isFinishing());
        // The deleted account can no longer sign in, and the login screen starts nothing.
        LoginActivity again = signIn("alice", "secret");
        assertEquals("密码错误或账号不存在", toast());
        assertNull(Screens.next(again));
    }

    @Test
    public void deregisteringABuiltInAccountFails() {
        // No user row is registered for this guest pair, so it signs in only as a built-in
        // account, and deregistering it fails with the main screen left open.
        config.guestAccount = "10001";
        config.guestPassword = "123456";
        MainActivity main = accountTab("10001", "123456");
        click(main, R.id.my_zx);
        assertEquals("注销失败", toast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void exitFinishesTheMainScreen() {
        MainActivity main = accountTab();
        click(main, R.id.my_exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void privacyCancelFinishesTheMainScreen() {
        MainActivity main = accountTab();
        click(main, R.id.ys);
        // Cancelling the privacy dialog, not confirming it, is what finishes the main screen.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }
}
