/*
 * Input filter that keeps an inserted chunk only when it is made of ASCII letters, digits, '@' and
 * '.', and discards the whole chunk otherwise.
 */
package com.vp.vslot1.form;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class EmailCharFilter implements InputFilter {
	final InputFormView owner;
	EmailCharFilter(InputFormView owner)
	{
		this.owner = owner;
	}

	@Override
	public final CharSequence	filter( CharSequence _source, int _start, int _end,
			Spanned _dest, int _dstart, int _dend )
	{
		Pattern pattern = Pattern.compile( "^[a-zA-Z0-9@.]+$" );
		Matcher matcher = pattern.matcher( _source );
		if( matcher.matches() == false )
			return "";
		// Null tells the framework to insert the source unchanged.
		return null;
	}
}
