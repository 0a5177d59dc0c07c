/*
 * Loads and holds the textures, animations, fonts, sounds and music the game draws and plays,
 * behind one shared instance. init must run first: it queues the atlas, two music files and three
 * sounds on the given AssetManager, blocks until they load, and then builds the nested groups that
 * take regions from the atlas or handles from the manager. The fonts are read straight from files
 * rather than through the manager, so dispose frees them separately before disposing the manager.
 * Load failures reach error, which only logs them.
 */
package com.daltemex.tjhalloweengame.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class Assets implements Disposable, AssetErrorListener {

    /**
     * Created eagerly, but every group field stays null until init is called, so reaching a group
     * before then throws a NullPointerException.
     */
    public static final Assets instance = new Assets();


    public AssetFont assetFont;
    public AssetSound assetSound;
    public AssetMusic assetMusic;
    public AssetGui assetGui;
    public AssetEvil assetEvil;
    public AssetRoger assetRoger;
    public AssetBottle assetBottle;
    /**
     * Kept from init so that dispose can release everything the manager loaded.
     */
    private AssetManager assetManager;

    /**
     * Returns the same object as the public instance field.
     */
    public static Assets getInstances() {
        return instance;
    }


    /**
     * The groups built here hold handles owned by this manager, so it has to stay alive for as
     * long as they are in use.
     */
    public void init(AssetManager assetManager) {

        this.assetManager = assetManager;
        // Registered before anything is queued, so load failures for the six files below are
        // routed to error.
        assetManager.setErrorListener(this);

        // Music is queued as streamed Music and the effects as Sound, matching the types that
        // AssetMusic and AssetSound later ask the manager for.
        assetManager.load(Constants.TEXT_DATA, TextureAtlas.class);
        assetManager.load(Constants.MUSIC_GROUND, Music.class);
        assetManager.load(Constants.MUSIC_GROUND_OVER, Music.class);
        assetManager.load(Constants.SOUND_COLLISION_ROGER_DEVILS,Sound.class);
        assetManager.load(Constants.SOUND_ROGER_THROW,Sound.class);
        assetManager.load(Constants.SOUND_WRONG_EVILS,Sound.class);

        // finishLoading blocks until every queued file is loaded. The get calls that follow need
        // this, because asking the manager for an asset that has not finished loading throws.
        assetManager.finishLoading();
        TextureAtlas atlas = assetManager.get(Constants.TEXT_DATA);
        // Linear min and mag filtering on every atlas page smooths regions drawn larger or smaller
        // than their pixel size, instead of the blocky look of the default nearest filtering.
        for (Texture texture : atlas.getTextures()) {
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        // These four groups only look up regions in the loaded atlas, so they share its textures
        // and own nothing to dispose.
        assetGui = new AssetGui(atlas);
        assetEvil = new AssetEvil(atlas);
        assetRoger = new AssetRoger(atlas);
        assetBottle = new AssetBottle(atlas);

        // The font group loads its own files, while music and sound handles are taken from the
        // manager, which keeps ownership of them.
        assetFont = new AssetFont();
        assetMusic = new AssetMusic(assetManager);
        assetSound = new AssetSound(assetManager);
    }

    @Override
    public void error(AssetDescriptor asset, Throwable throwable) {
        Gdx.app.error("Assets", "Couldn't load asset '" + asset.fileName + "'", throwable);
    }

    @Override
    public void dispose() {
        assetFont.customText.dispose();
        assetFont.fntText.dispose();
        assetManager.dispose();
    }

    /**
     * Two bitmap fonts built directly from internal files, each with linear filtering on its page
     * texture.
     */
    public class AssetFont {
        public final BitmapFont customText;
        public final BitmapFont fntText;

        public AssetFont() {
            customText = new BitmapFont(Gdx.files.internal("fonts/custom_font.fnt"));
            customText.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

            fntText = new BitmapFont(Gdx.files.internal("fonts/whitetext.fnt"));
            // fntText is drawn at 0.15 of its native size, so a glyph 100 units tall in the font
            // file comes out 15 units tall.
            fntText.setScale(.15f);
            fntText.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
    }

    /**
     * Effects fetched from the manager by path; they must already be loaded, which init ensures by
     * finishing loading first.
     */
    public class AssetSound {
        public final Sound soundCollisionRogerEvils;
        public final Sound soundRogerThrow;
        public final Sound soundWrongEvils;

        public AssetSound(AssetManager am) {
            soundCollisionRogerEvils = am.get(Constants.SOUND_COLLISION_ROGER_DEVILS, Sound.class);
            soundRogerThrow = am.get(Constants.SOUND_ROGER_THROW, Sound.class);
            soundWrongEvils = am.get(Constants.SOUND_WRONG_EVILS,Sound.class);
        }

    }

    /**
     * Two tracks fetched from the manager like the sounds; whether they loop is decided when
     * AudioManager plays them.
     */
    public class AssetMusic {

        public final Music musicGround;
        public final Music musicGroundOver;

        public AssetMusic(AssetManager am) {
            musicGround = am.get(Constants.MUSIC_GROUND, Music.class);
            musicGroundOver = am.get(Constants.MUSIC_GROUND_OVER,Music.class);
        }
    }

    /**
     * Static GUI regions looked up by name in the atlas. findRegion returns null for a name the
     * atlas lacks, so a mismatched constant shows up later as a null region rather than here.
     */
    public class AssetGui {

        public TextureRegion regMap1Font;

        public TextureRegion regButtonNormal1;
        public TextureRegion regButtonPress1;
        public TextureRegion regButtonNormal2;
        public TextureRegion regButtonPress2;
        public TextureRegion regButtonNormal3;
        public TextureRegion regButtonPress3;
        public TextureRegion regButtonNormal4;
        public TextureRegion regButtonPress4;

        public TextureRegion regButtonNormal5;
        public TextureRegion regButtonPress5;

        public TextureRegion regButtonNextLevel;
        public TextureRegion regMenuEvil1;
        public TextureRegion regMenuEvil2;
        public TextureRegion regMenuEvil3;
        public TextureRegion regMenuEvil4;
        public TextureRegion regMenuEvil5;
        public TextureRegion regOverGirl;
        public TextureRegion regOverRoger;
        public TextureRegion regMenuGirl;
        public TextureRegion regMenuScoobydoo;
        public TextureRegion regMenuGround;
        public TextureRegion regMenuGroundLeft;

        public TextureRegion regRate;
        public TextureRegion regPlay;
        public TextureRegion regRecord;
        public TextureRegion regAppHome;
        public TextureRegion regOverFailGirl;
        public TextureRegion regOverFailScoobyDoo;
        public TextureRegion regButtonLife;
        public TextureRegion regButtonLifeDie;
        public TextureRegion regButtonBegin;
        public TextureRegion regBottleCurrent;
        public TextureRegion regTextSorry;
        public TextureRegion regShadow;
        public TextureRegion regScoreBoard;
        public TextureRegion regCompany;

        public TextureRegion regTextScore;
        public TextureRegion regTextBest;
        public TextureRegion regRecordNew;
        public TextureRegion regTextGuide;
        public TextureRegion regButtonReady;
        public TextureRegion regTextWinContine;
        public TextureRegion regTextNameGame;


        public AssetGui(TextureAtlas atlas) {

            regMap1Font = atlas.findRegion(Constants.MAP1_FONT);

            regButtonNormal1 = atlas.findRegion(Constants.BUTTON_NORMAL_1);
            regButtonPress1 = atlas.findRegion(Constants.BUTTON_PRESS_1);

            regButtonNormal2 = atlas.findRegion(Constants.BUTTON_NORMAL_2);
            regButtonPress2 = atlas.findRegion(Constants.BUTTON_PRESS_2);

            regButtonNormal3 = atlas.findRegion(Constants.BUTTON_NORMAL_3);
            regButtonPress3 = atlas.findRegion(Constants.BUTTON_PRESS_3);

            regButtonNormal4 = atlas.findRegion(Constants.BUTTON_NORMAL_4);
            regButtonPress4 = atlas.findRegion(Constants.BUTTON_PRESS_4);

            regButtonNormal5 = atlas.findRegion(Constants.BUTTON_NORMAL_5);
            regButtonPress5 = atlas.findRegion(Constants.BUTTON_PRESS_5);

            regButtonNextLevel = atlas.findRegion(Constants.TEXT_NEXT_LEVEL);
            regMenuEvil1 = atlas.findRegion(Constants.MENU_EVIL1);
            regMenuEvil2 = atlas.findRegion(Constants.MENU_EVIL2);
            regMenuEvil3 = atlas.findRegion(Constants.MENU_EVIL3);
            regMenuEvil4 = atlas.findRegion(Constants.MENU_EVIL4);
            regMenuEvil5 = atlas.findRegion(Constants.MENU_EVIL5);
            regOverGirl = atlas.findRegion(Constants.OVER_GIRL);
            regOverRoger = atlas.findRegion(Constants.OVER_ROGER);
            regMenuGirl = atlas.findRegion(Constants.MENU_GIRL);
            regMenuScoobydoo = atlas.findRegion(Constants.MENU_SCOOBYDOO);
            regMenuGround = atlas.findRegion(Constants.MENU_GROUND);
            regMenuGroundLeft = atlas.findRegion(Constants.MENU_GROUND_LEFT);

            regRate = atlas.findRegion(Constants.BUTTON_RATE);
            regPlay = atlas.findRegion(Constants.BUTTON_PLAY);
            regRecord = atlas.findRegion(Constants.BUTTON_RECORD);
            regAppHome = atlas.findRegion(Constants.BUTTON_HOME);
            regOverFailGirl = atlas.findRegion(Constants.OVER_FAIL_GIRL);
            regOverFailScoobyDoo = atlas.findRegion(Constants.OVER_FAIL_SCOOBYDOO);
            regButtonLife = atlas.findRegion(Constants.BUTTON_LIFE);
            regButtonLifeDie = atlas.findRegion(Constants.BUTTON_LIFE_DIE);
            regButtonBegin = atlas.findRegion(Constants.BUTTON_BEGIN);
            regBottleCurrent = atlas.findRegion(Constants.BOTTLE_CURRENT);
            regTextSorry = atlas.findRegion(Constants.TEXT_SORRY);
            regShadow = atlas.findRegion(Constants.SHADOW);
            regScoreBoard = atlas.findRegion(Constants.SCORE_BOARD);
            regCompany = atlas.findRegion(Constants.NAME_COMPANY);

            regTextScore = atlas.findRegion(Constants.SCORE_TEXT);

            regTextBest = atlas.findRegion(Constants.BEST_TEXT);
            regRecordNew = atlas.findRegion(Constants.RECORD_NEW);
            regTextGuide = atlas.findRegion(Constants.TEXT_GUIDE);

            regButtonReady = atlas.findRegion(Constants.BUTTON_READY);
            regTextWinContine = atlas.findRegion(Constants.TEXT_CONTINE);
            regTextNameGame = atlas.findRegion(Constants.TEXT_NAME_GAME);

        }
    }

    /**
     * Each evil's frames come from findRegions, which collects every region sharing a name in
     * index order. Each animation runs at 0.1 seconds per frame, which is 10 frames per second, so
     * a six-frame cycle would take 0.6 seconds.
     */
    public class AssetEvil {

        public Array<TextureAtlas.AtlasRegion> arrayEvil1;
        public Array<TextureAtlas.AtlasRegion> arrayEvil2;
        public Array<TextureAtlas.AtlasRegion> arrayEvil3;
        public Array<TextureAtlas.AtlasRegion> arrayEvil4;
        public Array<TextureAtlas.AtlasRegion> arrayEvil5;
        public Animation animEvil1;
        public Animation animEvil2;
        public Animation animEvil3;
        public Animation animEvil4;
        public Animation animEvil5;

        public AssetEvil(TextureAtlas atlas) {
            arrayEvil1 = atlas.findRegions(Constants.EVIL1);
            arrayEvil2 = atlas.findRegions(Constants.EVIL2);
            arrayEvil3 = atlas.findRegions(Constants.EVIL3);
            arrayEvil4 = atlas.findRegions(Constants.EVIL4);
            arrayEvil5 = atlas.findRegions(Constants.EVIL5);

            animEvil1 = new Animation(0.1f, arrayEvil1);
            animEvil2 = new Animation(0.1f, arrayEvil2);
            animEvil3 = new Animation(0.1f, arrayEvil3);
            animEvil4 = new Animation(0.1f, arrayEvil4);
            animEvil5 = new Animation(0.1f, arrayEvil5);
        }
    }

    /**
     * Player animations: the fall uses 0.2 seconds per frame, half the speed of walking and
     * throwing at 0.1, so a four-frame fall lasts 0.8 seconds against 0.4.
     */
    public class AssetRoger {
        public Array<TextureAtlas.AtlasRegion> arrayRogerGo;
        public Animation animRogerGo;

        public Array<TextureAtlas.AtlasRegion> arrayRogerThrow;
        public Animation animRogerThrow;

        public Array<TextureAtlas.AtlasRegion> arrayRogerDown;
        public Animation animRogerDown;

        public AssetRoger(TextureAtlas atlas) {

            arrayRogerGo = atlas.findRegions(Constants.JERRY_GO);
            animRogerGo = new Animation(0.1f, arrayRogerGo);

            arrayRogerThrow = atlas.findRegions(Constants.JERRY_THROW);
            animRogerThrow = new Animation(0.1f, arrayRogerThrow);

            arrayRogerDown = atlas.findRegions(Constants.JERRY_DOWN);
            animRogerDown = new Animation(0.2f, arrayRogerDown);
        }
    }

    /**
     * Bottle animations run at 0.05 seconds per frame, 20 frames per second, for every colour,
     * blink and broken variant; only the smoke is slower, at 0.1.
     */
    public class AssetBottle {

        public Array<TextureAtlas.AtlasRegion> arrayBottleRed;
        public Animation animBottleRed;

        public Array<TextureAtlas.AtlasRegion> arrayBottleBlue;
        public Animation animBottleBlue;

        public Array<TextureAtlas.AtlasRegion> arrayBottleGreen;
        public Animation animBottleGreen;

        public Array<TextureAtlas.AtlasRegion> arrayBottleYellow;
        public Animation animBottleYellow;

        public Array<TextureAtlas.AtlasRegion> arrayBottleBlink;
        public Animation animBottleBlink;

        public Array<TextureAtlas.AtlasRegion> arrayBottleRedBroken;
        public Animation animBottleRedBroken;

        public Array<TextureAtlas.AtlasRegion> arrayBottleBlueBroken;
        public Animation animBottleBlueBroken;

        public Array<TextureAtlas.AtlasRegion> arrayBottleGreenBroken;
        public Animation animBottleGreenBroken;

        public Array<TextureAtlas.AtlasRegion> arrayBottleYellowBroken;
        public Animation animBottleYellowBroken;

        public Array<TextureAtlas.AtlasRegion> arrayBottleBlinkBroken;
        public Animation animBottleBlinkBroken;

        public Array<TextureAtlas.AtlasRegion> arrayBottleSmoke;
        public Animation animBottleSmoke;


        public AssetBottle(TextureAtlas atlas) {

            arrayBottleRed = atlas.findRegions(Constants.BOTTLE_RED);
            animBottleRed = new Animation(0.05f, arrayBottleRed);

            arrayBottleBlue = atlas.findRegions(Constants.BOTTLE_BLUE);
            animBottleBlue = new Animation(0.05f, arrayBottleBlue);

            arrayBottleGreen = atlas.findRegions(Constants.BOTTLE_GREEN);
            animBottleGreen = new Animation(0.05f, arrayBottleGreen);

            arrayBottleYellow = atlas.findRegions(Constants.BOTTLE_YELLOW);
            animBottleYellow = new Animation(0.05f, arrayBottleYellow);

            arrayBottleBlink = atlas.findRegions(Constants.BOTTLE_BLINK);
            animBottleBlink = new Animation(0.05f, arrayBottleBlink);

            arrayBottleRedBroken = atlas.findRegions(Constants.BOTTLE_RED_BROKEN);
            animBottleRedBroken = new Animation(0.05f, arrayBottleRedBroken);

            arrayBottleBlueBroken = atlas.findRegions(Constants.BOTTLE_BLUE_BROKEN);
            animBottleBlueBroken = new Animation(0.05f, arrayBottleBlueBroken);

            arrayBottleGreenBroken = atlas.findRegions(Constants.BOTTLE_GREEN_BROKEN);
            animBottleGreenBroken = new Animation(0.05f, arrayBottleGreenBroken);

            arrayBottleYellowBroken = atlas.findRegions(Constants.BOTTLE_YELLOW_BROKEN);
            animBottleYellowBroken = new Animation(0.05f, arrayBottleYellowBroken);

            arrayBottleBlinkBroken = atlas.findRegions(Constants.BOTTLE_BLINK_BROKEN);
            animBottleBlinkBroken = new Animation(0.05f, arrayBottleBlinkBroken);

            arrayBottleSmoke = atlas.findRegions(Constants.BOTTLE_SMOKE);
            animBottleSmoke = new Animation(0.1f, arrayBottleSmoke);

        }

    }
}
