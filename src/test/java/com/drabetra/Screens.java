package com.drabetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Drives the app's screens as a person would: typing, tapping and following started activities. */
final class Screens {
    private Screens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the activity started last, checking that it is of the given type. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = next(from);
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** Signs in on a new sign-in screen, with the privacy box ticked. */
    static LoginActivity signIn(String name, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_name, name);
        type(login, R.id.et_pwd, password);
        ((CheckBox) login.findViewById(R.id.yscheck)).setChecked(true);
        click(login, R.id.btn_enter);
        return login;
    }
}
