/*
 * Builds the five throw buttons stacked up the screen and links them to bottle throws. During
 * render, the level number decides how many buttons are drawn and accept touches. touchDown
 * presses the first button under the point, switches Roger to the throw state and asks the bottle
 * factory for the bottle with the same number. touchUp releases every button under the point.
 */
package com.daltemex.tjhalloweengame.objects;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.daltemex.tjhalloweengame.utils.Assets;
import com.daltemex.tjhalloweengame.utils.AudioManager;
import com.daltemex.tjhalloweengame.utils.Constants;
import com.daltemex.tjhalloweengame.utils.Levels;

public class ButtonFactory {

	// Vars

	private Levels levels;
	
	private TextureRegion regButtonNormal1;
	private TextureRegion regButtonPress1;
	private TextureRegion regButtonNormal2;
	private TextureRegion regButtonPress2;
	private TextureRegion regButtonNormal3;
	private TextureRegion regButtonPress3;
	private TextureRegion regButtonNormal4;
	private TextureRegion regButtonPress4;
	private TextureRegion regButtonNormal5;
	private TextureRegion regButtonPress5;
	private BaseButton button1;
	private BaseButton button2;
	private BaseButton button3;
	private BaseButton button4;
	private BaseButton button5;
	
	private AudioManager audioInstances;
	private Sound soundRogerThrow;

	public ButtonFactory(Levels levels) {
		this.levels = levels;
		
		regButtonNormal1 = Assets.getInstances().assetGui.regButtonNormal1;
		regButtonPress1 = Assets.getInstances().assetGui.regButtonPress1;
		regButtonNormal2 = Assets.getInstances().assetGui.regButtonNormal2;
		regButtonPress2 = Assets.getInstances().assetGui.regButtonPress2;
		regButtonNormal3 = Assets.getInstances().assetGui.regButtonNormal3;
		regButtonPress3 = Assets.getInstances().assetGui.regButtonPress3;
		regButtonNormal4 = Assets.getInstances().assetGui.regButtonNormal4;
		regButtonPress4 = Assets.getInstances().assetGui.regButtonPress4;
		regButtonNormal5 = Assets.getInstances().assetGui.regButtonNormal5;
		regButtonPress5 = Assets.getInstances().assetGui.regButtonPress5;
		
		// The pressed image goes first, matching BaseButton's parameter order. Each next button
		// sits 10 units above the top edge of the one before: button2's y is BUTTON_Y plus
		// BUTTON_HEIGHT plus 10, and so on.
		button1 = new BaseButton(regButtonPress1, regButtonNormal1, Constants.BUTTON_X, Constants.BUTTON_Y,
				Constants.BUTTON_WIDTH, Constants.BUTTON_HEIGHT);
		button2 = new BaseButton(regButtonPress2, regButtonNormal2, Constants.BUTTON_X, button1.getTailHeight() + 10,
				Constants.BUTTON_WIDTH, Constants.BUTTON_HEIGHT);
		button3 = new BaseButton(regButtonPress3, regButtonNormal3, Constants.BUTTON_X, button2.getTailHeight() + 10,
				Constants.BUTTON_WIDTH, Constants.BUTTON_HEIGHT);
		button4 = new BaseButton(regButtonPress4, regButtonNormal4, Constants.BUTTON_X, button3.getTailHeight() + 10,
				Constants.BUTTON_WIDTH, Constants.BUTTON_HEIGHT);
		button5 = new BaseButton(regButtonPress5, regButtonNormal5, Constants.BUTTON_X, button4.getTailHeight() + 10,
				Constants.BUTTON_WIDTH, Constants.BUTTON_HEIGHT);
		
		audioInstances = AudioManager.getInstance();
		soundRogerThrow = Assets.getInstances().assetSound.soundRogerThrow;
	}

	// Methods
	
	// #.render all button 
	public void render(SpriteBatch batch) {
		// Display flags are set here, not when the level changes, so touch handling follows a new
		// level only after the next render. Buttons 1 and 2 are never hidden; a level outside 1 to
		// 9 draws nothing and leaves the flags as they were.
		switch (levels.getNumberLevel()) {
		case 1:
		case 2:
			button1.render(batch);
			button2.render(batch);
			// Hidden buttons ignore touches because BaseButton's touch methods check the display
			// flag.
			button3.setDisplay(false);
			button4.setDisplay(false);
			button5.setDisplay(false);
			break;
		case 3:
		case 4:
			button1.render(batch);
			button2.render(batch);
			button3.render(batch);
			button3.setDisplay(true);
			button4.setDisplay(false);
			button5.setDisplay(false);
			break;
		case 5:
		case 6:
			button1.render(batch);
			button2.render(batch);
			button3.render(batch);
			button4.render(batch);
			button3.setDisplay(true);
			button4.setDisplay(true);
			button5.setDisplay(false);
			break;
		case 7:
		case 8:
		case 9:
			button1.render(batch);
			button2.render(batch);
			button3.render(batch);
			button4.render(batch);
			button5.render(batch);
			button3.setDisplay(true);
			button4.setDisplay(true);
			button5.setDisplay(true);
			break;
		}
	}
	
	// #.touch up all button (x, y)
	public void touchUp(int x, int y) {
		// The results are ignored; every button under the point is released.
		button1.isTouchUp(x, y);
		button2.isTouchUp(x, y);
		button3.isTouchUp(x, y);
		button4.isTouchUp(x, y);
		button5.isTouchUp(x, y);
	}
	
	// #.touch down all button
	public void touchDown(Roger roger, BottleFactory bottleFactory, int x, int y, float posX, float posY) {
		// The count before the throw, compared afterwards to tell whether a bottle was really
		// spent: with 3 left a throw drops it to 2, with 0 it stays 0.
		int numberBottleBefore = bottleFactory.getNumberBottleCurrent();
		// else-if: at most one button fires per touch, checked from 1 to 5, and its number is
		// passed on as the bottle type.
		if (button1.isTouchDown(x, y)) {
			// Roger switches to the throw state even when the count is 0 and the factory throws
			// nothing.
			roger.setStateRoger(Roger.StateRoger.THROW_BOTTLE);
			bottleFactory.throwByRoger(1, posX, posY);
		} else if (button2.isTouchDown(x, y)) {
			roger.setStateRoger(Roger.StateRoger.THROW_BOTTLE);
			bottleFactory.throwByRoger(2, posX, posY);
		} else if (button3.isTouchDown(x, y)) {
			roger.setStateRoger(Roger.StateRoger.THROW_BOTTLE);
			bottleFactory.throwByRoger(3, posX, posY);
		} else if (button4.isTouchDown(x, y)) {
			roger.setStateRoger(Roger.StateRoger.THROW_BOTTLE);
			bottleFactory.throwByRoger(4, posX, posY);
		} else if (button5.isTouchDown(x, y)) {
			roger.setStateRoger(Roger.StateRoger.THROW_BOTTLE);
			bottleFactory.throwByRoger(5, posX, posY);
		}
		// The throw sound plays only when a button fired and a bottle was left to throw.
		if (bottleFactory.getNumberBottleCurrent() < numberBottleBefore)
			audioInstances.playSound(soundRogerThrow);
	}
}
