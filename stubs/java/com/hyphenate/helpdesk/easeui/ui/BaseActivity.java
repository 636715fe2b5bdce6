/* Stand-in for the helpdesk UI kit's base screen (see com.hyphenate.chat.ChatClient). */
package com.hyphenate.helpdesk.easeui.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) findViewById(id);
    }
}
