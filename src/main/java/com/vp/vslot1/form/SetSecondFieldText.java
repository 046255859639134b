package com.vp.vslot1.form;

final class SetSecondFieldText implements Runnable {
	final InputScreen screen;

	SetSecondFieldText(InputScreen i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		// Runs on the handler because it touches the view. The text is left unchanged when lookup
		// returns null.
		final String decoded = screen.game.charsetDecoder.lookup(screen.game.sessionKeyB);
		if (decoded != null) screen.secondField.setText(decoded);
	}

}
