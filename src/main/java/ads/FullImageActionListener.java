/*
 * Button handler that asks the full-image screen to show its delete dialog and then dismisses the
 * dialog holding the button.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import com.prisanex.christianquotes.FullImagesActivity;

public final class FullImageActionListener implements View.OnClickListener {

    public final FullImagesActivity activity;
    public final Dialog dialog;

    public FullImageActionListener(FullImagesActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.showDeleteDialog();
        dialog.dismiss();
    }
}
