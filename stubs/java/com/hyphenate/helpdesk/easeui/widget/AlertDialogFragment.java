/* Stand-in for the helpdesk UI kit's alert (see com.hyphenate.chat.ChatClient). */
package com.hyphenate.helpdesk.easeui.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {

    private String titleText;
    private String contentText;
    private String rightBtnText;

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The right button only closes the dialog; this stub takes no click listener.
        return new AlertDialog.Builder(requireContext()).setTitle(titleText).setMessage(contentText)
                .setPositiveButton(rightBtnText, null).create();
    }
}
