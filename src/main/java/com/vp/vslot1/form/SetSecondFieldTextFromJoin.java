package com.vp.vslot1.form;

/**
 * This sets the text of a view, so it must be posted to the UI thread.
 */
final class SetSecondFieldTextFromJoin implements Runnable {
	final LoginInputPanel screen;

	SetSecondFieldTextFromJoin(LoginInputPanel i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		// Fills the second field with the password the member join sent (joinInfo.password)
		// instead of loginPassword. A null decode leaves the text unchanged.
		final String decoded = screen.host.byteCodec.decode(screen.host.joinInfo.password);
		if (decoded != null) screen.passwordField.setText(decoded);
	}

}
