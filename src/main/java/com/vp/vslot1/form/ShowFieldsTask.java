package com.vp.vslot1.form;

import android.view.View;

final class ShowFieldsTask implements Runnable {
	final InputScreen screen;

	
	ShowFieldsTask(InputScreen i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		// The fields are not null-checked here, unlike HideFieldsTask, so this must only run after
		// they exist.
		screen.firstField.setVisibility(View.VISIBLE);
		screen.firstField.invalidate();
		screen.secondField.setVisibility(View.VISIBLE);
		screen.secondField.invalidate();
	}

}
