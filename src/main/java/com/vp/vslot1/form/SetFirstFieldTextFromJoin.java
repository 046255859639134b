package com.vp.vslot1.form;

/**
 * This sets the text of a view, so it must run on the UI thread.
 */
final class SetFirstFieldTextFromJoin implements Runnable {
	final LoginInputPanel screen;

	SetFirstFieldTextFromJoin(LoginInputPanel i)
	{
		this.screen = i;
	}
	
	
	@Override
	public final void run()
	{
		// Fills the first field with the id the member join sent (joinInfo.loginId) instead
		// of loginId. A null decode leaves the text unchanged.
		final String decoded = screen.host.byteCodec.decode(screen.host.joinInfo.loginId);
		if (decoded != null) screen.idField.setText(decoded);
	}

}
