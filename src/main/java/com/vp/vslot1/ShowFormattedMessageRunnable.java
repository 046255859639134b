/*
 * Shows a dialog whose message is a string resource formatted with gameSetup.roomMinMoney at index
 * activity.app.loadState, with an OK button.
 */
package com.vp.vslot1;

import android.app.AlertDialog;

final class ShowFormattedMessageRunnable implements Runnable {
    final MainActivity activity;
    private final int messageId;

    ShowFormattedMessageRunnable(MainActivity activity, int messageId) {
        this.activity = activity;
        this.messageId=messageId;
    }
    @Override public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.app.activity);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(activity.getString(R.string.title_activity_main));
        // The integer comes from gameSetup.roomMinMoney at loadState, so loadState must be a valid
        // index.
        builder.setMessage(String.format(activity.getString(this.messageId), Integer.valueOf(activity.app.gameSetup.roomMinMoney[activity.app.loadState])));
        // The message resource is used as a format string with one integer argument, so it needs a
        // matching placeholder such as %d.
        builder.setPositiveButton(activity.getString(R.string.OK), new DismissClickListener(this));
        builder.show();

    }

}
