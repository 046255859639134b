/*
 * Runnable posted by showForm that adds the form layout to the activity content at full size,
 * doing nothing when the layout is null.
 */
package com.vp.vslot1.form;

import android.view.ViewGroup;

/**
 * 입력 폼을 보여주는 Runnable 클래스 
 *
 */
final class ShowFormRunnable implements Runnable	{

	final InputFormView owner;
	ShowFormRunnable(InputFormView owner)
	{
		this.owner = owner;
	}	

	@Override
    public final void run()
    {
		if( owner.formLayout != null ) {
			owner.host.activity.addContentView( owner.formLayout, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT ) );
		}
    }
}
