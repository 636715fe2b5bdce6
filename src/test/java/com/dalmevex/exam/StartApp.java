/*
 * Follows the chain of screens the launch screen starts, one hop at a time. follow consumes the
 * intent a screen started, builds that activity with it, lets it run for two seconds and prints
 * every visible, non-empty text depth-first. Signing in happens only when the first screen reached
 * has the sign-in button.
 */
package com.dalmevex.exam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.dalmevex.exam.activity.LaunchActivity;

/**
 * The start (README): LaunchActivity under Robolectric with the backend stand-in running. It
 * prints each screen reached and the texts on it; with -Dphone and -Dpassword it also signs in on
 * the sign-in screen. Not part of the test run.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        Activity screen = follow(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        String phone = System.getProperty("phone");
        // The sure_register check limits this to a screen that has the sign-in button.
        if (phone != null && screen.findViewById(R.id.sure_register) != null) {
            ((EditText) screen.findViewById(R.id.phone)).setText(phone);
            ((EditText) screen.findViewById(R.id.password)).setText(System.getProperty("password", ""));
            ((CheckBox) screen.findViewById(R.id.is_read)).setChecked(true);
            click(screen.findViewById(R.id.sure_register));
            Activity signedIn = screen;
            // A finished screen means the sign-in went through; a rejected sign-in fails after
            // waitFor's ten seconds.
            waitFor(signedIn::isFinishing);
            follow(signedIn);
        }
    }

    /** Starts the screen that this one opened, shows it with its texts, and returns it. */
    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        long end = System.currentTimeMillis() + 2000;
        // Uses waitFor as a pause: the condition only watches the clock, so the looper runs for
        // about two seconds while the screen loads.
        waitFor(() -> System.currentTimeMillis() > end);
        // One more idle runs whatever was posted at the end of the pause.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent must name an explicit component, whose class is loaded by name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(View view) {
        // Invisible and gone views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
