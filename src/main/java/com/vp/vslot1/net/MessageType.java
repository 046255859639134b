/*
 * Enumerates the packet signals exchanged with the server, grouped by the prefixes COMM, CLIENT,
 * SERVER, GAME, SLOT and MASTER. Each constant passes the next value of a shared counter to its
 * constructor, so its number follows from its position in the list. getValue hands that number
 * out.
 */
package com.vp.vslot1.net;

/**
 * Packet signal ids, taken from Counter in declaration order: MSG_NULL is 0, the rest 1 to 41.
 * The server uses the same numbers, so adding or moving a line changes the protocol.
 */
public enum MessageType {
	/**
	 * Constants are built in declaration order, and the post-increment gives each one the
	 * counter's value before its own line adds one.
	 */
	MSG_NULL(Counter.counter++),
	COMM_MSG_CHECK_PING(Counter.counter++),
	COMM_MSG_VERSION_CHECK(Counter.counter++),
	COMM_MSG_SERVER_VERSION_CHECK(Counter.counter++),
	COMM_MSG_CONNECTION_CHECK(Counter.counter++),
	COMM_MSG_NOTICE(Counter.counter++),
	COMM_MSG_SERVER_CHECKEXIT(Counter.counter++),
	COMM_MSG_ANTENA_CHECK(Counter.counter++),
	CLIENT_MSG_JOIN_MEMBER(Counter.counter++),
	CLIENT_MSG_NEW_LOGIN(Counter.counter++),
	CLIENT_MSG_LOGIN(Counter.counter++),
	CLIENT_MSG_SHOP_ITEM_INFO(Counter.counter++),
	CLIENT_MSG_GETLOBBY_INFO(Counter.counter++),
	CLIENT_MSG_MAKEROOM(Counter.counter++),
	CLIENT_MSG_OUTROOM(Counter.counter++),
	CLIENT_MSG_BUY_COIN2(Counter.counter++),
	SERVER_MSG_JOINMEMBER_RESULT(Counter.counter++),
	SERVER_MSG_CLIENT_LOGIN_RESULT(Counter.counter++),
	SERVER_MSG_GETLOBBY_RESULT(Counter.counter++),
	SERVER_MSG_JOIN_LOBBY(Counter.counter++),
	SERVER_MSG_OUT_LOBBY(Counter.counter++),
	SERVER_MSG_ALREADY_ROOMINFO(Counter.counter++),
	SERVER_MSG_INSERT_ROOMINFO(Counter.counter++),
	SERVER_MSG_UPDATE_ROOMINFO(Counter.counter++),
	SERVER_MSG_DELETE_ROOMINFO(Counter.counter++),
	SERVER_MSG_JOINROOM_RESULT(Counter.counter++),
	SERVER_MSG_MAKEROOM_RESULT(Counter.counter++),
	SERVER_MSG_SETPLAYUSER_RESULT(Counter.counter++),
	SERVER_MSG_OUT_ROOMUSERINFO(Counter.counter++),
	SERVER_MSG_OUTROOM_RESULT(Counter.counter++),
	SERVER_MSG_MONEY_SYNC(Counter.counter++),
	SERVER_MSG_MONEY_SYNC_FAIL(Counter.counter++),
	SERVER_MSG_BUY_COIN(Counter.counter++),
	SERVER_MSG_GET_ITEM(Counter.counter++),
	SERVER_MSG_DATE(Counter.counter++),
	SERVER_MSG_SHOP_ITEM_INFO(Counter.counter++),
	GAME_MSG_FIRST_SETUP(Counter.counter++),
	/**
	 * Counting from MSG_NULL at 0, this constant is the 38th and gets 37.
	 */
	SLOT_MSG_ACTION_BETTING(Counter.counter++),
	SLOT_MSG_ACTION_SPIN(Counter.counter++),
	SLOT_MSG_ONE_PLAY_INFO(Counter.counter++),
	MASTER_MSG_JACKPOTINFO(Counter.counter++),
	MASTER_MSG_NOTICE(Counter.counter++);

	private final int value;

	private MessageType(int value) {
		this.value = value;
	}

	/**
	 * Returns the number captured when the constant was built; COMM_MSG_CHECK_PING, for example,
	 * gives 1.
	 */
	public int getValue() {
		return value;
	}
}
