package com.vp.vslot1.form;

final class SetFirstFieldTextFromBv implements Runnable {
	final InputScreen screen;

	SetFirstFieldTextFromBv(InputScreen i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		// Fills the first field from the profile screen's key instead of from sessionKeyA. A null
		// lookup leaves the text unchanged.
		final String decoded = screen.game.charsetDecoder.lookup(screen.game.profileScreen.firstKey);
		if (decoded != null) screen.firstField.setText(decoded);
	}

}
