/*
 * Holds one reusable bottle per colour, numbered 1 to 5, and the count of bottles left for the
 * level, which all colours share. throwByRoger spends one from the count and launches the bottle
 * of the given type. update, render and collisionWithEvil pass on to all five bottles in a fixed
 * order, and render also draws the remaining count at the top centre. restart refills the count
 * from the level's maximum.
 */
package com.daltemex.tjhalloweengame.objects;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.daltemex.tjhalloweengame.utils.Assets;
import com.daltemex.tjhalloweengame.utils.Levels;

public class BottleFactory {

	// Vars

	private Levels levels;
	private int gameWidth;
	private int gameHeight;

	private Animation animBottleRed;
	private Animation animBottleRedBroken;
	public BaseBottle bottleRed;

	private Animation animBottleBlue;
	private Animation animBottleBlueBroken;
	public BaseBottle bottleBlue;

	private Animation animBottleGreen;
	private Animation animBottleGreenBroken;
	public BaseBottle bottleGreen;

	private Animation animBottleYellow;
	private Animation animBottleYellowBroken;
	public BaseBottle bottleYellow;

	private Animation animBottleBlink;
	private Animation animBottleBlinkBroken;
	public BaseBottle bottleBlink;

	private TextureRegion regScoreBoard;
	private TextureRegion regBottleCurrent;
	private BitmapFont textScore;

	/**
	 * Bottles left to throw, shared by all colours; it starts at the level maximum and only
	 * throwByRoger lowers it.
	 */
	private int numberBottleCurrent;

	public BottleFactory(Levels levels, int gameWidth, int gameHeight) {
		this.levels = levels;
		this.gameWidth = gameWidth;
		this.gameHeight = gameHeight;

		animBottleRed = Assets.getInstances().assetBottle.animBottleRed;
		animBottleRedBroken = Assets.getInstances().assetBottle.animBottleRedBroken;
		// The index 1 to 5 must match both the throw type and the evil's index for a kill; -20,
		// -20 is the same parking spot that reset uses.
		bottleRed = new BaseBottle(animBottleRed, 1, animBottleRedBroken, -20, -20);

		animBottleBlue = Assets.getInstances().assetBottle.animBottleBlue;
		animBottleBlueBroken = Assets.getInstances().assetBottle.animBottleBlueBroken;
		bottleBlue = new BaseBottle(animBottleBlue, 2, animBottleBlueBroken, -20, -20);

		animBottleGreen = Assets.getInstances().assetBottle.animBottleGreen;
		animBottleGreenBroken = Assets.getInstances().assetBottle.animBottleGreenBroken;
		bottleGreen = new BaseBottle(animBottleGreen, 3, animBottleGreenBroken, -20, -20);

		animBottleYellow = Assets.getInstances().assetBottle.animBottleYellow;
		animBottleYellowBroken = Assets.getInstances().assetBottle.animBottleYellowBroken;
		bottleYellow = new BaseBottle(animBottleYellow, 4, animBottleYellowBroken, -20, -20);

		animBottleBlink = Assets.getInstances().assetBottle.animBottleBlink;
		animBottleBlinkBroken = Assets.getInstances().assetBottle.animBottleBlinkBroken;
		bottleBlink = new BaseBottle(animBottleBlink, 5, animBottleBlinkBroken, -20, -20);

		regScoreBoard = Assets.getInstances().assetGui.regScoreBoard;
		regBottleCurrent = Assets.getInstances().assetGui.regBottleCurrent;
		textScore = Assets.getInstances().assetFont.customText;
		// default text current bottle
		numberBottleCurrent = levels.getNumberBottleMax();
	}

	// Methods

	public void update(float delta) {
		bottleRed.update(delta);
		bottleBlue.update(delta);
		bottleGreen.update(delta);
		bottleYellow.update(delta);
		bottleBlink.update(delta);
	}

	public void render(SpriteBatch batch) {
		bottleRed.render(batch);
		bottleBlue.render(batch);
		bottleGreen.render(batch);
		bottleYellow.render(batch);
		bottleBlink.render(batch);

		// Integer division rounds down for odd widths; with a gameWidth of 200 the board spans x
		// 85 to 110, the bottle icon 101 to 108, and the number starts at 90.
		batch.draw(regScoreBoard, gameWidth / 2 - 15, gameHeight - 18, 25, 14);
		batch.draw(regBottleCurrent, gameWidth / 2 + 1, gameHeight - 15, 7, 10);
		// setScale changes the font object itself, so the 0.25 scale stays in effect for other
		// draws with this font.
		textScore.setScale(0.25f);
		textScore.draw(batch, "" + numberBottleCurrent, gameWidth / 2 - 10, gameHeight - 7);
	}

	// #.check collision: true => return true
	public boolean collisionWithEvil(BaseEvil baseEvil) {
		// The || chain stops at the first bottle that kills this evil, so later bottles are not
		// tested in that call; a wrong-colour hit returns false and lets testing go on.
		return bottleRed.collisionWithEvil(baseEvil) || bottleBlue.collisionWithEvil(baseEvil)
				|| bottleGreen.collisionWithEvil(baseEvil) || bottleYellow.collisionWithEvil(baseEvil)
				|| bottleBlink.collisionWithEvil(baseEvil);
	}

	// #. throw by roger
	public void throwByRoger(int type, float x, float y) {
		if (numberBottleCurrent > 0) {
			// The count drops before the type is checked, so a type outside 1 to 5, or a throw
			// that a bottle already in flight ignores, still uses one up.
			numberBottleCurrent--;
			switch (type) {
			case 1:
				bottleRed.throwByRoger(x, y);
				break;
			case 2:
				bottleBlue.throwByRoger(x, y);
				break;
			case 3:
				bottleGreen.throwByRoger(x, y);
				break;
			case 4:
				bottleYellow.throwByRoger(x, y);
				break;
			case 5:
				bottleBlink.throwByRoger(x, y);
				break;
			}
		}
	}

	// #. restart screen game:
	public void restart() {
		// Only the count is refilled; bottles in flight keep their state.
		numberBottleCurrent = levels.getNumberBottleMax();
	}

	// Get & Set
	public int getNumberBottleCurrent() {
		return numberBottleCurrent;
	}

	public void setNumberBottleCurrent(int numberBottleCurrent) {
		this.numberBottleCurrent = numberBottleCurrent;
	}

}
