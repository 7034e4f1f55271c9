/*
 * Dismisses the dialog it holds on click. AdsActivity sets it on the Ok button of its message
 * dialog.
 */
package ads;

import android.app.Dialog;
import android.view.View;

public final class AdDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public AdDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
