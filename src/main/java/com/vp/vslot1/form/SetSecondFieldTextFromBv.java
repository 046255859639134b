package com.vp.vslot1.form;

final class SetSecondFieldTextFromBv implements Runnable {
	final LoginInputPanel screen;

	SetSecondFieldTextFromBv(LoginInputPanel i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		// Fills the second field from the profile screen's key instead of from sessionKeyB. A null
		// decode leaves the text unchanged.
		final String decoded = screen.host.charsetDecoder.decode(screen.host.profileScreen.password);
		if (decoded != null) screen.passwordField.setText(decoded);
	}

}
