/*
 * Button handler that dismisses its dialog and then finishes the activity that owns it, so the tap
 * also leaves that screen.
 */
package ads;

import android.app.Dialog;
import android.view.View;

public final class DismissAndFinishListener implements View.OnClickListener {
    public final AdsActivity activity;
    public final Dialog dialog;

    public DismissAndFinishListener(AdsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
