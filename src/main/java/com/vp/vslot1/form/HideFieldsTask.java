package com.vp.vslot1.form;

import android.view.View;

final class HideFieldsTask implements Runnable {
	final InputScreen screen;

	
	HideFieldsTask(InputScreen i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		// Each field is checked for null, so this is harmless before the fields are built.
		if (screen.firstField != null) screen.firstField.setVisibility(View.INVISIBLE);
		if (screen.secondField != null) screen.secondField.setVisibility(View.INVISIBLE);
	}

}
