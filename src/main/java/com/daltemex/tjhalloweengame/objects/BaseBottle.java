/*
 * A bottle that Roger throws, which flies right and either kills an evil of the same colour or
 * shatters. throwByRoger parks it hidden at the throw point. update counts a short delay, then
 * shows it and sets it moving. collisionWithEvil chooses between the smoke and broken states.
 * render plays those one-shot animations and calls reset when they end, which parks the bottle off
 * screen so the same object can be thrown again.
 */
package com.daltemex.tjhalloweengame.objects;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.daltemex.tjhalloweengame.utils.Assets;
import com.daltemex.tjhalloweengame.utils.AudioManager;
import com.daltemex.tjhalloweengame.utils.Constants;

public class BaseBottle extends BaseObject {

	// Vars:
	private TextureRegion regBottle;
	private Animation animBottleNormal;
	private Animation animBottleBroken;
	/**
	 * Smoke comes from the shared assets, so every colour uses the same kill animation, while the
	 * normal and broken animations are passed in per colour.
	 */
	private Animation animBottleSmoke;
	/**
	 * Colour number that collisionWithEvil compares with the evil's index; only equal values kill.
	 */
	private int index;
	private float stateTime;
	private Vector2 velocity;
	private float timeDelayThrow;
	/**
	 * isThrow marks the hidden delay after a throw and isDisplay the visible flight; both false
	 * means the bottle is parked.
	 */
	private boolean isThrow;
	private boolean isDisplay;
	public StateBottle stateCurrent;
	/**
	 * Cleared on the first hit so the bottle cannot strike again while its broken or smoke
	 * animation plays; reset sets it back.
	 */
	private boolean isCollision;
	/**
	 * Drawing size, changed per state by setStateBottle; the collision rectangle keeps the normal
	 * bottle size.
	 */
	private int width;
	private int height;
	public Rectangle recBouding;
	private AudioManager audioInstances;
	private Sound soundCollisionEvils;

	public BaseBottle(Animation animBottle, int index, Animation animBottleBroken, float x,
			float y) {
		super(x, y);
		this.animBottleNormal = animBottle;
		this.animBottleBroken = animBottleBroken;
		animBottleSmoke = Assets.getInstances().assetBottle.animBottleSmoke;
		this.index = index;
		stateTime = 0f;
		velocity = new Vector2(0f, 0f);
		timeDelayThrow = 0;
		isThrow = false;
		isDisplay = false;
		stateCurrent = StateBottle.NORMAL;
		isCollision = true;
		width = Constants.BOTTLE_WIDTH;
		height = Constants.BOTTLE_HEIGHT;
		recBouding = new Rectangle(x, y, Constants.BOTTLE_WIDTH, Constants.BOTTLE_HEIGHT);
		audioInstances = AudioManager.getInstance();
		soundCollisionEvils = Assets.getInstances().assetSound.soundWrongEvils;
	}

	// Overrides:

	@Override
	public void update(float delta) {
		stateTime += delta;
		// Velocity is copied before scaling so the stored speed is not changed; the hit rectangle
		// then follows the position, also while the bottle is hidden.
		position.add(velocity.cpy().scl(delta));
		recBouding.setPosition(position.x, position.y);
		if (isThrow) {
			// The delay grows by a fixed 0.1 per update, not by delta, so it ends after roughly
			// fifteen updates whatever the frame time.
			timeDelayThrow += 0.1f;
			if (timeDelayThrow >= 1.5f) {
				isDisplay = true;
				isThrow = false;
				timeDelayThrow = 0;
				// Only now does the bottle start moving; until here velocity is zero, so it waits
				// at the throw point.
				velocity.x = Constants.BOTTLE_VELOCITY;
			}
		}
	}

	@Override
	public void render(SpriteBatch batch) {
		if (isDisplay) {
			if (stateCurrent == StateBottle.NORMAL) {
				regBottle = animBottleNormal.getKeyFrame(stateTime, true);
			} else if (stateCurrent == StateBottle.BROKEN) {
				// stateTime was zeroed by setStateBottle, so this one-shot animation starts at its
				// first frame; when it finishes, reset parks the bottle, so render, not update,
				// ends a hit.
				regBottle = animBottleBroken.getKeyFrame(stateTime);
				if (animBottleBroken.isAnimationFinished(stateTime)) {
					reset();
				}
			} else if (stateCurrent == StateBottle.SMOKE) {
				regBottle = animBottleSmoke.getKeyFrame(stateTime);
				if (animBottleSmoke.isAnimationFinished(stateTime)) {
					reset();
				}
			}
			batch.draw(regBottle, position.x, position.y, width, height);
		}
	}

	// Methods
	// #.roger throw bottle
	public void throwByRoger(float x, float y) {
		// A bottle already on screen ignores the call, so each colour has at most one in flight; a
		// repeat call during the hidden delay moves the start point without restarting the delay
		// count.
		if (!isDisplay) {
			isThrow = true;
			position.x = x;
			position.y = y;
			velocity.x = 0f;
		}
	}

	// #.reset bottle => position: (-20, -20)
	public void reset() {
		// (-20, -20) is the same parking spot the factory uses when it creates the bottles.
		position.x = -20;
		position.y = -20;
		velocity.x = 0f;
		isThrow = false;
		isDisplay = false;
		isCollision = true;
		// Also restores the normal drawing size and zeroes stateTime.
		setStateBottle(StateBottle.NORMAL);
	}

	// #.check collision with evil:
	// # return true when bottle match with evil else return false
	public boolean collisionWithEvil(BaseEvil baseEvil) {
		boolean result = false;
		if (isCollision) {
			if (stateCurrent == StateBottle.NORMAL) {
				// Any overlap plays the hit sound and stops the bottle, whatever the colours.
				if (recBouding.overlaps(baseEvil.recBouding)) {
					audioInstances.playSound(soundCollisionEvils);
					isCollision = false;
					velocity.x = 0f;
					if (index == baseEvil.getIndex()) {
						setStateBottle(StateBottle.SMOKE);
						baseEvil.die();
						// The smoke is placed at the evil's position so the kill effect covers it.
						position.x = baseEvil.getX();
						position.y = baseEvil.getY();
						// true only for a kill; a wrong-colour hit leaves the result false.
						result = true;
					} else {
						setStateBottle(StateBottle.BROKEN);
					}
				}
			}
		}
		return result;
	}

	// #. check state bottle
	public boolean isStateNormal() {
		return stateCurrent == StateBottle.NORMAL;
	}

	public boolean isStateBroken() {
		return stateCurrent == StateBottle.BROKEN;
	}

	public boolean isStateSmoke() {
		return stateCurrent == StateBottle.SMOKE;
	}

	// #.Setter : set state for bottle - normal, broken or smoke
	public void setStateBottle(StateBottle state) {
		// #. width & height for bottle
		switch (state) {
		case NORMAL:
			width = Constants.BOTTLE_WIDTH;
			height = Constants.BOTTLE_HEIGHT;
			break;
		case BROKEN:
			width = Constants.BOTTLE_WIDTH_BROKEN;
			height = Constants.BOTTLE_HEIGHT_BROKEN;
			break;
		case SMOKE:
			width = Constants.BOTTLE_WIDTH_SMOKE;
			height = Constants.BOTTLE_HEIGHT_SMOKE;
			break;
		}

		// Zeroing stateTime makes each new state's animation start at its first frame, which the
		// finish checks in render depend on.
		stateTime = 0f;
		stateCurrent = state;
	}

	// Get & Set

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	// Inner Class
	public enum StateBottle {
		NORMAL, BROKEN, SMOKE;
	}
}
