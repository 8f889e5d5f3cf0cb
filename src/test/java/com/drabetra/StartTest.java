/*
 * Resolves the app's launcher intent from its manifest, builds the activity that intent names and
 * checks that it is the sign-in screen with its name field and enter button.
 */
package com.drabetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its launcher would: the manifest picks the activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsSignIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent is null when no activity in the package declares the launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.drabetra");
        assertNotNull(launch);
        // The class comes from the intent, so the test follows whatever the manifest names.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        assertEquals(LoginActivity.class, activity.getClass());
        assertNotNull(activity.findViewById(R.id.et_name));
        assertNotNull(activity.findViewById(R.id.btn_enter));
    }
}
