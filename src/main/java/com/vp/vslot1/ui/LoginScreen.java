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

  public LoginScreen(GD paramGameContext){
    this.game = paramGameContext;
  }

  public final void init() {
    game.screen.addButton(ButtonObject.E_BTNOBJ_LOGIN_CANCEL.getIndex(), ImageId.IMG_BTN_LOGIN_CANCEL.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
    game.screen.addButton(ButtonObject.E_BTNOBJ_LOGIN_LOGIN.getIndex(), ImageId.IMG_BTN_LOGIN_LOGIN.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
    game.screen.addButton(ButtonObject.E_BTNOBJ_LOGIN_MEMBERJOIN.getIndex(), ImageId.IMG_BTN_LOGIN_MEMBERJOIN.getIndex(), ButtonEvent.E_BTNEVENT_2IMAGE);
    game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_LOGIN.getIndex()].scrollX = 0.0F;
    SharedPreferences localSharedPreferences = game.activity.getSharedPreferences("VSLOT1.LOGIN_INFO", 0);
    // auto login is on unless the stored setting turned it off
    game.autoLogin = localSharedPreferences.getBoolean("LoginAuto", true);
    String s1 = localSharedPreferences.getString("LoginID", "");
    byte[] arrayOfByte1 = game.byteCodec.encode(s1);
    Arrays.fill(game.loginId, (byte) 0);
    if (arrayOfByte1 != null) {
      System.arraycopy(arrayOfByte1, 0, game.loginId, 0, arrayOfByte1.length);
    }
    String s2 = localSharedPreferences.getString("LoginPW", "");
    byte[] arrayOfByte2 = game.byteCodec.encode(s2);
    Arrays.fill(game.loginPassword, (byte) 0);
    if (arrayOfByte2 != null) {
      System.arraycopy(arrayOfByte2, 0, game.loginPassword, 0, arrayOfByte2.length);
    }
  }

  public final void onTouch(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2)  {
    if (!game.activity.browser.active)  {
      game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_CANCEL.getIndex()].onTouch(paramTouchEvent, paramFloat1, paramFloat2);
      game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_LOGIN.getIndex()].onTouch(paramTouchEvent, paramFloat1, paramFloat2);
      game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_MEMBERJOIN.getIndex()].onTouch(paramTouchEvent, paramFloat1, paramFloat2);
    }
  }

  public final void draw(GL11 paramGL11)  {
    game.screen.drawImage(paramGL11, ImageId.IMG_LOGIN_FORM.getIndex());
    game.screen.drawImageAt(paramGL11, ImageId.IMG_LOGIN_EDITVIEW_FORM.getIndex(), 39.0F, -22.5F);
    game.screen.drawImageAt(paramGL11, ImageId.IMG_LOGIN_EDITVIEW_FORM.getIndex(), 39.0F, -56.5F);
    game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_CANCEL.getIndex()].draw(paramGL11);
    game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_LOGIN.getIndex()].draw(paramGL11);
    game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_MEMBERJOIN.getIndex()].draw(paramGL11);
  }

  public final void handleInput() {
    if (game.activity.browser.active) return;
    if (game.awaitingReply) return;
    if (game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_LOGIN.getIndex()].consumeRelease()) {
      GD.trace();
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
        String str1 = game.activity.loginPanel.idField.getText().toString();
        String str2 = game.activity.loginPanel.passwordField.getText().toString();
        if (str1.length() == 0)
          game.activity.showErrorCode(R.string.ID_INPUT);
        else if ((str1.length() < 4) || (str1.length() > 20))
          game.activity.showErrorCode(R.string.ID_4_20);
        else if (str2.length() == 0)
          game.activity.showErrorCode(R.string.PASSWORD_INPUT);
        else if ((str2.length() < 4) || (str2.length() > 12))
          game.activity.showErrorCode(R.string.PASSWORD_4_12);
        else {
          game.awaitingLogin = true;
          Arrays.fill(game.loginId, 0, 32, (byte) 0);
          Arrays.fill(game.loginPassword, 0, 32, (byte) 0);
          byte[] arrayOfByte = game.byteCodec.encode(str1);
          if (arrayOfByte != null)
            System.arraycopy(arrayOfByte, 0, game.loginId, 0, arrayOfByte.length);
          arrayOfByte = game.byteCodec.encode(str2);
          if (arrayOfByte != null)
            System.arraycopy(arrayOfByte, 0, game.loginPassword, 0, arrayOfByte.length);
          SharedPreferences.Editor localEditor = game.activity.getSharedPreferences("VSLOT1.LOGIN_INFO", 0).edit();
          localEditor.putBoolean("LoginAuto", game.autoLogin);
          localEditor.putString("LoginID", game.byteCodec.decode(game.loginId));
          localEditor.putString("LoginPW", game.byteCodec.decode(game.loginPassword));
          localEditor.commit();
          if (!game.mConnection.connected) {
            game.dispatcher.resetConnections();
            game.dispatcher.connectPrimary();
          }
          game.dispatcher.connectSecondary();
        }
      }
    } else if (game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_CANCEL.getIndex()].consumeRelease()) {
      if ((!game.awaitingLogin) && (!game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_LOGIN.getIndex()].isDown())) {
        GD.trace();
        if (((game.gConnection == null) || (game.gConnection.connected)) && (!game.awaitingReply)) {
          game.screen.playController.setState(PlayState.E_PLAY_CHANNEL);
        }
      }
    } else if (game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_MEMBERJOIN.getIndex()].consumeRelease()) {
      game.screen.playController.setState(PlayState.E_PLAY_MEMBERJOIN);
    }
  }

  public final void autoEnterChannel() {
    if (game.awaitingLogin) return;
    if (game.screen.buttons[ButtonObject.E_BTNOBJ_LOGIN_LOGIN.getIndex()].isDown()) return;
    if ((game.gConnection != null) && (!game.gConnection.connected)) return;
    game.screen.playController.setState(PlayState.E_PLAY_CHANNEL);
  }
}
