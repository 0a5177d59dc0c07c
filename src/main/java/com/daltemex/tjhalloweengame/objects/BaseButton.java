/*
 * A touch button drawn with a pressed or normal image and hit-tested through a rectangle at its
 * drawing position. The touch methods change the pressed flag only when the point is inside and
 * the button is displayed, and render picks the image from that flag.
 */
package com.daltemex.tjhalloweengame.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class BaseButton {

	// Vars
	private float x;
	private float y;
	private int width;
	private int height;
	private TextureRegion regPressedButton;
	private TextureRegion regNormalButton;
	/**
	 * Starts matching x, y, width and height; afterwards only setPosition keeps it in step, since
	 * setX and setY move the drawing only.
	 */
	public Rectangle boundingRectangle;
	private boolean isPress;
	/**
	 * render does not check this flag; it only gates the touch methods.
	 */
	private boolean isDisplay;

	public BaseButton(TextureRegion regPressedButton,
			TextureRegion regNormalButton, int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.regPressedButton = regPressedButton;
		this.regNormalButton = regNormalButton;
		boundingRectangle = new Rectangle(x, y, width, height);
		isPress = false;
		isDisplay = true;
	}

	// Methods
	// #. render button
	public void render(SpriteBatch batch) {
		if (isPress) {
			batch.draw(regPressedButton, x, y, width, height);
		} else {
			batch.draw(regNormalButton, x, y, width, height);
		}
	}

	// #. check this button contain with x, y
	public boolean contain(int x, int y) {
		return boundingRectangle.contains(x, y);
	}

	// #. touch button
	public boolean isTouchDown(int x, int y) {
		boolean result = true;
		// Returns true only on the change to pressed: a second down on a button that is already
		// pressed returns false.
		if (contain(x, y) && !isPress && isDisplay) {
			isPress = true;
		} else {
			result = false;
		}
		return result;
	}

	public boolean isTouchUp(int x, int y) {
		boolean result = false;
		// A release outside the rectangle leaves the button pressed and returns false.
		if (contain(x, y) && isPress && isDisplay) {
			isPress = false;
			result = true;
		}
		return result;
	}

	public boolean isToggleUp(int x, int y) {
		boolean result = true;
		// Each touch inside flips the pressed state and returns true, so the button acts as an
		// on/off switch.
		if (contain(x, y) && isDisplay) {
			if (isPress) {
				isPress = false;
			} else {
				isPress = true;
			}
		} else {
			result = false;
		}
		return result;
	}

	// Get & Set

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
		boundingRectangle.x = x;
		boundingRectangle.y = y;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public int getTailHeight() {
		// Top edge, y plus height, cast to int; ButtonFactory stacks the next button above it.
		return (int) (this.y + height);
	}

	public boolean isPress() {
		return isPress;
	}

	public void setPress(boolean isPress) {
		this.isPress = isPress;
	}

	public boolean isDisplay() {
		return isDisplay;
	}

	public void setDisplay(boolean isDisplay) {
		this.isDisplay = isDisplay;
	}

}
