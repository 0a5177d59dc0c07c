/*
 * An enemy that walks left, drawn with a looping animation and a shadow; bottles test against its
 * narrow hit rectangle. update moves it by velocity and keeps the rectangle 20 units in from its
 * left edge. die stops it, and reset reuses the object with another evil's animation, height and
 * index at a new x.
 */
package com.daltemex.tjhalloweengame.objects;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.daltemex.tjhalloweengame.utils.Assets;
import com.daltemex.tjhalloweengame.utils.Constants;

public class BaseEvil extends BaseObject {

	// Vars
	private TextureRegion regEvil;
	private Vector2 velocity; // #. current speed of evil
	private Animation animEvil;
	private int width;
	private int height;
	public int index; // #. index of evil
	/**
	 * A 10 by 60 box set 20 units right of position.x, narrower than the drawn sprite, so a bottle
	 * must reach the body and not just the sprite's edge.
	 */
	public Rectangle recBouding;
	public StateEvil stateCurrent;
	private float stateTime;
	private TextureRegion regShadow;

	public BaseEvil(Animation animEvil, int index, float x, float y, int width,
			int height) {
		super(x, y);
		velocity = new Vector2(0f, 0f);
		this.animEvil = animEvil;
		this.width = width;
		this.height = height;
		this.index = index;
		recBouding = new Rectangle(20 + x, y, 10, 60);
		stateCurrent = StateEvil.RUN;
		stateTime = 0f;
		regShadow = Assets.getInstances().assetGui.regShadow;
	}

	// Override
	@Override
	public void update(float delta) {
		stateTime += delta;
		// Velocity is copied before scaling so the stored speed is not changed.
		position.add(velocity.cpy().scl(delta));
		recBouding.setPosition(position.x + 20f, position.y);
	}

	@Override
	public void render(SpriteBatch batch) {
		// The shadow is drawn at a fixed y of 13, whatever the evil's y, and 25 units right of its
		// x.
		batch.draw(regShadow, 25 + position.x, 13, 30, 8);
		regEvil = animEvil.getKeyFrame(stateTime, true);
		batch.draw(regEvil, position.x, position.y, width, height);
	}

	// Methods:
	// #.Run:
	public void run() {
		velocity.x = -Constants.EVIL_VELOCITY;
	}

	// #. reset Evil
	public void reset(BaseEvil otherEvil, int newX, float newVelocity) {
		this.animEvil = otherEvil.animEvil;
		position.x = newX;
		position.y = otherEvil.getY();
		// newVelocity is a speed; it is negated so a positive value moves the evil left. stateTime
		// is not reset, so the animation carries on from its current time.
		velocity.x = -newVelocity;
		this.index = otherEvil.index;
		stateCurrent = StateEvil.RUN;
	}

	// #. call when evil is killed
	public void die() {
		setStateDevil(StateEvil.DIE);
		// Stopping here keeps the evil where the bottle places its smoke.
		velocity.x = 0f;
	}

	// #. check state evil: run or die
	public boolean isStateRun() {
		return stateCurrent == StateEvil.RUN;
	}

	public boolean isStateDie() {
		return stateCurrent == StateEvil.DIE;
	}

	// #. set state for evil
	public void setStateDevil(StateEvil state) {
		stateCurrent = state;
	}

	// Get & Set
	public float getTailWidth() {
		// Right edge of the drawn sprite; for example x 100 with width 40 gives 140.
		return position.x + width;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	// Inner Class
	public enum StateEvil {
		RUN, DIE;
	}

}
