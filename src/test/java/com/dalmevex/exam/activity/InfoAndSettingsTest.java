/*
 * Checks that WebActivity picks its title and HTML body from web_type, plus whichever id extra
 * that type needs. Also checks that the settings screen opens its sub-screens and signs out. page
 * builds the activity from an intent and waits until the WebView has been given data with a base
 * URL. It then returns the title text and that data for comparison.
 */
package com.dalmevex.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalmevex.exam.AppTest;
import com.dalmevex.exam.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/** Info pages by web_type, and the settings screen. */
public class InfoAndSettingsTest extends AppTest {

    private static String[] page(Intent intent) {
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.web_view);
        // A null last load means the body has not been handed to the WebView yet.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return new String[]{((TextView) screen.findViewById(R.id.nav_title)).getText().toString(),
                shadowOf(web).getLastLoadDataWithBaseURL().data};
    }

    private static Intent type(int webType) {
        return new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_type", webType);
    }

    @Test
    public void eachWebTypeShowsItsTitleAndPage() {
        // With the stored token emptied, the sign-in screen's privacy link must still open the
        // policy page.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", "");
        LogActivity signIn = Robolectric.buildActivity(LogActivity.class).setup().get();
        click(signIn.findViewById(R.id.privacy));
        assertEquals("<p>隐私政策正文</p>", page(opened(signIn))[1]);

        signedIn("13800000001");
        // Each row holds web_type, the expected title and the expected body. All of these types
        // fetch their body by arId, which is set to 1 for every row.
        String[][] expected = {
                {"1", "用户协议", "<p>用户协议正文</p>"},
                {"2", "隐私政策", "<p>隐私政策正文</p>"},
                {"4", "关于", "<p>关于我们正文</p>"},
                {"6", "实践手册", "<p>实践手册正文</p>"},
                {"8", "培训管理规定", "<p>培训管理规定正文</p>"},
                {"9", "报名流程", "<p>报名流程正文</p>"},
                {"10", "专家操作流程", "<p>专家操作流程正文</p>"},
                {"11", "常见问题解答", "<p>常见问题正文</p>"},
        };
        for (String[] row : expected) {
            Intent intent = type(Integer.parseInt(row[0])).putExtra("arId", 1);
            String[] shown = page(intent);
            // The web_type string is the assertion message, so a failure names the type that
            // broke.
            assertEquals(row[0], row[1], shown[0]);
            assertEquals(row[0], row[2], shown[1]);
        }
        // Types 3 and 7 key on rtcId and majorId instead of arId. Type 5 shows the web_context
        // body exactly as given.
        String[] rich = page(type(3).putExtra("rtcId", 1));
        assertEquals("静脉输液规范", rich[0]);
        assertEquals("<p>静脉输液规范正文</p>", rich[1]);
        String[] major = page(type(7).putExtra("majorId", 2));
        assertEquals("伤口造口护理", major[0]);
        assertEquals("<p>伤口护理实践大纲</p>", major[1]);
        String[] inline = page(type(5).putExtra("web_context", "<p>消息正文</p>"));
        assertEquals("消息详情", inline[0]);
        assertEquals("<p>消息正文</p>", inline[1]);
    }

    @Test
    public void settingsOpenSecurityAndAboutAndSignOut() {
        signedIn("13800000001");
        SetActivity screen = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(screen.findViewById(R.id.number_security));
        // Each launch is taken off the shadow's queue, so the next assertion sees only the
        // following launch.
        assertEquals(NumberSecurityActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen.findViewById(R.id.about));
        assertEquals(4, shadowOf(screen).getNextStartedActivity().getIntExtra("web_type", 0));
        // Signing out must return to the sign-in screen and leave the stored token empty.
        click(screen.findViewById(R.id.logout));
        assertEquals(LogActivity.class.getName(), nextScreen(screen));
        assertEquals("", SpUtils.getString2(screen, "token"));
    }
}
