package com.vp.vslot1.form;

final class SetSecondFieldText implements Runnable {
	final LoginInputPanel screen;

	SetSecondFieldText(LoginInputPanel i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		// Runs on the handler because it touches the view. The text is left unchanged when decode
		// returns null.
		final String decoded = screen.host.byteCodec.decode(screen.host.loginPassword);
		if (decoded != null) screen.passwordField.setText(decoded);
	}

}
