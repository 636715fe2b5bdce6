/*
 * Checks start-up routing, the sign-in form's checks and the server's reply to a sign-in, guest
 * entry, and switching tabs on the main screen. Routing and sign-in are driven by the token string
 * kept through SpUtils. An empty token leads to LogActivity, a good sign-in stores a long token,
 * and the guest button empties any stored token. Toast texts are the app's own messages and are
 * compared exactly.
 */
package com.dalmevex.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.dalmevex.exam.AppTest;
import com.dalmevex.exam.R;
import com.dalmevex.exam.fragment.MainLearningFragment;
import com.dalmevex.exam.fragment.MineFragemnt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;
import android.os.Looper;

public class StartAndSignInTest extends AppTest {

    @Test
    public void launchRoutesByStoredToken() {
        // With an empty token, the launch screen goes straight to sign-in.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", "");
        LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(LogActivity.class.getName(), nextScreen(first));

        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", "some-token");
        LaunchActivity second = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // With the token some-token, the stored token ends up empty. LogActivity is started first,
        // and MainActivity is then expected as the following screen.
        waitFor(() -> SpUtils.getString2(second, "token").isEmpty());
        assertEquals(LogActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextScreen(second));
    }

    /**
     * Empties the token so that every call starts signed out, then fills phone, password and the
     * agreement box and taps sure_register. The activity is returned so that callers can check
     * toasts, the token or finishing.
     */
    private LogActivity signIn(String phone, String password, boolean agreed) {
        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", "");
        LogActivity activity = Robolectric.buildActivity(LogActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.is_read)).setChecked(agreed);
        click(activity.findViewById(R.id.sure_register));
        return activity;
    }

    @Test
    public void signInChecksEachFieldBeforeAsking() {
        // Each call has exactly one field wrong, so the toast names the check for that field. The
        // checks run in this order: empty phone, phone format (1380000000 has only ten digits),
        // empty password, password length (12345 has five characters), agreement not ticked.
        signIn("", "123456", true);
        assertEquals("请输入登录手机号码", ShadowToast.getTextOfLatestToast());
        signIn("1380000000", "123456", true);
        assertEquals("手机号格式不符，请重新输入", ShadowToast.getTextOfLatestToast());
        signIn("13800000001", "", true);
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        signIn("13800000001", "12345", true);
        assertEquals("登录密码长度不正确", ShadowToast.getTextOfLatestToast());
        signIn("13800000001", "123456", false);
        waitFor(() -> "请阅读并同意用户协议与隐私政策".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // A wrong password shows the server's own message, and the token stays empty.
        LogActivity activity = signIn("13800000001", "999999", true);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SpUtils.getString2(activity, "token"));
    }

    @Test
    public void rightPasswordStoresTokenAndOpensMain() {
        LogActivity activity = signIn("13800000001", "123456", true);
        waitFor(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
        // Any non-empty server token passes; the length above 10 only rules out an empty or
        // near-empty value.
        assertTrue(SpUtils.getString2(activity, "token").length() > 10);
    }

    @Test
    public void guestEntersOnTheHomeTab() {
        // The token is set to old first, so the empty token read below shows that guest entry
        // cleared it.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", "old");
        LogActivity activity = Robolectric.buildActivity(LogActivity.class).setup().get();
        click(activity.findViewById(R.id.visitor_register));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals("", SpUtils.getString2(activity, "token"));

        // MainActivity is built from the intent the guest button started, so that intent's extras
        // decide which tab opens first.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(R.id.tab_home, ((RadioGroup) screen.findViewById(R.id.main_button)).getCheckedRadioButtonId());
        assertTrue(shownTab(screen) instanceof MainLearningFragment);
    }

    @Test
    public void tabsSwitchTheShownFragment() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) screen.findViewById(R.id.main_button)).check(R.id.tab_mine);
        // Idling the main looper runs the work posted by the tab change before shownTab looks at
        // the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(screen) instanceof MineFragemnt);
        ((RadioGroup) screen.findViewById(R.id.main_button)).check(R.id.tab_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(screen) instanceof MainLearningFragment);
    }

    /**
     * Returns the first fragment that is not hidden, in FragmentManager order, or null if every
     * one is hidden. It relies on tabs being switched by hiding and showing fragments, so that
     * only one is visible.
     */
    private static Fragment shownTab(MainActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }
}
