/*
 * Input filter that keeps an inserted chunk only when every character is an ASCII digit, and drops
 * the whole chunk otherwise.
 */
package com.vp.vslot1.form;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DigitFilter implements InputFilter {
	final InputFormView owner;
	DigitFilter(InputFormView owner)
	{
		this.owner = owner;
	}

	@Override
	public final CharSequence	filter( CharSequence _source, int _start, int _end,
			Spanned _dest, int _dstart, int _dend )
	{
		Pattern pattern = Pattern.compile( "^[0-9]+$" );
		// The whole source sequence is matched, not only the _start to _end range, so a paste like
		// "12a" inserts nothing.
		Matcher matcher = pattern.matcher( _source );
		if( matcher.matches() == false )
			return "";
		return null;
	}
}
