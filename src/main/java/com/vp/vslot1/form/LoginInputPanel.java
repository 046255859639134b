/*
 * Builds and manages a login form: an id field and a masked password field stacked in a vertical
 * panel laid over the activity's content. buildViews must run first, where the activity's views
 * may be touched; it sizes everything from an 800x480 design layout, starts both fields invisible
 * and attaches the panel. The show, hide and fill methods do no view work themselves; each posts
 * one task to host.activity.handler and returns.
 */
package com.vp.vslot1.form;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.vp.vslot1.GD;

public final class LoginInputPanel {
  GD host = null;
  public LinearLayout panel = null;
  public EditText idField = null;
  public EditText passwordField = null;
  /**
   * One margin template serves both fields. Its margins change between the two fields, and each
   * field receives its own LinearLayout.LayoutParams copy, so the second setMargins does not move
   * the id field.
   */
  ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT);
  /**
   * A single filter instance is shared by both fields, and it sits ahead of each field's length
   * limit.
   */
  public InputFilter filter = new AlphanumericFilter(this);
  
  public LoginInputPanel(GD host)
  {
    this.host = host;
  }
  
  public final void buildViews()
  {
    DisplayMetrics metrics = new DisplayMetrics();
    ((WindowManager)host.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
    int width = ((WindowManager)host.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    int height = ((WindowManager)host.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    // If the display reports portrait, width and height are swapped so that width is always the
    // long side; a 720x1280 report becomes 1280 by 720.
    if (width < height)
    {
      int temp = width;
      width = height;
      height = temp;
    }
    // scale from the 800x480 design resolution to the landscape screen
    float scaleX = width / 800.0F;
    // At 1280x720, scaleX is 1.6 and scaleY is 1.5; the examples below use these values.
    float scaleY = height / 480.0F;
    if (panel == null) {
      panel = new LinearLayout(host.activity);
    }
    panel.setBackgroundColor(16777215);
    panel.setOrientation(LinearLayout.VERTICAL);
    panel.setFocusable(true);
    // Both fields share this left margin of 347 design units, which is (int)(347*1.6)=555 pixels
    // at 1280x720.
    int leftMargin = (int)(347.0F * scaleX);
    // Padding is 12.5 left, 0 top, 6.25 right and 5.33 bottom in design units; at 1280x720 that
    // gives 20, 0, 10 and (int)(5.33*1.5)=7 pixels.
    Rect padding = new Rect((int)(12.5F * scaleX), 0, (int)(6.25F * scaleX), (int)(5.33F * scaleY));
    // Each field is 200 by 40 design units, which is 320 by 60 pixels at 1280x720.
    layoutParams.width = ((int)(200.0F * scaleX));
    layoutParams.height = ((int)(40.0F * scaleY));
    int[] maxLengths = {20, 15};
    layoutParams.setMargins(leftMargin, (int)(245.0D * scaleY), 0, 0);
    if (idField == null) {
      idField = new EditText(host.activity);
    }
    idField.setTextSize(15.0F);
    idField.setTextColor(Color.BLACK);
    idField.setPadding(padding.left, padding.top, padding.right, padding.bottom);
    idField.layout(0, 0, width, height);
    idField.setText("");
    // NO_EXTRACT_UI stops the keyboard from opening a full-screen editor in landscape, and
    // ACTION_DONE gives the enter key a Done action.
    idField.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
    idField.setEms(metrics.densityDpi);
    idField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    idField.setFreezesText(true);
    idField.setLayoutParams(new LinearLayout.LayoutParams(layoutParams));
    idField.setTypeface(Typeface.MONOSPACE);
    idField.setSingleLine();
    // Filters apply in array order, so the shared filter sees each edit before the 20-character
    // cap is applied.
    idField.setFilters(new InputFilter[] { filter, new InputFilter.LengthFilter(maxLengths[0]) });
    // INVISIBLE: the fields keep their layout space but stay hidden until shown.
    idField.setVisibility(View.INVISIBLE);
    idField.clearFocus();
    idField.invalidate();
    // Only the id field gets key and touch listeners; the password field receives just a focus
    // listener.
    idField.setOnFocusChangeListener(new FocusLostHideKeyboardFirst(this));
    idField.setOnKeyListener(new KeyDismissListener(this));
    idField.setOnTouchListener(new TouchNoopListener(this));
    panel.addView(idField);
    // The password field's top margin is -6 design units, (int)(-6*1.5)=-9 pixels at 1280x720,
    // which pulls it up under the id field. This margin must be set before the password field's
    // params copy is made.
    layoutParams.setMargins(leftMargin, (int)(-6.0F * scaleY), 0, 0);
    if (passwordField == null) {
      passwordField = new EditText(host.activity);
    }
    passwordField.setText("");
    passwordField.setTextSize(15.0F);
    passwordField.setTextColor(Color.BLACK);
    passwordField.setPadding(padding.left, padding.top, padding.right, padding.bottom);
    passwordField.layout(0, 0, width, height);
    passwordField.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
    passwordField.setEms(metrics.densityDpi);
    passwordField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    passwordField.setFreezesText(true);
    passwordField.setLayoutParams(new LinearLayout.LayoutParams(layoutParams));
    passwordField.setTypeface(Typeface.DEFAULT);
    passwordField.setSingleLine();
    // A password input type alone does not mask the text; it needs the transformation below.
    passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    passwordField.setTransformationMethod(new PasswordTransformationMethod());
    passwordField.setFilters(new InputFilter[] {
    		filter, new InputFilter.LengthFilter(maxLengths[1]) });
    passwordField.setVisibility(View.INVISIBLE);
    passwordField.clearFocus();
    passwordField.invalidate();
    passwordField.setOnFocusChangeListener(new FocusLostHideKeyboardSecond(this));
    panel.addView(passwordField);
    host.activity.addContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
  }
  
  /**
   * Posting means the panel changes later on the handler's thread, not before this method returns;
   * the show, hide and fill methods behave the same way.
   */
  public final void hidePanel()
  {
	host.activity.handler.post(new RemoveAndHideFieldsTask(this));
  }
  
  public final void showPanel()
  {
	host.activity.handler.post(new AddContentViewTask(this));
  }
  
  /**
   * Clears each view's drawing cache and drops the references. buildViews must not be called
   * afterwards, because it reads layoutParams and filter, which are set to null here.
   */
  public final void release()
  {
    if (panel != null)
    {
      panel.destroyDrawingCache();
      panel = null;
    }
    if (idField != null)
    {
      idField.destroyDrawingCache();
      idField = null;
    }
    if (passwordField != null)
    {
      passwordField.destroyDrawingCache();
      passwordField = null;
    }
    layoutParams = null;
    filter = null;
  }
  
  public final void show()
  {
	host.activity.handler.post(new ShowFieldsTask(this));
  }
  
  public final void hide()
  {
	host.activity.handler.post(new HideFieldsTask(this));
  }
  
  public final void fillSavedId()
  {
	host.activity.handler.post(new SetFirstFieldText(this));
  }
  
  public final void fillSavedPassword()
  {
	host.activity.handler.post(new SetSecondFieldText(this));
  }
  
  public final void fillJoinedId()
  {
	host.activity.handler.post(new SetFirstFieldTextFromJoin(this));
  }
  
  public final void fillJoinedPassword()
  {
	host.activity.handler.post(new SetSecondFieldTextFromJoin(this));
  }
}
