/*
 * Builds and manages a full-width, single-line scrolling text banner laid over the activity's
 * content. buildViews creates or reuses the panel and text view, sizes them from an 800x480 design
 * layout, and attaches the panel with the text empty and invisible. The text field holds the
 * message. showText, hideText, showPanel and hidePanel each post a task to host.activity.handler
 * that applies the change later. release sets the views to null and resets the text.
 */
package com.vp.vslot1.form;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vp.vslot1.GD;
import com.vp.vslot1.MainActivity;

public final class MessageBanner {
  GD host = null;
  public LinearLayout panel = null;
  public TextView textView = null;
  ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT);
  /**
   * This is read when the posted text task runs, not when showText is called; isEmpty counts both
   * null and the empty string as empty.
   */
  public String text = "";
  
  public MessageBanner(GD host)
  {
    this.host = host;
  }
  
  public final void buildViews()
  {
    DisplayMetrics metrics = new DisplayMetrics();
    ((WindowManager)host.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
    int width = ((WindowManager)host.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    int height = ((WindowManager)host.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    // As in the login form, width becomes the long side, so a 720x1280 report scales as 1280x720
    // with scaleX 1.6 and scaleY 1.5.
    if (width < height)
    {
      int temp = width;
      width = height;
      height = temp;
    }
    // scale from the 800x480 design resolution to the landscape screen
    float scaleX = width / 800.0F;
    float scaleY = height / 480.0F;
    if (panel == null) {
      panel = new LinearLayout(host.activity);
    }
    panel.setBackgroundColor(16777215);
    panel.setOrientation(LinearLayout.VERTICAL);
    panel.setFocusable(false);
    int leftMargin = (int)(0.0F * scaleX);
    // The banner sits 184 design units down, (int)(184*1.5)=276 pixels at 1280x720, with no left
    // offset.
    int topMargin = (int)(184.0F * scaleY);
    Rect padding = new Rect();
    padding.set((int)(0.0F * scaleX), 0, (int)(0.0F * scaleX), (int)(0.0F * scaleY));
    // The banner is the full 800 design units wide and 48 tall, which is 1280 by 72 pixels at
    // 1280x720.
    this.layoutParams.width = ((int)(scaleX * 800.0F));
    this.layoutParams.height = ((int)(scaleY * 48.0F));
    float textSize = 20.0F;
    // Text size rises from 20 to 28 sp when either large-screen check is true.
    if ((MainActivity.isLargeScreen(host.activity)) || (host.activity.isLargeDisplay(host.activity))) {
      textSize = 28.0F;
    }
    this.layoutParams.setMargins(leftMargin, topMargin, 0, 0);
    if (this.textView == null) {
      this.textView = new TextView(host.activity);
    }
    this.textView.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
    this.textView.setText("");
    this.textView.setTextSize(textSize);
    this.textView.setTextColor(Color.WHITE);
    this.textView.layout(0, 0, width, height);
    this.textView.setEms(metrics.densityDpi);
    this.textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    this.textView.setLayoutParams(new LinearLayout.LayoutParams(this.layoutParams));
    this.textView.setSingleLine();
    this.textView.setSingleLine(true);
    this.textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    // Marquee scrolling needs single-line text, MARQUEE ellipsizing and a selected view; a repeat
    // limit of -1 makes it scroll forever.
    this.textView.setMarqueeRepeatLimit(-1);
    this.textView.setSelected(true);
    // Text starts INVISIBLE; showText changes the content, not the visibility.
    this.textView.setVisibility(View.INVISIBLE);
    this.textView.invalidate();
    panel.addView(this.textView);
    host.activity.addContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
  }
  
  public final void hidePanel()
  {
	host.activity.handler.post(new HidePanelTask(this));
  }
  
  public final void showPanel()
  {
	host.activity.handler.post(new ShowPanelTask(this));
  }
  
  /**
   * Also resets text to the empty string, so isEmpty returns true afterwards.
   */
  public final void release()
  {
    if (panel != null)
    {
      panel.destroyDrawingCache();
      panel = null;
    }
    if (this.textView != null)
    {
      this.textView.destroyDrawingCache();
      this.textView = null;
    }
    this.layoutParams = null;
    this.text = "";
  }
  
  public final void hideText()
  {
	host.activity.handler.post(new HideTextTask(this));
  }
  
  public final void showText()
  {
	host.activity.handler.post(new ShowTextTask(this));
  }
  
  public final boolean isEmpty()
  {
    return TextUtils.isEmpty(this.text);
  }
}
