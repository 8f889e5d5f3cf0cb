/*
 * Builds a new SMTP session on each call from the static host, port, sender and auth code, with
 * authentication and STARTTLS on, and sends one UTF-8 plain-text mail holding the code to the
 * address given at construction. The static fields are shared by every instance and read at send
 * time, so a change such as a test pointing PORT elsewhere takes effect on the next send.
 */
package com.drabetra;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends a verification code as one plain-text mail over SMTP, signing in as from/authenticCode.
 */
public class SendmailUtil {
    public static String HOST = "";
    public static int PORT = 587;
    public static String from = "";
    public static String authenticCode = "";
    private final String to;

    public SendmailUtil(String to) {
        this.to = to;
    }

    /**
     * Blocks on the network; a failed connection or refused login comes back to the caller as the
     * MessagingException from Transport.send.
     */
    public void sendTextEmail(String code) throws MessagingException {
        Properties props = new Properties();
        props.put("mail.smtp.host", HOST);
        props.put("mail.smtp.port", String.valueOf(PORT));
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.starttls.enable", "true");
        Session session = Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(from, authenticCode);
            }
        });
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(from));
        message.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
        message.setSubject("注册验证码", "UTF-8");
        message.setText("您的注册验证码是：" + code, "UTF-8");
        Transport.send(message);
    }
}
