package com.vp.vslot1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.vp.server.GameServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends JobBase {
	@Rule
	public TestName test = new TestName();

	/** What the last login left on the phone; for autoLoginOffIsKept, auto login turned off too. */
	@Override
	protected void configure(GameServer s) {
		// "wrong1" lets the first test see a refusal before the right password. Auto login is on
		// for every test but autoLoginOffIsKept.
		RuntimeEnvironment.getApplication().getSharedPreferences("VSLOT1.LOGIN_INFO", 0).edit()
				.putString("LoginID", "demo").putString("LoginPW", "wrong1")
				.putBoolean("LoginAuto", !test.getMethodName().equals("autoLoginOffIsKept")).commit();
	}

	private void tapLogin(String id, String password) {
		device.type(1, id);
		device.type(2, password);
		assertTrue(device.tap("LOGIN_LOGIN"));
	}

	/** J2: the remembered ID and password are filled in; a wrong password is refused, a right one reaches the channel and is remembered. */
	@Test
	public void logsInAndRemembersTheAccount() {
		assertTrue(device.tap("LOBBY_MYACCOUNT"));
		assertTrue(reach(PlayState.E_PLAY_LOGIN));
		device.frames(2);
		assertEquals(2, device.fields().size());
		assertEquals("demo", device.fields().get(0).getText().toString());
		assertEquals("wrong1", device.fields().get(1).getText().toString());
		// This first tap sends the remembered wrong password.
		assertTrue(device.tap("LOGIN_LOGIN"));
		assertTrue(shows(R.string.LOGIN_INFO_FAIL));
		assertTrue(device.press("OK"));
		assertEquals(PlayState.E_PLAY_LOGIN, playState());

		tapLogin("demo", "demo1234");
		// It also waits for this login's coins, so the user info read below is already in.
		assertTrue(device.until(() -> playState() == PlayState.E_PLAY_CHANNEL && device.app.userInfo.coins == 100000, 30));
		// The nickname is held as bytes and read back through the app's codec.
		assertEquals("demo", device.app.byteCodec.decode(device.app.userInfo.nickname));
		// The channel shows no form fields.
		assertEquals(0, device.fields().size());
		SharedPreferences p = device.activity.getSharedPreferences("VSLOT1.LOGIN_INFO", 0);
		assertEquals("demo", p.getString("LoginID", null));
		assertEquals("demo1234", p.getString("LoginPW", null));
	}

	/** J2: with auto login turned off on the phone, the form opens empty, and a login leaves it off. */
	@Test
	public void autoLoginOffIsKept() {
		assertTrue(device.tap("LOBBY_MYACCOUNT"));
		assertTrue(reach(PlayState.E_PLAY_LOGIN));
		device.frames(2);
		// The form is empty even though an ID and a password are still stored.
		assertEquals("", device.fields().get(0).getText().toString());
		assertEquals("", device.fields().get(1).getText().toString());
		tapLogin("demo", "demo1234");
		assertTrue(device.until(() -> playState() == PlayState.E_PLAY_CHANNEL && device.app.userInfo.coins == 100000, 30));
		// The default is true, so a missing key fails too; only a stored false passes.
		assertFalse(device.activity.getSharedPreferences("VSLOT1.LOGIN_INFO", 0).getBoolean("LoginAuto", true));
	}

	/** The login form's checks: each message at each bound, in the order the form checks them; an unknown ID and an account connected elsewhere are refused. */
	@Test
	public void loginFieldsAreChecked() {
		assertTrue(device.tap("LOBBY_MYACCOUNT"));
		assertTrue(reach(PlayState.E_PLAY_LOGIN));
		device.frames(2);
		// ID length is 4 to 20 and password length is 4 to 12. The last two rows are at the
		// bounds, pass the form and are refused by the server for an unknown ID.
		String[][] cases = {
				{ "", "", "ID_INPUT" }, { "abc", "", "ID_4_20" }, { "abcd", "", "PASSWORD_INPUT" },
				{ "abcd", "abc", "PASSWORD_4_12" }, { "abcd", "abcdefghijklm", "PASSWORD_4_12" },
				{ "nobody", "abcdefghijkl", "LOGIN_FAIL" }, { "nobo", "abcd", "LOGIN_FAIL" } };
		for (String[] c : cases) {
			tapLogin(c[0], c[1]);
			// The expected message is named by its string resource and looked up at run time.
			int id = device.activity.getResources().getIdentifier(c[2], "string", device.activity.getPackageName());
			assertTrue(c[0] + "/" + c[1], shows(id));
			assertTrue(device.press("OK"));
		}
		// a right account that is connected elsewhere
		server.loginResult = -2;
		tapLogin("demo", "demo1234");
		assertTrue(shows(R.string.CONNECT_CHECK));
		assertTrue(device.press("OK"));
		// the form takes at most 20 characters of ID, letters and digits only
		device.type(1, "abcdefghijklmnopqrstuvw");
		assertEquals(20, device.fields().get(0).length());
		device.type(1, "ab-cd");
		// The hyphenated text is not taken at all; it is not cut at the hyphen.
		assertEquals(0, device.fields().get(0).length());
		assertEquals(PlayState.E_PLAY_LOGIN, playState());
	}
}
