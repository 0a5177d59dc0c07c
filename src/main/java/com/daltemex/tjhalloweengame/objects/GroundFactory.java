/*
 * Scrolls a background using two copies of the same region, each twice the game width, placed side
 * by side. Whichever copy has moved fully past zero is moved to sit behind the other.
 */
package com.daltemex.tjhalloweengame.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.daltemex.tjhalloweengame.utils.Assets;
import com.daltemex.tjhalloweengame.utils.Constants;

public class GroundFactory {

    private TextureRegion regGroundFont1;
    private BaseGround groundFont1;
    private BaseGround groundFont2;

    public GroundFactory(int gameWidth, int gameHeight) {
        regGroundFont1 = Assets.getInstances().assetGui.regMap1Font;
        groundFont1 = new BaseGround(regGroundFont1, -5, 0, gameWidth * 2, gameHeight + 5, Constants.GROUND_FONT_VELOCITY_1);
        // The second copy starts 7 units before the first one's tail, so their edges overlap.
        groundFont2 = new BaseGround(regGroundFont1, groundFont1.getTailWidth() - 7, 0, gameWidth * 2, gameHeight + 5, Constants.GROUND_FONT_VELOCITY_1);
    }

    public void update(float delta) {
        groundFont1.update(delta);
        groundFont2.update(delta);
        reset();
    }

    public void render(SpriteBatch batch) {
        groundFont1.render(batch);
        groundFont2.render(batch);
    }

    public void reset() {
        // Only one copy is moved per call. The offsets of 5 and 7 keep a small overlap, so no gap
        // shows between the copies.
        if (groundFont1.getTailWidth() < 0) {
            groundFont1.setX(groundFont2.getTailWidth() - 5);
        } else if (groundFont2.getTailWidth() < 0) {
            groundFont2.setX(groundFont1.getTailWidth() - 7);
        }
    }
}
