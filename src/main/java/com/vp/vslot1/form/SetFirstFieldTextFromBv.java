package com.vp.vslot1.form;

final class SetFirstFieldTextFromBv implements Runnable {
	final LoginInputPanel screen;

	SetFirstFieldTextFromBv(LoginInputPanel i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		// Fills the first field from the profile screen's key instead of from sessionKeyA. A null
		// decode leaves the text unchanged.
		final String decoded = screen.host.charsetDecoder.decode(screen.host.profileScreen.loginId);
		if (decoded != null) screen.idField.setText(decoded);
	}

}
