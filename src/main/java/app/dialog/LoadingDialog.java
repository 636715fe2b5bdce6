/*
 * Builds a modal dialog entirely in code: a horizontal row holding a spinner and a text, padded by
 * 16 dp, and not cancelable by default. The static create() captures settings in a Builder. The
 * Builder's create() applies them to a fresh dialog on every call, and its show() also shows that
 * dialog, so one Builder can make several independent dialogs.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal progress dialog with a spinner and a message.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // The cast truncates rather than rounds: at density 2.625, 16 × 2.625 = 42.0 gives 42 px,
        // and at 1.33, 21.28 gives 21.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setText("加载中...");
        content.addView(messageView);
        setContentView(content);
        // This is the default for a bare dialog; Builder.create() replaces it with its own
        // cancelable flag.
        setCancelable(false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * A dialog with this message: create() makes it, show() makes and shows it.
     */
    public static Builder create(Context context, String message, boolean cancelable, boolean cancelOnTouchOutside, boolean dimBackground) {
        return new Builder(context, message, cancelable, cancelOnTouchOutside, dimBackground);
    }

    public static class Builder {
        private final Context context;
        private final String message;
        private final boolean cancelable;
        private final boolean cancelOnTouchOutside;
        private final boolean dimBackground;

        Builder(Context context, String message, boolean cancelable, boolean cancelOnTouchOutside, boolean dimBackground) {
            this.context = context;
            this.message = message;
            this.cancelable = cancelable;
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            this.dimBackground = dimBackground;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setMessage(message);
            // Overrides the constructor's setCancelable(false), so the Builder decides whether
            // back dismisses the dialog.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            // Only the no-dim case touches the window. A dim amount of 0 leaves what is behind the
            // dialog at full brightness, and a dialog without a window keeps the default dim.
            if (!dimBackground && dialog.getWindow() != null) {
                dialog.getWindow().setDimAmount(0f);
            }
            return dialog;
        }

        public LoadingDialog show() {
            LoadingDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
