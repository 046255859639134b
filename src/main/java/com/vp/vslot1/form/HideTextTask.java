package com.vp.vslot1.form;

final class HideTextTask implements Runnable
{
  final MessageBanner banner;
  
  HideTextTask(MessageBanner banner)
  {
    this.banner = banner;
  }
  
  public final void run()
  {
    // Visibility 4 is INVISIBLE, keeping the banner's layout space.
    if (this.banner.textView != null) {
    	this.banner.textView.setVisibility(4);
    }
  }
}
