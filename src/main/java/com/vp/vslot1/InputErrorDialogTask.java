/*
 * Runnable that shows a failure alert whose message comes from a string resource; pressing OK,
 * through InputErrorOkListener, clears app.awaitingJoin so JOIN can be pressed again.
 */
package com.vp.vslot1;

import android.app.AlertDialog;

final class InputErrorDialogTask implements Runnable {
    final MainActivity activity;
    private final int     messageRes;

    /**
     * messageRes must be a string resource id, since run passes it to getString.
     */
    InputErrorDialogTask(final MainActivity activity, final int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public final void run() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity.app.activity);
        builder.setIcon(R.drawable.ic_launcher);

        builder.setTitle(activity.getString(R.string.FAILURE));
        builder.setMessage(activity.getString(messageRes));
        builder.setPositiveButton(activity.getString(R.string.OK),
                new InputErrorOkListener(this));

        builder.show();

    }
}
