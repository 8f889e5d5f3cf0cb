/*
 * Robolectric tests of email registration against an in-process GreenMail SMTP server. Each test
 * opens the registration screen from the login screen's icon; the happy path sends a code, reads
 * the six-digit code back from the received mail, registers with it and signs in. The rest check
 * refusals: an empty address, a wrong code, a code used for another address, and a server that
 * can't be reached.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Email registration, with smtp.qq.com pointed at a local SMTP server by the hosts file. */
@RunWith(RobolectricTestRunner.class)
public class EmailRegTest {
    private GreenMail greenMail;

    @Before
    public void startMailServer() {
        // Port 0 picks a free port, which is handed to SendmailUtil.PORT below; the sender reads
        // that static field at send time, so the change takes effect.
        greenMail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        greenMail.start();
        // Adds the sender address and auth code as a server account, so the app's authenticated
        // login succeeds and From carries the address the tests check.
        greenMail.setUser("sender@mail.example", "sender@mail.example", "YOUR_SMTP_AUTH_CODE");
        SendmailUtil.PORT = greenMail.getSmtp().getPort();
    }

    @After
    public void stopMailServer() {
        greenMail.stop();
    }

    private EmailRegActivity open() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.iv_qq);
        return follow(login, EmailRegActivity.class);
    }

    /** Sends a code to the address and reads it back from the mail that the server received. */
    private String sendCode(EmailRegActivity reg, String address) throws Exception {
        type(reg, R.id.userName, address);
        click(reg, R.id.send);
        // Waits up to ten seconds for exactly one mail to arrive.
        assertTrue(greenMail.waitForIncomingEmail(10000, 1));
        MimeMessage mail = greenMail.getReceivedMessages()[0];
        assertEquals(address, mail.getAllRecipients()[0].toString());
        // The success toast shows only after further main-looper passes, so the loop idles up to
        // about five seconds until it appears.
        for (int i = 0; i < 100 && !"发送成功".equals(toast()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("发送成功", toast());
        // The first run of six digits in the body is taken as the code.
        Matcher code = Pattern.compile("\\d{6}").matcher(mail.getContent().toString());
        assertTrue(code.find());
        return code.group();
    }

    @Test
    public void sendsTheCodeByMail() throws Exception {
        EmailRegActivity reg = open();
        String code = sendCode(reg, "carol@mail.example");
        assertEquals("sender@mail.example", greenMail.getReceivedMessages()[0].getFrom()[0].toString());
        assertEquals(6, code.length());
    }

    @Test
    public void registersWithTheCodeThenSignsIn() throws Exception {
        EmailRegActivity reg = open();
        String code = sendCode(reg, "carol@mail.example");
        type(reg, R.id.yzm, code);
        type(reg, R.id.userpassword, "pw123");
        click(reg, R.id.reday);
        follow(reg, LoginActivity.class);
        follow(signIn("carol@mail.example", "pw123"), MainActivity.class);
    }

    @Test
    public void refusesTheCodeForAnotherAddress() throws Exception {
        EmailRegActivity reg = open();
        String code = sendCode(reg, "carol@mail.example");
        // The address is changed after the code was sent, so the same code must fail: a code
        // counts only for the address it went to.
        type(reg, R.id.userName, "mallory@mail.example");
        type(reg, R.id.yzm, code);
        type(reg, R.id.userpassword, "pw123");
        click(reg, R.id.reday);
        assertEquals("验证码错误", toast());
        assertNull(next(reg));
        assertNull(next(signIn("mallory@mail.example", "pw123")));
    }

    @Test
    public void showsWhyASendFailed() throws Exception {
        EmailRegActivity reg = open();
        // With the server stopped before the send, the connection fails and the toast carries the
        // exception's message.
        greenMail.stop();
        type(reg, R.id.userName, "carol@mail.example");
        click(reg, R.id.send);
        for (int i = 0; i < 100 && toast() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(toast(), toast().contains("Couldn't connect to host"));
    }

    @Test
    public void refusesAnEmptyAddressAndAWrongCode() throws Exception {
        EmailRegActivity reg = open();
        // Sending with an empty address only shows a toast.
        click(reg, R.id.send);
        assertEquals("请输入内容", toast());
        type(reg, R.id.userName, "dave@mail.example");
        type(reg, R.id.yzm, "abc");
        type(reg, R.id.userpassword, "pw");
        click(reg, R.id.reday);
        assertEquals("验证码错误", toast());
        assertNull(next(reg));
        // Neither refused step sent any mail.
        assertEquals(0, greenMail.getReceivedMessages().length);
    }
}
