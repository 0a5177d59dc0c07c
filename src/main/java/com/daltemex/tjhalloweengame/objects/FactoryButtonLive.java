/*
 * Shows three life icons and tracks lost lives by marking them pressed one at a time, from left to
 * right. Roger calls changeState on each hit, and restart unmarks all three.
 */
package com.daltemex.tjhalloweengame.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.daltemex.tjhalloweengame.utils.Assets;

public class FactoryButtonLive {

    private TextureRegion regButtonLife;
    private TextureRegion regButtonLifeDie;

    public BaseButton buttonLife1;
    public BaseButton buttonLife2;
    public BaseButton buttonLife3;

    public FactoryButtonLive(int gameWidth, int gameHeight) {
        regButtonLife = Assets.getInstances().assetGui.regButtonLife;
        regButtonLifeDie = Assets.getInstances().assetGui.regButtonLifeDie;

        // The 7 by 7 icons sit 10 units apart and 12 below the top edge, with the last one 10 from
        // the right edge.
        buttonLife1 = new BaseButton(regButtonLifeDie, regButtonLife, gameWidth - 30, gameHeight - 12, 7, 7);
        buttonLife2 = new BaseButton(regButtonLifeDie, regButtonLife, gameWidth - 20, gameHeight - 12, 7, 7);
        buttonLife3 = new BaseButton(regButtonLifeDie, regButtonLife, gameWidth - 10, gameHeight - 12, 7, 7);
    }

    public void render(SpriteBatch batch) {
        buttonLife1.render(batch);
        buttonLife2.render(batch);
        buttonLife3.render(batch);
    }

    /**
     * Marks only the leftmost unmarked icon per call. Once all three are marked, further calls
     * change nothing.
     */
    public void changeState() {
        if (buttonLife1.isPress() == false) {
            buttonLife1.setPress(true);
        } else if (buttonLife1.isPress() && buttonLife2.isPress() == false) {
            buttonLife2.setPress(true);
        } else if (buttonLife1.isPress() && buttonLife2.isPress() && buttonLife3.isPress() == false) {
            buttonLife3.setPress(true);
        }
    }

    public void restart() {
        buttonLife1.setPress(false);
        buttonLife2.setPress(false);
        buttonLife3.setPress(false);
    }
}
