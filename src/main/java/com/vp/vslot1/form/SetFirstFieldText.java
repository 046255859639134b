package com.vp.vslot1.form;

final class SetFirstFieldText implements Runnable {
	final LoginInputPanel screen;

	SetFirstFieldText(LoginInputPanel i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		// Runs on the handler because it touches the view. The text is left unchanged when decode
		// returns null.
		final String decoded = screen.host.byteCodec.decode(screen.host.loginId);
		if (decoded != null) screen.idField.setText(decoded);
	}

}
