/*
 * Copies the banner's stored text into its view when run. Non-empty text gets the marquee settings
 * again, is prefixed with spaces and takes focus. Empty or null text is set directly, which blanks
 * the view.
 */
package com.vp.vslot1.form;

import android.text.TextUtils;

final class ShowTextTask implements Runnable
{
  final MessageBanner banner;
  
  ShowTextTask(MessageBanner banner)
  {
    this.banner = banner;
  }
  
  public final void run()
  {
    if (!this.banner.isEmpty())
    {
    	this.banner.textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    	this.banner.textView.setMarqueeRepeatLimit(-1);
    	this.banner.textView.setSelected(true);
      // leading spaces let the marquee start off-screen
      this.banner.textView.setText("                                                     " + this.banner.text);
      this.banner.textView.requestFocus();
    }
    else
    {
    	this.banner.textView.setText(this.banner.text);
    }
  }
}
