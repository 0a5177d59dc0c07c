/*
 * Spawns and recycles the single enemy on screen. The constructor builds five enemy templates, one
 * per animation, and fills a pool from them according to the current level. update advances the
 * one active enemy and then calls checkReset. Once that enemy is dead or past the left edge,
 * checkReset reuses the same object with a template drawn at random from the pool. render and getX
 * delegate to the active enemy.
 */
package com.daltemex.tjhalloweengame.objects;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.daltemex.tjhalloweengame.TJHalloweenGame;
import com.daltemex.tjhalloweengame.utils.Assets;
import com.daltemex.tjhalloweengame.utils.Constants;
import com.daltemex.tjhalloweengame.utils.Levels;

import java.util.ArrayList;
import java.util.Random;

public class EvilFactory {
    private Levels levels;
    private int gameWidth;

    /**
     * Pool of templates the next enemy is drawn from; it holds two entries at the lowest levels
     * and up to five from level 7.
     */
    private ArrayList<BaseEvil> arrayAnimEvils;
    private Animation animEvil1;
    private Animation animEvil2;
    private Animation animEvil3;
    private Animation animEvil4;
    private Animation animEvil5;
    private BaseEvil evil1;
    private BaseEvil evil2;
    private BaseEvil evil3;
    private BaseEvil evil4;
    private BaseEvil evil5;


    public BaseEvil currentEvil;

    public EvilFactory(TJHalloweenGame game, Levels levels, int gameWidth, int gameHeight) {
        this.levels = levels;
        this.gameWidth = gameWidth;

        arrayAnimEvils = new ArrayList<BaseEvil>();
        animEvil1 = Assets.getInstances().assetEvil.animEvil1;
        animEvil2 = Assets.getInstances().assetEvil.animEvil2;
        animEvil3 = Assets.getInstances().assetEvil.animEvil3;
        animEvil4 = Assets.getInstances().assetEvil.animEvil4;
        animEvil5 = Assets.getInstances().assetEvil.animEvil5;
        // Each template starts 50 units past the right edge of the game width, with ids 1 to 5
        // matching its animation.
        evil1 = new BaseEvil(animEvil1, 1, gameWidth + 50, Constants.EVIL_Y, Constants.EVIL_WIDTH, Constants.EVIL_HEIGHT);
        evil2 = new BaseEvil(animEvil2, 2, gameWidth + 50, Constants.EVIL_Y, Constants.EVIL_WIDTH, Constants.EVIL_HEIGHT);
        evil3 = new BaseEvil(animEvil3, 3, gameWidth + 50, Constants.EVIL_Y, Constants.EVIL_WIDTH, Constants.EVIL_HEIGHT);
        evil4 = new BaseEvil(animEvil4, 4, gameWidth + 50, Constants.EVIL_Y, Constants.EVIL_WIDTH, Constants.EVIL_HEIGHT);
        evil5 = new BaseEvil(animEvil5, 5, gameWidth + 50, Constants.EVIL_Y, Constants.EVIL_WIDTH, Constants.EVIL_HEIGHT);
        setDataArrayEvil();

        // The active enemy is its own object, not one of the pool entries, and starts with the
        // first animation.
        currentEvil = new BaseEvil(animEvil1, 1, gameWidth + 50, Constants.EVIL_Y, Constants.EVIL_WIDTH, Constants.EVIL_HEIGHT);
        currentEvil.run();

    }

    public void setDataArrayEvil() {
        // Each branch clears before adding, so calling this again after a level change replaces
        // the pool instead of growing it. A level outside 1 to 9 leaves the list as it was. If
        // that happens at construction, the list stays empty and checkReset's nextInt(0) throws
        // IllegalArgumentException.
        if (levels.getNumberLevel() == 1 || levels.getNumberLevel() == 2) {
            arrayAnimEvils.clear();
            arrayAnimEvils.add(evil1);
            arrayAnimEvils.add(evil2);
        } else if (levels.getNumberLevel() == 3 || levels.getNumberLevel() == 4) {
            arrayAnimEvils.clear();
            arrayAnimEvils.add(evil1);
            arrayAnimEvils.add(evil2);
            arrayAnimEvils.add(evil3);
        } else if (levels.getNumberLevel() == 5 || levels.getNumberLevel() == 6) {
            arrayAnimEvils.clear();
            arrayAnimEvils.add(evil1);
            arrayAnimEvils.add(evil2);
            arrayAnimEvils.add(evil3);
            arrayAnimEvils.add(evil4);
        } else if (levels.getNumberLevel() == 7 || levels.getNumberLevel() == 8 || levels.getNumberLevel() == 9) {
            arrayAnimEvils.clear();
            arrayAnimEvils.add(evil1);
            arrayAnimEvils.add(evil2);
            arrayAnimEvils.add(evil3);
            arrayAnimEvils.add(evil4);
            arrayAnimEvils.add(evil5);
        }
    }

    public void update(float delta) {
        currentEvil.update(delta);
        checkReset();
    }

    public void render(SpriteBatch batch) {
        currentEvil.render(batch);
    }

    public void checkReset() {
        // Example: at level 3 the pool holds three templates and nextInt(3) yields 0 to 2. The
        // enemy comes back 10 units past the right edge with the level's horizontal speed.
        if (currentEvil.isStateDie() || currentEvil.getTailWidth() < 0) {
            currentEvil.reset(arrayAnimEvils.get(new Random().nextInt(arrayAnimEvils.size())), gameWidth + 10, levels.getVelocityX());
        }
    }

    public float getX() {
        return currentEvil.getX();
    }
}
