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

  public MemberJoinScreen(GD paramGameContext){
    this.game = paramGameContext;
  }

  public final void init()
  {
    game.screen.addButton(ButtonObject.E_BTNOBJ_MEMBERJOIN_CANCEL.getIndex(), ImageId.IMG_BTN_MEMBERJOIN_CANCEL.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
    game.screen.addButton(ButtonObject.E_BTNOBJ_MEMBERJOIN_MEMBERJOIN.getIndex(), ImageId.IMG_BTN_MEMBERJOIN_MEMBERJOIN.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
  }

  public final void onTouch(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2)  {
    if (!game.activity.browser.active)  {
      game.screen.buttons[ButtonObject.E_BTNOBJ_MEMBERJOIN_CANCEL.getIndex()].onTouch(paramTouchEvent, paramFloat1, paramFloat2);
      game.screen.buttons[ButtonObject.E_BTNOBJ_MEMBERJOIN_MEMBERJOIN.getIndex()].onTouch(paramTouchEvent, paramFloat1, paramFloat2);
    }
  }

  public final void draw(GL11 paramGL11)  {
    game.screen.drawImage(paramGL11, ImageId.IMG_MEMBERJOIN_FORM.getIndex());
    game.screen.drawImageAt(paramGL11, ImageId.IMG_LOGIN_EDITVIEW_FORM.getIndex(), 39.0F, -22.5F);
    game.screen.drawImageAt(paramGL11, ImageId.IMG_LOGIN_EDITVIEW_FORM.getIndex(), 39.0F, -56.5F);
    game.screen.drawImageAt(paramGL11, ImageId.IMG_LOGIN_EDITVIEW_FORM.getIndex(), 39.0F, -90.5F);
    game.screen.drawImageAt(paramGL11, ImageId.IMG_LOGIN_EDITVIEW_FORM.getIndex(), 39.0F, -124.5F);
    game.screen.buttons[ButtonObject.E_BTNOBJ_MEMBERJOIN_CANCEL.getIndex()].draw(paramGL11);
    game.screen.buttons[ButtonObject.E_BTNOBJ_MEMBERJOIN_MEMBERJOIN.getIndex()].draw(paramGL11);
  }

  public final void handleInput() {
    if (game.activity.browser.active) return;
    if (game.awaitingReply) return;
    if (game.screen.buttons[ButtonObject.E_BTNOBJ_MEMBERJOIN_CANCEL.getIndex()].consumeRelease())
    {
      GD.trace();
      goToLogin();
      return;
    }
    if (game.screen.buttons[ButtonObject.E_BTNOBJ_MEMBERJOIN_MEMBERJOIN.getIndex()].consumeRelease()) {
      GD.trace();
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
    if (game.awaitingJoin) return;
    game.awaitingJoin = true;

    String str1 = game.activity.memberJoinPanel.idField.getText().toString();
    String str2 = game.activity.memberJoinPanel.passwordField.getText().toString();
    String str3 = game.activity.memberJoinPanel.passwordConfirmField.getText().toString();
    String str4 = game.activity.memberJoinPanel.emailField.getText().toString();
    boolean bShowError = true;
    String str = null;
    if (str1.length() < 4) {
      game.activity.showErrorCode(R.string.ID_4_20);
      bShowError = false;
    }
    else if (str1.length() > 20) {
      game.activity.showErrorCode(R.string.ID_4_20);
      bShowError = false;
    }
    else if (str2.length() < 4) {
      game.activity.showErrorCode(R.string.PASSWORD_4_12);
      bShowError = false;
    }
    else if (str2.length() > 12) {
      game.activity.showErrorCode(R.string.PASSWORD_4_12);
      bShowError = false;
    }
    else if (str3.length() < 4) {
      game.activity.showErrorCode(R.string.PASSWORD_CONFIRM_4);
      bShowError = false;
    }
    else if (str3.length() > 12) {
      game.activity.showErrorCode(R.string.PASSWORD_CONFIRM_4);
      bShowError = false;
    }
    else if (str4.length() < 4) {
      game.activity.showErrorCode(R.string.EMAIL_4);
      bShowError = false;
    }
    else if (str4.length() > 32) {
      game.activity.showErrorCode(R.string.EMAIL_LONG);
      bShowError = false;
    }
    else if (!str2.equals(str3)) {
      game.activity.showErrorCode(R.string.PASSWORD_MATCH);
      bShowError = false;
    }
    else {
      str = String.format("%s|A%s", new Object[] { str4, game.activity.getPhoneNumber() });
      if (str.length() > 32) {
        game.activity.showErrorCode(R.string.EMAIL_LONG);
        bShowError = false;
      }
    }
    if (!bShowError) {
      game.awaitingJoin = false;
      return;
    }
    SubRecordMessage localSubRecordMessage = new SubRecordMessage(game);
    KeyState localKeyState = new KeyState(game);
    byte[] arrayOfByte = game.byteCodec.encode(str1);
    System.arraycopy(arrayOfByte, 0, localKeyState.loginId, 0, arrayOfByte.length);
    arrayOfByte = game.byteCodec.encode(str2);
    System.arraycopy(arrayOfByte, 0, localKeyState.password, 0, arrayOfByte.length);
    arrayOfByte = game.byteCodec.encode(str1);
    System.arraycopy(arrayOfByte, 0, localKeyState.nickname, 0, arrayOfByte.length);
    arrayOfByte = game.byteCodec.encode(str);
    System.arraycopy(arrayOfByte, 0, localKeyState.email, 0, arrayOfByte.length);
    arrayOfByte = game.byteCodec.encode(game.androidId);
    System.arraycopy(arrayOfByte, 0, localKeyState.androidId, 0, arrayOfByte.length);
    game.joinInfo.reset();
    System.arraycopy(localKeyState.loginId, 0, game.joinInfo.loginId, 0, localKeyState.loginId.length);
    System.arraycopy(localKeyState.password, 0, game.joinInfo.password, 0, localKeyState.password.length);
    System.arraycopy(localKeyState.nickname, 0, game.joinInfo.nickname, 0, localKeyState.nickname.length);
    System.arraycopy(localKeyState.email, 0, game.joinInfo.email, 0, localKeyState.email.length);
    System.arraycopy(localKeyState.androidId, 0, game.joinInfo.androidId, 0, localKeyState.androidId.length);
    localSubRecordMessage.signalId = MessageType.CLIENT_MSG_JOIN_MEMBER.getCode();
    localSubRecordMessage.writeSignal(localSubRecordMessage.signalId);
    localSubRecordMessage.writeBytes(localKeyState.export(), localKeyState.size());
    game.mConnection.send(localSubRecordMessage);

  }

  public final void goToLogin() {
    if (!game.awaitingReply)
      game.screen.playController.setState(PlayState.E_PLAY_LOGIN);
  }
}
