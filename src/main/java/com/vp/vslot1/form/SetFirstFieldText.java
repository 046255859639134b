package com.vp.vslot1.form;

final class SetFirstFieldText implements Runnable {
	final InputScreen screen;

	SetFirstFieldText(InputScreen i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		// Runs on the handler because it touches the view. The text is left unchanged when lookup
		// returns null.
		final String decoded = screen.game.charsetDecoder.lookup(screen.game.sessionKeyA);
		if (decoded != null) screen.firstField.setText(decoded);
	}

}
