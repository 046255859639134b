/*
 * Game server stand-in (test scope). It stands for the game's servers, which can't be had: the gate and game-list
 * pages (HTTP, XML) and the "m" and "g" game servers (TCP), all on free loopback ports. It speaks the protocol as the
 * client's own code defines it (net.PacketHeader/PacketBuffer, message.*, state.* records, net.NetworkDispatcher)
 * and keeps the money in step with the wins the client counts by its own rules (SlotRules). Accounts live in memory.
 *
 * Use: new GameServer(), set the public fields, start(); point the app's HTTP at it with the JVM's
 * http.proxyHost=127.0.0.1 / http.proxyPort=httpPort() (useAsProxy() does that); stop() ends it.
 */
package com.vp.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.vp.vslot1.net.MessageType;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {
	static final Charset UTF8 = Charset.forName("UTF-8");

	/** Game version in VERSION_CHECK (m) and SERVER_VERSION_CHECK (g); the client wants 100. */
	public int gameVersion = 100;
	/** Answer to the client's CONNECTION_CHECK: 600 is right, -1 gives NETWORK_NOT_USE, others VERSION_FAIL. */
	public int gameCode = 600;
	/** Gate min_version ("a.b.c", read as abc); above the app's versionCode the client shows VERSION_FAIL. */
	public String minVersion = "0";
	/** Result of CLIENT_MSG_NEW_LOGIN (the start-up login with no ID): 1 lets a guest into the channel. */
	public int newLoginResult = 1;
	/** When not 0, every CLIENT_MSG_LOGIN gets this result (-2 CONNECT_CHECK, -4 LOGIN_INFO_FAIL ...). */
	public int loginResult = 0;
	/** Coins of a member who joins; coins of the start-up guest. */
	public int startCoins = 10000;
	public int guestCoins = 0;
	/** GAME_MSG_FIRST_SETUP: room minimum, lobby minimum, the three bonus free-spin counts. */
	public int roomMinMoney = 100;
	public int lobbyMinMoney = 10;
	public int[] bonusPlayCounts = { 5, 10, 15 };
	/** SERVER_MSG_SHOP_ITEM_INFO: 1 enables C10K, C30K, C50K, C100K, RANDOM_COIN. */
	public byte[] shopItems = { 1, 1, 1, 1, 1 };
	/** Coins credited for a billing product id (CLIENT_MSG_BUY_COIN2); other ids are answered as an item. */
	public final Map<String, Integer> coinPacks = new HashMap<String, Integer>();
	/** Notice text (MASTER_MSG_NOTICE) sent when the client asks for it. */
	public String notice = "Welcome to the slot test server.";
	/** Symbol-10 count from which the client pays the event win (GD.eventMinCount). */
	public int eventMin = 3;
	/** Spin results sent ahead after a betting request (the client keeps up to GD.spinQueueSize / bonusSpinQueueSize). */
	public int queueDepth = 2;
	/** When set, every spin result stops on these top-row strip positions (one per reel, 0..31). */
	public int[] fixedStops = null;
	/** Package names of the game list, tags GD.gameListKeys. */
	public String[] games = { "com.example.game1", "com.example.game2", "com.example.game3", "com.example.game4",
			"com.example.game5" };
	/** Milliseconds the g server waits before it answers COMM_MSG_ANTENA_CHECK (a slow network). */
	public volatile long antennaDelayMs = 0;
	/** Print every packet in and out (also with -Dserver.verbose=true). */
	public boolean verbose = Boolean.getBoolean("server.verbose");
	/** What the clients sent, "m NAME" or "g NAME" (MessageType names), in order. */
	public final List<String> received = new CopyOnWriteArrayList<String>();

	/** The gate's tags (GD.gateKeys) and the game list's (GD.gameListKeys). */
	static final String[] SERVER_KEYS = { "m_host", "m_port", "g_host", "g_port", "rank_url", "board_url", "free_url",
			"sponsor_url", "coupon_url", "notice_url", "support_url", "min_version" };
	static final String[] GAME_NAMES = { "game1", "game2", "game3", "game4", "game5" };

	static final class Account {
		String id;
		String password;
		String nickname;
		String email;
		int coins;
		int seq;
	}

	final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	final List<Conn> conns = new CopyOnWriteArrayList<Conn>();
	Random random = new Random();
	int nextSeq = 1;
	int nextRoom = 1;
	HttpServer http;
	ServerSocket mServer;
	ServerSocket gServer;

	/** A server with the coin packs of the shop's product ids and one account: demo / demo1234, 100000 coins. */
	public GameServer() {
		coinPacks.put("tcoin_1000", 1000);
		coinPacks.put("tcoin_10000", 10000);
		coinPacks.put("tcoin_30000", 30000);
		coinPacks.put("tcoin_50000", 50000);
		coinPacks.put("tcoin_100000", 100000);
		addAccount("demo", "demo1234", 100000);
	}

	// ------------------------------------------------------------------ control

	public void start() throws IOException {
		start(0, 0, 0);
	}

	public void start(int httpPort, int mPort, int gPort) throws IOException {
		InetAddress lo = InetAddress.getLoopbackAddress();
		mServer = new ServerSocket(mPort, 50, lo);
		gServer = new ServerSocket(gPort, 50, lo);
		http = HttpServer.create(new InetSocketAddress(lo, httpPort), 0);
		http.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				answerHttp(ex);
			}
		});
		http.start();
		accept(mServer, false);
		accept(gServer, true);
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
		}
		close(mServer);
		close(gServer);
		dropConnections();
	}

	public int httpPort() {
		return http.getAddress().getPort();
	}

	public int mPort() {
		return mServer.getLocalPort();
	}

	public int gPort() {
		return gServer.getLocalPort();
	}

	/** Sends this JVM's HTTP through the stand-in (http.proxyHost / http.proxyPort). */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(httpPort()));
	}

	/** Fixed seed for the spin results. */
	public void setSeed(long seed) {
		random = new Random(seed);
	}

	public synchronized void addAccount(String id, String password, int coins) {
		Account a = new Account();
		a.id = id;
		a.password = password;
		a.nickname = id;
		a.email = "";
		a.coins = coins;
		a.seq = nextSeq++;
		accounts.put(id, a);
	}

	public synchronized boolean hasAccount(String id) {
		return accounts.containsKey(id);
	}

	public synchronized void setCoins(String id, int coins) {
		accounts.get(id).coins = coins;
	}

	/** Coins the server holds for an account, -1 if there is none. */
	public synchronized int getCoins(String id) {
		Account a = accounts.get(id);
		return a == null ? -1 : a.coins;
	}

	/** Sets the notice text and sends it to every g connection at once. */
	public void sendNotice(String text) {
		notice = text;
		for (Conn c : conns) {
			if (c.game) {
				c.send(MessageType.MASTER_MSG_NOTICE, noticeRecord());
			}
		}
	}

	/** Server maintenance: COMM_MSG_SERVER_CHECKEXIT on every g connection. */
	public void sendCheckExit() {
		for (Conn c : conns) {
			if (c.game) {
				c.send(MessageType.COMM_MSG_SERVER_CHECKEXIT, new byte[0]);
			}
		}
	}

	/** COMM_MSG_CHECK_PING on every g connection (the client answers with one). */
	public void sendPing() {
		for (Conn c : conns) {
			if (c.game) {
				c.send(MessageType.COMM_MSG_CHECK_PING, new byte[0]);
			}
		}
	}

	/** Closes every m and g connection (the client sees the network lost). */
	public void dropConnections() {
		for (Conn c : conns) {
			c.close();
		}
	}

	/** Resets every m and g connection (the client's reads fail, as when the line drops). */
	public void resetConnections() throws IOException {
		for (Conn c : conns) {
			c.socket.setSoLinger(true, 0);
			c.close();
		}
	}

	/** Closes the g connections only. */
	public void dropGame() {
		for (Conn c : conns) {
			if (c.game) {
				c.close();
			}
		}
	}

	/** Waits up to timeoutMs for an entry of `received` ("g SLOT_MSG_ACTION_SPIN" ...) from index `from` on. */
	public boolean awaitReceived(String entry, int from, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		do {
			for (int i = from; i < received.size(); i++) {
				if (received.get(i).equals(entry)) {
					return true;
				}
			}
			Thread.sleep(10);
		} while (System.currentTimeMillis() < end);
		return false;
	}

	// ------------------------------------------------------------------ HTTP

	void answerHttp(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String type = "text/xml; charset=utf-8";
		StringBuilder sb = new StringBuilder();
		if (path.endsWith("/gate_client_gslot1.asp")) {
			String page = "http://127.0.0.1:" + httpPort() + "/page/";
			String[] values = { "127.0.0.1", String.valueOf(mPort()), "127.0.0.1", String.valueOf(gPort()),
					page + "rank", page + "board", page + "free", page + "sponsor", page + "coupon",
					page + "notice", page + "support", minVersion };
			sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><api-value>");
			for (int i = 0; i < SERVER_KEYS.length; i++) {
				sb.append('<').append(SERVER_KEYS[i]).append('>').append(values[i]);
				sb.append("</").append(SERVER_KEYS[i]).append('>');
			}
			sb.append("</api-value>");
		} else if (path.endsWith("/gamelist/all.asp")) {
			sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><api-value>");
			for (int i = 0; i < GAME_NAMES.length && i < games.length; i++) {
				sb.append('<').append(GAME_NAMES[i]).append('>').append(games[i]);
				sb.append("</").append(GAME_NAMES[i]).append('>');
			}
			sb.append("</api-value>");
		} else {
			type = "text/html; charset=utf-8";
			sb.append("<html><body><h1>").append(path).append("</h1><p>Test server page.</p></body></html>");
		}
		byte[] body = sb.toString().getBytes(UTF8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	// ------------------------------------------------------------------ TCP

	void accept(final ServerSocket server, final boolean game) {
		Thread t = new Thread(new Runnable() {
			public void run() {
				while (!server.isClosed()) {
					try {
						Socket s = server.accept();
						s.setTcpNoDelay(true);
						Conn c = new Conn(s, game);
						conns.add(c);
						Thread r = new Thread(c, (game ? "g" : "m") + "-conn");
						r.setDaemon(true);
						r.start();
					} catch (IOException e) {
						// closed
					}
				}
			}
		}, (game ? "g" : "m") + "-accept");
		t.setDaemon(true);
		t.start();
	}

	static void close(ServerSocket s) {
		try {
			if (s != null) {
				s.close();
			}
		} catch (IOException e) {
			// already closed
		}
	}

	static MessageType typeOf(int id) {
		for (MessageType t : MessageType.values()) {
			if (t.getValue() == id) {
				return t;
			}
		}
		return MessageType.MSG_NULL;
	}

	/** One client connection, m or g, read on its own thread. */
	final class Conn implements Runnable {
		final Socket socket;
		final boolean game;
		OutputStream out;
		int sequence = 0;
		Account account;
		/** Per reel mode (0 main reels, 1 bonus reels): next record number, offsets, results not yet spun. */
		final int[] nextFlags = new int[2];
		final float[][] issuedOffsets = new float[2][];
		final float[][] spunOffsets = new float[2][];
		final List<Map<Integer, int[]>> issued = new ArrayList<Map<Integer, int[]>>();

		Conn(Socket socket, boolean game) throws IOException {
			this.socket = socket;
			this.game = game;
			this.out = socket.getOutputStream();
			issued.add(new HashMap<Integer, int[]>());
			issued.add(new HashMap<Integer, int[]>());
		}

		public void run() {
			try {
				if (game) {
					send(MessageType.COMM_MSG_SERVER_VERSION_CHECK, ints(gameVersion));
				} else {
					send(MessageType.COMM_MSG_VERSION_CHECK, ints(gameVersion));
				}
				DataInputStream in = new DataInputStream(socket.getInputStream());
				byte[] head = new byte[Packet.HEADER];
				in.readFully(head);
				while (true) {
					ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
					if (h.getShort(0) != Packet.MAGIC) {
						// out of step: skip one byte, as the client does
						System.arraycopy(head, 1, head, 0, Packet.HEADER - 1);
						head[Packet.HEADER - 1] = in.readByte();
						continue;
					}
					int length = h.getInt(4);
					if (length < 0 || length > Packet.MAX - Packet.HEADER) {
						break;
					}
					byte[] payload = new byte[length];
					in.readFully(payload);
					Packet p = Packet.decode(head, payload);
					if (p == null) {
						log("bad checksum");
					} else {
						try {
							handle(typeOf(p.signal), ByteBuffer.wrap(p.payload).order(ByteOrder.LITTLE_ENDIAN));
						} catch (RuntimeException e) {
							log("bad packet: " + e);
						}
					}
					in.readFully(head);
				}
			} catch (IOException e) {
				// closed by either side
			} finally {
				close();
			}
		}

		void log(String what) {
			if (verbose) {
				System.out.println("[server " + (game ? "g" : "m") + "] " + what);
			}
		}

		synchronized void send(MessageType type, byte[] payload) {
			sequence++;
			log("-> " + type + " " + payload.length);
			try {
				out.write(Packet.encode(type.getValue(), sequence, payload));
				out.flush();
			} catch (IOException e) {
				log("send failed: " + e);
			}
		}

		void close() {
			conns.remove(this);
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}

		void handle(MessageType type, ByteBuffer in) {
			received.add((game ? "g " : "m ") + type);
			log("<- " + type + " " + in.remaining());
			switch (type) {
			case COMM_MSG_CONNECTION_CHECK:
				send(MessageType.COMM_MSG_CONNECTION_CHECK, ints(gameCode));
				break;
			case CLIENT_MSG_JOIN_MEMBER:
				send(MessageType.SERVER_MSG_JOINMEMBER_RESULT, ints(join(in)));
				break;
			case CLIENT_MSG_NEW_LOGIN:
				if (newLoginResult == 1) {
					account = new Account();
					account.id = "";
					account.password = "";
					account.nickname = "Guest";
					account.email = "";
					account.coins = guestCoins;
					account.seq = 0;
				}
				loggedIn(newLoginResult);
				break;
			case CLIENT_MSG_LOGIN: {
				String id = text(in, 32);
				String password = text(in, 32);
				int result;
				synchronized (GameServer.this) {
					Account a = accounts.get(id);
					result = loginResult != 0 ? loginResult : a == null ? -1 : !a.password.equals(password) ? -4 : 1;
					if (result == 1) {
						account = a;
					}
				}
				loggedIn(result);
				break;
			}
			case COMM_MSG_NOTICE:
				send(MessageType.MASTER_MSG_NOTICE, noticeRecord());
				break;
			case CLIENT_MSG_SHOP_ITEM_INFO: {
				byte[] b = new byte[8];
				System.arraycopy(shopItems, 0, b, 0, Math.min(5, shopItems.length));
				send(MessageType.SERVER_MSG_SHOP_ITEM_INFO, b);
				break;
			}
			case CLIENT_MSG_GETLOBBY_INFO:
				sendLobby();
				break;
			case CLIENT_MSG_MAKEROOM: {
				int kind = in.getInt();
				ByteBuffer b = buffer(24);
				if (kind == 0 || kind == 1) {
					b.putInt(1);
					b.putInt(nextRoom++);
					b.putInt(kind);
				} else {
					b.putInt(-1);
				}
				send(MessageType.SERVER_MSG_MAKEROOM_RESULT, b.array());
				break;
			}
			case CLIENT_MSG_OUTROOM:
				send(MessageType.SERVER_MSG_OUTROOM_RESULT, ints(1, 0));
				break;
			case SLOT_MSG_ACTION_BETTING:
				betting(in.getInt(), in.getInt(), in.getInt(), in.getInt());
				break;
			case SLOT_MSG_ACTION_SPIN:
				spin(in.getInt(), in.getInt(), in.getInt(), in.getInt());
				break;
			case COMM_MSG_ANTENA_CHECK:
				if (antennaDelayMs > 0) {
					try {
						Thread.sleep(antennaDelayMs);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
				send(MessageType.COMM_MSG_ANTENA_CHECK, ints(in.getInt()));
				break;
			case CLIENT_MSG_BUY_COIN2:
				buyCoin(text(in, 32));
				break;
			default:
				break;
			}
		}

		/** SERVER_MSG_JOINMEMBER_RESULT code: 0 joined, 2 ID_DUPLICATE, 3 BLANK_ENTRY, 4 NICK_DUPLICATE. */
		int join(ByteBuffer in) {
			String id = text(in, 32);
			String password = text(in, 32);
			String nickname = text(in, 32);
			String mail = text(in, 64);
			int bar = mail.indexOf("|A");
			String email = bar < 0 ? mail : mail.substring(0, bar);
			if (id.trim().length() == 0 || password.trim().length() == 0 || nickname.trim().length() == 0
					|| email.trim().length() == 0) {
				return 3;
			}
			synchronized (GameServer.this) {
				if (accounts.containsKey(id)) {
					return 2;
				}
				for (Account a : accounts.values()) {
					if (a.nickname.equals(nickname)) {
						return 4;
					}
				}
				addAccount(id, password, startCoins);
				accounts.get(id).nickname = nickname;
				accounts.get(id).email = email;
			}
			return 0;
		}

		/** SERVER_MSG_CLIENT_LOGIN_RESULT, and on success the lobby money and the room limits. */
		void loggedIn(int result) {
			ByteBuffer b = buffer(8 + 280);
			b.putInt(result);
			b.putInt(0);
			if (result == 1) {
				b.put(userRecord(account));
			}
			send(MessageType.SERVER_MSG_CLIENT_LOGIN_RESULT, b.array());
			if (result == 1) {
				sendLobby();
				ByteBuffer s = buffer(20);
				s.putInt(roomMinMoney);
				s.putInt(lobbyMinMoney);
				for (int i = 0; i < 3; i++) {
					s.putInt(bonusPlayCounts[i]);
				}
				send(MessageType.GAME_MSG_FIRST_SETUP, s.array());
			}
		}

		/** SERVER_MSG_GETLOBBY_RESULT: coins and the seven stats. */
		void sendLobby() {
			ByteBuffer b = buffer(32);
			b.putInt(coins());
			for (int v : stats()) {
				b.putInt(v);
			}
			send(MessageType.SERVER_MSG_GETLOBBY_RESULT, b.array());
		}

		int coins() {
			synchronized (GameServer.this) {
				return account == null ? 0 : account.coins;
			}
		}

		/**
		 * Betting request: mode 0 main reels, 1 bonus reels; request -1 starts the reels over (the first answer
		 * is the resting layout), otherwise the answers are numbered from the request. The money is synced when
		 * play starts.
		 */
		void betting(int mode, int request, int bet, int lines) {
			log("   betting mode " + mode + " request " + request + " bet " + bet + " lines " + lines);
			mode = mode == 1 ? 1 : 0;
			int count = queueDepth;
			if (request == -1) {
				issued.get(mode).clear();
				count++;
				if (mode == 0) {
					sendMoney(0);
				}
			} else if (spunOffsets[mode] != null) {
				issuedOffsets[mode] = spunOffsets[mode].clone();
			}
			nextFlags[mode] = request;
			for (int i = 0; i < count; i++) {
				sendPlay(mode, bet, lines);
			}
		}

		/** SLOT_MSG_ONE_PLAY_INFO: the next spin result of a reel mode for this bet and line count. */
		void sendPlay(int mode, int bet, int lines) {
			int flags = nextFlags[mode]++;
			int[] stops = new int[SlotRules.REELS];
			for (int r = 0; r < SlotRules.REELS; r++) {
				stops[r] = fixedStops != null ? fixedStops[r] : random.nextInt(SlotRules.STRIP);
			}
			float[] to = new float[SlotRules.REELS];
			float[] travel = new float[SlotRules.REELS];
			for (int r = 0; r < SlotRules.REELS; r++) {
				to[r] = SlotRules.offsetFor(stops[r]);
			}
			// the resting layout is shown where it is set; later results start where the one before stopped
			float[] from = flags == -1 || issuedOffsets[mode] == null ? to : issuedOffsets[mode];
			for (int r = 0; r < SlotRules.REELS; r++) {
				travel[r] = SlotRules.travel(from[r], to[r], r);
			}
			issuedOffsets[mode] = to;
			if (flags == -1) {
				spunOffsets[mode] = to;
			}
			issued.get(mode).put(flags, stops);
			ByteBuffer b = buffer(72);
			b.putInt(mode);
			b.putInt(flags);
			b.putInt(bet);
			b.putInt(lines);
			for (float f : from) {
				b.putFloat(f);
			}
			for (float f : travel) {
				b.putFloat(f);
			}
			b.putInt(SlotRules.win(stops, bet, lines, eventMin));
			send(MessageType.SLOT_MSG_ONE_PLAY_INFO, b.array());
		}

		/**
		 * The reels of a result were let go: pay the bet, add the win the client will count, sync the money
		 * (flags 2: the client applies it once the reels stop), send one more result. Not enough coins for the
		 * bet: the coins held (flags 0) and SERVER_MSG_MONEY_SYNC_FAIL (the client then leaves the room).
		 */
		void spin(int mode, int flags, int bet, int lines) {
			log("   spin mode " + mode + " result " + flags + " bet " + bet + " lines " + lines);
			mode = mode == 1 ? 1 : 0;
			int[] stops = issued.get(mode).remove(flags);
			int cost = bet * lines;
			synchronized (GameServer.this) {
				if (account == null || account.coins < cost) {
					sendMoney(0);
					send(MessageType.SERVER_MSG_MONEY_SYNC_FAIL, ints(0, 0));
					return;
				}
				account.coins -= cost;
				if (stops != null) {
					account.coins += SlotRules.win(stops, bet, lines, eventMin);
				}
			}
			if (stops != null) {
				float[] at = new float[SlotRules.REELS];
				for (int r = 0; r < SlotRules.REELS; r++) {
					at[r] = SlotRules.offsetFor(stops[r]);
				}
				spunOffsets[mode] = at;
			}
			sendMoney(2);
			sendPlay(mode, bet, lines);
		}

		/** SERVER_MSG_MONEY_SYNC: user ID, coins, flags (0 at once, 2 after the spin's win is shown). */
		void sendMoney(int flags) {
			ByteBuffer b = buffer(40);
			b.put(fixed(account == null ? "" : account.id, 32));
			b.putInt(coins());
			b.putInt(flags);
			send(MessageType.SERVER_MSG_MONEY_SYNC, b.array());
		}

		/** CLIENT_MSG_BUY_COIN2 after a billing purchase: credit the product's coins, SERVER_MSG_BUY_COIN. */
		void buyCoin(String product) {
			Integer amount = coinPacks.get(product);
			int n = amount == null ? 0 : amount.intValue();
			synchronized (GameServer.this) {
				if (account != null) {
					account.coins += n;
				}
			}
			ByteBuffer b = buffer(36);
			b.put(fixed(product, 32));
			b.putInt(n);
			send(MessageType.SERVER_MSG_BUY_COIN, b.array());
		}
	}

	// ------------------------------------------------------------------ records

	/**
	 * The 280-byte user record (state.StateBlock) of the login result: sequence = user number, coins,
	 * webCert = web certificate, hashKey = login ID, nickname, label, stats = the seven stats.
	 */
	byte[] userRecord(Account a) {
		ByteBuffer b = buffer(280);
		synchronized (this) {
			b.putInt(a.seq);
			b.putInt(a.coins);
			b.putInt(0);
			b.put(fixed("cert" + a.seq, 64));
			b.put(fixed(a.id, 32));
			b.put(fixed(a.nickname, 32));
			b.put(fixed(a.id.length() == 0 ? "Guest" : "Member", 32));
			b.put(new byte[64]);
		}
		for (int v : stats()) {
			b.putInt(v);
		}
		return b.array();
	}

	/** The user's seven stats: option flags 0..2 off, bingo hits (5) 0, level (6) 1. */
	static int[] stats() {
		return new int[] { 0, 0, 0, 0, 0, 0, 1 };
	}

	byte[] noticeRecord() {
		byte[] text = notice.getBytes(UTF8);
		byte[] b = new byte[2000];
		System.arraycopy(text, 0, b, 0, Math.min(text.length, 1999));
		return b;
	}

	static ByteBuffer buffer(int size) {
		return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
	}

	static byte[] ints(int... values) {
		ByteBuffer b = buffer(4 * values.length);
		for (int v : values) {
			b.putInt(v);
		}
		return b.array();
	}

	/** A string as the client writes one: UTF-8, NUL-padded to the field length. */
	static byte[] fixed(String s, int length) {
		byte[] b = new byte[length];
		byte[] t = s.getBytes(UTF8);
		System.arraycopy(t, 0, b, 0, Math.min(t.length, length));
		return b;
	}

	/** Reads a NUL-padded UTF-8 field of the given length. */
	static String text(ByteBuffer in, int length) {
		byte[] b = new byte[length];
		in.get(b);
		int n = 0;
		while (n < length && b[n] != 0) {
			n++;
		}
		return new String(b, 0, n, UTF8);
	}

	// ------------------------------------------------------------------ main

	/**
	 * Runs the stand-in by itself: GameServer [httpPort mPort gPort]. Reads commands from standard input:
	 * notice TEXT, exit (maintenance), ping, drop, coins ID N, seed N, quit.
	 */
	public static void main(String[] args) throws Exception {
		GameServer s = new GameServer();
		s.verbose = true;
		if (args.length >= 3) {
			s.start(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
		} else {
			s.start();
		}
		System.out.println("http.proxyHost=127.0.0.1 http.proxyPort=" + s.httpPort() + " m=" + s.mPort() + " g="
				+ s.gPort());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			String[] w = line.trim().split("\\s+", 2);
			if (w[0].equals("notice") && w.length > 1) {
				s.sendNotice(w[1]);
			} else if (w[0].equals("exit")) {
				s.sendCheckExit();
			} else if (w[0].equals("ping")) {
				s.sendPing();
			} else if (w[0].equals("drop")) {
				s.dropConnections();
			} else if (w[0].equals("coins") && w.length > 1) {
				String[] v = w[1].split("\\s+");
				s.setCoins(v[0], Integer.parseInt(v[1]));
			} else if (w[0].equals("seed") && w.length > 1) {
				s.setSeed(Long.parseLong(w[1]));
			} else if (w[0].equals("quit")) {
				break;
			}
		}
		s.stop();
	}
}
