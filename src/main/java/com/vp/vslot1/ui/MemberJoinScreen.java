/*
 * Drives the member join form: it registers the cancel and join buttons, forwards touches to them
 * and draws the form with four field frames. In handleInput it checks the join panel's ID,
 * password, confirmation and email before sending a join request over mConnection. The
 * awaitingJoin flag guards the request: it is set before the checks, cleared again when they fail,
 * and left set after sending. Cancel returns to the login state through goToLogin, which does
 * nothing while a reply is awaited.
 */
package com.vp.vslot1.ui;

import com.vp.ui.ButtonEvent;
import com.vp.ui.TouchEvent;
import com.vp.vslot1.GD;
import com.vp.vslot1.PlayState;
import com.vp.vslot1.R;
import com.vp.vslot1.message.SubRecordMessage;
import com.vp.vslot1.net.MessageType;
import com.vp.vslot1.resource.ButtonObject;
import com.vp.vslot1.resource.ImageId;
import com.vp.vslot1.state.KeyState;

import javax.microedition.khronos.opengles.GL11;

public final class MemberJoinScreen {
  private GD game = null;

  public MemberJoinScreen(GD game){
    this.game = game;
  }

  /**
   * Must run before onTouch, draw and handleInput, because they index the two buttons registered
   * here.
   */
  public final void init()
  {
    game.screen.addButton(ButtonObject.E_BTNOBJ_MEMBERJOIN_CANCEL.getIndex(), ImageId.IMG_BTN_MEMBERJOIN_CANCEL.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
    game.screen.addButton(ButtonObject.E_BTNOBJ_MEMBERJOIN_MEMBERJOIN.getIndex(), ImageId.IMG_BTN_MEMBERJOIN_MEMBERJOIN.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
  }

  public final void onTouch(TouchEvent event, float x, float y)  {
    if (!game.activity.browser.active)  {
      game.screen.buttons[ButtonObject.E_BTNOBJ_MEMBERJOIN_CANCEL.getIndex()].onTouch(event, x, y);
      game.screen.buttons[ButtonObject.E_BTNOBJ_MEMBERJOIN_MEMBERJOIN.getIndex()].onTouch(event, x, y);
    }
  }

  public final void draw(GL11 gl)  {
    game.screen.drawImage(gl, ImageId.IMG_MEMBERJOIN_FORM.getIndex());
    // Four field frames sit at x 39, 34 units apart, from y -22.5 down to -124.5; the first two
    // match the login screen's positions.
    game.screen.drawImageAt(gl, ImageId.IMG_LOGIN_EDITVIEW_FORM.getIndex(), 39.0F, -22.5F);
    game.screen.drawImageAt(gl, ImageId.IMG_LOGIN_EDITVIEW_FORM.getIndex(), 39.0F, -56.5F);
    game.screen.drawImageAt(gl, ImageId.IMG_LOGIN_EDITVIEW_FORM.getIndex(), 39.0F, -90.5F);
    game.screen.drawImageAt(gl, ImageId.IMG_LOGIN_EDITVIEW_FORM.getIndex(), 39.0F, -124.5F);
    game.screen.buttons[ButtonObject.E_BTNOBJ_MEMBERJOIN_CANCEL.getIndex()].draw(gl);
    game.screen.buttons[ButtonObject.E_BTNOBJ_MEMBERJOIN_MEMBERJOIN.getIndex()].draw(gl);
  }

  public final void handleInput() {
    if (game.activity.browser.active) return;
    if (game.awaitingReply) return;
    // Cancel takes priority over join within the same call, and the method returns before the join
    // button is checked.
    if (game.screen.buttons[ButtonObject.E_BTNOBJ_MEMBERJOIN_CANCEL.getIndex()].consumeRelease())
    {
      GD.trace();
      goToLogin();
      return;
    }
    if (game.screen.buttons[ButtonObject.E_BTNOBJ_MEMBERJOIN_MEMBERJOIN.getIndex()].consumeRelease()) {
      GD.trace();
      // As on the login screen, a disconnected game connection clears every pending flag,
      // including awaitingJoin, so this tap can start over.
      if ((game.gConnection != null) && (!game.gConnection.connected)) {
        game.networkErrorShown = false;
        game.mClosed = false;
        game.gClosed = false;
        game.awaitingLogin = false;
        game.awaitingJoin = false;
        game.awaitingReply = false;
      }
    }
    else {
      return;
    }
    // If a join is already in flight this tap does nothing; otherwise the flag is claimed before
    // the checks, so the same tap cannot send twice.
    if (game.awaitingJoin) return;
    game.awaitingJoin = true;

    String id = game.activity.memberJoinPanel.idField.getText().toString();
    String password = game.activity.memberJoinPanel.passwordField.getText().toString();
    String passwordConfirm = game.activity.memberJoinPanel.passwordConfirmField.getText().toString();
    String email = game.activity.memberJoinPanel.emailField.getText().toString();
    boolean valid = true;
    String emailAndPhone = null;
    // The checks stop at the first failure, in this order: ID 4 to 20, password 4 to 12,
    // confirmation 4 to 12, email 4 to 32, then password equality.
    if (id.length() < 4) {
      game.activity.showErrorCode(R.string.ID_4_20);
      valid = false;
    }
    else if (id.length() > 20) {
      game.activity.showErrorCode(R.string.ID_4_20);
      valid = false;
    }
    else if (password.length() < 4) {
      game.activity.showErrorCode(R.string.PASSWORD_4_12);
      valid = false;
    }
    else if (password.length() > 12) {
      game.activity.showErrorCode(R.string.PASSWORD_4_12);
      valid = false;
    }
    else if (passwordConfirm.length() < 4) {
      game.activity.showErrorCode(R.string.PASSWORD_CONFIRM_4);
      valid = false;
    }
    else if (passwordConfirm.length() > 12) {
      game.activity.showErrorCode(R.string.PASSWORD_CONFIRM_4);
      valid = false;
    }
    else if (email.length() < 4) {
      game.activity.showErrorCode(R.string.EMAIL_4);
      valid = false;
    }
    else if (email.length() > 32) {
      game.activity.showErrorCode(R.string.EMAIL_LONG);
      valid = false;
    }
    else if (!password.equals(passwordConfirm)) {
      game.activity.showErrorCode(R.string.PASSWORD_MATCH);
      valid = false;
    }
    else {
      // The email is joined with the phone number as "email|A" plus the number, and the whole
      // string must still fit in 32 characters. For example, a 20-character email with an 11-digit
      // number gives 20 + 2 + 11 = 33, which shows EMAIL_LONG.
      emailAndPhone = String.format("%s|A%s", new Object[] { email, game.activity.getPhoneNumber() });
      if (emailAndPhone.length() > 32) {
        game.activity.showErrorCode(R.string.EMAIL_LONG);
        valid = false;
      }
    }
    // On any failure the flag is released, so the user can correct the fields and tap again.
    if (!valid) {
      game.awaitingJoin = false;
      return;
    }
    SubRecordMessage message = new SubRecordMessage(game);
    KeyState record = new KeyState(game);
    // The ID is encoded twice, once as the login ID and once as the nickname, so both fields carry
    // the same bytes; the combined email and phone string fills the email field.
    byte[] bytes = game.byteCodec.encode(id);
    System.arraycopy(bytes, 0, record.loginId, 0, bytes.length);
    bytes = game.byteCodec.encode(password);
    System.arraycopy(bytes, 0, record.password, 0, bytes.length);
    bytes = game.byteCodec.encode(id);
    System.arraycopy(bytes, 0, record.nickname, 0, bytes.length);
    bytes = game.byteCodec.encode(emailAndPhone);
    System.arraycopy(bytes, 0, record.email, 0, bytes.length);
    bytes = game.byteCodec.encode(game.androidId);
    System.arraycopy(bytes, 0, record.androidId, 0, bytes.length);
    // joinInfo is reset and then given a copy of every record field, which keeps the submitted
    // values on the game after the message is sent.
    game.joinInfo.reset();
    System.arraycopy(record.loginId, 0, game.joinInfo.loginId, 0, record.loginId.length);
    System.arraycopy(record.password, 0, game.joinInfo.password, 0, record.password.length);
    System.arraycopy(record.nickname, 0, game.joinInfo.nickname, 0, record.nickname.length);
    System.arraycopy(record.email, 0, game.joinInfo.email, 0, record.email.length);
    System.arraycopy(record.androidId, 0, game.joinInfo.androidId, 0, record.androidId.length);
    // The message body is the join signal followed by record.size() bytes of the record's export.
    // awaitingJoin stays set after the send unless the reset branch above later clears it.
    message.signalId = MessageType.CLIENT_MSG_JOIN_MEMBER.getValue();
    message.writeSignal(message.signalId);
    message.writeBytes(record.export(), record.size());
    game.mConnection.send(message);

  }

  public final void goToLogin() {
    if (!game.awaitingReply)
      game.screen.playController.setState(PlayState.E_PLAY_LOGIN);
  }
}
