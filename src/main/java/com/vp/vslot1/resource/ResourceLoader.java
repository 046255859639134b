/*
 * Turns three in-code tables of tab- and comma-separated rows into lists of image, sound and music
 * entries that the rest of the program reads through static getters. A ResourceLoader is built
 * with a GD, whose imageGroups supply the bit for each image row's group token. loadResources then
 * parses one family of tables per call: image rows for the image flag, and both sound and music
 * rows for the sound flag. The three lists are static and shared by every instance. The first
 * constructor call creates them, and they are filled only while empty, so loading twice adds no
 * duplicates unless clearAll has emptied them first. Frame totals are summed from the loaded image
 * entries, either across all of them or filtered by group bit.
 */
package com.vp.vslot1.resource;

import com.vp.vslot1.GD;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the raw text tables on each instance and the parsed results in static lists. Parsing needs
 * an instance because it reads this.game and the tables. Reading the results needs only the static
 * methods, but those work only after some instance has created the lists.
 */
public final class ResourceLoader {
    /**
     * Parsed image entries, one per imageTable row, in row order. The field is null until the
     * first constructor call, so every static getter here throws NullPointerException if it is
     * used before any ResourceLoader exists. CopyOnWriteArrayList lets readers iterate while
     * clearAll removes entries, because each iterator walks a snapshot of the array taken when it
     * was created.
     */
    public static CopyOnWriteArrayList<ImageInfo> imageInfos = null;
    /**
     * Parsed sound-effect entries from soundTable, in row order. They are filled by the sound
     * branch of loadResources and emptied by clearAll.
     */
    public static CopyOnWriteArrayList<ResourceInfo> soundInfos = null;
    /**
     * Parsed music entries from musicTable. They are filled in the same loadResources call that
     * fills soundInfos, so music has no load flag of its own.
     */
    public static CopyOnWriteArrayList<ResourceInfo> musicInfos = null;
    /**
     * Each row holds eleven fields, and loadResources assigns them to ImageInfo fields by position
     * using the ColorImageField indices, so the column order here must match those indices. The
     * parser splits on tab, comma and space together, so the padding between columns disappears
     * and no field may contain a space. Position, size and fps columns are read as floats. Start
     * frame and frame count go through Integer.parseInt and must be whole numbers such as 0 or 10.
     * Only the first ImageId.IMG_MAX rows are read, so the row count here and the ImageId list
     * must stay the same.
     */
    String[] imageTable = {
	        "LOAD_LOADING,\tIMG_LOADING_BG                          ,     0.0,     0.0,     800,     480,    30.0,   0,   1,\tImage/Loading/,\tloading_0.png",	//로딩화면 구성 이미지
	    	"LOAD_LOADING,\tIMG_LOADING_BAR                         ,    -3.0,  -182.0,     390,      15,    30.0,   0,   1,\tImage/Loading/,\tloading_1.png",	//로딩화면 구성 이미지
	    	"LOAD_LOADING,\tIMG_LOADING_TREE                        ,    -2.0,    42.0,     335,     235,    30.0,   0,   1,\tImage/Loading/,\tloading_2.png",	//로딩화면 구성 이미지
	        
	        "LOAD_COMMON,\tIMG_ICON_BINGO                          ,  -272.0,   202.0,       0,       0,    30.0,   0,   1,\tImage/Common/,\tBingo_0.png",		//상단 메뉴(빙고)
	        "LOAD_COMMON,\tIMG_ICON_BLOODBINGO\t\t\t\t\t \t,  -136.0,   202.0,       0,       0,    30.0,   0,   1,\tImage/Common/,\tBlood_0.png",		//상단 메뉴(블러드빙고)
	        "LOAD_COMMON,\tIMG_ICON_BACCARAT                       ,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Common/,\tBaccarat_0.png",		//상단 메뉴(바카라)
	        "LOAD_COMMON,\tIMG_ICON_BLACKJACK                      ,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Common/,\tBlack_0.png",			//상단 메뉴(블랙잭)
	        "LOAD_COMMON,\tIMG_ICON_BADUGI                         ,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Common/,\tBadugi_0.png",			//상단 메뉴(바둑이)
	        
	        "LOAD_COMMON,\tIMG_ICON_BINGO_NOTHING                  ,  -272.0,   202.0,       0,       0,    30.0,   0,   1,\tImage/Common/,\tBingo_1.png",		//상단 메뉴(빙고_포커스)
	        "LOAD_COMMON,\tIMG_ICON_BLOODBINGO_NOTHING\t\t\t \t,  -136.0,   202.0,       0,       0,    30.0,   0,   1,\tImage/Common/,\tBlood_1.png",		//상단 메뉴(블러드빙고_포커스)
	        "LOAD_COMMON,\tIMG_ICON_BACCARAT_NOTHING               ,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Common/,\tBaccarat_1.png",		//상단 메뉴(바카라_포커스)
	        "LOAD_COMMON,\tIMG_ICON_BLACKJACK_NOTHING              ,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Common/,\tBlack_1.png",			//상단 메뉴(블랙잭_포커스)
	        "LOAD_COMMON,\tIMG_ICON_BADUGI_NOTHING                 ,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Common/,\tBadugi_1.png",			//상단 메뉴(바둑이_포커스)
	        
	        "LOAD_COMMON,\tIMG_ICON_SCROLL_LEFT                    ,  -368.5,   202.0,       0,       0,    30.0,   0,   1,\tImage/Common/,\tArrow1_0.png",			//상단 메뉴 좌 스크롤
	        "LOAD_COMMON,\tIMG_ICON_SCROLL_LEFT_FOCUS              ,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Common/,\tArrow1_1.png",			//상단 메뉴 좌 스크롤(누를시)
	        "LOAD_COMMON,\tIMG_ICON_SCROLL_RIGHT                   ,   368.5,   202.0,       0,       0,    30.0,   0,   1,\tImage/Common/,\tArrow2_0.png",			//상단 메뉴 우 스크롤
	        "LOAD_COMMON,\tIMG_ICON_SCROLL_RIGHT_FOCUS             ,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Common/,\tArrow2_1.png",			//상단 메뉴 우 스크롤(누를시)
	        
	        "LOAD_COMMON,\tIMG_NOTICE_BAR                          ,       0,    33.0,       0,       0,    30.0,   0,   1,\tImage/Common/,\tTextbar_1.png",			//공지사항바

	        "LOAD_CHANNEL,\tIMG_CHANNEL_BG                          ,     0.0,     0.0,     800,     480,    30.0,   0,   1,\tImage/Channel/,\tBg.png",
	        "LOAD_CHANNEL,\tIMG_BTN_RANK_NORMAL             \t\t,   223.0,    96.5,       0,       0,    30.0,   0,   1,\tImage/Channel/,\tRank_0.png",		//랭킹버튼
	        "LOAD_CHANNEL,\tIMG_BTN_RANK_FOCUS              \t\t,     0.0,     0.0,       0,       0,    30.0,   0,   1,\tImage/Channel/,\tRank_1.png",
	        "LOAD_CHANNEL,\tIMG_BTN_SHOP_NORMAL                     ,   333.0,    96.5,       0,       0,    30.0,   0,   1,\tImage/Channel/,\tShop_0.png",		//상점버튼
	        "LOAD_CHANNEL,\tIMG_BTN_SHOP_FOCUS                      ,     0.0,     0.0,       0,       0,    30.0,   0,   1,\tImage/Channel/,\tShop_1.png",
	        "LOAD_CHANNEL,\tIMG_BTN_ACCONT_NORMAL                   ,   -268.5,  -100.5,      0,       0,    30.0,   0,   1,\tImage/Channel/,\tAccounts_0.png",	//계정버튼
	        "LOAD_CHANNEL,\tIMG_BTN_ACCONT_FOCUS                    ,     0.0,     0.0,       0,       0,    30.0,   0,   1,\tImage/Channel/,\tAccounts_1.png",
	        "LOAD_CHANNEL,\tIMG_BTN_MORE_NORMAL                     ,   -90.5,   -100.5,      0,       0,    30.0,   0,   1,\tImage/Channel/,\tMore_0.png",		//메뉴버튼
	        "LOAD_CHANNEL,\tIMG_BTN_MORE_FOCUS                      ,     0.0,     0.0,       0,       0,    30.0,   0,   1,\tImage/Channel/,\tMore_1.png",
	        "LOAD_CHANNEL,\tIMG_BTN_PLAY1_NORMAL                 \t,    89.5,   -100.5,      0,       0,    30.0,   0,   1,\tImage/Channel/,\tSlot1_0.png",		//플레이버튼1
	        "LOAD_CHANNEL,\tIMG_BTN_PLAY1_FOCUS                  \t,     0.0,     0.0,       0,       0,    30.0,   0,   1,\tImage/Channel/,\tSlot1_1.png",
	        "LOAD_CHANNEL,\tIMG_BTN_PLAY2_NORMAL                 \t,   269.5,   -100.5,      0,       0,    30.0,   0,   1,\tImage/Channel/,\tSlot2_0.png",		//플레이버튼2
	        "LOAD_CHANNEL,\tIMG_BTN_PLAY2_FOCUS                  \t,     0.0,     0.0,       0,       0,    30.0,   0,   1,\tImage/Channel/,\tSlot2_1.png",
	        "LOAD_CHANNEL,\tIMG_CHANNEL_SCROLL_LEFT                 ,  -376.5,  -101.5,       0,       0,    30.0,   0,   1,\tImage/Channel/,\tArrow1_0.png",		//채널관련 좌 스크롤
	        "LOAD_CHANNEL,\tIMG_CHANNEL_SCROLL_LEFT_FOCUS           ,     0.0,     0.0,       0,       0,    30.0,   0,   1,\tImage/Channel/,\tArrow1_1.png",
	        "LOAD_CHANNEL,\tIMG_CHANNEL_SCROLL_RIGHT                ,   376.5,  -101.5,       0,       0,    30.0,   0,   1,\tImage/Channel/,\tArrow2_0.png",		//채널관련 우 스크롤
	        "LOAD_CHANNEL,\tIMG_CHANNEL_SCROLL_RIGHT_FOCUS\t\t\t,     0.0,     0.0,       0,       0,    30.0,   0,   1,\tImage/Channel/,\tArrow2_1.png",
	        "LOAD_CHANNEL,\tIMG_CHANNEL_NUMBER                      ,   126.0,   116.0,      10,      16,    30.0,   0,  10,\tImage/Channel/,\tNumber_Room_0.png",		//채널 참여자 숫자
	        "LOAD_CHANNEL,\tIMG_CHANNEL_NUMBER_COMMA                ,\t\t 0,\t\t  0,       0,       0,    30.0,   0,   1,\tImage/Channel/,\tNumber_Room_comma.png",		//채널 참여자 숫자(쉼표)
	        
	        "LOAD_MORE,\t\tIMG_BTN_MORE_BACK_NORMAL                ,  -368.0,    96.5,       0,       0,    30.0,   0,   1,\tImage/More/,\tHome_0.png",		//홈 버튼
	        "LOAD_MORE,\t\tIMG_BTN_MORE_BACK_FOCUS                 ,\t\t 0,\t\t  0,       0,       0,    30.0,   0,   1,\tImage/More/,\tHome_1.png",
	        "LOAD_MORE,\t\tIMG_BTN_BOARD_NORMAL                    ,  -265.5,   -52.5,       0,       0,    30.0,   0,   1,\tImage/More/,\tBoard_0.png",		//공지사항
	        "LOAD_MORE,\t\tIMG_BTN_BOARD_FOCUS                     ,\t\t 0,\t\t  0,       0,       0,    30.0,   0,   1,\tImage/More/,\tBoard_1.png",
	        "LOAD_MORE,\t\tIMG_BTN_FREE_NORMAL                     ,   -88.5,   -52.5,       0,       0,    30.0,   0,   1,\tImage/More/,\tFree_0.png",		//무료충전
	        "LOAD_MORE,\t\tIMG_BTN_FREE_FOCUS                      ,\t\t 0,\t\t  0,       0,       0,    30.0,   0,   1,\tImage/More/,\tFree_1.png",
	        "LOAD_MORE,\t\tIMG_BTN_SPONSOR_NORMAL                  ,    88.5,   -52.5,       0,       0,    30.0,   0,   1,\tImage/More/,\tSponsor_0.png",		//스폰서
	        "LOAD_MORE,\t\tIMG_BTN_SPONSOR_FOCUS                   ,\t\t 0,\t\t  0,       0,       0,    30.0,   0,   1,\tImage/More/,\tSponsor_1.png",
	        "LOAD_MORE,\t\tIMG_BTN_COUPON_NORMAL                   ,   265.5,   -52.5,       0,       0,    30.0,   0,   1,\tImage/More/,\tCoupon_0.png",		//쿠폰
	        "LOAD_MORE,\t\tIMG_BTN_COUPON_FOCUS                    ,\t\t 0,\t\t  0,       0,       0,    30.0,   0,   1,\tImage/More/,\tCoupon_1.png",

	        "LOAD_SHOP,\t\tIMG_SHOP_BG                             ,     0.0,     0.0,     800,     480,    30.0,   0,   1,\tImage/Shop/,\tshop_bg.png",
	        "LOAD_SHOP,\t\tIMG_BTN_RANDOM_NORMAL                   ,     2.0,  -197.5,       0,       0,    30.0,   0,   1,\tImage/Shop/,\tBtn_Random_Nomal.png",	//랜덤 버튼
	        "LOAD_SHOP,\t\tIMG_BTN_100000_NORMAL                   ,     2.0,  -267.5,       0,       0,    30.0,   0,   1,\tImage/Shop/,\tBtn_100000_Nomal.png",	//10만원 버튼
	        "LOAD_SHOP,\t\tIMG_BTN_50000_NORMAL                    ,     2.0,  -337.5,       0,       0,    30.0,   0,   1,\tImage/Shop/,\tBtn_50000_Nomal.png",	//5만원 버튼
	        "LOAD_SHOP,\t\tIMG_BTN_30000_NORMAL                    ,     2.0,  -407.5,       0,       0,    30.0,   0,   1,\tImage/Shop/,\tBtn_30000_Nomal.png",	//3만원 버튼
	        "LOAD_SHOP,\t\tIMG_BTN_10000_NORMAL                    ,     2.0,  -477.5,       0,       0,    30.0,   0,   1,\tImage/Shop/,\tBtn_10000_Nomal.png",	//1만원 버튼
	        "LOAD_SHOP,\t\tIMG_SHOP_H_SCROLL                       ,   379.0,    83.0,       8,      50,    30.0,   0,   1,\tImage/Shop/,\tScroll_0.png",		//스크롤
	        "LOAD_SHOP,\t\tIMG_BTN_SHOP_BACK_NORMAL                ,     0.0,  -212.0,     124,      46,    30.0,   0,   1,\tImage/Shop/,\tBtn_Back_Nomal.png",	//BACK 버튼
	        "LOAD_SHOP,\t\tIMG_BTN_SHOP_BACK_FOCUS\t\t\t\t \t,     0.0,     0.0,       0,       0,    30.0,   0,   1,\tImage/Shop/,\tBtn_Back_Focus.png",	//포커스
	        
	        "LOAD_LOGIN,\tIMG_LOGIN_FORM\t\t\t\t\t\t\t,    -0.5,   -97.0,       0,       0,    30.0,   0,   1,\tImage/MyAccount/,\tBox_Login.png",
	        "LOAD_LOGIN,\tIMG_LOGIN_EDITVIEW_FORM                 ,    39.0,   -22.5,       0,       0,    30.0,   0,   1,\tImage/MyAccount/,\tInput_0.png",		//로그인유저이디,패스워드 입력텍스트뷰
	        "LOAD_LOGIN,\tIMG_BTN_LOGIN_CANCEL                    ,   -60.5,  -107.5,       0,       0,    30.0,   0,   1,\tImage/MyAccount/,\tCancel_0.png",		//로그인창 cancel 버튼
	        "LOAD_LOGIN,\tIMG_BTN_LOGIN_CANCEL_FOCUS              ,   \t 0,  \t  0,       0,       0,    30.0,   0,   1,\tImage/MyAccount/,\tCancel_1.png",		//포커스
	        "LOAD_LOGIN,\tIMG_BTN_LOGIN_LOGIN                     ,    69.5,  -107.5,       0,       0,    30.0,   0,   1,\tImage/MyAccount/,\tLogin_0.png",		//로그인창 login 버튼
	        "LOAD_LOGIN,\tIMG_BTN_LOGIN_LOGIN_FOCUS               ,   \t 0,  \t  0,       0,       0,    30.0,   0,   1,\tImage/MyAccount/,\tLogin_1.png",		//포커스
	        "LOAD_LOGIN,\tIMG_BTN_LOGIN_MEMBERJOIN                ,   126.0,  -177.5,       0,       0,    30.0,   0,   1,\tImage/MyAccount/,\tSign_0.png",	//로그인창 회원가입 버튼
	        "LOAD_LOGIN,\tIMG_BTN_LOGIN_MEMBERJOIN_FOCUS\t\t\t,   \t 0,  \t  0,       0,       0,    30.0,   0,   1,\tImage/MyAccount/,\tSign_1.png",		//포커스
	        
		    "LOAD_MEMBERJOIN,\tIMG_MEMBERJOIN_FORM\t\t\t\t\t,    -0.5,   -97.0,       0,       0,    30.0,   0,   1,\tImage/MyAccount/,\tBox_Account.png",
	        "LOAD_MEMBERJOIN,\tIMG_BTN_MEMBERJOIN_CANCEL           ,   -60.5,  -177.5,       0,       0,    30.0,   0,   1,\tImage/MyAccount/,\tCancel_0.png",		//회원가입창 cancel버튼
	        "LOAD_MEMBERJOIN,\tIMG_BTN_MEMBERJOIN_CANCEL_FOCUS     ,   \t 0,  \t  0,       0,       0,    30.0,   0,   1,\tImage/MyAccount/,\tCancel_1.png",		//포커스
	        "LOAD_MEMBERJOIN,\tIMG_BTN_MEMBERJOIN_MEMBERJOIN\t\t,    69.5,  -177.5,       0,       0,    30.0,   0,   1,\tImage/MyAccount/,\tRegister_0.png",	//회원가입창 회원가입 버튼
	        "LOAD_MEMBERJOIN,\tIMG_BTN_MEMBERJOIN_MEMBERJOIN_FOCUS\t,   \t 0,  \t  0,       0,       0,    30.0,   0,   1,\tImage/MyAccount/,\tRegister_1.png",	//포커스
	        
	        "LOAD_ETC,\t\tIMG_PING\t\t\t\t\t\t        ,   -375.0,   155.0,       0,       0,    30.0,   1,   5,\tImage/Net/,\t\t\tGame_Network_1.png",	//핑
	        
	        "LOAD_GAME_COMMON,\tIMG_NUMBER_MONEY                    ,     0.0,     0.0,       0,       0,     2.0,   0,  10,\tImage/Game/Common/Font/Font_Score/,\t\tScore_0.png",		//머니 카운트 표시(1-0)
	        "LOAD_GAME_COMMON,\tIMG_NUMBER_MONEY_COMMA              ,     0.0,     0.0,       0,       0,     0.0,   0,   1,\tImage/Game/Common/Font/Font_Score/,\t\tScore_Comma.png",	//머니 카운트 구분자(1-0)
	        "LOAD_GAME_COMMON,\tIMG_NUMBER_MONEY_P\t\t            ,     0.0,     0.0,       0,       0,     0.0,   0,   1,\tImage/Game/Common/Font/Font_Score/,\t\tScore_P.png",		//머니 카운트 P(1-0)
	        		
	        "LOAD_GAME_COMMON,\tIMG_NUMBER_LINE                     ,     0.0,     0.0,       0,       0,     2.0,   0,  10,\tImage/Game/Common/Font/Font_Line/,\t\tLine_0.png",		//배팅 라인 카운트 표시(1-0)
	        "LOAD_GAME_COMMON,\tIMG_NUMBER_LINE_COMMA               ,     0.0,     0.0,       0,       0,     2.0,   0,  1,\t\tImage/Game/Common/Font/Font_Line/,\t\tLine_Comma.png",	//배팅 라인 카운트 구분자(1-0)
	        
	        "LOAD_GAME_COMMON,\tIMG_NUMBER_JACKPOT                  ,     0.0,     0.0,       0,       0,     2.0,   0,  10,\tImage/Game/Common/Font/Font_Jackpot/,\tJackpot_0.png",			//잭팟 카운트 표시(1-0)
	        "LOAD_GAME_COMMON,\tIMG_NUMBER_JACKPOT_COMMA            ,     0.0,     0.0,       0,       0,     2.0,   0,  1,\t\tImage/Game/Common/Font/Font_Jackpot/,\tJackpot_Comma.png",		//잭팟 카운트 구분자(1-0)
	        "LOAD_GAME_COMMON,\tIMG_NUMBER_JACKPOT_DOLLAR           ,     0.0,     0.0,       0,       0,     2.0,   0,  1,\t\tImage/Game/Common/Font/Font_Jackpot/,\tJackpot_dollar.png",	//잭팟 카운트 $기호(1-0)
	        "LOAD_GAME_COMMON,\tIMG_NUMBER_JACKPOT_P                ,     0.0,     0.0,       0,       0,     2.0,   0,  1,\t\tImage/Game/Common/Font/Font_Jackpot/,\tJackpot_P.png",			//잭팟 카운트 P(1-0)
	        
	        "LOAD_GAME_COMMON,\tIMG_NUMBER_LED                      ,     0.0,     0.0,       0,       0,     2.0,   0,  10,\tImage/Game/Common/Font/Font_LED/,\t\tLed_0.png",			//LED 카운트 표시(1-0)
	        "LOAD_GAME_COMMON,\tIMG_NUMBER_LED_COMMA                ,     0.0,     0.0,       0,       0,     2.0,   0,  1,\t\tImage/Game/Common/Font/Font_LED/,\t\tLed_Comma.png",		//LED 카운트 구분자(1-0)
	        "LOAD_GAME_COMMON,\tIMG_NUMBER_LED_DOLLAR               ,     0.0,     0.0,       0,       0,     2.0,   0,  1,\t\tImage/Game/Common/Font/Font_LED/,\t\tLed_dollar.png",	//LED 카운트 $기호(1-0)
	        "LOAD_GAME_COMMON,\tIMG_NUMBER_LED_P\t                ,     0.0,     0.0,       0,       0,     2.0,   0,  1,\t\tImage/Game/Common/Font/Font_LED/,\t\tLed_P.png",			//LED 카운트 P(1-0)
	        "LOAD_GAME_COMMON,\tIMG_NUMBER_LED_SLASH                ,     0.0,     0.0,       0,       0,     2.0,   0,  1,\t\tImage/Game/Common/Font/Font_LED/,\t\tLed_Slash.png",		//LED 카운트 Slash(1-0)
	        
	        "LOAD_GAME_COMMON,\tIMG_LINE_01                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_01.png",		//배팅 라인 이미지(1-0)
	        "LOAD_GAME_COMMON,\tIMG_LINE_02                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_02.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_03                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_03.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_04                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_04.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_05                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_05.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_06                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_06.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_07                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_07.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_08                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_08.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_09                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_09.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_10                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_10.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_11                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_11.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_12                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_12.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_13                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_13.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_14                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_14.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_15                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_15.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_16                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_16.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_17                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_17.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_18                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_18.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_19                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_19.png",
	        "LOAD_GAME_COMMON,\tIMG_LINE_20                         ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/Common/Line/,\tline_20.png",
	        
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_BG\t\t\t\t,\t\t0,\t\t 0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/,\tBox_Bet.png",	//배팅선택박스(1-0)
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_AUTOPLAY_BG\t\t\t,\t\t0,\t\t 0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/,\tBox_Auto.png",	//오토선택박스(1-0)
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BACK\t\t\t\t\t,\t212.0,    35.0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/,\tClose_0.png",	//닫기(1-0)
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BACK_DOWN\t\t\t\t,\t\t0,\t\t 0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/,\tClose_1.png",	//닫기_포커스(1-0)
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_SCROLL                ,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/,\tScroll_0.png",	//스크롤(1-0)
	        
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_AUTOPLAY_1           \t,  -185.0,   -12.0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/AutoBtn/,\tAuto_5.png",	//5회자동
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_AUTOPLAY_2           \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/AutoBtn/,\tAuto_10.png",	//10회자동
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_AUTOPLAY_3           \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/AutoBtn/,\tAuto_15.png",	//15회자동
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_AUTOPLAY_4           \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/AutoBtn/,\tAuto_20.png",	//20회자동
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_AUTOPLAY_5           \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/AutoBtn/,\tAuto_25.png",	//25회자동
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_AUTOPLAY_6           \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/AutoBtn/,\tAuto_30.png",	//30회자동
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_AUTOPLAY_7           \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/AutoBtn/,\tAuto_40.png",	//40회자동
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_AUTOPLAY_8           \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/AutoBtn/,\tAuto_50.png",	//50회자동
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_AUTOPLAY_9           \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/AutoBtn/,\tAuto_100.png",	//100회자동
            
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_1               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_1.png",		//배팅금액1
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_2               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_2.png",		//배팅금액2
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_3               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_3.png",		//배팅금액3
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_4               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_4.png",		//배팅금액4
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_5               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_5.png",		//배팅금액5
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_6               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_6.png",		//배팅금액6
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_7               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_7.png",		//배팅금액7
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_8               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_8.png",		//배팅금액8
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_9               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_9.png",		//배팅금액9
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_10               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_10.png",	//배팅금액10
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_11               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_20.png",	//배팅금액20
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_12               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_30.png",	//배팅금액30
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_13               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_40.png",	//배팅금액40
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_14               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_50.png",	//배팅금액50
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_15               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_60.png",	//배팅금액60
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_16               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_70.png",	//배팅금액70
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_17               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_80.png",	//배팅금액80
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_18               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_90.png",	//배팅금액90
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_19               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_100.png",	//배팅금액100
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_20               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_200.png",	//배팅금액200
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_21               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_300.png",	//배팅금액300
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_22               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_500.png",	//배팅금액500
	        "LOAD_GAME_COMMON,\tIMG_SELECTBOX_BET_23               \t,       0,       0,       0,       0,    30.0,   0,   1,\tImage/Game/Common/SelectBox/BetBtn/,\tBet_1000.png",	//배팅금액1000
            
	        "LOAD_GAME_COMMON,\tIMG_PARTICLE_GOLD_COIN\t\t\t\t,       0,       0,       0,       0,    15.0,   0,   8,\tImage/Game/Common/Effect/,\tcoin_00.png",	//동전 이펙트이미지(8-0)
	        
	        "LOAD_GAME_TYPE,\tIMG_LED_TITLE\t\t                ,     0.0,     0.0,       0,       0,     2.0,   0,  1,\tImage/Game/XTYPEX/Title/,\t\tTitle_1.png",		//xtypex 타이틀(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_BG\t                        ,     0.0,     0.0,     800,     480,    30.0,   0,   1,\tImage/Game/XTYPEX/BG/,\tBg.png",			//xtypex 배경(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_UI_BG\t                    ,     0.0,     0.0,     800,     480,    30.0,   0,   1,\tImage/Game/XTYPEX/BG/,\tBg1.png",			//xtypex ui배경(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_BONUS_BG                   ,     0.0,     0.0,       0,       0,    30.0,   0,   1,\tImage/Game/XTYPEX/BG/,\tBg_Red.png",		//xtypex 보너스배경(1-0)
	        
	        "LOAD_GAME_TYPE,\tIMG_PLAY_PAYTABLE                   ,   350.0,    82.5,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tPayTable_0.png",	//xtypex 페이블블버튼(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_PAYTABLE_DOWN              ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tPayTable_1.png",	//xtypex 페이블블버튼_포커스(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_HELP                       ,   350.0,   163.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tHelp_0.png",		//xtypex 도움버튼(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_HELP_DOWN                  ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tHelp_1.png",		//xtypex 도움버튼_포커스(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_EXIT                       ,   350.0,   206.5,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tExit_0.png",		//xtypex 나가기버튼(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_EXIT_DOWN                  ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tExit_1.png",		//xtypex 나가기버튼_포커스(1-0)
	        
	        "LOAD_GAME_TYPE,\tIMG_PLAY_BET                        ,  -331.5,  -214.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tBet_0.png",			//xtypex 배팅버튼(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_BET_DOWN                   ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tBet_1.png",			//xtypex 배팅버튼_포커스(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_LINE                       ,  -231.5,  -214.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tLine_0.png",		//xtypex 라인버튼(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_LINE_DOWN                  ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tLine_1.png",		//xtypex 라인버튼_포커스(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_AUTOPLAY                   ,   154.5,  -163.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tAutoPlay_0.png",	//xtypex 오토버튼(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_AUTOPLAY_DOWN              ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tAutoPlay_1.png",	//xtypex 오토버튼_포커스(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_AUTOSTOP                   ,   154.5,  -163.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tStop_0.png",		//xtypex 스톱버튼(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_AUTOSTOP_DOWN              ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tStop_1.png",		//xtypex 스톱버튼_포커스(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_MAXBET                     ,   154.5,  -211.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tMaxBet_0.png",		//xtypex 맥스버튼(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_MAXBET_DOWN                ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tMaxBet_1.png",		//xtypex 맥스버튼_포커스(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_SPIN                       ,   310.0,  -182.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tSpin_0.png",		//xtypex 스핀버튼(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_SPIN_DOWN                  ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tSpin_1.png",		//xtypex 스핀버튼_포커스(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_BACK                       ,   350.0,    82.5,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tBack_0.png",		//xtypex 백버튼(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PLAY_BACK_DOWN                  ,     0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Btn/,\tBack_1.png",		//xtypex 백버튼_포커스(1-0)
	        
	        "LOAD_GAME_TYPE,\tIMG_CELL_BUSHMAN                    ,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Cell/,\tWild.png",			//xtypex 셀이미지 1(1-0)
	        "LOAD_GAME_TYPE,\tIMG_CELL_ELEPHANT\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Cell/,\telephant.png",		//xtypex 셀이미지 2(1-0)
	        "LOAD_GAME_TYPE,\tIMG_CELL_LION\t\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Cell/,\tlion.png",			//xtypex 셀이미지 3(1-0)
	        "LOAD_GAME_TYPE,\tIMG_CELL_CHEETAH\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Cell/,\tcheetah.png",		//xtypex 셀이미지 4(1-0)
	        "LOAD_GAME_TYPE,\tIMG_CELL_CROCODILE\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Cell/,\tcrocodile.png",		//xtypex 셀이미지 5(1-0)
	        "LOAD_GAME_TYPE,\tIMG_CELL_ZEBRA\t\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Cell/,\tzebra.png",			//xtypex 셀이미지 6(1-0)
	        "LOAD_GAME_TYPE,\tIMG_CELL_HIPPO\t\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Cell/,\thippo.png",			//xtypex 셀이미지 7(1-0)
	        "LOAD_GAME_TYPE,\tIMG_CELL_GIRAFFE\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Cell/,\tgiraffe.png",		//xtypex 셀이미지 8(1-0)
	        "LOAD_GAME_TYPE,\tIMG_CELL_HYENA\t\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Cell/,\thyena.png",			//xtypex 셀이미지 9(1-0)
	        "LOAD_GAME_TYPE,\tIMG_CELL_TURTLE\t\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Cell/,\tturtle.png",		//xtypex 셀이미지 10(1-0)
	        "LOAD_GAME_TYPE,\tIMG_CELL_EVENT\t\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Cell/,\tevent.png",			//xtypex 셀이미지 11(1-0)
	        "LOAD_GAME_TYPE,\tIMG_CELL_NONE\t\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Cell/,\tBlank_1.png",		//xtypex 셀이미지 12(1-0)
	        
	        "LOAD_GAME_TYPE,\tIMG_BOX_RED  \t\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Box/,\tRed_1.png",			//xtypex 배경상자 1(1-0)
	        "LOAD_GAME_TYPE,\tIMG_BOX_YELLOEW  \t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Box/,\tYelloew_1.png",		//xtypex 배경상자 2(1-0)
	        "LOAD_GAME_TYPE,\tIMG_BOX_GREEN  \t\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Box/,\tGreen_1.png",		//xtypex 배경상자 3(1-0)
	        "LOAD_GAME_TYPE,\tIMG_BOX_BULE  \t\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Box/,\tBule_1.png",		//xtypex 배경상자 4(1-0)
	        "LOAD_GAME_TYPE,\tIMG_BOX_PURPLE  \t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Box/,\tPurple_1.png",		//xtypex 배경상자 5(1-0)
	        "LOAD_GAME_TYPE,\tIMG_BOX_PINK  \t\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Box/,\tPink_1.png",		//xtypex 배경상자 6(1-0)
	        "LOAD_GAME_TYPE,\tIMG_BOX_SKYBLUE\t\t\t\t\t \t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Box/,\tSkyblue_1.png",		//xtypex 배경상자 7(1-0)
	        "LOAD_GAME_TYPE,\tIMG_BOX_LIGHTBLUE\t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Box/,\tLightblue_1.png",	//xtypex 배경상자 8(1-0)
	        "LOAD_GAME_TYPE,\tIMG_BOX_YELLOWGREEN\t\t\t\t \t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Box/,\tYellowgreen_1.png",	//xtypex 배경상자 9(1-0)
	        "LOAD_GAME_TYPE,\tIMG_BOX_ORANGE  \t\t\t\t\t,\t   0.0,     0.0,       0,       0,     5.0,   0,   1,\tImage/Game/XTYPEX/Box/,\tOrange_1.png",		//xtypex 배경상자 10(1-0)
	        
	        "LOAD_GAME_TYPE,\tIMG_NUM_12_0                        ,  -307.0,   167.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_12_0.png",		//xtypex 숫자 1(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_06_0                        ,  -287.0,   153.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_06_0.png",		//xtypex 숫자 2(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_04_0                        ,  -307.0,   140.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_04_0.png",		//xtypex 숫자 3(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_02_0                        ,  -287.0,   127.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_02_0.png",		//xtypex 숫자 4(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_14_0                        ,  -307.0,   114.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_14_0.png",		//xtypex 숫자 5(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_16_0                        ,  -287.0,   101.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_16_0.png",		//xtypex 숫자 6(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_10_0                        ,  -307.0,    88.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_10_0.png",		//xtypex 숫자 7(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_18_0                        ,  -287.0,    67.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_18_0.png",		//xtypex 숫자 8(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_08_0                        ,  -307.0,    51.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_08_0.png",		//xtypex 숫자 9(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_01_0                        ,  -287.0,    35.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_01_0.png",		//xtypex 숫자 10(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_20_0                        ,  -307.0,    17.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_20_0.png",		//xtypex 숫자 11(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_09_0                        ,  -287.0,     3.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_09_0.png",		//xtypex 숫자 12(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_19_0                        ,  -307.0,   -13.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_19_0.png",		//xtypex 숫자 13(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_11_0                        ,  -287.0,   -33.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_11_0.png",		//xtypex 숫자 14(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_17_0                        ,  -307.0,   -47.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_17_0.png",		//xtypex 숫자 15(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_15_0                        ,  -287.0,   -61.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_15_0.png",		//xtypex 숫자 16(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_03_0                        ,  -307.0,   -73.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_03_0.png",		//xtypex 숫자 17(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_05_0                        ,  -287.0,   -86.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_05_0.png",		//xtypex 숫자 18(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_07_0                        ,  -307.0,   -99.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_07_0.png",		//xtypex 숫자 19(1-0)
	        "LOAD_GAME_TYPE,\tIMG_NUM_13_0                        ,  -287.0,  -113.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_13_0.png",		//xtypex 숫자 20(1-0)
	        
	        "LOAD_GAME_TYPE,\tIMG_NUM_13_0_COPY2                  ,   307.0,   167.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_13_0.png",		//xtypex 숫자 1-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_06_0_COPY2                  ,   287.0,   153.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_06_0.png",		//xtypex 숫자 2-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_04_0_COPY2                  ,   307.0,   140.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_04_0.png",		//xtypex 숫자 3-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_02_0_COPY2                  ,   287.0,   127.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_02_0.png",		//xtypex 숫자 4-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_14_0_COPY2                  ,   307.0,   114.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_14_0.png",		//xtypex 숫자 5-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_17_0_COPY2                  ,   287.0,   101.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_17_0.png",		//xtypex 숫자 6-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_10_0_COPY2                  ,   307.0,    88.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_10_0.png",		//xtypex 숫자 7-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_18_0_COPY2                  ,   287.0,    67.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_18_0.png",		//xtypex 숫자 8-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_08_0_COPY2                  ,   307.0,    51.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_08_0.png",		//xtypex 숫자 9-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_01_0_COPY2                  ,   287.0,    35.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_01_0.png",		//xtypex 숫자 10-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_20_0_COPY2                  ,   307.0,    17.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_20_0.png",		//xtypex 숫자 11-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_09_0_COPY2                  ,   287.0,     3.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_09_0.png",		//xtypex 숫자 12-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_19_0_COPY2                  ,   307.0,   -13.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_19_0.png",		//xtypex 숫자 13-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_11_0_COPY2                  ,   287.0,   -33.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_11_0.png",		//xtypex 숫자 14-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_16_0_COPY2                  ,   307.0,   -47.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_16_0.png",		//xtypex 숫자 15-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_15_0_COPY2                  ,   287.0,   -61.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_15_0.png",		//xtypex 숫자 16-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_03_0_COPY2                  ,   307.0,   -73.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_03_0.png",		//xtypex 숫자 17-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_05_0_COPY2                  ,   287.0,   -86.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_05_0.png",		//xtypex 숫자 18-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_07_0_COPY2                  ,   307.0,   -99.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_07_0.png",		//xtypex 숫자 19-1(1-0)copy
	        "LOAD_GAME_TYPE,\tIMG_NUM_12_0_COPY2                  ,   287.0,  -113.0,       0,       0,     0.0,   0,   2,\tImage/Game/XTYPEX/Number/,\tNum_12_0.png",		//xtypex 숫자 20-1(1-0)copy
	        
	        "LOAD_GAME_TYPE,\tIMG_PAY_TABLE_BG\t\t\t\t\t,\t\t0,\t\t 0,       0,       0,    30.0,   0,   1,\tImage/Game/XTYPEX/PayTable/,\tBg_pay.png",		//페이블 배경(1-0)
	        "LOAD_GAME_TYPE,\tIMG_PAY_TABLE_PAGE_1                ,     0.0,    40.0,       0,       0,    30.0,   0,   1,\tImage/Game/XTYPEX/PayTable/,\tImg_1.png",			//페이블 이미지(1-0)1
	        "LOAD_GAME_TYPE,\tIMG_PAY_TABLE_PAGE_2                ,     0.0,    40.0,       0,       0,    30.0,   0,   1,\tImage/Game/XTYPEX/PayTable/,\tImg_2.png",			//페이블 이미지(1-0)2
	        "LOAD_GAME_TYPE,\tIMG_PAY_TABLE_SCROLL                ,     0.0,     0.0,       0,       0,    30.0,   0,   1,\tImage/Game/XTYPEX/PayTable/,\tScroll_0.png"		//페이블 스크롤(1-0)
	   };
    
	//0=SfxID, 1=Loop, 2=Buff Count, 3=Volume, 4=Dir, 5=File Name
	String[] soundTable = {
	    	"SND_BUTTON,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/button/,\t\tbutton.mp3",	//버튼효과음(1-0)
	    	"SND_GAME_BUTTON,\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/button/,\t\tBtnClick.mp3",	//게임 버튼 효과음(1-0)
	    	"SND_POPUP_BUTTON,\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/button/,\t\tShowDlg.mp3",	//팝업 버튼 효과음(1-0)
	    	"SND_ROOM_JOIN,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/lounge/,\t\tRoomJoin.WAV",	//방입장시 효과음(1-0)
	    	
	    	"SND_COIN_COUNT,\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\t\t\tvending_coinin.mp3",//코인 카운트(1-0)
	    	"SND_COIN_END,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\t\t\tcoin_end.mp3",	//코인 종료(1-0)
	    	"SND_COIN_SUB,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/,\t\t\t\tcoin_sub.mp3",	//코인 서브(1-0)
	    	
	    	"SND_SPIN_START,\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/play/,\t\tspinstart.mp3",	//스핀 시작(1-0)
	    	"SND_SPIN_READY,\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/play/,\t\tspinready.mp3",	//스핀 준비(1-0)
	    	"SND_SPIN_STOP,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/play/,\t\tspinstop.mp3",	//스핀 정지(1-0)
	    	"SND_WIN_EVENT,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/play/,\t\twinevent.mp3",	//event win 발생(1-0)
	    	"SND_WIN_LINE,\t\t\t\t0,\t\t1,\t\t\t1.0f,\t\tSound/play/,\t\twinline.mp3"	//win 발생(1-0)
	};
	
	//0=SfxID, 1=Loop, 2=Buff Count, 3=Volume, 4=Dir, 5=File Name
	String[] musicTable = {
	    	"LOBBY_BGM,\t\t\t\t\t1,\t\t1,\t\t\t1.0f,\t\tMusic/,\t\tLobbyBgm.mp3",	//로비뮤직(1-0)
	    	"MUSIC_BGM,\t\t\t\t\t1,\t\t1,\t\t\t1.0f,\t\tMusic/,\t\tPlayBgm.mp3",	//게임배경뮤직(1-0)
	    	"GAME_IDLE_BGM,\t\t\t\t1,\t\t1,\t\t\t1.0f,\t\tMusic/,\t\tbsound.mp3"	//게임 대기 배경뮤직(1-0)
	};
	/**
	 * Set by the constructor. Only findResourceType reads it, for imageGroups, while image rows
	 * are parsed.
	 */
	GD game;

    /**
     * Stores the game and makes sure the shared lists exist. Only the first instance creates them.
     * Later instances keep whatever earlier loads put there, so constructing a new loader does not
     * reset loaded data and does not reload anything by itself.
     */
    public ResourceLoader(GD game){
    	this.game = game;
        // Without these null checks, every construction would replace the shared lists with empty
        // ones and drop all entries parsed by earlier loaders.
        if (this.imageInfos == null) {
        	this.imageInfos = new CopyOnWriteArrayList<ImageInfo>();
        }
        if (this.soundInfos == null) {
        	this.soundInfos = new CopyOnWriteArrayList<ResourceInfo>();
        }
        if (this.musicInfos == null) {
        	this.musicInfos = new CopyOnWriteArrayList<ResourceInfo>();
        }
    }

    /**
     * Returns the first model whose name equals the type-group token, or null when imageGroups is unset
     * or nothing matches.
     */
    private TextValue findResourceType(String name) {
        // If imageGroups is null, every lookup returns null and each image keeps whatever type
        // ImageInfo starts with. In that case getFrameCountForType can only match such rows
        // through that starting value.
        if (this.game.imageGroups != null) {
            for (int i = 0; i < this.game.imageGroups.length; i++) {
                // Linear scan where the first match wins: if two groups share a name, the earlier
                // group's bit is used. The comparison is exact and case sensitive. The tokenizer
                // has already removed surrounding tabs and spaces, so a token such as LOAD_COMMON
                // is compared without padding.
                if (this.game.imageGroups[i].name.equals(name)) {
                    return this.game.imageGroups[i];
                }
            }
        }
        // Null means no group had this name, and the caller then leaves the image's type
        // unchanged.
        return null;
    }

    /**
     * Empties all three shared lists. Because loadResources parses only into empty lists, the next
     * call for each kind then parses its table again. Calling this before any constructor call
     * throws NullPointerException, because the lists are still null.
     */
    public static boolean clearAll() {
        // Removing inside a for-each is allowed here because the iterator walks a snapshot taken
        // when the loop starts. Each entry seen in the snapshot is removed from the live list, and
        // no ConcurrentModificationException can occur.
        for (ResourceInfo obj : soundInfos) {
            soundInfos.remove(obj);
        }
        // Music and images are cleared the same way. The order of the three loops does not matter,
        // since no list depends on another.
        for (ResourceInfo obj : musicInfos) {
            musicInfos.remove(obj);
        }
        for (ImageInfo obj2 : imageInfos) {
            imageInfos.remove(obj2);
        }
        // The result is constant and reports nothing about what was removed.
        return true;
    }

    /**
     * Number of image entries parsed so far. It is zero before images load and after clearAll.
     * Valid indexes for getImageInfo run from 0 to this value minus one.
     */
    public static int getImageCount() {
        return imageInfos.size();
    }

    /**
     * Sums frameMax over the images whose type shares at least one bit with the mask. Example:
     * rows with frame counts 1, 1 and 10 whose type bits all lie in the mask give 12, and a row
     * whose type has no bit in the mask adds nothing. A mask of 0 always gives 0.
     */
    public static int getFrameCountForType(final int type) {
        // An int accumulator. Frame counts in the table are small whole numbers such as 1, 2, 8
        // and 10, so the sum stays far below the int limit.
        int totalFrame = 0;
        for (final ImageInfo imageInfo : imageInfos) {
            // A bitwise AND lets one mask select several groups at once when their bits are OR-ed
            // together. A row then matches if it belongs to any of those groups.
            if ((imageInfo.type & type) > 0) {
                // Adds the row's frame count, not 1, so the result counts frames rather than
                // images. The channel-number digits add 10 and the coin particle adds 8.
                totalFrame += imageInfo.frameMax;
            }
        }
        return totalFrame;
    }

    /**
     * The same sum without a filter. Every parsed image counts, including rows whose group token
     * matched no group. A list holding only the three loading rows, each with frame count 1, gives
     * 3.
     */
    public static int getTotalFrameCount() {
        int totalFrame = 0;
        for (final ImageInfo imageInfo : imageInfos) {
            // Walks a snapshot of the list, so entries added or removed during the loop do not
            // change this call's total.
            totalFrame += imageInfo.frameMax;
        }
        return totalFrame;
    }

    /**
     * Direct positional lookup. Entry i comes from imageTable row i, since rows are appended in
     * order. An index outside 0 to getImageCount() minus one makes CopyOnWriteArrayList.get throw
     * IndexOutOfBoundsException, while the sound and music getters return null in that case.
     */
    public static ImageInfo getImageInfo(int index) {
        return imageInfos.get(index);
    }

    /**
     * Count of parsed sound effects. The soundTable shown has twelve rows, so this is 12 after a
     * sound load and 0 before it or after clearAll.
     */
    public static int getSoundCount() {
        return soundInfos.size();
    }

    /**
     * Reaches the entry at index by walking an iterator and counting positions. Example: index 2
     * passes two entries and returns the SND_POPUP_BUTTON row. A negative index, or one at or past
     * the end, runs the loop to completion and returns null instead of throwing.
     */
    public static ResourceInfo getSoundInfo(int index) {
        // The iterator works on a snapshot, so a clearAll running at the same time cannot break
        // this walk. It may still return an entry that has just been removed from the live list.
        Iterator<ResourceInfo> it = soundInfos.iterator();
        // i is the position of the entry that next() is about to return, starting at 0 for the
        // first row.
        int i = 0;
        while (it.hasNext()) {
            ResourceInfo info = it.next();
            // The index is compared only after next() has advanced, so position 0 matches the
            // first entry, not a slot before it.
            if (i == index) {
                return info;
            }
            i++;
        }
        // Reached only when index is negative or not less than the number of entries in the
        // snapshot.
        return null;
    }

    /**
     * Count of parsed music entries. musicTable has three rows, so this is 3 once the sound flag
     * has been loaded.
     */
    public static int getMusicCount() {
        return musicInfos.size();
    }

    /**
     * The same snapshot walk as getSoundInfo, over the music list, and out-of-range indexes also
     * give null. Index 0 gives LOBBY_BGM, 1 gives MUSIC_BGM and 2 gives GAME_IDLE_BGM.
     */
    public static ResourceInfo getMusicInfo(int index) {
        Iterator<ResourceInfo> it = musicInfos.iterator();
        int i = 0;
        while (it.hasNext()) {
            ResourceInfo info = it.next();
            if (i == index) {
                return info;
            }
            i++;
        }
        return null;
    }

    /**
     * nFlag picks which tables to parse: the image index from ResourceType loads imageTable, and
     * the sound index loads both soundTable and musicTable. Any other value loads nothing. Each
     * list is filled only while it is empty, so repeated calls do nothing until clearAll runs. A
     * malformed number in a row throws NumberFormatException out of this method, and rows added
     * before it stay in the list.
     */
    public final boolean loadResources(int nFlag) {
    	// Counts entries added in this call and is used only in the log lines. It is reset before
    	// the music loop so the music log starts again from 1.
    	int loaded = 0;
        // The flag is compared with the enum's integer index, so callers pass that index rather
        // than the enum constant.
        if (nFlag == ResourceType.eRESOURCE_IMAGE.getIndex()) {
            // Loading runs only into an empty list, which keeps rows from being appended twice.
            // After clearAll the list is empty again and this branch parses the table anew.
            if (imageInfos.size() == 0) {
                // The row count comes from ImageId.IMG_MAX, not from imageTable.length. If IMG_MAX
                // is larger than the table, indexing throws ArrayIndexOutOfBoundsException. If it
                // is smaller, the trailing rows are never read.
                for (int i = 0; i < ImageId.IMG_MAX.getIndex(); i++) {
                    // A new ImageInfo is built for every row and given this loader. Any field
                    // whose column is not found in the row keeps whatever value that class sets.
                    ImageInfo info = new ImageInfo(this);
                    // Tab, comma and space each count as a separator, and a run of them forms a
                    // single gap. Example: the loading-bar row yields LOAD_LOADING,
                    // IMG_LOADING_BAR, -3.0, -182.0, 390, 15, 30.0, 0, 1, Image/Loading/ and
                    // loading_1.png, eleven tokens in all.
                    StringTokenizer st = new StringTokenizer(this.imageTable[i], "\t, ");
                    // j is the column position of the current token, and it alone decides which
                    // field receives the token.
                    int j = 0;
                    // countTokens() greater than zero is the same test as hasMoreTokens(). The
                    // loop ends after the row's last token or at the column cap below.
                    while (st.countTokens() > 0) {
                        String text = st.nextToken();
                        if (text.length() >= 0) {
                            // Tokens past the last known column are dropped, so an extra trailing
                            // field in a row is ignored rather than overwriting an earlier one.
                            if (j >= ColorImageField.eCOLIMG_MAX.getIndex()) {
                                break;
                            }
                            // Each test compares j with one ColorImageField index, so a column's
                            // meaning comes from that enum and not from its place in this chain of
                            // ifs.
                            if (j == ColorImageField.eCOLIMG_TYPE.getIndex()) {
                                // Stores the group's bit as the image type. If the group
                                // token has no match, the type keeps its default.
                                TextValue m = findResourceType(text);
                                if (m != null) {
                                    info.type = m.bit;
                                }
                            } else if (j == ColorImageField.eCOLIMG_ID.getIndex()) {
                                // The id is stored exactly as the token reads, for example
                                // IMG_LOADING_BAR, with its tab and space padding already removed.
                                info.id = text;
                            } else if (j == ColorImageField.eCOLIMG_X.getIndex()) {
                                // Float.parseFloat accepts 0, 0.0 and negative values such as
                                // -182.0, so the mixed forms used in the table all parse.
                                info.x = Float.parseFloat(text);
                            } else if (j == ColorImageField.eCOLIMG_Y.getIndex()) {
                                info.y = Float.parseFloat(text);
                            } else if (j == ColorImageField.eCOLIMG_WIDTH.getIndex()) {
                                // Width and height are 0 on most rows. They carry a real size only
                                // where the table gives one, such as 800 by 480 on the background
                                // rows or 10 by 16 on the channel digits.
                                info.width = Float.parseFloat(text);
                            } else if (j == ColorImageField.eCOLIMG_HEIGHT.getIndex()) {
                                info.height = Float.parseFloat(text);
                            } else if (j == ColorImageField.eCOLIMG_WANTFPS.getIndex()) {
                                // The table uses values such as 30.0, 15.0, 5.0, 2.0 and 0.0 in
                                // this column. Any value that parses as a float is accepted.
                                info.wantFps = Float.parseFloat(text);
                            } else if (j == ColorImageField.eCOLIMG_STARTFRAME.getIndex()) {
                                // Integer.parseInt rejects decimals. A value written as 0.0 in
                                // this column or the frame-count column would throw
                                // NumberFormatException and stop the whole load.
                                info.startFrame = Integer.parseInt(text);
                            } else if (j == ColorImageField.eCOLIMG_FRAMEMAX.getIndex()) {
                                // Rows give 10 for the digit strips, 8 for the coin particle, 5
                                // for the ping image, 2 for the XTYPEX number images and 1
                                // elsewhere. Both frame-sum methods add up this value.
                                info.frameMax = Integer.parseInt(text);
                            } else if (j == ColorImageField.eCOLIMG_DIR.getIndex()) {
                                // The directory and file name are stored separately, for example
                                // Image/Loading/ and loading_0.png. The directory already ends
                                // with a slash, so joining them needs no separator.
                                info.dir = text;
                            } else if (j == ColorImageField.eCOLIMG_FILENAME.getIndex()) {
                                info.fileName = text;
                            }
                            // j advances once per accepted token, keeping the token position and
                            // the column index in step.
                            j++;
                        }
                    }
                    // The entry is appended even if the row had fewer columns than expected.
                    // Fields for any missing columns keep their defaults.
                    imageInfos.add(info);
                    // Counted once per row appended in this call.
                    loaded++;
                    // loaded always equals i plus 1 here, because both start together and step
                    // once per row.
                    GD.log(this.getClass().getName() + " IMAGE INFO : Load Success " + loaded + " / " + (i + 1));
                }
            }
        }
        // Sound flag: soundTable is parsed first, then musicTable. Each has its own emptiness
        // check, so music still loads when sounds were already present, and sounds load when music
        // was.
        if (nFlag == ResourceType.eRESOURCE_SOUND.getIndex()) {
            // As with images, a non-empty sound list is left untouched. After clearAll it is empty
            // and this block parses the table again.
            if (soundInfos.size() == 0) {
                // Unlike the image loop, the row count here is the table's own length, so a row
                // added to soundTable is picked up with no other change.
                for (int i = 0; i < this.soundTable.length; i++) {
                    ResourceInfo info = new ResourceInfo(this);
                    // Here only tab and comma are separators, without space, so a space inside a
                    // field stays in the token and sound rows must not be padded with spaces. The
                    // SND_BUTTON row yields SND_BUTTON, 0, 1, 1.0f, Sound/button/ and button.mp3.
                    StringTokenizer st = new StringTokenizer(this.soundTable[i], "\t,");
                    // Column position for the current token, mapped through the ColorSoundField
                    // indices.
                    int j = 0;
                    while (st.countTokens() > 0) {
                        String text = st.nextToken();
                        if (text.length() >= 0) {
                            // Tokens past the last sound column are ignored. Music rows use the
                            // same ColorSoundField indices, so both tables must keep one column
                            // order.
                            if (j >= ColorSoundField.eCOLSND_MAX.getIndex()) {
                                break;
                            }
                            if (j == ColorSoundField.eCOLSND_ID.getIndex()) {
                                // The id is stored as written, for example SND_SPIN_START.
                                info.id = text;
                            } else if (j == ColorSoundField.eCOLSND_LOOP.getIndex()) {
                            	// Only the exact token 0 turns looping off, and 1 or any other
                            	// text turns it on. Every sound row shown has 0, so every sound
                            	// effect loads as non-looping.
                            	if ( text.equals("0") )
                            		info.loop = false;
                            	else
                            		info.loop = true;
                            } else if (j == ColorSoundField.eCOLSND_BUFF_COUNT.getIndex()) {
                                // The buffer count must be a whole number. Every row shown has 1.
                                info.bufferCount = Integer.parseInt(text);
                            } else if (j == ColorSoundField.eCOLSND_VOLUME.getIndex()) {
                                // The text 1.0f parses to 1.0 because Float.parseFloat accepts a
                                // trailing f suffix. Every row shown uses that volume.
                                info.volume = Float.parseFloat(text);
                            } else if (j == ColorSoundField.eCOLSND_DIR.getIndex()) {
                                // Keeps the trailing slash, for example Sound/play/. File names
                                // are stored with their case, so RoomJoin.WAV keeps its upper-case
                                // extension.
                                info.dir = text;
                            } else if (j == ColorSoundField.eCOLSND_FILENAME.getIndex()) {
                                info.fileName = text;
                            }
                            // Advances once per token so the next token goes to the next column.
                            j++;
                        }
                    }
                    // Appended in row order, so getSoundInfo(i) returns the entry for row i of
                    // soundTable.
                    soundInfos.add(info);
                    // Counts sound rows only, for the log line that follows.
                    loaded++;
                    // As with images, the counter and i plus 1 are always equal here.
                    GD.log(this.getClass().getName() + " SOUND INFO : Load Success " + loaded + " / " + (i + 1));
                }
            }
            // Checked on its own, separately from soundInfos, so an already filled music list is
            // kept even when sounds are reparsed.
            if (musicInfos.size() == 0) {
            	// Reset so the music log counts 1 to 3 instead of continuing from the sound total
            	// of 12.
            	loaded = 0;
                // The same per-row parse as for sounds, with the same delimiters and column
                // indices, applied to musicTable's three rows.
                for (int i = 0; i < this.musicTable.length; i++) {
                    ResourceInfo info = new ResourceInfo(this);
                    // Tab and comma only. The LOBBY_BGM row yields LOBBY_BGM, 1, 1, 1.0f, Music/
                    // and LobbyBgm.mp3.
                    StringTokenizer st = new StringTokenizer(this.musicTable[i], "\t,");
                    int j = 0;
                    while (st.countTokens() > 0) {
                        String text = st.nextToken();
                        if (text.length() >= 0) {
                            // Extra tokens past the last sound column are ignored here too.
                            if (j >= ColorSoundField.eCOLSND_MAX.getIndex()) {
                                break;
                            }
                            if (j == ColorSoundField.eCOLSND_ID.getIndex()) {
                                info.id = text;
                            } else if (j == ColorSoundField.eCOLSND_LOOP.getIndex()) {
                            	// Same looping rule as sounds. Every music row shown has "1", so
                            	// every music entry comes out looping.
                            	if ( text.equals("0") )
                            		info.loop = false;
                            	else
                            		info.loop = true;
                            } else if (j == ColorSoundField.eCOLSND_BUFF_COUNT.getIndex()) {
                                // The buffer count for every music row shown is 1.
                                info.bufferCount = Integer.parseInt(text);
                            } else if (j == ColorSoundField.eCOLSND_VOLUME.getIndex()) {
                                // 1.0f parses to 1.0 as with the sound rows.
                                info.volume = Float.parseFloat(text);
                            } else if (j == ColorSoundField.eCOLSND_DIR.getIndex()) {
                                // All music rows shown share the Music/ directory, stored with its
                                // trailing slash.
                                info.dir = text;
                            } else if (j == ColorSoundField.eCOLSND_FILENAME.getIndex()) {
                                info.fileName = text;
                            }
                            j++;
                        }
                    }
                    // Appended in row order, so indexes 0, 1 and 2 hold LOBBY_BGM, MUSIC_BGM and
                    // GAME_IDLE_BGM.
                    musicInfos.add(info);
                    loaded++;
                    // The log reports 1 / 1 up to 3 / 3, since the counter was reset before this
                    // loop.
                    GD.log(this.getClass().getName() + " MUSIC INFO : Load Success " + loaded + " / " + (i + 1));
                }
            }
        }
        // True even when nFlag matched neither branch or every list was already filled, so the
        // result does not show whether any parsing happened. Failures surface only as exceptions
        // thrown from the parse calls above.
        return true;
    }
}
