/*
 * Input filter that drops any inserted text containing a character other than ASCII letters and
 * digits.
 */
package com.vp.vslot1.form;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

final class AlphanumericFilter implements InputFilter {
	final LoginInputPanel screen;

	AlphanumericFilter(LoginInputPanel i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// The pattern is matched against the whole source, not only start..end; returning "" drops
		// the change, while null keeps it unchanged.
		if (!Pattern.compile("^[a-zA-Z0-9]+$").matcher(source).matches())
		{
			return "";
		}

		return null;
	}

}
