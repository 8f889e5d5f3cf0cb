/*
 * Robolectric tests that drive the sign-in, register, privacy and main screens through the Screens
 * helpers, checking toasts, the next started activity and stored data. Each test starts from a
 * reset static config, so built-in accounts stay off unless a test sets them. Results are read
 * back from the spUtils preferences and the user table, and any test that needs an account calls
 * register before signIn.
 */
package com.drabetra;

import static com.drabetra.Screens.click;
import static com.drabetra.Screens.follow;
import static com.drabetra.Screens.idle;
import static com.drabetra.Screens.next;
import static com.drabetra.Screens.signIn;
import static com.drabetra.Screens.start;
import static com.drabetra.Screens.toast;
import static com.drabetra.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.drabetra.config.config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * config is static, so this reset makes each test begin signed out, with empty guest and admin
     * credentials, whatever an earlier test set.
     */
    @Before
    public void signedOut() {
        config.admin = false;
        config.account = "";
        config.guestAccount = config.guestPassword = config.adminAccount = config.adminPassword = "";
    }

    /**
     * Mode 0 is MODE_PRIVATE. Tests read the account and password keys from this file to see what
     * a sign-in stored.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", 0);
    }

    /** Registers through the sign-in screen's register link, as a new user would. */
    static void register(String name, String password) {
        // A null intent starts the screen as a plain launch would.
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.et_name, name);
        type(register, R.id.et_pwd, password);
        click(register, R.id.btn_register);
        // The screen finishing is the only sign here that the entry was accepted, so a refused
        // entry fails this assertion.
        assertTrue(register.isFinishing());
    }

    @Test
    public void builtInAccountsAreOffUntilSet() {
        // With the built-in credentials left empty, the guest pair is refused: no activity starts
        // and the refusal toast shows.
        assertNull(next(signIn("10001", "123456")));
        assertEquals("密码错误或账号不存在", toast());
        assertNull(next(signIn("demoadmin", "demoadmin123")));
        assertFalse(config.admin);
        // A refused admin sign-in must leave the admin flag false and store no account.
        assertEquals("", prefs().getString("account", ""));

        // Setting both config fields turns the guest account on, so the same entry now reaches
        // MainActivity.
        config.guestAccount = "10001";
        config.guestPassword = "123456";
        LoginActivity login = signIn("10001", "123456");
        follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("登陆成功", toast());
    }

    @Test
    public void adminSignsInAndIsStoredWithoutItsPassword() {
        config.adminAccount = "demoadmin";
        config.adminPassword = "demoadmin123";
        LoginActivity login = signIn("demoadmin", "demoadmin123");
        follow(login, MainActivity.class);
        assertTrue(config.admin);
        assertEquals("demoadmin", prefs().getString("account", ""));
        // This checks only that the stored value does not hold the plain password, so an empty or
        // missing value also passes.
        assertFalse(prefs().getString("password", "").contains("demoadmin123"));
    }

    @Test
    public void registeredAccountSignsIn() {
        register("alice", "secret");
        LoginActivity login = signIn("alice", "secret");
        follow(login, MainActivity.class);
        assertEquals("alice", prefs().getString("account", ""));
        assertEquals("alice", config.account);
        assertFalse(prefs().getString("password", "").contains("secret"));
        // On a fresh database, register has inserted the only row, so moveToFirst lands on it.
        // Column index 2 is read as the stored password and must not contain the plain text.
        Cursor cursor = new MyHelper(login).getReadableDatabase().query("user", null, null, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertFalse(cursor.getString(2).contains("secret"));
        cursor.close();
    }

    @Test
    public void registerRefusesAnEmptyField() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        // Only the name is typed, so the password field stays empty.
        type(register, R.id.et_name, "bob");
        click(register, R.id.btn_register);
        assertEquals("请输入账号或者密码", toast());
        assertFalse(register.isFinishing());
        Cursor cursor = new MyHelper(register).getReadableDatabase().query("user", null, null, null, null, null, null);
        // A count of 0 shows the refused entry wrote nothing to the user table.
        assertEquals(0, cursor.getCount());
        cursor.close();
    }

    @Test
    public void signInRefusals() {
        // start is called directly rather than signIn, so the privacy box stays unticked.
        LoginActivity unread = start(LoginActivity.class, null);
        type(unread, R.id.et_name, "10001");
        type(unread, R.id.et_pwd, "123456");
        click(unread, R.id.btn_enter);
        assertEquals("请先阅读隐私政策", toast());
        assertNull(next(unread));

        LoginActivity empty = signIn("10001", "");
        assertEquals("请输入账号或者密码", toast());
        assertNull(next(empty));

        // No user is registered and the built-in credentials are empty, so any pair is refused.
        LoginActivity noAccounts = signIn("alice", "secret");
        assertEquals("密码错误或账号不存在", toast());
        assertNull(next(noAccounts));

        register("alice", "secret");
        LoginActivity wrong = signIn("alice", "wrong");
        assertEquals("密码错误或账号不存在", toast());
        assertNull(next(wrong));
        // Beyond starting nothing, a wrong password must also keep the sign-in screen open.
        assertFalse(wrong.isFinishing());
    }

    @Test
    public void privacyDialogCancelFinishesSignIn() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.ys);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog button is clicked directly rather than through Screens.click, so idle must
        // run afterwards to let the posted work finish the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(login.isFinishing());
    }

    @Test
    public void mainScreenTabsAndSearch() {
        MainActivity main = start(MainActivity.class, null);
        // Each tab click swaps the fragment in R.id.content, and click idles the looper so the
        // transaction has committed before the check.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof Layout1);
        click(main, R.id.tab4);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof Layout4);
        click(main, R.id.tab3);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof Layout3);
        click(main, R.id.tab1);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof Layout1);

        type(main, R.id.search_text, "红豆");
        click(main, R.id.search_btn);
        Intent search = next(main);
        assertEquals(Search.class.getName(), search.getComponent().getClassName());
        // The typed query travels to Search as the game extra.
        assertEquals("红豆", search.getStringExtra("game"));
    }
}
