package com.vp.vslot1;

import android.app.AlertDialog;

/**
 * Runnable that shows a login failure dialog whose OK button clears awaitingLogin (a login in
 * progress); run it on the UI thread.
 */
final class LoginFailureDialogTask implements Runnable {
    final MainActivity activity;
    private final int     messageRes;

    LoginFailureDialogTask(final MainActivity activity, final int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public final void run() {
        // The context is app.activity; the activity field only resolves strings.
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity.app.activity);
        builder.setIcon(R.drawable.ic_launcher);

        builder.setTitle(activity.getString(R.string.FAILURE));
        builder.setMessage(activity.getString(messageRes));
        // The dialog stays cancelable, so closing it with back skips the listener and leaves
        // awaitingLogin set.
        builder.setPositiveButton(activity.getString(R.string.OK),
                new LoginFailureOkListener(this));

        builder.show();

    }
}
