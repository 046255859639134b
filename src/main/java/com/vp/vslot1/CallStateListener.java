/*
 * Forwards every phone call-state change to the activity's checkCallState, ignoring both the new
 * state and the incoming number.
 */
package com.vp.vslot1;

import android.telephony.PhoneStateListener;

final class CallStateListener extends PhoneStateListener
{
  final MainActivity activity;
  
  CallStateListener(MainActivity mainActivity)
  {
    this.activity = mainActivity;
  }
  
  public final void onCallStateChanged(int state, String incomingNumber)
  {
    activity.checkCallState();
  }
}
