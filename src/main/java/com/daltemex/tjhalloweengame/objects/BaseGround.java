/*
 * A ground tile that scrolls left at a constant speed given in units per second. reset moves it to
 * a new x, and getTailWidth gives its right edge.
 */
package com.daltemex.tjhalloweengame.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class BaseGround extends BaseObject {

	// Vars
	private TextureRegion regGround;
	private float width;
	private float height;
	private Vector2 velocity;

	public BaseGround(TextureRegion regGround, float x, float y, float width,
			float height, int playSpeed) {
		super(x, y);
		this.regGround = regGround;
		this.width = width;
		this.height = height;
		// The x speed is negative: a playSpeed of 60 moves the tile 1 unit per frame at 60 frames
		// per second.
		velocity = new Vector2(-playSpeed, 0);
	}

	@Override
	public void render(SpriteBatch batch) {
		batch.draw(regGround, position.x, position.y, width, height);
	}

	@Override
	public void update(float delta) {
		position.add(velocity.cpy().scl(delta));
	}

	// Methods
	// #. Reset ground position x
	public void reset(int newX) {
		position.x = newX;
	}

	// Get & Set
	public float getTailWidth() {
		return position.x + width;
	}

}
