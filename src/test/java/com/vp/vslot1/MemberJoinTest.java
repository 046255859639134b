package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;

public class MemberJoinTest extends JobBase {
	private void openJoinForm() {
		assertTrue(device.tap("LOBBY_MYACCOUNT"));
		assertTrue(reach(PlayState.E_PLAY_LOGIN));
		device.frames(2);
		assertTrue(device.tap("LOGIN_MEMBERJOIN"));
		assertTrue(reach(PlayState.E_PLAY_MEMBERJOIN));
		device.frames(2);
		// The fields are ID, password, confirmation and e-mail; type() numbers them 1 to 4.
		assertEquals(4, device.fields().size());
	}

	private void join(String id, String password, String confirm, String email) {
		device.type(1, id);
		device.type(2, password);
		device.type(3, confirm);
		device.type(4, email);
		assertTrue(device.tap("MEMBERJOIN_MEMBERJOIN"));
	}

	/** J3: a taken ID is refused; a new one joins and the login form opens with it filled in, ready to log in. */
	@Test
	public void joinsAndReturnsToLogin() {
		openJoinForm();
		// "demo" already exists on the server.
		join("demo", "pass1", "pass1", "me@example.com");
		assertTrue(shows(R.string.ID_DUPLICATE));
		assertTrue(device.press("OK"));
		assertEquals(PlayState.E_PLAY_MEMBERJOIN, playState());

		join("newbie", "pass1", "pass1", "me@example.com");
		assertTrue(reach(PlayState.E_PLAY_LOGIN));
		device.frames(2);
		assertTrue(server.hasAccount("newbie"));
		assertEquals(2, device.fields().size());
		assertEquals("newbie", device.fields().get(0).getText().toString());
		assertEquals("pass1", device.fields().get(1).getText().toString());
		assertTrue(device.tap("LOGIN_LOGIN"));
		// A new account starts with the server's startCoins.
		assertTrue(device.until(() -> playState() == PlayState.E_PLAY_CHANNEL && device.app.userInfo.coins == server.startCoins, 30));
		assertEquals("newbie", device.app.byteCodec.decode(device.app.userInfo.nickname));
	}

	/** The join form's checks: each message at each bound, in the form's order; the e-mail counts with the phone number. */
	@Test
	public void joinFieldsAreChecked() {
		// A 13-digit line number, which counts against the e-mail's length limit.
		shadowOf((TelephonyManager) device.activity.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("0123456789012");
		openJoinForm();
		// Every length check comes before the match check: "abcdefghijkl" is a valid length but
		// differs from the password.
		String[][] cases = {
				{ "abc", "abcd", "abcd", "a@bc", "ID_4_20" }, { "abcd", "abc", "abc", "a@bc", "PASSWORD_4_12" },
				{ "abcd", "abcdefghijklm", "abcd", "a@bc", "PASSWORD_4_12" },
				{ "abcd", "abcd", "abc", "a@bc", "PASSWORD_CONFIRM_4" },
				{ "abcd", "abcd", "abcdefghijklm", "a@bc", "PASSWORD_CONFIRM_4" },
				{ "abcd", "abcd", "abcd", "a@b", "EMAIL_4" },
				{ "abcd", "abcd", "abcdefghijkl", "a@bc", "PASSWORD_MATCH" },
				// with "|A" and the 13-digit phone number, 18 characters make 33
				{ "abcd", "abcd", "abcd", "abcdefghijkl@b.com", "EMAIL_LONG" } };
		for (String[] c : cases) {
			join(c[0], c[1], c[2], c[3]);
			int id = device.activity.getResources().getIdentifier(c[4], "string", device.activity.getPackageName());
			assertTrue(c[4], shows(id));
			assertTrue(device.press("OK"));
		}
		// None of the refused forms reached the server.
		assertFalse(server.received.contains("m CLIENT_MSG_JOIN_MEMBER"));
		// every upper bound is taken: 20, 12, 12, and 32 with the phone number
		join("abcdefghijklmnopqrst", "abcdefghijkl", "abcdefghijkl", "abcdefghijk@b.com");
		// The join succeeds: 17 characters of e-mail, with "|A" and 13 digits, make exactly 32.
		assertTrue(reach(PlayState.E_PLAY_LOGIN));
		assertTrue(server.hasAccount("abcdefghijklmnopqrst"));
	}
}
