package com.vp.vslot1.form;

final class SetSecondFieldTextFromBv implements Runnable {
	final InputScreen screen;

	SetSecondFieldTextFromBv(InputScreen i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		// Fills the second field from the profile screen's key instead of from sessionKeyB. A null
		// lookup leaves the text unchanged.
		final String decoded = screen.game.charsetDecoder.lookup(screen.game.profileScreen.secondKey);
		if (decoded != null) screen.secondField.setText(decoded);
	}

}
