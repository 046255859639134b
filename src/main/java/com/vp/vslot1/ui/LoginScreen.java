/*
 * Drives the login form: it registers the cancel, login and join buttons, loads the remembered ID,
 * password and auto-login flag from shared preferences into the game's byte buffers, forwards
 * touches to the buttons and draws the form. Each handleInput call acts on at most one released
 * button. Login checks the panel fields, saves them back to preferences and opens the connections.
 * Cancel and autoEnterChannel switch to the channel state, and join switches to the member join
 * state. Touches are ignored while the browser is active, and input is also ignored while a reply
 * is awaited.
 */
package com.vp.vslot1.ui;

import android.content.SharedPreferences;

import com.vp.ui.ButtonEvent;
import com.vp.ui.TouchEvent;
import com.vp.vslot1.GD;
import com.vp.vslot1.PlayState;
import com.vp.vslot1.R;
import com.vp.vslot1.resource.ButtonObject;
import com.vp.vslot1.resource.ImageId;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL11;

public final class LoginScreen {
  private GD game = null;

  public LoginScreen(GD game){
    this.game = game;
  }

  /**
   * Must run before the other methods, because they index the buttons registered here; it also
   * overwrites the game's login buffers with the saved values.
   */
  public final void init() {
    game.screen.addButton(ButtonObject.E_BTNOBJ_LOGIN_CANCEL.getIndex(), ImageId.IMG_BTN_LOGIN_CANCEL.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
    game.screen.addButton(ButtonObject.E_BTNOBJ_LOGIN_LOGIN.getIndex(), ImageId.IMG_BTN_LOGIN_LOGIN.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
    game.screen.addButton(ButtonObject.E_BTNOBJ_LOGIN_MEMBERJOIN.getIndex(), ImageId.IMG_BTN_LOGIN_MEMBERJOIN.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
    game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_LOGIN.getIndex()].scrollX = 0.0F;
    SharedPreferences prefs = game.activity.getSharedPreferences("VSLOT1.LOGIN_INFO", 0);
    // auto login is on unless the stored setting turned it off
    game.autoLogin = prefs.getBoolean("LoginAuto", true);
    String savedId = prefs.getString("LoginID", "");
    byte[] idBytes = game.byteCodec.encode(savedId);
    // Zeroing the whole buffer first clears any bytes that a longer earlier value left behind. If
    // encode returns null the buffer stays all zero, and an encoded value longer than the buffer
    // makes arraycopy throw.
    Arrays.fill(game.loginId, (byte) 0);
    if (idBytes != null) {
      System.arraycopy(idBytes, 0, game.loginId, 0, idBytes.length);
    }
    String savedPassword = prefs.getString("LoginPW", "");
    byte[] passwordBytes = game.byteCodec.encode(savedPassword);
    // The password buffer gets the same zero-then-copy step as the ID.
    Arrays.fill(game.loginPassword, (byte) 0);
    if (passwordBytes != null) {
      System.arraycopy(passwordBytes, 0, game.loginPassword, 0, passwordBytes.length);
    }
  }

  /**
   * Every event goes to all three buttons, and each button decides for itself whether the point
   * hits it; nothing reaches them while the browser is active.
   */
  public final void onTouch(TouchEvent event, float x, float y)  {
    if (!game.activity.browser.active)  {
      game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_CANCEL.getIndex()].onTouch(event, x, y);
      game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_LOGIN.getIndex()].onTouch(event, x, y);
      game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_MEMBERJOIN.getIndex()].onTouch(event, x, y);
    }
  }

  public final void draw(GL11 gl)  {
    game.screen.drawImage(gl, ImageId.IMG_LOGIN_FORM.getIndex());
    // The two field frames share x 39 and sit 34 units apart vertically, at y -22.5 and -56.5.
    game.screen.drawImageAt(gl, ImageId.IMG_LOGIN_EDITVIEW_FORM.getIndex(), 39.0F, -22.5F);
    game.screen.drawImageAt(gl, ImageId.IMG_LOGIN_EDITVIEW_FORM.getIndex(), 39.0F, -56.5F);
    game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_CANCEL.getIndex()].draw(gl);
    game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_LOGIN.getIndex()].draw(gl);
    game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_MEMBERJOIN.getIndex()].draw(gl);
  }

  /**
   * Because of the else-if chain, one call handles at most one released button, and login is
   * checked first.
   */
  public final void handleInput() {
    if (game.activity.browser.active) return;
    if (game.awaitingReply) return;
    if (game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_LOGIN.getIndex()].consumeRelease()) {
      GD.trace();
      // When a game connection object exists but is disconnected, every pending flag is cleared,
      // so this tap can start a fresh attempt instead of being blocked by a stale awaitingLogin.
      if ((game.gConnection != null) && (!game.gConnection.connected)) {
        game.networkErrorShown = false;
        game.mClosed = false;
        game.gClosed = false;
        game.awaitingLogin = false;
        game.awaitingJoin = false;
        game.awaitingReply = false;
      }
      if (!game.awaitingLogin) {
        GD.trace();
        String id = game.activity.loginPanel.idField.getText().toString();
        String password = game.activity.loginPanel.passwordField.getText().toString();
        // The checks run in order and stop at the first failure: IDs must be 4 to 20 characters
        // and passwords 4 to 12. For example, a 3-character ID shows ID_4_20 and never reaches the
        // password checks.
        if (id.length() == 0)
          game.activity.showErrorCode(R.string.ID_INPUT);
        else if ((id.length() < 4) || (id.length() > 20))
          game.activity.showErrorCode(R.string.ID_4_20);
        else if (password.length() == 0)
          game.activity.showErrorCode(R.string.PASSWORD_INPUT);
        else if ((password.length() < 4) || (password.length() > 12))
          game.activity.showErrorCode(R.string.PASSWORD_4_12);
        else {
          // The flag is set before any network call, so the check above skips further login taps
          // until the flag is cleared.
          game.awaitingLogin = true;
          // Only the first 32 bytes are cleared, so the buffers must be at least that long; the
          // newly encoded text is then copied over them.
          Arrays.fill(game.loginId, 0, 32, (byte) 0);
          Arrays.fill(game.loginPassword, 0, 32, (byte) 0);
          byte[] bytes = game.byteCodec.encode(id);
          if (bytes != null)
            System.arraycopy(bytes, 0, game.loginId, 0, bytes.length);
          bytes = game.byteCodec.encode(password);
          if (bytes != null)
            System.arraycopy(bytes, 0, game.loginPassword, 0, bytes.length);
          SharedPreferences.Editor editor = game.activity.getSharedPreferences("VSLOT1.LOGIN_INFO", 0).edit();
          editor.putBoolean("LoginAuto", game.autoLogin);
          // The stored strings are decoded from the buffers, so what is saved is the codec's round
          // trip of the typed text, not the raw field text.
          editor.putString("LoginID", game.byteCodec.decode(game.loginId));
          editor.putString("LoginPW", game.byteCodec.decode(game.loginPassword));
          // commit writes the preferences synchronously, before the connections are opened.
          editor.commit();
          // The primary connection is reset and reopened only when it is down, while the secondary
          // connect runs on every valid login.
          if (!game.mConnection.connected) {
            game.dispatcher.resetConnections();
            game.dispatcher.connectPrimary();
          }
          game.dispatcher.connectSecondary();
        }
      }
    } else if (game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_CANCEL.getIndex()].consumeRelease()) {
      // Cancel is ignored while a login is pending or while the login button is still held down.
      if ((!game.awaitingLogin) && (!game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_LOGIN.getIndex()].isDown())) {
        GD.trace();
        // The channel state is entered only when there is no game connection object or when that
        // connection is connected.
        if (((game.gConnection == null) || (game.gConnection.connected)) && (!game.awaitingReply)) {
          game.screen.playController.setState(PlayState.E_PLAY_CHANNEL);
        }
      }
    } else if (game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_MEMBERJOIN.getIndex()].consumeRelease()) {
      game.screen.playController.setState(PlayState.E_PLAY_MEMBERJOIN);
    }
  }

  /**
   * Uses the same conditions as cancel, without needing the button: no pending login, login button
   * not held, and no disconnected game connection. If any of these fails, the state is left
   * unchanged.
   */
  public final void autoEnterChannel() {
    if (game.awaitingLogin) return;
    if (game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_LOGIN.getIndex()].isDown()) return;
    if ((game.gConnection != null) && (!game.gConnection.connected)) return;
    game.screen.playController.setState(PlayState.E_PLAY_CHANNEL);
  }
}
