/*
 * Re-attaches the banner's panel over the activity content with full-window params, as buildViews
 * does, and does nothing once release has set the panel to null.
 */
package com.vp.vslot1.form;

import android.view.ViewGroup;

final class ShowPanelTask implements Runnable
{
  final MessageBanner banner;
  
  ShowPanelTask(MessageBanner banner)
  {
    this.banner = banner;
  }
  
  public final void run()
  {
    if (this.banner.panel != null) {
    	this.banner.host.activity.addContentView(this.banner.panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
    			ViewGroup.LayoutParams.MATCH_PARENT));
    }
  }
}
