/*
 * Click listener that dismisses the dialog given at construction on any tap; it serves as the
 * delete confirmation's No button.
 */
package com.prisanex.christianquotes;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
