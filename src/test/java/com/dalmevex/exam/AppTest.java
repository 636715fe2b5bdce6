/*
 * Base class for the app's Robolectric tests. One Backend runs per test class, and the exam.server
 * system property carries its address to the app until the class ends. Helpers put the app into a
 * state (a token in preferences, a user in UserSession), build screens, tap views and pass results
 * between screens. All waiting goes through waitFor. Helpers that read Robolectric's
 * started-activity queues either peek at or consume intents, so the order in which they are called
 * matters.
 */
package com.dalmevex.exam;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.exam.activity.LogActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;
import data.AppCache;
import data.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import selector.ImageSelectorActivity;

/**
 * Runs the app under Robolectric against the backend stand-in, which exam.server points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start(0);
        System.setProperty("exam.server", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("exam.server");
    }

    /** Runs these steps with the backend out of reach, as when the network fails. */
    protected static void unreachable(Runnable steps) {
        // A loopback port the backend does not listen on, so the app's requests inside steps fail
        // as they would with the network lost.
        System.setProperty("exam.server", "http://127.0.0.1:1");
        try {
            steps.run();
        } finally {
            // Runs in finally so that a failing assertion inside steps still restores the backend
            // address for the rest of the test.
            System.setProperty("exam.server", backend.baseUrl());
        }
    }

    /** Stores a fresh token for the seeded user with this phone, as signing in does. */
    protected static void signedIn(String phone) {
        // Stores the token that backend.signIn returns under the key token, the same key the tests
        // later read with SpUtils.getString2.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", backend.signIn(phone));
    }

    /** Stores a fresh token for this user and loads the profile into the session, as starting signed in does. */
    protected static void profile(String phone) {
        signedIn(phone);
        // Cleared first so that the wait below passes only once AppCache.load has set a user, not
        // on a user left by an earlier test.
        UserSession.currentUser = null;
        AppCache.load();
        waitFor(() -> UserSession.currentUser != null);
    }

    /** Builds and starts this screen with these extras. */
    protected static <T extends Activity> T open(Class<T> screen, Intent extras) {
        // The copy constructor keeps the given intent's extras and setClass points it at screen,
        // so both an empty intent and one taken from opened work; setup runs the lifecycle up to
        // resumed.
        return Robolectric.buildActivity(screen, new Intent(extras).setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Waits for the next screen this one starts and takes it. */
    protected static Intent opened(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // The peek only waits; getNextStartedActivity takes the intent off the queue, so the next
        // call sees the following start.
        return shadowOf(from).getNextStartedActivity();
    }

    /** The row at this position of a list, once the list shows that many rows. */
    protected static View row(RecyclerView list, int count, int position) {
        // Waits for exactly count items, so a wrong count ends in the ten-second timeout.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Measuring and laying out by hand creates the view holders; only rows within the
        // 4000-pixel height get one, so findViewHolderForAdapterPosition can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view of this type in a view tree, or null. */
    protected static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen this activity started last, as its class name. */
    protected static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Signs in on the sign-in screen as a user would; returns that screen. */
    protected static LogActivity signInOnScreen(String phone, String password) {
        // Emptied before the screen is built, so any token seen afterwards was written by this
        // sign-in.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", "");
        LogActivity screen = Robolectric.buildActivity(LogActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        ((CheckBox) screen.findViewById(R.id.is_read)).setChecked(true);
        // Returns without waiting; callers wait for a toast or for the screen to finish.
        click(screen.findViewById(R.id.sure_register));
        return screen;
    }

    /** A photo on the device, where the album lists it. */
    protected static File photo(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** In the open photo sheet: album, then the picture in the album picker. */
    protected static void pickFromAlbum(Activity screen, File picture) {
        // Granted before the tap so that the album option runs with storage access already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choosePhoto));
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A start for result also sits on the plain started queue; taking it here keeps opened and
        // nextScreen from seeing the album.
        shadowOf(screen).getNextStartedActivity();
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, album).setup().get();
        ListView list = (ListView) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            // List items are compared with the photo's absolute path, and every match is clicked.
            if (picture.getAbsolutePath().equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        // Hands the selector's result code and intent back to the screen as the answer to the
        // album request.
        shadowOf(screen).receiveResult(album, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /** Taps a photo slot, picks a new photo from the album and waits until it is uploaded. */
    protected static void upload(Activity screen, int slot, String name) throws IOException {
        // Reset so that an identical toast from an earlier upload cannot end the wait at once.
        ShadowToast.reset();
        click(screen.findViewById(slot));
        pickFromAlbum(screen, photo(name));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Taps the view, then lets the main looper run, which also re-arms ButterKnife's click
     * debouncing for the next tap.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds; fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // Each round advances the looper's clock by 16 ms, which runs posted and delayed
            // tasks, then sleeps 10 ms of real time so background threads such as network calls
            // can move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
