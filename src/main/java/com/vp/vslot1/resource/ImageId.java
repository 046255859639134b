/*
 * Gives every ImageId constant a sequential int id by passing ImageIdCounter.count++ to its
 * constructor; the JVM runs these once, top to bottom, when ImageId is first initialized. Each
 * constant gets the counter's value before the increment, so with the counter at 0 the ids run 0,
 * 1, 2 in declaration order, and the section comments and blank lines change nothing. Ids depend
 * only on position: inserting an entry before IMG_PLAY_BG moves it from 143 to 144 and shifts
 * everything after it. Writing the public counter from elsewhere before initialization offsets all
 * ids alike.
 */
package com.vp.vslot1.resource;

public enum ImageId{

    //Common/////////////////////////////////////////////////////////////////
    IMG_LOADING_BG(ImageIdCounter.count++),
    /**
     * The Common block holds ids 0 to 2: IMG_LOADING_BG 0, this one 1, IMG_LOADING_TREE 2.
     */
    IMG_LOADING_BAR(ImageIdCounter.count++),
    IMG_LOADING_TREE(ImageIdCounter.count++),

    //Lobby/////////////////////////////////////////////////////////////////
    IMG_ICON_BINGO(ImageIdCounter.count++),
    /**
     * The Lobby block begins with IMG_ICON_BINGO at 3; each _NOTHING entry sits five after its
     * icon, e.g. IMG_ICON_BINGO_NOTHING is 8 and IMG_ICON_BADUGI_NOTHING 12.
     */
    IMG_ICON_BLOODBINGO(ImageIdCounter.count++),
    IMG_ICON_BACCARAT(ImageIdCounter.count++),
    IMG_ICON_BLACKJACK(ImageIdCounter.count++),
    IMG_ICON_BADUGI(ImageIdCounter.count++),
    IMG_ICON_BINGO_NOTHING(ImageIdCounter.count++),
    IMG_ICON_BLOODBINGO_NOTHING(ImageIdCounter.count++),
    IMG_ICON_BACCARAT_NOTHING(ImageIdCounter.count++),
    IMG_ICON_BLACKJACK_NOTHING(ImageIdCounter.count++),
    IMG_ICON_BADUGI_NOTHING(ImageIdCounter.count++),
    /**
     * Scroll images pair plain then _FOCUS: left 13 and 14, right 15 and 16; IMG_NOTICE_BAR
     * follows at 17.
     */
    IMG_ICON_SCROLL_LEFT(ImageIdCounter.count++),
    IMG_ICON_SCROLL_LEFT_FOCUS(ImageIdCounter.count++),
    IMG_ICON_SCROLL_RIGHT(ImageIdCounter.count++),
    IMG_ICON_SCROLL_RIGHT_FOCUS(ImageIdCounter.count++),
    IMG_NOTICE_BAR(ImageIdCounter.count++),

    /**
     * IMG_CHANNEL_BG is 18, after which NORMAL/FOCUS pairs run from 19/20 (RANK) to 29/30 (PLAY2),
     * so each focus id is its normal id plus one.
     */
    IMG_CHANNEL_BG(ImageIdCounter.count++),
    IMG_BTN_RANK_NORMAL(ImageIdCounter.count++),
    IMG_BTN_RANK_FOCUS(ImageIdCounter.count++),
    IMG_BTN_SHOP_NORMAL(ImageIdCounter.count++),
    IMG_BTN_SHOP_FOCUS(ImageIdCounter.count++),
    IMG_BTN_ACCONT_NORMAL(ImageIdCounter.count++),
    IMG_BTN_ACCONT_FOCUS(ImageIdCounter.count++),
    IMG_BTN_MORE_NORMAL(ImageIdCounter.count++),
    IMG_BTN_MORE_FOCUS(ImageIdCounter.count++),
    IMG_BTN_PLAY1_NORMAL(ImageIdCounter.count++),
    IMG_BTN_PLAY1_FOCUS(ImageIdCounter.count++),
    IMG_BTN_PLAY2_NORMAL(ImageIdCounter.count++),
    IMG_BTN_PLAY2_FOCUS(ImageIdCounter.count++),

    /**
     * Ids 31 to 36; IMG_CHANNEL_NUMBER_COMMA, at 36, closes the Lobby block.
     */
    IMG_CHANNEL_SCROLL_LEFT(ImageIdCounter.count++),
    IMG_CHANNEL_SCROLL_LEFT_FOCUS(ImageIdCounter.count++),
    IMG_CHANNEL_SCROLL_RIGHT(ImageIdCounter.count++),
    IMG_CHANNEL_SCROLL_RIGHT_FOCUS(ImageIdCounter.count++),
    IMG_CHANNEL_NUMBER(ImageIdCounter.count++),
    IMG_CHANNEL_NUMBER_COMMA(ImageIdCounter.count++),

    //More/////////////////////////////////////////////////////////////////
    IMG_BTN_MORE_BACK_NORMAL(ImageIdCounter.count++),
    /**
     * The More block starts at 37 with IMG_BTN_MORE_BACK_NORMAL, so this focus image is 38; pairs
     * continue to the coupon pair at 45 and 46.
     */
    IMG_BTN_MORE_BACK_FOCUS(ImageIdCounter.count++),
    IMG_BTN_BOARD_NORMAL(ImageIdCounter.count++),
    IMG_BTN_BOARD_FOCUS(ImageIdCounter.count++),
    IMG_BTN_FREE_NORMAL(ImageIdCounter.count++),
    IMG_BTN_FREE_FOCUS(ImageIdCounter.count++),
    IMG_BTN_SPONSOR_NORMAL(ImageIdCounter.count++),
    IMG_BTN_SPONSOR_FOCUS(ImageIdCounter.count++),
    IMG_BTN_COUPON_NORMAL(ImageIdCounter.count++),
    IMG_BTN_COUPON_FOCUS(ImageIdCounter.count++),

    //Shop/////////////////////////////////////////////////////////////////
    IMG_SHOP_BG(ImageIdCounter.count++),
    /**
     * The Shop block starts with IMG_SHOP_BG at 47; this entry is 48, the four numbered buttons 49
     * to 52, the scroll 53 and the back pair 54 and 55.
     */
    IMG_BTN_RANDOM_NORMAL(ImageIdCounter.count++),
    IMG_BTN_100000_NORMAL(ImageIdCounter.count++),
    IMG_BTN_50000_NORMAL(ImageIdCounter.count++),
    IMG_BTN_30000_NORMAL(ImageIdCounter.count++),
    IMG_BTN_10000_NORMAL(ImageIdCounter.count++),
    IMG_SHOP_H_SCROLL(ImageIdCounter.count++),
    IMG_BTN_SHOP_BACK_NORMAL(ImageIdCounter.count++),
    IMG_BTN_SHOP_BACK_FOCUS(ImageIdCounter.count++),


    //Login////////////////////////////////////////////////////////////////
    IMG_LOGIN_FORM(ImageIdCounter.count++),
    /**
     * The Login block starts with IMG_LOGIN_FORM at 56; its entries through
     * IMG_BTN_MEMBERJOIN_MEMBERJOIN_FOCUS take 56 to 68 with no gaps.
     */
    IMG_LOGIN_EDITVIEW_FORM(ImageIdCounter.count++),
    IMG_BTN_LOGIN_CANCEL(ImageIdCounter.count++),
    IMG_BTN_LOGIN_CANCEL_FOCUS(ImageIdCounter.count++),
    IMG_BTN_LOGIN_LOGIN(ImageIdCounter.count++),
    IMG_BTN_LOGIN_LOGIN_FOCUS(ImageIdCounter.count++),

    IMG_BTN_LOGIN_MEMBERJOIN(ImageIdCounter.count++),
    IMG_BTN_LOGIN_MEMBERJOIN_FOCUS(ImageIdCounter.count++),

    IMG_MEMBERJOIN_FORM(ImageIdCounter.count++),
    IMG_BTN_MEMBERJOIN_CANCEL(ImageIdCounter.count++),
    IMG_BTN_MEMBERJOIN_CANCEL_FOCUS(ImageIdCounter.count++),
    IMG_BTN_MEMBERJOIN_MEMBERJOIN(ImageIdCounter.count++),
    IMG_BTN_MEMBERJOIN_MEMBERJOIN_FOCUS(ImageIdCounter.count++),

    /**
     * Id 69; standalone entries still consume one counter value each.
     */
    IMG_PING(ImageIdCounter.count++),

    IMG_NUMBER_MONEY(ImageIdCounter.count++),
    IMG_NUMBER_MONEY_COMMA(ImageIdCounter.count++),
    IMG_NUMBER_MONEY_P(ImageIdCounter.count++),

    IMG_NUMBER_LINE(ImageIdCounter.count++),
    IMG_NUMBER_LINE_COMMA(ImageIdCounter.count++),

    IMG_NUMBER_JACKPOT(ImageIdCounter.count++),
    IMG_NUMBER_JACKPOT_COMMA(ImageIdCounter.count++),
    IMG_NUMBER_JACKPOT_DOLLAR(ImageIdCounter.count++),
    IMG_NUMBER_JACKPOT_P(ImageIdCounter.count++),

    IMG_NUMBER_LED(ImageIdCounter.count++),
    IMG_NUMBER_LED_COMMA(ImageIdCounter.count++),
    IMG_NUMBER_LED_DOLLAR(ImageIdCounter.count++),
    IMG_NUMBER_LED_P(ImageIdCounter.count++),
    IMG_NUMBER_LED_SLASH(ImageIdCounter.count++),

    //Line
    IMG_LINE_01(ImageIdCounter.count++),
    /**
     * IMG_LINE_01 is 84 and the twenty entries are contiguous, so line n's id is
     * IMG_LINE_01.getIndex() + n - 1, e.g. n = 20 gives 103.
     */
    IMG_LINE_02(ImageIdCounter.count++),
    IMG_LINE_03(ImageIdCounter.count++),
    IMG_LINE_04(ImageIdCounter.count++),
    IMG_LINE_05(ImageIdCounter.count++),
    IMG_LINE_06(ImageIdCounter.count++),
    IMG_LINE_07(ImageIdCounter.count++),
    IMG_LINE_08(ImageIdCounter.count++),
    IMG_LINE_09(ImageIdCounter.count++),
    IMG_LINE_10(ImageIdCounter.count++),
    IMG_LINE_11(ImageIdCounter.count++),
    IMG_LINE_12(ImageIdCounter.count++),
    IMG_LINE_13(ImageIdCounter.count++),
    IMG_LINE_14(ImageIdCounter.count++),
    IMG_LINE_15(ImageIdCounter.count++),
    IMG_LINE_16(ImageIdCounter.count++),
    IMG_LINE_17(ImageIdCounter.count++),
    IMG_LINE_18(ImageIdCounter.count++),
    IMG_LINE_19(ImageIdCounter.count++),
    IMG_LINE_20(ImageIdCounter.count++),

    /**
     * Ids 104 and 105, followed by IMG_SELECTBOX_BACK, _BACK_DOWN and _SCROLL at 106 to 108.
     */
    IMG_SELECTBOX_BET_BG(ImageIdCounter.count++),
    IMG_SELECTBOX_AUTOPLAY_BG(ImageIdCounter.count++),


    IMG_SELECTBOX_BACK(ImageIdCounter.count++),
    IMG_SELECTBOX_BACK_DOWN(ImageIdCounter.count++),
    IMG_SELECTBOX_SCROLL(ImageIdCounter.count++),

    /**
     * IMG_SELECTBOX_AUTOPLAY_n has id 108 + n, 109 to 117, while E_BTNOBJ_AUTO_SELECT_1 is 54
     * because ButtonObject uses its own counter.
     */
    IMG_SELECTBOX_AUTOPLAY_1(ImageIdCounter.count++),
    IMG_SELECTBOX_AUTOPLAY_2(ImageIdCounter.count++),
    IMG_SELECTBOX_AUTOPLAY_3(ImageIdCounter.count++),
    IMG_SELECTBOX_AUTOPLAY_4(ImageIdCounter.count++),
    IMG_SELECTBOX_AUTOPLAY_5(ImageIdCounter.count++),
    IMG_SELECTBOX_AUTOPLAY_6(ImageIdCounter.count++),
    IMG_SELECTBOX_AUTOPLAY_7(ImageIdCounter.count++),
    IMG_SELECTBOX_AUTOPLAY_8(ImageIdCounter.count++),
    IMG_SELECTBOX_AUTOPLAY_9(ImageIdCounter.count++),

    /**
     * IMG_SELECTBOX_BET_n has id 117 + n, 118 to 140, while E_BTNOBJ_BET_SELECT_n is 64 + n; the
     * gap between the enums is 53 here but 55 for the autoplay entries, so converting between them
     * needs a per-group offset.
     */
    IMG_SELECTBOX_BET_1(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_2(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_3(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_4(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_5(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_6(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_7(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_8(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_9(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_10(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_11(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_12(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_13(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_14(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_15(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_16(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_17(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_18(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_19(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_20(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_21(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_22(ImageIdCounter.count++),
    IMG_SELECTBOX_BET_23(ImageIdCounter.count++),


    /**
     * Ids 141 and 142, ending the block before the in-game images.
     */
    IMG_PARTICLE_GOLD_COIN(ImageIdCounter.count++),
    IMG_LED_TITLE(ImageIdCounter.count++),


    //IN GAME////////////////////////////////////////////////////////////
    IMG_PLAY_BG(ImageIdCounter.count++),
    /**
     * IMG_PLAY_BG is 143 and this 144; from IMG_PLAY_PAYTABLE at 146 to IMG_PLAY_BACK_DOWN at 165
     * each plain image is even and its _DOWN id one more.
     */
    IMG_PLAY_UI_BG(ImageIdCounter.count++),
    IMG_PLAY_BONUS_BG(ImageIdCounter.count++),
    IMG_PLAY_PAYTABLE(ImageIdCounter.count++),
    IMG_PLAY_PAYTABLE_DOWN(ImageIdCounter.count++),
    IMG_PLAY_HELP(ImageIdCounter.count++),
    IMG_PLAY_HELP_DOWN(ImageIdCounter.count++),
    IMG_PLAY_EXIT(ImageIdCounter.count++),
    IMG_PLAY_EXIT_DOWN(ImageIdCounter.count++),
    IMG_PLAY_BET(ImageIdCounter.count++),
    IMG_PLAY_BET_DOWN(ImageIdCounter.count++),
    IMG_PLAY_LINE(ImageIdCounter.count++),
    IMG_PLAY_LINE_DOWN(ImageIdCounter.count++),
    IMG_PLAY_AUTOPLAY(ImageIdCounter.count++),
    IMG_PLAY_AUTOPLAY_DOWN(ImageIdCounter.count++),
    IMG_PLAY_AUTOSTOP(ImageIdCounter.count++),
    IMG_PLAY_AUTOSTOP_DOWN(ImageIdCounter.count++),
    IMG_PLAY_MAXBET(ImageIdCounter.count++),
    IMG_PLAY_MAXBET_DOWN(ImageIdCounter.count++),
    IMG_PLAY_SPIN(ImageIdCounter.count++),
    IMG_PLAY_SPIN_DOWN(ImageIdCounter.count++),
    IMG_PLAY_BACK(ImageIdCounter.count++),
    IMG_PLAY_BACK_DOWN(ImageIdCounter.count++),

    /**
     * The twelve IMG_CELL_ entries run from 166 (BUSHMAN) to 177 (NONE).
     */
    IMG_CELL_BUSHMAN(ImageIdCounter.count++),
    IMG_CELL_ELEPHANT(ImageIdCounter.count++),
    IMG_CELL_LION(ImageIdCounter.count++),
    IMG_CELL_CHEETAH(ImageIdCounter.count++),
    IMG_CELL_CROCODILE(ImageIdCounter.count++),
    IMG_CELL_ZEBRA(ImageIdCounter.count++),
    IMG_CELL_HIPPO(ImageIdCounter.count++),
    IMG_CELL_GIRAFFE(ImageIdCounter.count++),
    IMG_CELL_HYENA(ImageIdCounter.count++),
    IMG_CELL_TURTLE(ImageIdCounter.count++),
    IMG_CELL_EVENT(ImageIdCounter.count++),
    IMG_CELL_NONE(ImageIdCounter.count++),

    /**
     * The ten IMG_BOX_ entries take 178 (RED) to 187 (ORANGE).
     */
    IMG_BOX_RED(ImageIdCounter.count++),
    IMG_BOX_YELLOEW(ImageIdCounter.count++),
    IMG_BOX_GREEN(ImageIdCounter.count++),
    IMG_BOX_BULE(ImageIdCounter.count++),
    IMG_BOX_PURPLE(ImageIdCounter.count++),
    IMG_BOX_PINK(ImageIdCounter.count++),
    IMG_BOX_SKYBLUE(ImageIdCounter.count++),
    IMG_BOX_LIGHTBLUE(ImageIdCounter.count++),
    IMG_BOX_YELLOWGREEN(ImageIdCounter.count++),
    IMG_BOX_ORANGE(ImageIdCounter.count++),

    /**
     * Ids 188 to 207 follow declaration, not the number in the name: IMG_NUM_12_0 is 188 and
     * IMG_NUM_01_0 197, so a number cannot be turned into an id by adding it to a base.
     */
    IMG_NUM_12_0(ImageIdCounter.count++),
    IMG_NUM_06_0(ImageIdCounter.count++),
    IMG_NUM_04_0(ImageIdCounter.count++),
    IMG_NUM_02_0(ImageIdCounter.count++),
    IMG_NUM_14_0(ImageIdCounter.count++),
    IMG_NUM_16_0(ImageIdCounter.count++),
    IMG_NUM_10_0(ImageIdCounter.count++),
    IMG_NUM_18_0(ImageIdCounter.count++),
    IMG_NUM_08_0(ImageIdCounter.count++),
    IMG_NUM_01_0(ImageIdCounter.count++),
    IMG_NUM_20_0(ImageIdCounter.count++),
    IMG_NUM_09_0(ImageIdCounter.count++),
    IMG_NUM_19_0(ImageIdCounter.count++),
    IMG_NUM_11_0(ImageIdCounter.count++),
    IMG_NUM_17_0(ImageIdCounter.count++),
    IMG_NUM_15_0(ImageIdCounter.count++),
    IMG_NUM_03_0(ImageIdCounter.count++),
    IMG_NUM_05_0(ImageIdCounter.count++),
    IMG_NUM_07_0(ImageIdCounter.count++),
    IMG_NUM_13_0(ImageIdCounter.count++),

    /**
     * The _COPY2 entries take 208 to 227 in their own order, which differs from the block above at
     * four positions (12 and 13 swap at the ends, 16 and 17 at offsets 5 and 14), so adding 20 to
     * a first-block id gives a copy of another number there, e.g. IMG_NUM_12_0 188 plus 20 is
     * IMG_NUM_13_0_COPY2.
     */
    IMG_NUM_13_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_06_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_04_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_02_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_14_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_17_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_10_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_18_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_08_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_01_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_20_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_09_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_19_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_11_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_16_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_15_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_03_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_05_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_07_0_COPY2(ImageIdCounter.count++),
    IMG_NUM_12_0_COPY2(ImageIdCounter.count++),


    //Pay table/////////////////////////////////////////////////////////////
    IMG_PAY_TABLE_BG(ImageIdCounter.count++),
    /**
     * The Pay table block is 228 to 231, IMG_PAY_TABLE_BG first and this page 229.
     */
    IMG_PAY_TABLE_PAGE_1(ImageIdCounter.count++),
    IMG_PAY_TABLE_PAGE_2(ImageIdCounter.count++),
    IMG_PAY_TABLE_SCROLL(ImageIdCounter.count++),
    /**
     * Last constant: 232, the number of images declared above, leaving the counter at 233.
     */
    IMG_MAX(ImageIdCounter.count++);

    /**
     * Holds the counter value captured at construction; equals ordinal() only if the counter
     * started at 0.
     */
    private final int index;
    private ImageId(int index)
    {
        this.index = index;
    }
    /**
     * Returns the stored id; never reads or changes ImageIdCounter.
     */
    public final int getIndex(){return index;}
}
