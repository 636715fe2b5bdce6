/*
 * Each test drives account screens as a user would, then checks both sides: the toast, the next
 * screen and the stored token in the app, and the user record in the backend. SMS codes are read
 * back from the backend once a screen has requested them. Backend state lasts for the whole class,
 * so every test works on its own phone number, and tests that sign in use the seeded password.
 */
package com.dalmevex.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalmevex.exam.AppTest;
import com.dalmevex.exam.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

/** Register, reset, removal, password and phone changes and an expired token: the account, from the screens that change it. */
public class AccountTest extends AppTest {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the code label and waits until the server has sent a code and the countdown runs. */
    private static String requestCode(Activity screen, int label, String phone) {
        click(screen.findViewById(label));
        waitFor(() -> ((TextView) screen.findViewById(label)).getText().toString().endsWith("秒"));
        return backend.smsCode(phone);
    }

    private static void toast(String text) {
        // Compares the latest toast exactly and polls, since most toasts follow a server reply.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerWithSmsCodeSignsIn() {
        RegistActivity screen = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(screen, R.id.phone, "13900000005");
        String code = requestCode(screen, R.id.verification, "13900000005");
        type(screen, R.id.password, "abc123");
        type(screen, R.id.sms_code, code);
        click(screen.findViewById(R.id.login_in));
        // With the agreement box still unticked, the tap ends at this toast and the test stays on
        // the screen.
        toast("请阅读并同意用户协议与隐私政策");

        ((CheckBox) screen.findViewById(R.id.is_read_reg)).setChecked(true);
        // Changes only the sixth character to a different digit, so 482930 becomes 482931 and
        // 482931 becomes 482930, and the code is wrong in one place.
        type(screen, R.id.sms_code, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        click(screen.findViewById(R.id.login_in));
        toast("验证码错误");

        type(screen, R.id.sms_code, code);
        // With the network down, the same tap reports connectionError; the retry below shows the
        // screen can still sign in afterwards.
        unreachable(() -> {
            click(screen.findViewById(R.id.login_in));
            toast("connectionError");
        });
        click(screen.findViewById(R.id.login_in));
        waitFor(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(screen));
        // Longer than ten characters, so a real token was stored and not an empty one.
        assertTrue(SpUtils.getString2(screen, "token").length() > 10);
        assertEquals("13900000005", backend.user("13900000005").get("phone").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(screen, R.id.phone, "13800000006");
        type(screen, R.id.sms_code, requestCode(screen, R.id.verification, "13800000006"));
        type(screen, R.id.new_password, "newpass1");
        type(screen, R.id.new_passwords, "newpass2");
        click(screen.findViewById(R.id.immediate_modify));
        // Asserted right after the tap with no wait, so the mismatch is reported without a server
        // reply.
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.new_passwords, "newpass1");
        click(screen.findViewById(R.id.immediate_modify));
        waitFor(screen::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        // The seeded password no longer works once the reset is done.
        signInOnScreen("13800000006", "123456");
        toast("密码错误");
        LogActivity signIn = signInOnScreen("13800000006", "newpass1");
        waitFor(signIn::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(signIn));
    }

    /**
     * Taps the positive button of whichever AlertDialog opened last.
     */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void removedAccountIsGoneAfterTwoConfirmations() {
        signedIn("13800000003");
        NumberSecurityActivity screen = Robolectric.buildActivity(NumberSecurityActivity.class).setup().get();
        click(screen.findViewById(R.id.modify_status));
        // Removal asks twice, and each confirm taps the dialog that is newest at that moment.
        confirm();
        confirm();
        waitFor(() -> nextScreen(screen) != null);
        assertEquals(LogActivity.class.getName(), nextScreen(screen));
        // Removal clears the stored token as well as the backend record.
        assertEquals("", SpUtils.getString2(screen, "token"));
        assertNull(backend.user("13800000003"));

        // Built from the intent the removal started, so the sign-in screen receives the extras
        // that make it show the dialog checked next.
        Robolectric.buildActivity(LogActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("注销成功", title.getText().toString());
        signInOnScreen("13800000003", "123456");
        // The removed number is now reported as unregistered.
        toast("该手机号未注册");
    }

    @Test
    public void passwordChangeChecksTheOldOneThenSignsOut() {
        signedIn("13800000005");
        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(screen, R.id.old_password, "wrong1");
        type(screen, R.id.new_password, "abc");
        type(screen, R.id.sure_password, "abc");
        click(screen.findViewById(R.id.sure_modify));
        // Asserted without waiting, so three characters are rejected on the screen; six are
        // accepted below.
        assertEquals("新密码长度不符合规范", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.new_password, "abcdef");
        type(screen, R.id.sure_password, "abcdef");
        click(screen.findViewById(R.id.sure_modify));
        // The old password is checked by the server, hence the wait.
        toast("原密码错误");

        type(screen, R.id.old_password, "123456");
        click(screen.findViewById(R.id.sure_modify));
        toast("修改密码成功");
        waitFor(() -> nextScreen(screen) != null);
        assertEquals(LogActivity.class.getName(), nextScreen(screen));
        // A successful change signs the user out: the token is emptied and the sign-in screen is
        // started.
        assertEquals("", SpUtils.getString2(screen, "token"));
        assertEquals("abcdef", backend.user("13800000005").get("password").getAsString());
    }

    @Test
    public void phoneChangeNeedsBothCodes() {
        signedIn("13800000004");
        ModifyPhoneActivity old = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        type(old, R.id.input_phone, "13800000004");
        type(old, R.id.input_code, requestCode(old, R.id.verification_code, "13800000004"));
        click(old.findViewById(R.id.next));
        waitFor(old::isFinishing);
        // The first step only verifies the old number's code and moves on to NewPhoneActivity.
        assertEquals(NewPhoneActivity.class.getName(), nextScreen(old));

        // Built without the intent the first step started, so this step needs no extras from it.
        NewPhoneActivity fresh = Robolectric.buildActivity(NewPhoneActivity.class).setup().get();
        type(fresh, R.id.input_phone, "13900000044");
        type(fresh, R.id.input_new_code, requestCode(fresh, R.id.verification_code, "13900000044"));
        click(fresh.findViewById(R.id.sure));
        toast("修改手机号成功");

        // The password is unchanged, so the new number signs in with the seeded one.
        LogActivity signIn = signInOnScreen("13900000044", "123456");
        waitFor(signIn::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(signIn));
    }

    @Test
    public void expiredTokenSignsOut() {
        // A token value the backend does not accept; loading a signed-in screen with it then signs
        // the user out.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", "expired");
        FeedbackHistoryActivity screen = Robolectric.buildActivity(FeedbackHistoryActivity.class).setup().get();
        waitFor(() -> nextScreen(screen) != null);
        assertEquals(LogActivity.class.getName(), nextScreen(screen));
        assertEquals("", SpUtils.getString2(screen, "token"));
    }
}
