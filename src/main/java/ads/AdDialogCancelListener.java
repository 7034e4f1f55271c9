/*
 * Dismisses the dialog it holds on click. AdsActivity sets it on its message dialog's hidden No
 * button.
 */
package ads;

import android.app.Dialog;
import android.view.View;

public final class AdDialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public AdDialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
