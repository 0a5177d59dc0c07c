package com.daltemex.tjhalloweengame.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

/**
 * Base of every world object: a position in game units that subclasses move in update and draw at
 * in render.
 */
public abstract class BaseObject {

	protected Vector2 position;

	public BaseObject(float x, float y) {
		position = new Vector2(x, y);
	}

	public abstract void update(float delta);

	public abstract void render(SpriteBatch batch);

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public void setX(float x) {
		position.x = x;
	}
}
