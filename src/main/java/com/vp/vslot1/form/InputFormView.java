/*
 * Builds and manages an input form of four single-line EditText fields (id, password, password
 * confirmation, e-mail) stacked in a vertical LinearLayout laid over the host activity. buildForm
 * creates the layout, fields, layout parameters and filters, or reuses any that still exist. It
 * scales sizes from an 800x480 landscape reference and attaches the layout to the activity content
 * only when it has no parent. Fields start invisible. show, hide, showForm and hideForm only post
 * runnables to the activity handler, so their view changes happen later, when that handler runs
 * them. release drops the references, so buildForm must run again before the fields are used.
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

/**
 * 입력 폼을 표시하는 클래스
 */
public final class InputFormView {

	/**
	 * Its activity is used to create the views, fetch system services and post the show and hide
	 * runnables.
	 */
	GD host = null;
	public LinearLayout formLayout = null;
	public EditText idField = null;
	public EditText passwordField = null;
	public EditText passwordConfirmField = null;
	public EditText emailField = null;
	/**
	 * A single mutable params object is shared while building. buildForm changes its size and
	 * margins before each field, and each field takes its own LinearLayout.LayoutParams copy, so
	 * later margin changes do not move fields already set up.
	 */
	ViewGroup.MarginLayoutParams fieldLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);

	/**
	 * Each filter is created with this form as owner, and buildForm makes them again after release
	 * has nulled them.
	 */
	public InputFilter letterFilter = new LetterOnlyFilter(this);
	public InputFilter alnumFilter = new JoinAlphanumericFilter(this);
	public InputFilter digitFilter = new DigitFilter(this);
	public InputFilter emailFilter = new EmailCharFilter(this);
	public InputFilter hangulFilter = new HangulFilter(this);

	public InputFormView(GD host) {
		this.host = host;
	}

	/**
	 * Can be called again on an existing form: views are reused, their text is reset to empty, the
	 * layout's children are removed and added back, and the layout is added to the activity only
	 * if it is not yet attached.
	 */
	public final void buildForm() {
		// DisplayMetrics()는 확인하려는 디스플레이에 대한 해상도, DPI 그리고 밀도의 정보를 가지고 있음
		// WindwManager를 가져옴
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) host.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getMetrics(metrics);
		int width = ((WindowManager) host.activity.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
		int height = ((WindowManager) host.activity.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getHeight();

		// The swap makes width the longer side, so scales are landscape-based; a 720x1280 portrait
		// display is treated as 1280x720.
		if (width < height) {
			int temp = width;
			width = height;
			height = temp;
		}
		// For 1280x720, scaleX is 1.6 and scaleY is 1.5. Each field is then 320x60 px with a left
		// margin of (int)555.2 = 555.
		float scaleX = width / 800.0F;
		float scaleY = height / 480.0F;

		// After release the layout parameters and filters are made again, like the views.
		if (fieldLayoutParams == null) {
			fieldLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			letterFilter = new LetterOnlyFilter(this);
			alnumFilter = new JoinAlphanumericFilter(this);
			digitFilter = new DigitFilter(this);
			emailFilter = new EmailCharFilter(this);
			hangulFilter = new HangulFilter(this);
		}

		// formLayout는 기본적으로 LinearLayout
		if (formLayout == null) {
			formLayout = new LinearLayout(host.activity);
		}
		// a layout built before gives its fields up, so they can be added again below
		formLayout.removeAllViews();
		// 알파값 0인 흰색 배경
		formLayout.setBackgroundColor(0x00FFFFFF);
		formLayout.setOrientation(LinearLayout.VERTICAL);
		formLayout.setFocusable(true);

		final int fieldLeftMargin = (int) (347.0F * scaleX);
		// A negative top margin pulls each field after the first up toward the one above. At
		// scaleY 1.5 it is -9 px.
		final int fieldTopMargin = (int) (-6.0F * scaleY);
		Rect padding = new Rect();
		// At scales 1.6 and 1.5 the padding is left 20, top 0, right 10 and bottom (int)7.995 = 7.
		padding.set((int) (12.5F * scaleX), 0, (int) (6.25F * scaleX), (int) (5.33F * scaleY));

		fieldLayoutParams.width = (int) (scaleX * 200.0F);
		fieldLayoutParams.height = (int) (scaleY * 40.0F);

		// Indices 0 to 3 give the length caps for id, password, confirmation and e-mail, in that
		// order.
		final int[] maxLengths = new int[] { 20, 15, 15, 20, 32 };

		// 아이디폼
		// 틀의 위치정보
		fieldLayoutParams.setMargins(fieldLeftMargin, (int) (245.0 * scaleY), 0, 0);

		if (idField == null) {
			idField = new EditText(host.activity);
		}

		// Clearing the text makes a rebuilt form start empty even though the same EditText is
		// reused.
		idField.setText("");
		idField.setTextSize(15);
		idField.setTextColor(Color.BLACK);
		idField.setPadding(padding.left, padding.top, padding.right, padding.bottom);
		// 위치
		idField.layout(0, 0, width, height);
		// 엣지
		idField.setVerticalFadingEdgeEnabled(true);
		// IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening its full-screen edit view in
		// landscape, and IME_ACTION_DONE shows a Done action key.
		idField.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);

		idField.setEms(metrics.densityDpi);
		idField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		idField.setFreezesText(true);
		idField.setLayoutParams(new LinearLayout.LayoutParams(fieldLayoutParams));
		idField.setTypeface(Typeface.MONOSPACE);
		idField.setSingleLine();
		// 필터
		idField.setFilters(new InputFilter[] { alnumFilter, new InputFilter.LengthFilter(maxLengths[0]) });

		// Every field starts invisible; show posts the runnable that reveals them.
		idField.setVisibility(View.INVISIBLE);

		idField.clearFocus();
		idField.invalidate();

		// On focus loss this listener hides the soft keyboard, but only if the input method is
		// bound to idField.
		idField.setOnFocusChangeListener(new FirstFieldFocusListener(this));
		// Fields are added in this order, so the vertical layout shows id, password, confirmation
		// and e-mail from top to bottom.
		formLayout.addView(idField);

		fieldLayoutParams.setMargins(fieldLeftMargin, fieldTopMargin, 0, 0);

		// 비밀번호폼
		if (passwordField == null)
			passwordField = new EditText(host.activity);

		passwordField.setText("");
		passwordField.setTextSize(15);
		passwordField.setTextColor(Color.BLACK);
		passwordField.setPadding(padding.left, padding.top, padding.right, padding.bottom);
		passwordField.layout(0, 0, width, height);
		passwordField.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
		passwordField.setEms(metrics.densityDpi);
		passwordField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		passwordField.setFreezesText(true);
		passwordField.setLayoutParams(new LinearLayout.LayoutParams(fieldLayoutParams));
		passwordField.setTypeface(Typeface.DEFAULT);
		passwordField.setSingleLine();
		// The password input type together with PasswordTransformationMethod shows each typed
		// character masked.
		passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordField.setTransformationMethod(new PasswordTransformationMethod());

		passwordField.setFilters(new InputFilter[] { alnumFilter, new InputFilter.LengthFilter(maxLengths[1]) });
		passwordField.setVisibility(View.INVISIBLE);
		passwordField.clearFocus();
		passwordField.invalidate();

		// On focus loss, hides the keyboard when the input method is bound to passwordField.
		passwordField.setOnFocusChangeListener(new SecondFieldFocusListener(this));
		formLayout.addView(passwordField);

		fieldLayoutParams.setMargins(fieldLeftMargin, fieldTopMargin, 0, 0);

		// 비밀번호 확인폼
		if (passwordConfirmField == null)
			passwordConfirmField = new EditText(host.activity);

		passwordConfirmField.setText("");
		passwordConfirmField.setTextSize(15);
		passwordConfirmField.setTextColor(Color.BLACK);
		passwordConfirmField
				.setPadding(padding.left, padding.top, padding.right, padding.bottom);
		// 위치
		passwordConfirmField.layout(0, width, 0, height);
		passwordConfirmField.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
		passwordConfirmField.setEms(metrics.densityDpi);
		passwordConfirmField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		passwordConfirmField.setFreezesText(true);
		passwordConfirmField.setLayoutParams(new LinearLayout.LayoutParams(fieldLayoutParams));
		passwordConfirmField.setTypeface(Typeface.DEFAULT);
		passwordConfirmField.setSingleLine();
		passwordConfirmField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordConfirmField.setTransformationMethod(new PasswordTransformationMethod());

		passwordConfirmField.setFilters(new InputFilter[] { alnumFilter, new InputFilter.LengthFilter(maxLengths[2]) });
		passwordConfirmField.setVisibility(View.INVISIBLE);

		passwordConfirmField.clearFocus();
		passwordConfirmField.invalidate();
		passwordConfirmField.setOnFocusChangeListener(new IdFocusListener(this));
		formLayout.addView(passwordConfirmField);

		fieldLayoutParams.setMargins(fieldLeftMargin, fieldTopMargin, 0, 0);

		// 이메일폼
		if (emailField == null)
			emailField = new EditText(host.activity);

		emailField.setText("");
		emailField.setTextSize(15);
		emailField.setTextColor(Color.BLACK);
		emailField.setPadding(padding.left, padding.top, padding.right, padding.bottom);
		emailField.layout(0, width, 0, height);
		emailField.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
		emailField.setEms(metrics.densityDpi);
		emailField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		emailField.setFreezesText(true);
		emailField.setLayoutParams(new LinearLayout.LayoutParams(fieldLayoutParams));
		emailField.setTypeface(Typeface.MONOSPACE);
		emailField.setSingleLine();

		// The e-mail field allows letters, digits, '@' and '.' only, through the email filter.
		emailField.setFilters(new InputFilter[] { emailFilter, new InputFilter.LengthFilter(maxLengths[3]) });

		emailField.setVisibility(View.INVISIBLE);
		emailField.clearFocus();
		emailField.invalidate();
		emailField.setOnFocusChangeListener(new PasswordFocusListener(this));
		formLayout.addView(emailField);

		// 틀 끝나는것: a layout still on the screen stays where it is
		if (formLayout.getParent() == null)
			host.activity.addContentView(formLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
	}

	/**
	 * Returns at once; the layout is detached later, when the handler runs HideFormRunnable.
	 */
	public final void hideForm() {
		host.activity.handler.post(new HideFormRunnable(this));
	}

	/**
	 * Posts ShowFormRunnable, which adds formLayout to the activity content at full size when the
	 * handler runs it.
	 */
	public final void showForm() {
		host.activity.handler.post(new ShowFormRunnable(this));
	}

	/**
	 * After release the fields and filters are null, so showFields, or hideForm on a layout built
	 * again, must not run until buildForm is called again, which makes them again.
	 */
	public final void release() {
		if (formLayout != null) {
			formLayout.destroyDrawingCache();
			formLayout = null;
		}

		idField = null;
		passwordField = null;
		passwordConfirmField = null;
		emailField = null;

		// A null fieldLayoutParams is what buildForm checks in order to recreate the params and
		// all five filters.
		fieldLayoutParams = null;

		letterFilter = null;
		alnumFilter = null;
		digitFilter = null;
		emailFilter = null;
		hangulFilter = null;
	}

	/**
	 * ShowFieldsRunnable does not check for null, so all four fields must exist when it runs.
	 */
	public final void show() {
		host.activity.handler.post(new ShowFieldsRunnable(this));
	}

	/**
	 * HideFieldsRunnable skips null fields, so this may be posted even after release.
	 */
	public final void hide() {
		host.activity.handler.post(new HideFieldsRunnable(this));
	}
}
