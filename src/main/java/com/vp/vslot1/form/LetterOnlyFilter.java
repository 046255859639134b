/*
 * Input filter that keeps an inserted chunk only if every character is an ASCII letter, and
 * otherwise replaces the chunk with the empty string.
 */
package com.vp.vslot1.form;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 문자만 입력받을 수있는 필터 클래스
 */
final class LetterOnlyFilter implements InputFilter {
	final InputFormView owner;
	LetterOnlyFilter(InputFormView owner)
	{
		this.owner = owner;
	}

	@Override
	public final CharSequence	filter( CharSequence _source, int _start, int _end,
										Spanned _dest, int _dstart, int _dend )
	{
		Pattern pattern = Pattern.compile( "^[a-zA-Z]+$" );
		Matcher matcher = pattern.matcher( _source );
		// Digits or spaces fail the pattern, so a chunk like "ab1" is dropped whole.
		if( matcher.matches() == false )
			return "";
		return null;
	}
}
