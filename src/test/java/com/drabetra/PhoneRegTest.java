/*
 * Robolectric tests of the phone registration screen, reached from the sign-in screen's iv_wechat
 * button. SMS goes through Robolectric's shadow SmsManager, and each code is read back from the
 * last sent message. The @Before hook clears that record, so a null lastSms means nothing was sent
 * in the current test.
 */
package com.drabetra;

import static com.drabetra.Screens.click;
import static com.drabetra.Screens.follow;
import static com.drabetra.Screens.next;
import static com.drabetra.Screens.signIn;
import static com.drabetra.Screens.start;
import static com.drabetra.Screens.toast;
import static com.drabetra.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.telephony.SmsManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class PhoneRegTest {

    @Before
    public void noSmsSentYet() {
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
    }

    private PhoneRegActivity open() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.iv_wechat);
        return follow(login, PhoneRegActivity.class);
    }

    /**
     * This returns null when no SMS has been sent since noSmsSentYet cleared the record.
     */
    private static ShadowSmsManager.TextSmsParams lastSms() {
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    /** Sends a code to the number and reads it back from the SMS the device sent. */
    private String sendCode(PhoneRegActivity reg, String number) {
        // Granting SEND_SMS first lets the send go out at once instead of asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        type(reg, R.id.userName, number);
        click(reg, R.id.send);
        assertEquals("发送成功", toast());
        assertEquals(number, lastSms().getDestinationAddress());
        // The code is taken as the first run of six digits in the message text, and find fails the
        // test if the message has none.
        Matcher code = Pattern.compile("\\d{6}").matcher(lastSms().getText());
        assertTrue(code.find());
        return code.group();
    }

    @Test
    public void sendsTheCodeBySms() {
        assertEquals(6, sendCode(open(), "13800000000").length());
    }

    @Test
    public void asksForSmsPermissionThenSends() {
        PhoneRegActivity reg = open();
        type(reg, R.id.userName, "13800000000");
        // Without the permission, this click sends nothing and makes the activity request
        // SEND_SMS.
        click(reg, R.id.send);
        assertNull(lastSms());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        assertArrayEquals(new String[]{Manifest.permission.SEND_SMS},
                shadowOf(reg).getLastRequestedPermission().requestedPermissions);
        // This replays the system's answer with request code 1 and a granted result, and the
        // earlier grant lets the send that follows go through.
        reg.onRequestPermissionsResult(1, new String[]{Manifest.permission.SEND_SMS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("13800000000", lastSms().getDestinationAddress());
    }

    @Test
    public void registersWithTheCodeThenSignsIn() {
        PhoneRegActivity reg = open();
        String code = sendCode(reg, "13800000000");
        type(reg, R.id.yzm, code);
        type(reg, R.id.userpassword, "pw123");
        click(reg, R.id.reday);
        follow(reg, LoginActivity.class);
        // Signing in on a new screen with the phone number and password shows that registration
        // stored the account where sign-in looks.
        follow(signIn("13800000000", "pw123"), MainActivity.class);
    }

    @Test
    public void refusesAnEmptyNumberAndAWrongCode() {
        PhoneRegActivity reg = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        // The number field is still empty here.
        click(reg, R.id.send);
        assertEquals("请输入内容", toast());
        assertNull(lastSms());
        sendCode(reg, "13800000000");
        // A non-numeric entry can never match the six-digit code that was sent.
        type(reg, R.id.yzm, "abc");
        click(reg, R.id.reday);
        assertEquals("验证码错误", toast());
        assertNull(next(reg));
    }
}
