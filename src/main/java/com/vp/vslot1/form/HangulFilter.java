/*
 * Input filter that keeps an inserted chunk only when every character lies in the Hangul
 * compatibility consonant range or the precomposed syllable range.
 */
package com.vp.vslot1.form;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HangulFilter implements InputFilter {
	final InputFormView owner;
	HangulFilter(InputFormView owner)
	{
		this.owner = owner;
	}

	@Override
	public final CharSequence	filter( CharSequence _source, int _start, int _end,
			Spanned _dest, int _dstart, int _dend )
	{
		Pattern pattern = Pattern.compile( "^[\u3131-\u314e\uac00-\ud7a3]+$" );
		Matcher matcher = pattern.matcher( _source );
		// Latin letters and digits fail the pattern, so a chunk like "한a" is dropped as a whole.
		if( matcher.matches() == false )
			return "";
		return null;
	}
}
