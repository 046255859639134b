/*
 * Runs the slot client's networking. It reads gate and game-list settings over HTTP into
 * game.serverConfig and game arrays, and opens the two socket connections held in game.mConnection
 * and game.gConnection. dispatchMessage takes one packet's type, length and payload, decodes it
 * with the matching message class, and turns it into state changes, UI errors or reply packets.
 * fetchXml leaves the response body in game.httpResponse, which loadGateConfig and loadGameList
 * read and then blank. The awaitingLogin, awaitingJoin and awaitingReply flags on the shared game
 * object are cleared when their results arrive, and all three are cleared by resetConnections.
 */
package com.vp.vslot1.net;

import com.vp.vslot1.GD;
import com.vp.vslot1.PlayState;
import com.vp.vslot1.R;
import com.vp.vslot1.message.AccountInfoMessage;
import com.vp.vslot1.message.BetStatusMessage;
import com.vp.vslot1.message.BlockDataMessage;
import com.vp.vslot1.message.BlockReplyMessage;
import com.vp.vslot1.message.CharArrayMessage;
import com.vp.vslot1.message.ConfigInfoMessage;
import com.vp.vslot1.message.ConnectionCheckMessage;
import com.vp.vslot1.message.CountReplyMessage;
import com.vp.vslot1.message.EmptyMessage;
import com.vp.vslot1.message.ExtendedInfoMessage;
import com.vp.vslot1.message.IntArrayMessage;
import com.vp.vslot1.message.IntReplyMessage;
import com.vp.vslot1.message.ItemListMessage;
import com.vp.vslot1.message.KeyMessage;
import com.vp.vslot1.message.LevelInfoMessage;
import com.vp.vslot1.message.LobbyInfoRequest;
import com.vp.vslot1.message.LoginKeyMessage;
import com.vp.vslot1.message.NewLoginRequest;
import com.vp.vslot1.message.NoticeRequest;
import com.vp.vslot1.message.ObjectMessage;
import com.vp.vslot1.message.OutRoomRequest;
import com.vp.vslot1.message.PayloadMessage;
import com.vp.vslot1.message.RecordMessage;
import com.vp.vslot1.message.ReelDataMessage;
import com.vp.vslot1.message.ResultDataMessage;
import com.vp.vslot1.message.SeedReplyMessage;
import com.vp.vslot1.message.SessionKeyMessage;
import com.vp.vslot1.message.SimpleIntMessage;
import com.vp.vslot1.message.SlotArrayMessage;
import com.vp.vslot1.message.StateDataMessage;
import com.vp.vslot1.message.StatusMessage;
import com.vp.vslot1.message.TimedBlockMessage;
import com.vp.vslot1.message.TimestampMessage;
import com.vp.vslot1.message.ValueReplyMessage;
import com.vp.vslot1.game.RuleState;
import com.vp.vslot1.state.BufferRecord;
import com.vp.vslot1.state.FloatRecord;
import com.vp.vslot1.state.HashedRecord;
import com.vp.vslot1.state.IntArrayRecord;
import com.vp.vslot1.state.IntPairRecord;
import com.vp.vslot1.state.IntSlotRecord;
import com.vp.vslot1.state.KeyedRecord;
import com.vp.vslot1.state.KeyedRecordCopy;
import com.vp.vslot1.state.ScoreRecord;
import com.vp.vslot1.state.SizedBufferRecord;
import com.vp.vslot1.resource.ButtonObject;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class NetworkDispatcher {

	/**
	 * Shared game context. Every method reads and writes its fields, and this class keeps no other
	 * state.
	 */
	GD game;

	public NetworkDispatcher(GD gameContext) {
		this.game = gameContext;
	}

	/**
	 * Sends a GET with a 10-second connect timeout and no caching, and joins the body's lines into
	 * game.httpResponse. A non-200 status stores an empty string. An exception is logged, and
	 * httpResponse then keeps whatever it held before the call.
	 */
	private void fetchXml(String urlStr) {
		StringBuffer sb = new StringBuffer();
		HttpURLConnection connection = null;
		try {
			URL url = new URL(urlStr);
			connection = (HttpURLConnection) url.openConnection();
			if (connection != null) {
				connection.setConnectTimeout(10000);
				connection.setUseCaches(false);
				if (connection.getResponseCode() == 200) {
					BufferedReader reader;
					InputStreamReader isr = new InputStreamReader(connection.getInputStream());
					reader = new BufferedReader(isr);
					String line;
					while ((line = reader.readLine()) != null) {
						// readLine strips line terminators, so the stored body has no line breaks
						// between its lines.
						sb.append(line);
					}
					reader.close();
				}
			}
			// Also reached for a non-200 status. The callers then parse an empty string, which
			// throws inside their own try block and is logged there.
			game.httpResponse = sb.toString();
			GD.logDebug();
		} catch (Exception e) {
			GD.logError(e.getMessage());
		} finally {
			// also on another status or a failed read; this closes the response stream too
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * 네트워크 객체를 초기화
	 */
	public final void resetConnections() {
		// Sets each receiver's stopped flag before disconnecting, then drops the reference. A null
		// connection makes connectPrimary or connectSecondary build a fresh NetworkConnection.
		if (game.mConnection != null) {
			game.mConnection.mReceiver.stopped = true;
			game.mConnection.disconnect();
			game.mConnection = null;
		}
		if (game.gConnection != null) {
			game.gConnection.gReceiver.stopped = true;
			game.gConnection.disconnect();
			game.gConnection = null;
		}
		// All pending-request flags are cleared together because both connections have just been
		// torn down.
		game.awaitingLogin = false;
		game.awaitingJoin = false;
		game.awaitingReply = false;
	}

	/**
	 * Statuses 1 and 2 show the same network error; any other status shows nothing.
	 */
	public final void showNetworkError(int status) {
		if (status == 1) {
			game.activity.showError(R.string.NETWORK_NOT_USE);
		} else if (status == 2) {
			game.activity.showError(R.string.NETWORK_NOT_USE);
		}
	}

	/**
	 * Compares type against MessageType values in order, and the first match handles the packet;
	 * an unknown type is ignored. Each handler passes data and size to its message's decode or
	 * parse method. Some handlers read the payload field by field after decode.
	 */
	public final void dispatchMessage(int type, int size, byte[] data) {
		if (type == MessageType.COMM_MSG_CHECK_PING.getValue()) {
			// The incoming ping is decoded only to consume it. A new empty message carrying the
			// same signal id is sent back on gConnection as the echo.
			EmptyMessage ping = new EmptyMessage(game);
			ping.decode(data, size);
			ping = new EmptyMessage(game);
			ping.signalId = MessageType.COMM_MSG_CHECK_PING.getValue();
			ping.writeSignal(ping.signalId);
			game.gConnection.send(ping);
		} else if (type == MessageType.COMM_MSG_VERSION_CHECK.getValue()) {
			// A game version other than 100 falls through to the version error. With 100, the
			// build's version code must be at least serverConfig.minVersion, where 0 disables the
			// check. For example, minVersion 123 rejects 122 and accepts 123. On a pass, a
			// connection check goes out on mConnection and the return skips the error.
			CountReplyMessage r = new CountReplyMessage(game);
			r.parse(data, size);
			if (r.getVersion() != 100) {
				GD.logDebug("M -> C COMM_MSG_VERSION_CHECK GameVer " + r.getVersion());
			} else {
				int minVersionCode = game.serverConfig.minVersion;
				int versionCode = game.activity.getVersionCode();
				GD.logDebug("M -> C COMM_MSG_VERSION_CHECK Ver S " + minVersionCode + " C " + versionCode);
				if (minVersionCode == 0 || minVersionCode <= versionCode) {
					ConnectionCheckMessage c = new ConnectionCheckMessage(game);
					c.sendConnectionCheck();
					game.mConnection.send(c);
					return;
				}
			}
			game.activity.showError(R.string.VERSION_FAIL);
		} else if (type == MessageType.COMM_MSG_SERVER_VERSION_CHECK.getValue()) {
			// After a matching version, the play state picks the login packet. E_PLAY_LOGIN sends
			// the stored credentials as CLIENT_MSG_LOGIN. Any other state, E_PLAY_NULL included,
			// sends a new-login request built from zero-filled guest id and password buffers.
			IntReplyMessage r = new IntReplyMessage(game);
			r.parse(data, size);
			if (r.getValue() != 100) {
				GD.logDebug("S -> C COMM_MSG_SERVER_VERSION_CHECK GameVer " + r.getValue());
				game.activity.showError(R.string.VERSION_FAIL);
			} else if (game.screen.playController.state == PlayState.E_PLAY_NULL) {
				GD.logDebug();
				NewLoginRequest l = new NewLoginRequest(game);
				KeyedRecordCopy record = new KeyedRecordCopy(game);
				Arrays.fill(game.guestId, (byte) 0);
				Arrays.fill(game.guestPassword, (byte) 0);
				l.sendLogin(game.guestId, game.guestPassword, game.loginSignature, record);
				game.gConnection.send(l);
			} else if (game.screen.playController.state == PlayState.E_PLAY_LOGIN) {
				GD.logDebug();
				LoginKeyMessage l = new LoginKeyMessage(game);
				KeyedRecordCopy record = new KeyedRecordCopy(game);
				l.signalId = MessageType.CLIENT_MSG_LOGIN.getValue();
				l.writeSignal(l.signalId);
				// writeBytes is given fixed widths of 32, 32 and 64 bytes, then record.getSize()
				// for the serialized keyed record.
				l.writeBytes(game.loginId, 32);
				l.writeBytes(game.loginPassword, 32);
				l.writeBytes(game.loginSignature, 64);
				l.writeBytes(record.save(), record.getSize());
				game.gConnection.send(l);
			} else {
				GD.logDebug("S -> C COMM_MSG_SERVER_VERSION_CHECK Send CCLIENT_MSG_NEW_LOGIN PlayState "
						+ game.screen.playController.state.getValue());
				NewLoginRequest l = new NewLoginRequest(game);
				KeyedRecordCopy record = new KeyedRecordCopy(game);
				Arrays.fill(game.guestId, (byte) 0);
				Arrays.fill(game.guestPassword, (byte) 0);
				l.sendLogin(game.guestId, game.guestPassword, game.loginSignature, record);
				game.gConnection.send(l);
			}
		} else if (type == MessageType.COMM_MSG_CONNECTION_CHECK.getValue()) {
			// A game code of -1 shows the network error, and any code other than 600 shows the
			// version error. Code 600 needs no further action here.
			ConnectionCheckMessage r = new ConnectionCheckMessage(game);
			r.parse(data, size);
			GD.logDebug("M -> C COMM_MSG_CONNECTION_CHECK GameCode " + r.getGameCode());
			if (r.getGameCode() == -1) {
				game.activity.showError(R.string.NETWORK_NOT_USE);
			} else if (r.getGameCode() != 600) {
				game.activity.showError(R.string.VERSION_FAIL);
			}
		} else if (type == MessageType.SERVER_MSG_JOINMEMBER_RESULT.getValue()) {
			// awaitingJoin is cleared before the switch, so any status ends the wait. Codes 1 to 4
			// show their errors, and unlisted codes show nothing.
			StatusMessage r = new StatusMessage(game);
			r.parse(data, size);
			game.awaitingJoin = false;
			switch (r.getStatus()) {
			case 0:
				// On success, both open sockets are closed, the login panel fills in the new id
				// and password, and the state moves to E_PLAY_LOGIN.
				if (game.mConnection != null && game.mConnection.connected) {
					game.mConnection.close();
				}
				if (game.gConnection != null && game.gConnection.connected) {
					game.gConnection.close();
				}
				game.activity.loginPanel.fillJoinedId();
				game.activity.loginPanel.fillJoinedPassword();
				game.awaitingJoin = false;
				game.screen.playController.setState(PlayState.E_PLAY_LOGIN);
				break;
			case 1:
				game.activity.showError(R.string.REGISTER_FAIL);
				break;
			case 2:
				game.activity.showError(R.string.ID_DUPLICATE);
				break;
			case 3:
				game.activity.showError(R.string.BLANK_ENTRY);
				break;
			case 4:
				game.activity.showError(R.string.NICK_DUPLICATE);
				break;
			}
		} else if (type == MessageType.SERVER_MSG_CLIENT_LOGIN_RESULT.getValue()) {
			ExtendedInfoMessage r = new ExtendedInfoMessage(game);
			// Reads a 4-byte result, then a 4-byte extension flag, then serializedSize() bytes
			// into the array returned by userInfo.save(), and loads that array back. If decode
			// fails, r.result keeps its value from construction and the switch treats it as a
			// result code.
			if (r.decode(data, size)) {
				byte[] temp = new byte[4];
				r.readBytes(temp, 4);
				r.result = r.context.byteCodec.bytesToInt(temp);
				Arrays.fill(temp, (byte) 0);
				r.readBytes(temp, 4);
				r.extFlag = r.context.byteCodec.bytesToInt(temp);
				byte[] bytes = r.userInfo.save();
				r.readBytes(bytes, r.userInfo.serializedSize());
				r.userInfo.load(bytes);
			}
			game.awaitingLogin = false;
			int value = r.result;
			GD.logDebug("S -> C SERVER_MSG_CLIENT_LOGIN_RESULT Flag " + value);
			// Every result other than 1 returns the state to E_PLAY_LOGIN before its error is
			// shown.
			if (value != 1) {
				game.screen.playController.setState(PlayState.E_PLAY_LOGIN);
			}
			switch (value) {
			case 1:
				// Overlays the first serializedSize() bytes of the received user info onto
				// game.userInfo's serialized bytes, then loads the result back into game.userInfo.
				byte[] bytes = game.userInfo.save();
				System.arraycopy(r.userInfo.save(), 0, bytes, 0, r.userInfo.serializedSize());
				game.userInfo.load(bytes);
				// From E_PLAY_NULL with no surface connection, loadState may restore a saved play
				// state. If it fails, or the state is still E_PLAY_NULL afterwards, the state
				// steps through E_PLAY_LOGIN to E_PLAY_CHANNEL, which is the same path every other
				// state takes.
				if (game.screen.playController.state == PlayState.E_PLAY_NULL
						&& !game.surfaceFlags.connected) {
					if (!game.screen.playController.loadState()) {
						game.screen.playController.setState(PlayState.E_PLAY_LOGIN);
						game.screen.playController.setState(PlayState.E_PLAY_CHANNEL);
					}
					if (game.screen.playController.state == PlayState.E_PLAY_NULL) {
						game.screen.playController.setState(PlayState.E_PLAY_LOGIN);
						game.screen.playController.setState(PlayState.E_PLAY_CHANNEL);
					}
				} else {
					game.screen.playController.setState(PlayState.E_PLAY_LOGIN);
					game.screen.playController.setState(PlayState.E_PLAY_CHANNEL);
				}
				// A successful login is followed by a notice request and a
				// CLIENT_MSG_SHOP_ITEM_INFO request carrying the keyed record, both on
				// gConnection.
				NoticeRequest l = new NoticeRequest(game);
				l.requestNotice();
				game.gConnection.send(l);
				SessionKeyMessage request = new SessionKeyMessage(game);
				KeyedRecordCopy record = new KeyedRecordCopy(game);
				request.signalId = MessageType.CLIENT_MSG_SHOP_ITEM_INFO.getValue();
				request.writeSignal(request.signalId);
				request.writeBytes(record.save(), record.getSize());
				game.gConnection.send(request);
				break;
			// Codes -1, -3, -10 and any unlisted code all show LOGIN_FAIL; only -2 and -4 have
			// their own messages.
			case -1:
				game.activity.showError(R.string.LOGIN_FAIL);
				break;
			case -2:
				game.activity.showError(R.string.CONNECT_CHECK);
				break;
			case -10:
				game.activity.showError(R.string.LOGIN_FAIL);
				break;
			case -4:
				game.activity.showError(R.string.LOGIN_INFO_FAIL);
				break;
			case -3:
				game.activity.showError(R.string.LOGIN_FAIL);
				break;
			default:
				game.activity.showError(R.string.LOGIN_FAIL);
				break;
			}
		} else if (type == MessageType.SERVER_MSG_GETLOBBY_RESULT.getValue()) {
			// Copies the coin total and the first seven stats, then refreshes the side panel. Both
			// stats arrays must hold at least seven entries.
			RecordMessage r = new RecordMessage(game);
			r.parse(data, size);
			final IntArrayRecord m = r.getRecord();
			game.userInfo.coins = m.coins;
			for (int i = 0; i < 7; i++)
				game.userInfo.stats[i] = m.stats[i];
			game.screen.playController.sidePanel.refreshCoins();
			game.screen.playController.sidePanel.loadState();
		} else if (type == MessageType.COMM_MSG_SERVER_CHECKEXIT.getValue()) {
			game.activity.showError(R.string.SERVER_MAINTENANCE);
		} else if (type == MessageType.SERVER_MSG_JOIN_LOBBY.getValue()) {
			// Results -4, -3 and -2 map to errors. Any other result, success included, only clears
			// awaitingReply and logs the result.
			ReelDataMessage r = new ReelDataMessage(game);
			r.parse(data, size);
			final IntPairRecord m = r.getReelData();
			switch (m.result) {
			case -4:
				game.activity.showError(R.string.LOBBY_FAIL);
				break;
			case -3:
				game.activity.showError(R.string.LOBBY_FULL);
				break;
			case -2:
				game.activity.showError(R.string.BETTING_MIN);
				break;
			default:
				break;
			}
			game.awaitingReply = false;
			GD.logDebug("SERVER_MSG_JOIN_LOBBY " + m.result);
		} else if (type == MessageType.SERVER_MSG_ALREADY_ROOMINFO.getValue()) {
			// Parsing consumes the payload, and this handler acts only by ending the pending
			// request.
			SlotArrayMessage r = new SlotArrayMessage(game);
			r.parse(data, size);
			game.awaitingReply = false;
		} else if (type == MessageType.SERVER_MSG_INSERT_ROOMINFO.getValue()) {
			KeyMessage r = new KeyMessage(game);
			r.parse(data, size);
		} else if (type == MessageType.SERVER_MSG_UPDATE_ROOMINFO.getValue()) {
			TimedBlockMessage r = new TimedBlockMessage(game);
			r.parse(data, size);
		} else if (type == MessageType.SERVER_MSG_DELETE_ROOMINFO.getValue()) {
			// Reads the first 4 bytes of the payload as an int into r.value when decode succeeds.
			SimpleIntMessage r = new SimpleIntMessage(game);
			if (r.decode(data, size)) {
				byte[] temp = new byte[4];
				r.readBytes(temp, 4);
				r.value = r.context.byteCodec.bytesToInt(temp);
			}
		} else if (type == MessageType.SERVER_MSG_OUT_LOBBY.getValue()) {
			// Result 1 returns to E_PLAY_CHANNEL and immediately asks for fresh lobby info on
			// gConnection. Any other result only clears awaitingReply.
			PayloadMessage r = new PayloadMessage(game);
			r.parse(data, size);
			final ScoreRecord m = r.getPayload();
			if (m.result == 1) {
				game.screen.playController.setState(PlayState.E_PLAY_CHANNEL);
				LobbyInfoRequest l = new LobbyInfoRequest(game);
				l.requestLobbyInfo();
				game.gConnection.send(l);
			}
			game.awaitingReply = false;
			GD.logDebug("SERVER_MSG_OUT_LOBBY " + m.result);
		} else if (type == MessageType.SERVER_MSG_JOINROOM_RESULT.getValue()) {
			SeedReplyMessage r = new SeedReplyMessage(game);
			r.parse(data, size);
		} else if (type == MessageType.SERVER_MSG_MAKEROOM_RESULT.getValue()) {
			// Reads a 4-byte result, then roomInfo.getSize() bytes into the array from
			// roomInfo.save(), which is loaded back into roomInfo.
			BetStatusMessage r = new BetStatusMessage(game);
			if (r.decode(data, size)) {
				byte[] temp = new byte[4];
				r.readBytes(temp, 4);
				r.result = r.context.byteCodec.bytesToInt(temp);
				byte[] bytes = r.roomInfo.save();
				r.readBytes(bytes, r.roomInfo.getSize());
				r.roomInfo.load(bytes);
			}
			int flag = r.result;
			GD.logDebug("SERVER_MSG_MAKEROOM_RESULT Flag " + flag);
			// Result 1 enters the room, and -1 and -2 show errors; other results do nothing.
			// awaitingReply is cleared afterwards for every result.
			switch (flag) {
			case 1:
				// When the room's game type differs, the new type is stored and loaded through
				// E_PLAY_GAME_TYPE_LOADING. The same type starts play at once, and the reel
				// board's gameType is assigned after restartSpin.
				if (game.gameType != r.roomInfo.gameType) {
					game.gameType = r.roomInfo.gameType;
					game.screen.playController.setState(PlayState.E_PLAY_GAME_TYPE_LOADING);
				} else {
					game.screen.playController.setState(PlayState.E_PLAY_PLAYING);
					game.screen.playController.playScreen.start();
					game.screen.playController.playScreen.lateUpdate();
					game.screen.playController.playScreen.reelBoard.restartSpin();
					game.screen.playController.playScreen.reelBoard.gameType = game.gameType;
				}
				break;
			case -1:
				game.activity.showError(R.string.ROOM_DISABLE);
				break;
			case -2:
				game.activity.showError(R.string.USER_POSITION_MATCH);
				break;
			default:
				break;
			}
			game.awaitingReply = false;
		} else if (type == MessageType.SERVER_MSG_SETPLAYUSER_RESULT.getValue()) {
			// Reads a 4-byte result and a 4-byte config value. The switch acts on the result
			// alone: -2 shows JOIN_MIN, -3 and -5 show USER_POSITION_MATCH, and other results are
			// ignored.
			ConfigInfoMessage r = new ConfigInfoMessage(game);
			if (r.decode(data, size)) {
				byte[] temp = new byte[4];
				r.readBytes(temp, 4);
				r.result = r.context.byteCodec.bytesToInt(temp);
				Arrays.fill(temp, (byte) 0);
				r.readBytes(temp, 4);
				r.configValue = r.context.byteCodec.bytesToInt(temp);
			}
			int value = r.result;
			GD.logDebug("SERVER_MSG_SETPLAYUSER_RESULT Flag " + value);
			switch (value) {
			case -2:
				game.activity.showError(R.string.JOIN_MIN);
				break;
			case -3:
				game.activity.showError(R.string.USER_POSITION_MATCH);
				break;
			case -5:
				game.activity.showError(R.string.USER_POSITION_MATCH);
				break;
			default:
				break;
			}
		} else if (type == MessageType.GAME_MSG_FIRST_SETUP.getValue()) {
			// Copies one room minimum, one lobby minimum and three bonus play counts into
			// game.gameSetup, logging each value.
			BlockReplyMessage r = new BlockReplyMessage(game);
			r.parse(data, size);
			final IntSlotRecord m = r.getBlockData();
			for (int i = 0; i < 1; i++) {
				game.gameSetup.roomMinMoney[0] = m.roomMinMoney[0];
				GD.logDebug("GAME_MSG_FIRST_SETUP RoomMinMoney " + game.gameSetup.roomMinMoney[0]);
			}
			for (int j = 0; j < 1; j++) {
				game.gameSetup.lobbyMinMoney[0] = m.lobbyMinMoney[0];
				GD.logDebug("GAME_MSG_FIRST_SETUP LobbyMinMoney " + game.gameSetup.lobbyMinMoney[0]);
			}
			for (int k = 0; k < 3; k++) {
				game.gameSetup.bonusPlayCount[k] = m.bonusPlayCount[k];
				GD.logDebug("GAME_MSG_FIRST_SETUP BonusPlayCount " + game.gameSetup.bonusPlayCount[k]);
			}
		} else if (type == MessageType.SERVER_MSG_OUT_ROOMUSERINFO.getValue()) {
			// ignored
		} else if (type == MessageType.COMM_MSG_ANTENA_CHECK.getValue()) {
			// Reads one 4-byte int, then turns the time since game.pingSentMs into a level at 200
			// ms per step, capped at 4. A zero or future pingSentMs is reset to now, which gives
			// level 0.
			IntArrayMessage r = new IntArrayMessage(game);
			if (r.decode(data, size)) {
				for (int i = 0; i < 1; i++) {
					{
						byte[] temp = new byte[4];
						r.readBytes(temp, 4);
						r.values[i] = r.context.byteCodec.bytesToInt(temp);
					}
					long now = System.currentTimeMillis();
					if (game.pingSentMs == 0 || game.pingSentMs > now) {
						game.pingSentMs = now;
					}
					long lastRetry = now - game.pingSentMs;
					// For example, 650 ms gives 650 / 200 = 3, and 1200 ms gives 6, which is
					// clamped to 4.
					game.pingLevel = (int) (lastRetry / 200L);
					if (game.pingLevel > 4) {
						game.pingLevel = 4;
					}
					GD.logDebug("Ping " + lastRetry + " " + game.pingLevel);
					// Returns after the first entry, so only values[0] is read.
					return;
				}
			}
		} else if (type == MessageType.SERVER_MSG_MONEY_SYNC.getValue()) {
			// userInfo.coins is updated in both cases. Flag 2 sets the panel's syncPending and
			// stores the amount in serverMoney. Any other flag writes the amount straight into the
			// panel's money.
			StateDataMessage r = new StateDataMessage(game);
			if (r.parse(data, size)) {
				final KeyedRecord m = r.getStateData();
				game.userInfo.coins = m.coins;
				game.screen.playController.sidePanel.refreshCoins();
				if (m.flags == 2) {
					game.screen.playController.playScreen.playPanel.syncPending = true;
					game.screen.playController.playScreen.playPanel.serverMoney = game.userInfo.coins;
				} else {
					game.screen.playController.playScreen.playPanel.money = game.userInfo.coins;
				}
			}
		} else if (type == MessageType.SERVER_MSG_MONEY_SYNC_FAIL.getValue()) {
			// Shows the minimum-bet notice and asks to leave the room. It sets awaitingReply,
			// which the SERVER_MSG_OUTROOM_RESULT branch clears.
			ResultDataMessage r = new ResultDataMessage(game);
			r.parse(data, size);
			game.activity.showNotice(R.string.BETTING_MIN);
			OutRoomRequest l = new OutRoomRequest(game);
			l.sendOutRoom();
			game.gConnection.send(l);
			game.awaitingReply = true;
		} else if (type == MessageType.SERVER_MSG_OUTROOM_RESULT.getValue()) {
			// Result 1 returns to E_PLAY_CHANNEL; every other result, listed or not, shows the
			// ROOM_DISABLE notice.
			LevelInfoMessage r = new LevelInfoMessage(game);
			if (r.decode(data, size)) {
				byte[] temp = new byte[4];
				r.readBytes(temp, 4);
				r.result = r.context.byteCodec.bytesToInt(temp);
				Arrays.fill(temp, (byte) 0);
				r.readBytes(temp, 4);
				r.stake = r.context.byteCodec.bytesToInt(temp);
			}
			int flag = r.result;
			GD.logDebug("SERVER_MSG_OUTROOM_RESULT Flag " + flag);
			switch (flag) {
			case 1:
				game.screen.playController.setState(PlayState.E_PLAY_CHANNEL);
				break;
			case -2:
				game.activity.showNotice(R.string.ROOM_DISABLE);
				break;
			case -3:
				game.activity.showNotice(R.string.ROOM_DISABLE);
				break;
			case -4:
				game.activity.showNotice(R.string.ROOM_DISABLE);
				break;
			case -5:
				game.activity.showNotice(R.string.ROOM_DISABLE);
				break;
			default:
				game.activity.showNotice(R.string.ROOM_DISABLE);
				break;
			}
			game.awaitingReply = false;
		} else if (type == MessageType.SLOT_MSG_ONE_PLAY_INFO.getValue()) {
			// Mode 0 feeds the main reel board and mode 1 the bonus board; other modes are
			// dropped. Each board keeps a requestId counter, an awaitingReply flag and a result
			// queue.
			BlockDataMessage r = new BlockDataMessage(game);
			if (r.parse(data, size)) {
				final FloatRecord m = r.getBlockInfo();
				if (m.mode == 0) {
					if (game.screen.playController.playScreen.ruleController.waiting) {
						game.screen.playController.playScreen.ruleController.waiting = game.screen.playController.playScreen.ruleController.waiting;
					}
					// While the board awaits a reply, only a result whose requestId matches is
					// used, and a mismatched one is discarded. With no pending reply, every result
					// is queued.
					if (game.screen.playController.playScreen.reelBoard.awaitingReply) {
						if (game.screen.playController.playScreen.reelBoard.requestId == m.requestId) {
							game.screen.playController.playScreen.reelBoard.awaitingReply = false;
							game.screen.playController.playScreen.reelBoard.requestId++;
							// Wraps the counter: from Integer.MAX_VALUE - 1, ++ gives MAX_VALUE
							// and % turns it into 0. This keeps a non-negative id within 0 to
							// MAX_VALUE - 1.
							game.screen.playController.playScreen.reelBoard.requestId %= Integer.MAX_VALUE;
							// When the queue already holds spinQueueSize or more entries, one is
							// taken before the add. With spinQueueSize 3 and three entries queued,
							// the count stays at three.
							if (game.screen.playController.playScreen.reelBoard.resultQueue.size() > game.spinQueueSize - 1) {
								game.screen.playController.playScreen.reelBoard.resultQueue.take();
							}
							game.screen.playController.playScreen.reelBoard.resultQueue.add(m);
							// A result with requestId -1 starts a spin immediately from the entry
							// taken off the queue. Its bet, target travel and reel offsets are
							// applied before startSpin.
							if (m.requestId == -1) {
								FloatRecord pop = (FloatRecord) game.screen.playController.playScreen.reelBoard.resultQueue.take();
								game.screen.playController.playScreen.reelBoard.setBet(pop.betValue, pop.lineCount);
								game.screen.playController.playScreen.reelBoard.setTargetTravel(pop.targetOffsets);
								game.screen.playController.playScreen.reelBoard.setReelOffsets(pop.reelOffsets);
								game.screen.playController.playScreen.reelBoard.startSpin();
								game.screen.playController.playScreen.reelBoard.cancelLineView();
								game.screen.playController.playScreen.reelBoard.startSpin();
							} else {
								// The first accepted result enables the play buttons and marks the
								// board ready. If the rule controller was waiting for a spin, that
								// spin starts now and the wait is cleared.
								if (!game.screen.playController.playScreen.reelBoard.ready) {
									game.screen.playController.playScreen.playButtons.enableAllButtons();
									game.screen.playController.playScreen.reelBoard.ready = true;
								}
								if (game.screen.playController.playScreen.ruleController.waiting) {
									game.screen.playController.playScreen.playButtons.startSpin(true);
									game.screen.playController.playScreen.ruleController.waiting = false;
								}
							}
						}
					} else {
						game.screen.playController.playScreen.reelBoard.requestId++;
						game.screen.playController.playScreen.reelBoard.requestId %= Integer.MAX_VALUE;
						if (game.screen.playController.playScreen.reelBoard.resultQueue.size() > game.spinQueueSize - 1) {
							game.screen.playController.playScreen.reelBoard.resultQueue.take();
						}
						game.screen.playController.playScreen.reelBoard.resultQueue.add(m);
						if (!game.screen.playController.playScreen.reelBoard.ready) {
							game.screen.playController.playScreen.playButtons.enableAllButtons();
							game.screen.playController.playScreen.reelBoard.ready = true;
						}
						if (game.screen.playController.playScreen.ruleController.waiting) {
							game.screen.playController.playScreen.playButtons.startSpin(true);
							game.screen.playController.playScreen.ruleController.waiting = false;
						}
					}
					// Once the board is ready, an idle rule controller moves to E_RULE_PLAY.
					if (game.screen.playController.playScreen.reelBoard.ready) {
						if (game.screen.playController.playScreen.ruleController.rule == RuleState.E_RULE_IDLE) {
							game.screen.playController.playScreen.ruleController.setRule(RuleState.E_RULE_PLAY);
						}
					}
				} else if (m.mode == 1) {
					// Uses the same matching, wrap-around and queue-limit steps with
					// bonusSpinQueueSize. It sets only the bonus board's ready flag and touches no
					// buttons or rule state.
					if (game.screen.playController.playScreen.bonusBoard.awaitingReply) {
						if (game.screen.playController.playScreen.bonusBoard.requestId == m.requestId) {
							game.screen.playController.playScreen.bonusBoard.awaitingReply = false;
							game.screen.playController.playScreen.bonusBoard.requestId++;
							game.screen.playController.playScreen.bonusBoard.requestId %= Integer.MAX_VALUE;
							if (game.screen.playController.playScreen.bonusBoard.resultQueue.size() > game.bonusSpinQueueSize - 1) {
								game.screen.playController.playScreen.bonusBoard.resultQueue.take();
							}
							game.screen.playController.playScreen.bonusBoard.resultQueue.add(m);
							if (m.requestId == -1) {
								FloatRecord pop = (FloatRecord) game.screen.playController.playScreen.bonusBoard.resultQueue.take();
								game.screen.playController.playScreen.bonusBoard.setBet(pop.betValue, pop.lineCount);
								game.screen.playController.playScreen.bonusBoard.setTargetTravel(pop.targetOffsets);
								game.screen.playController.playScreen.bonusBoard.setReelOffsets(pop.reelOffsets);
								game.screen.playController.playScreen.bonusBoard.startSpin();
								game.screen.playController.playScreen.bonusBoard.cancelLineView();
								game.screen.playController.playScreen.bonusBoard.startSpin();
							} else {
								if (!game.screen.playController.playScreen.bonusBoard.ready) {
									game.screen.playController.playScreen.bonusBoard.ready = true;
								}
							}
						}
					} else {
						game.screen.playController.playScreen.bonusBoard.requestId++;
						game.screen.playController.playScreen.bonusBoard.requestId %= Integer.MAX_VALUE;
						if (game.screen.playController.playScreen.bonusBoard.resultQueue.size() > game.bonusSpinQueueSize - 1) {
							game.screen.playController.playScreen.bonusBoard.resultQueue.take();
						}
						game.screen.playController.playScreen.bonusBoard.resultQueue.add(m);
						if (!game.screen.playController.playScreen.bonusBoard.ready) {
							game.screen.playController.playScreen.bonusBoard.ready = true;
						}
					}
				}
			}
		} else if (type == MessageType.MASTER_MSG_JACKPOTINFO.getValue()) {
			ValueReplyMessage r = new ValueReplyMessage(game);
			r.parse(data, size);
			// The jackpot amount is shown only while playing with a ready reel board; otherwise it
			// is parsed and dropped.
			if (game.screen.playController.state == PlayState.E_PLAY_PLAYING && game.screen.playController.playScreen.reelBoard.ready) {
				game.screen.playController.playScreen.playPanel.setJackpot(r.getAmount());
			}
		} else if (type == MessageType.SERVER_MSG_BUY_COIN.getValue()) {
			AccountInfoMessage r = new AccountInfoMessage(game);
			r.parse(data, size);
			final HashedRecord m = r.getAccount();
			// A positive coin amount is added and announced. Zero or less means an item was
			// granted. Its name is the item bytes turned into a String, and trim() also strips
			// trailing zero bytes because they sort below the space character.
			if (m.coins > 0) {
				game.screen.playController.sidePanel.addCoins(m.coins);
				game.screen.playController.sidePanel.refreshCoins();
				game.activity.showMessage("You have received " + String.valueOf(m.coins) + "P in Game Money.");
			} else {
				String key = new String(m.item).trim();
				game.activity.showMessage("You have received " + key + " Item.");
			}
			game.awaitingReply = false;
		} else if (type == MessageType.SERVER_MSG_GET_ITEM.getValue()) {
			CharArrayMessage r = new CharArrayMessage(game);
			r.parse(data, size);
		} else if (type == MessageType.SERVER_MSG_DATE.getValue()) {
			TimestampMessage r = new TimestampMessage(game);
			// Reads 8 bytes and turns them into r.timestamp with decodeLong.
			if (r.decode(data, size)) {
				byte[] temp = new byte[8];
				r.readBytes(temp, 8);
				r.timestamp = r.context.byteCodec.decodeLong(temp);
			}
		} else if (type == MessageType.MASTER_MSG_NOTICE.getValue()) {
			ItemListMessage r = new ItemListMessage(game);
			r.parse(data, size);
			final BufferRecord m = r.getItems();
			// The decoded notice goes onto the banner. hasNotice follows the banner's isEmpty(),
			// and showText runs either way.
			game.noticeText = game.byteCodec.decode(m.data);
			game.activity.noticeBanner.text = game.noticeText;
			if (game.activity.noticeBanner.isEmpty()) {
				game.hasNotice = false;
			} else {
				game.hasNotice = true;
			}
			game.activity.noticeBanner.showText();
		} else if (type == MessageType.SERVER_MSG_SHOP_ITEM_INFO.getValue()) {
			ObjectMessage r = new ObjectMessage(game);
			// Reads objectData.getSize() bytes into the record when decode succeeds. Otherwise m
			// keeps the record's contents from construction, and those are still copied.
			if (r.decode(data, size)) {
				byte[] bytes = r.objectData.save();
				r.readBytes(bytes, r.objectData.getSize());
				r.objectData.load(bytes);
			}
			final SizedBufferRecord m = r.objectData;
			// Copies the first shopItemCount flags, so both data arrays need at least that many
			// entries. Indices 0 to 4 then drive one shop button each.
			for (int i = 0; i < game.shopItemCount; i++)
				game.shopItemFlags.data[i] = m.data[i];
			// Only a flag of exactly 1 enables its button; any other value disables it.
			if (game.shopItemFlags.data[0] == 1) {
				game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C10K.getIndex()].setEnabled(true);
			} else {
				game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C10K.getIndex()].setEnabled(false);
			}
			if (game.shopItemFlags.data[1] == 1) {
				game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C30K.getIndex()].setEnabled(true);
			} else {
				game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C30K.getIndex()].setEnabled(false);
			}
			if (game.shopItemFlags.data[2] == 1) {
				game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C50K.getIndex()].setEnabled(true);
			} else {
				game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C50K.getIndex()].setEnabled(false);
			}
			if (game.shopItemFlags.data[3] == 1) {
				game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C100K.getIndex()].setEnabled(true);
			} else {
				game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_C100K.getIndex()].setEnabled(false);
			}
			if (game.shopItemFlags.data[4] == 1) {
				game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_RANDOM_COIN.getIndex()].setEnabled(true);
			} else {
				game.screen.buttons[ButtonObject.E_BTNOBJ_SHOP_RANDOM_COIN.getIndex()].setEnabled(false);
			}
		}
	}

	/**
	 * Polls the primary connection before the secondary and skips a null one, so this can run
	 * before either connection is opened or after resetConnections.
	 */
	public final void pollConnections() {
		if (game.mConnection != null) {
			game.mConnection.pollPackets();
		}
		if (game.gConnection != null) {
			game.gConnection.pollPackets();
		}
	}

	/**
	 * Resets serverConfig, fetches the gate document, and maps each child of an api-value root
	 * onto a config field by matching its tag against game.gateKeys 0 to 11. Only an element's
	 * first child is read as its value, and elements with no child are skipped. Any parse or
	 * number error is logged and ends the loop, keeping the fields set so far.
	 */
	public final void loadGateConfig() {
		game.serverConfig.reset();
		game.gateUrl = "http://games.example/ibc_client/gate_client_gslot1.asp";
		fetchXml(game.gateUrl);
		String response = game.httpResponse;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			byte[] bytes = response.getBytes("UTF-8");
			Element element = db.parse(new ByteArrayInputStream(bytes)).getDocumentElement();
			String rootTag = element.getNodeName();
			NodeList childNodes;
			if (rootTag.equals("api-value")) {
				childNodes = element.getChildNodes();
				int nodeCount = childNodes.getLength();
				StringBuffer buf = new StringBuffer();
				for (int t = 0; t < nodeCount; t++) {
					Node cdNode = childNodes.item(t);
					if (cdNode != null) {
						Node cdTextNode = cdNode.getFirstChild();
						if (cdTextNode != null) {
							String key = cdNode.getNodeName();
							String value = cdTextNode.getNodeValue();
							if (key.equals(game.gateKeys[0])) {
								game.serverConfig.mHost = value;
							} else if (key.equals(game.gateKeys[1])) {
								// Integer.valueOf throws on a non-numeric port, and the outer
								// catch then ends the whole loop.
								game.serverConfig.mPort = Integer.valueOf(value);
							} else if (key.equals(game.gateKeys[2])) {
								game.serverConfig.gHost = value;
							} else if (key.equals(game.gateKeys[3])) {
								game.serverConfig.gPort = Integer.valueOf(value);
							} else if (key.equals(game.gateKeys[4])) {
								game.serverConfig.rankUrl = value;
							} else if (key.equals(game.gateKeys[5])) {
								game.serverConfig.gameCodeBoard = value;
							} else if (key.equals(game.gateKeys[6])) {
								game.serverConfig.gameCodeFree = value;
							} else if (key.equals(game.gateKeys[7])) {
								game.serverConfig.gameCodeSponsor = value;
							} else if (key.equals(game.gateKeys[8])) {
								game.serverConfig.gameCodeCoupon = value;
							} else if (key.equals(game.gateKeys[9])) {
								game.serverConfig.noticeUrl = value;
							} else if (key.equals(game.gateKeys[10])) {
								game.serverConfig.supportUrl = value;
							} else if (key.equals(game.gateKeys[11])) {
								// dotted version string, e.g. "1.2.3" -> 123
								StringTokenizer st = new StringTokenizer(value, ".");
								int i;
								int n = st.countTokens();
								// Each token is multiplied by a power of 10 that grows from the
								// right, so 1.10 becomes 10 + 1 * 10 = 20. A non-numeric token
								// throws and leaves minVersion partly summed. A result of 0 makes
								// the check in dispatchMessage accept any client.
								if (n > 0) {
									String[] chunk = new String[n];
									i = 0;
									while (st.hasMoreElements()) {
										chunk[i++] = st.nextToken();
									}
									int mult = 1;
									game.serverConfig.minVersion = 0;
									for (i = chunk.length - 1; i >= 0; i--) {
										game.serverConfig.minVersion += Integer.valueOf(chunk[i]).intValue() * mult;
										mult *= 10;
									}
								}
							}
							// Every element with a child is logged, whether or not its tag matched
							// a key.
							buf.append(key + " " + value + "\r\n");
						}
					}
				}
				GD.logDebug(buf.toString());
			}
		} catch (Exception e) {
			GD.logError(e.getMessage());
		}
		// Blanking the shared response means that if the next fetch fails, its caller parses an
		// empty string instead of this response again.
		game.httpResponse = "";
	}

	/**
	 * Uses the same fetch-and-parse steps as loadGateConfig, but looks each tag up in
	 * game.gameListKeys and stores its value at the same index of sisterGamePackages. The first
	 * matching key wins, and unmatched tags are only logged.
	 */
	public final void loadGameList() {
		fetchXml("http://www.games.example/gamelist/all.asp");
		String response = game.httpResponse;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			byte[] bytes = response.getBytes("UTF-8");
			Element element = db.parse(new ByteArrayInputStream(bytes)).getDocumentElement();
			String rootTag = element.getNodeName();
			NodeList childNodes;
			if (rootTag.equals("api-value")) {
				childNodes = element.getChildNodes();
				int nodeCount = childNodes.getLength();
				StringBuffer buf = new StringBuffer();
				for (int t = 0; t < nodeCount; t++) {
					Node cdNode = childNodes.item(t);
					if (cdNode != null) {
						Node cdTextNode = cdNode.getFirstChild();
						if (cdTextNode != null) {
							String key = cdNode.getNodeName();
							String value = cdTextNode.getNodeValue();
							for (int j = 0; j < game.gameListKeys.length; j++) {
								String str = game.gameListKeys[j];
								if (key.equals(str)) {
									game.sisterGamePackages[j] = value;
									break;
								}
							}
							buf.append(key + " " + value + "\r\n");
						}
					}
				}
				GD.logDebug(buf.toString());
			}
		} catch (Exception e) {
			GD.logError(e.getMessage());
		}
		game.httpResponse = "";
	}

	/**
	 * Closes an open primary connection, reuses the object or creates one, sets mode 0 and
	 * connects. Returns true only when connect() succeeds, and otherwise shows the network error.
	 */
	public final boolean connectPrimary() {
		boolean done = false;
		if (game.mConnection != null && game.mConnection.connected) {
			game.mConnection.close();
		}
		if (game.mConnection != null) {
			if (game.mConnection.connected) {
				game.mConnection.close();
			}
			// mClosed is cleared on reuse before the connect attempt, so it stays false even if
			// the attempt fails.
			game.mClosed = false;
		} else {
			if (game.mConnection == null) {
				game.mConnection = new NetworkConnection(game);
			}
		}
		game.mConnection.setMode(0);
		if (game.mConnection.connect()) {
			game.mClosed = false;
			done = true;
		} else {
			game.activity.showError(R.string.NETWORK_NOT_USE);
		}
		return done;
	}

	/**
	 * Mirrors connectPrimary for gConnection in mode 1. It returns nothing, so a failed connect is
	 * reported only through the error dialog.
	 */
	public final void connectSecondary() {
		if (game.gConnection != null && game.gConnection.connected) {
			game.gConnection.close();
		}
		if (game.gConnection != null) {
			if (game.gConnection.connected) {
				game.gConnection.close();
			}
			game.gClosed = false;
		} else {
			if (game.gConnection == null) {
				game.gConnection = new NetworkConnection(game);
			}
		}
		game.gConnection.setMode(1);
		if (game.gConnection.connect()) {
			game.gClosed = false;
		} else {
			game.activity.showError(R.string.NETWORK_NOT_USE);
		}
	}

}
