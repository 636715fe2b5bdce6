/*
 * Builds a modal alert from the ccontrol_alertdialog_ios layout with an optional title, plain
 * message and HTML message. It shows either a two-button row or a single button. The setters
 * record texts and listeners and already switch which button layout is visible. create then writes
 * the texts, attaches click listeners, sizes the dialog to 80% of the display width and makes it
 * non-cancelable. Once single-button text is set, create shows the single button whatever order
 * the setters ran in.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmevex.exam.R;
import com.dalmevex.exam.view.MyWebView;

/**
 * A plain Dialog subclass; content and behaviour come from IosAlertBuilder.
 */
public class IosAlertDialog extends Dialog {
    /**
     * 自定义Style的Dialog
     *
     * @param context  上下文
     * @param theme    Theme 主题
     */
    public IosAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 自定义Builder，使用Builder模式来设置如何创建Dialog需要的资源
     */
    public static class IosAlertBuilder{
        private Context context;
        private String title;
        private String htmlMessage;
        private String message;
        /**
         * Opaque white doubles as the unset marker. create applies messageColor only when it
         * differs, so by default the layout's own message colour stays.
         */
        private int messageColor = 0xffffffff;
        private String positiveText, negativeText, singleText;
        /**
         * Applied only when positive; at its default 0 the layout's colour is kept.
         */
        private int negativeTextColor;
        private OnClickListener positiveListener, negativeListener, singleListener;
        private IosAlertDialog dialog;
        private LayoutInflater inflater;
        private boolean dismissed = false;
        private View contentView;
        /**
         * Set by setSingleButtonWithCallback. It decides whether the single button calls
         * singleListener or just dismisses.
         */
        private boolean singleAsCallback = false;

        // Constructor
        public IosAlertBuilder(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.dialog = new IosAlertDialog(context, R.style.IOSAlertDialogStyle);
            // Inflating in the constructor lets the button setters change visibility right away.
            this.contentView = this.inflater.inflate(R.layout.ccontrol_alertdialog_ios, null);
        }

        public IosAlertDialog create() {
            // get windowmanager
            WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            // add content view to dialog
            this.dialog.addContentView(this.contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // set button
            //two button
            if (this.positiveText != null) {
                ((Button) this.contentView.findViewById(R.id.button_iosdialog_positive)).setText(this.positiveText);
                // Positive and negative clicks only pass the dialog and BUTTON_POSITIVE or
                // BUTTON_NEGATIVE to the caller's listener. The dialog stays open unless that
                // listener dismisses it.
                if (this.positiveListener != null) {
                    this.contentView.findViewById(R.id.button_iosdialog_positive).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IosAlertBuilder.this.positiveListener.onClick(IosAlertBuilder.this.dialog, DialogInterface.BUTTON_POSITIVE);
                            IosAlertBuilder.this.dismissed = false;
                        }
                    });
                }
            }
            if (this.negativeText != null) {
                ((Button) this.contentView.findViewById(R.id.button_iosdialog_negitive)).setText(this.negativeText);
                if (this.negativeTextColor > 0) {
                    ((Button) this.contentView.findViewById(R.id.button_iosdialog_negitive)).setTextColor(this.negativeTextColor);
                }
                if (this.negativeListener != null) {
                    this.contentView.findViewById(R.id.button_iosdialog_negitive).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IosAlertBuilder.this.negativeListener.onClick(IosAlertBuilder.this.dialog, DialogInterface.BUTTON_NEGATIVE);
                            IosAlertBuilder.this.dismissed = false;
                        }
                    });
                }
            }
            //single button
            if (this.singleText != null) {
                // Repeats the setters' visibility changes, so the single button wins even if
                // setPositiveButton or setNegativeButton ran after setSingleButton.
                this.contentView.findViewById(R.id.linearlayout_iosdialog_layoutfortwobtn).setVisibility(View.GONE);
                this.contentView.findViewById(R.id.button_iosdialog_single).setVisibility(View.VISIBLE);
                ((Button) this.contentView.findViewById(R.id.button_iosdialog_single)).setText(this.singleText);
                this.contentView.findViewById(R.id.button_iosdialog_single).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a callback, the listener receives BUTTON_NEGATIVE and the dialog
                        // stays open; without one, the click dismisses it.
                        if (singleAsCallback){
                            IosAlertBuilder.this.singleListener.onClick(IosAlertBuilder.this.dialog, DialogInterface.BUTTON_NEGATIVE);
                        }else {
                            dialog.dismiss();
                        }
                        dismissed = false;
                    }
                });
            }

            // if place a title
            if (this.title != null) {
                // The title and message views are made visible only when their text was set.
                this.contentView.findViewById(R.id.textview_iosdialog_title).setVisibility(View.VISIBLE);
                ((TextView) this.contentView.findViewById(R.id.textview_iosdialog_title)).setText(title);
            }

            // if place a message
            if (this.message != null) {
                TextView messageTextview = ((TextView) this.contentView.findViewById(R.id.textview_iosdialog_message));
                messageTextview.setVisibility(View.VISIBLE);
                if (this.messageColor != 0xffffffff) {
                    messageTextview.setTextColor(this.messageColor);
                }
                messageTextview.setText(message);
            }

            // if place a 简单的html "message"
            if (this.htmlMessage != null) {
                // Loads the HTML with no base URL, JavaScript enabled and zoom controls hidden,
                // and passes 800 to setMaxHeight. It can appear together with the plain message.
                MyWebView webview = this.contentView.findViewById(R.id.webview_iosdialog_message);
                webview.setVisibility(View.VISIBLE);
                webview.setMaxHeight(800);
                WebSettings mWebSettings = webview.getSettings();
                mWebSettings.setJavaScriptEnabled(true);
                mWebSettings.setDisplayZoomControls(false);
                webview.loadDataWithBaseURL(null, htmlMessage, "text/html", "utf-8", null);
            }

            // set contentview to dialog
            this.dialog.setContentView(contentView);

            // avoid user to dismiss the dialog
            this.dialog.setCancelable(false);

            // set dialog width
            contentView.findViewById(R.id.linearlayout_iosdialog_all).setLayoutParams(new FrameLayout.LayoutParams((int) ((double) display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

            // setCancelable(false) makes back presses and outside taps do nothing, so only a
            // button can close the dialog. Its width is 80% of the display, so 720 px gives 576.
            return this.dialog;
        }

        /**
         * Set the title of the dialog
         *
         * @var title
         *
         * @return IosAlertBuilder
         */
        public IosAlertBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public IosAlertBuilder setHtmlMessage(String htmlMessage) {
            this.htmlMessage = htmlMessage;
            return this;
        }

        /**
         * Set the message of the dialog
         *
         * @var message
         *
         * @return IosAlertBuilder
         */
        public IosAlertBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set left button and bind click callback
         *
         * @var text
         * @var listener
         *
         * @return IosAlertBuilder
         */
        public IosAlertBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            // A null text hides only the negative button. The two-button row is still shown, and
            // create skips the null text along with its listener.
            if (text == null){
                this.contentView.findViewById(R.id.button_iosdialog_negitive).setVisibility(View.GONE);
            }
            this.contentView.findViewById(R.id.linearlayout_iosdialog_layoutfortwobtn).setVisibility(View.VISIBLE);
            this.contentView.findViewById(R.id.button_iosdialog_single).setVisibility(View.GONE);
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }
        /**
         * Set right button and bind click callback
         *
         * @var text
         * @var listener
         *
         * @return IosAlertBuilder
         */
        public IosAlertBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            // The text is not checked here; create skips a null positive text, leaving the
            // layout's label and no listener.
            this.contentView.findViewById(R.id.linearlayout_iosdialog_layoutfortwobtn).setVisibility(View.VISIBLE);
            this.contentView.findViewById(R.id.button_iosdialog_single).setVisibility(View.GONE);
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the single button's text.(this button's function is to dismiss dialog)
         *
         * @var text
         *
         * @return  IosAlertBuilder
         */
        public IosAlertBuilder setSingleButton(String text) {
            // Leaves singleAsCallback and singleListener as they are. After
            // setSingleButtonWithCallback, this changes only the text, and clicks still go to the
            // earlier listener.
            this.contentView.findViewById(R.id.linearlayout_iosdialog_layoutfortwobtn).setVisibility(View.GONE);
            this.contentView.findViewById(R.id.button_iosdialog_single).setVisibility(View.VISIBLE);
            this.singleText = text;
            return this;
        }

        /**
         * Set the single button's text and function.
         *
         * @var text
         * @var listener

         * @return  IosAlertBuilder
         */
        public IosAlertBuilder setSingleButtonWithCallback(String text, OnClickListener listener) {
            // The listener must be non-null, because singleAsCallback is forced true and a click
            // calls it directly.
            this.contentView.findViewById(R.id.linearlayout_iosdialog_layoutfortwobtn).setVisibility(View.GONE);
            this.contentView.findViewById(R.id.button_iosdialog_single).setVisibility(View.VISIBLE);
            this.singleAsCallback = true;
            this.singleText = text;
            this.singleListener = listener;
            return this;
        }

    }

}
