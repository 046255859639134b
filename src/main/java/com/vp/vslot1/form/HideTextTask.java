/*
 * Makes the banner text invisible when run, skipping the step if release has already set the text
 * view to null.
 */
package com.vp.vslot1.form;

import android.view.View;

final class HideTextTask implements Runnable
{
  final MessageBanner banner;
  
  HideTextTask(MessageBanner banner)
  {
    this.banner = banner;
  }
  
  public final void run()
  {
    // INVISIBLE keeps the banner's layout space.
    if (this.banner.textView != null) {
    	this.banner.textView.setVisibility(View.INVISIBLE);
    }
  }
}
