/*
 * Shared literals: the atlas region names and file paths that Assets loads by, plus sizes,
 * positions, speeds and limits as plain integers. Every field is final except SCORE_CURRENT, which
 * any code can change.
 */
package com.daltemex.tjhalloweengame.utils;

public class Constants {
	public static final int GAME_HEIGHT = 136;
	// Location of description file for atlas textures
	public static final String TEXT_DATA = "images/texture.atlas";
	/**
	 * Not final, so this is a mutable global score that starts at 0 and is shared by every class
	 * that reads or writes it.
	 */
	public static  int SCORE_CURRENT = 0;
	public static final String SCORE_KEY = "score";
	public static  final String SAVE_DATA = "data";
	/**
	 * The region names below must match entries in the atlas at TEXT_DATA exactly, since Assets
	 * looks each one up by this string and gets null or an empty array when it misses.
	 */
	public static  final String BUTTON_READY = "button_ready";
	public static  final String MAP1_FONT = "background";
	public static  final String SHADOW = "shadow";
	/**
	 * Passed to findRegions, so each of these names a set of numbered frames forming one bottle
	 * animation rather than a single image.
	 */
	public static  final String BOTTLE_SMOKE = "bottle_smoke";
	public static  final String BOTTLE_RED = "bottle_red";
	public static  final String BOTTLE_BLUE = "bottle_blue";
	public static  final String BOTTLE_GREEN = "bottle_green";
	public static  final String BOTTLE_YELLOW = "bottle_yellow";
	public static  final String BOTTLE_BLINK = "bottle_blink";
	public static  final String BOTTLE_RED_BROKEN = "bottle_red_broken";
	public static  final String BOTTLE_BLUE_BROKEN = "bottle_blue_broken";
	public static  final String BOTTLE_GREEN_BROKEN = "bottle_green_broken";
	public static  final String BOTTLE_YELLOW_BROKEN = "bottle_yellow_broken";
	public static  final String BOTTLE_BLINK_BROKEN = "bottle_blink_broken";

	public static  final String TEXT_GUIDE = "text_guide";

	/**
	 * Loaded by Assets as Music, which is streamed from the file, rather than as Sound.
	 */
	public static  final String MUSIC_GROUND = "musics/sd_ground_music.wav";
	public static  final String MUSIC_GROUND_OVER = "musics/sd_ground_over.wav";
	/**
	 * Loaded as Sound, held in memory for short effects played through AudioManager.
	 */
	public static  final String SOUND_COLLISION_ROGER_DEVILS = "musics/sd_collison_roger_evils.mp3";
	public static  final String SOUND_ROGER_THROW = "musics/sd_roger_throw.mp3";
	public static  final String SOUND_WRONG_EVILS = "musics/sd_bottle_break.mp3";
	public static  final String LINK_GOOGLE_APP = "https://play.google.com/store/apps/details?id=com.daltemex.tjhalloweengame.android";
	public static  final String LINK_ALL_APP = "http://play.google.com/store/search?q=pub:Example Publisher";

	/**
	 * Each button has a normal and a pressed region, paired by the same digit, for example button3
	 * with button_press3.
	 */
	public static  final String BUTTON_NORMAL_1 = "button1";
	public static  final String BUTTON_PRESS_1 = "button_press1";
	public static  final String BUTTON_NORMAL_2 = "button2";
	public static  final String BUTTON_PRESS_2 = "button_press2";
	public static  final String BUTTON_NORMAL_3 = "button3";
	public static  final String BUTTON_PRESS_3 = "button_press3";
	public static  final String BUTTON_NORMAL_4 = "button4";
	public static  final String BUTTON_PRESS_4 = "button_press4";
	public static  final String BUTTON_NORMAL_5 = "button5";
	public static  final String BUTTON_PRESS_5 = "button_press5";

	public static  final String BUTTON_MENU_MAP = "button_menu_map";
	public static  final String BUTTON_MENU_MAP_PRESS = "button_menu_map_press";

	public static  final String TEXT_SORRY ="text_sorry";
	public static  final String TEXT_NEXT_LEVEL ="txt_next_level";
	public static  final String MENU_EVIL1 ="menu_evil1";
	public static  final String MENU_EVIL2 ="menu_evil2";
	public static  final String MENU_EVIL3 ="menu_evil3";
	public static  final String MENU_EVIL4 ="menu_evil4";
	public static  final String MENU_EVIL5 ="menu_evil5";
	public static  final String OVER_GIRL = "over_girl";
	public static  final String OVER_ROGER = "over_win_jerry";
	public static  final String MENU_GIRL = "menu_girl";
	public static  final String MENU_SCOOBYDOO = "menu_jerry";
	public static  final String MENU_GROUND = "menu_ground";
	public static  final String MENU_GROUND_LEFT = "ground_left";

	public static  final String BUTTON_RATE ="rate";
	public static  final String BUTTON_PLAY ="play";
	public static  final String BUTTON_RECORD ="record";
	public static  final String BUTTON_HOME ="home";

	public static  final String OVER_FAIL_GIRL ="over_fail_girl";
	public static  final String OVER_FAIL_SCOOBYDOO ="over_fail_jerry";
	public static  final String BUTTON_LIFE ="num_life";
	public static  final String BUTTON_LIFE_DIE ="num_life_die";
	public static  final String BUTTON_BEGIN = "txt_begin";
	public static  final String BEST_TEXT = "txt_best";
	public static  final String RECORD_NEW = "record_new";
	public static  final String SCORE_BOARD = "score_board";
	public static  final String BOTTLE_CURRENT ="bottle_current";
	public static  final String SCORE_TEXT ="txt_score";
	public static  final String NAME_COMPANY ="logo_company";
	public static  final String TEXT_CONTINE ="text_win_continue";
	public static  final String TEXT_NAME_GAME ="txt_name_game";

	/**
	 * Frame sets read with findRegions, one animation per evil and per player action; the strings
	 * are used exactly as written, whatever the constant names say.
	 */
	public static  final String EVIL1 ="evil1";
	public static  final String EVIL2 ="evil2";
	public static  final String EVIL3 ="evil3";
	public static  final String EVIL4 ="evil4";
	public static  final String EVIL5 ="evil5";
	public static  final String JERRY_DOWN ="jerry_fall";
	public static  final String JERRY_GO ="jerry_go";
	public static  final String JERRY_THROW="jerry_thow";

	/**
	 * Speeds as whole numbers: the bottle at 100 is the fastest, and the two ground layers at 20
	 * and 25 are the slowest.
	 */
	public static  final int EVIL_VELOCITY = 80;
	public static  final int GROUND_FONT_VELOCITY_1 = 20;
	public static  final int GROUND_BACK_VELOCITY_1 = 25;
	public static  final int BOTTLE_VELOCITY = 100;

	/**
	 * Player sizes per pose: walking and throwing share 15 by 25, while the fall pose is larger at
	 * 30 by 35.
	 */
	public static  final int JERRY_WIDTH_GO = 15;
	public static  final int JERRY_HEIGHT_GO = 25;
	public static  final int JERRY_WIDTH_THROW = 15;
	public static  final int JERRY_HEIGHT_THROW = 25;
	public static  final int JERRY_WIDTH_DOWN = 30;
	public static  final int JERRY_HEIGHT_DOWN = 35;
	public static  final int JERRY_X = 30;
	public static  final int JERRY_Y = 20;
	public static  final int JERRY_FALL_X = 15;
	/**
	 * Button rectangle with its origin at 10, 10 and a 15 by 15 square size.
	 */
	public static  final int BUTTON_X = 10;
	public static  final int BUTTON_Y = 10;
	public static  final int BUTTON_WIDTH = 15;
	public static  final int BUTTON_HEIGHT = 15;
	/**
	 * Evils are 60 by 60, and menu evils at 40 by 40 are two thirds of that size.
	 */
	public static  final int EVIL_Y = 15;
	public static  final int EVIL_WIDTH = 60;
	public static  final int EVIL_HEIGHT = 60;

	public static  final int MENU_EVIL_WIDTH = 40;
	public static  final int MENU_EVIL_HEIGHT = 40;
	public static  final int NUMBER_LIVE_MAX = 3;

	/**
	 * Bottle sizes grow by stage: 17 by 17 intact, 20 by 20 broken and 60 by 60 for smoke, the
	 * same square as an evil.
	 */
	public static  final int BOTTLE_WIDTH = 17;
	public static  final int BOTTLE_HEIGHT = 17;

	public static  final int BOTTLE_WIDTH_BROKEN = 20;
	public static  final int BOTTLE_HEIGHT_BROKEN = 20;

	public static  final int BOTTLE_WIDTH_SMOKE = 60;
	public static  final int BOTTLE_HEIGHT_SMOKE = 60;

}
