/*
 * Detaches the banner's panel from its parent and hides the banner text, doing nothing once
 * release has set the panel to null.
 */
package com.vp.vslot1.form;

import android.view.View;
import android.view.ViewManager;

final class HidePanelTask implements Runnable
{
  final MessageBanner banner;
  
  HidePanelTask(MessageBanner banner)
  {
    this.banner = banner;
  }
  
  public final void run()
  {
    if (this.banner.panel != null)
    {
    	((ViewManager)this.banner.panel.getParent()).removeView(this.banner.panel);
    	this.banner.textView.setVisibility(View.INVISIBLE);
    }
  }
}
