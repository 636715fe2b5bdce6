/* Stand-in for the helpdesk UI kit's chat intent builder (see com.hyphenate.chat.ChatClient). */
package com.hyphenate.helpdesk.easeui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentBuilder {

    private final Context context;
    private Class<? extends Activity> targetClass;
    private String serviceIMNumber;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<? extends Activity> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public Intent build() {
        return new Intent(context, targetClass).putExtra("extra_service_im_number", serviceIMNumber);
    }
}
