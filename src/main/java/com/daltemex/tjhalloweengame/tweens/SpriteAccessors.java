/*
 * Lets the tween engine animate a Sprite's x position (POS) or its alpha (ALPHA). Each type moves
 * a single float, which getValues reads from the sprite and setValues writes back.
 */
package com.daltemex.tjhalloweengame.tweens;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessors implements TweenAccessor<Sprite> {

    public static final int POS = 0;
    public static final int ALPHA = 1;

    @Override
    public int getValues(Sprite target, int tweenType, float[] returnValues) {
        int comp;

        switch (tweenType) {
            // POS covers only x, so the sprite's y stays where it is during a position tween.
            case POS:
                returnValues[0] = target.getX();
                comp = 1;
                break;
            case ALPHA:
                returnValues[0] = target.getColor().a;
                comp = 1;
                break;
            default:

                comp = 0;
                break;
        }
        return comp;
    }

    @Override
    public void setValues(Sprite target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case POS:

                target.setX(newValues[0]);

                break;
            case ALPHA:
                // Writing alpha this way also sets red, green and blue to 1, so any earlier tint
                // on the sprite is replaced by white while it fades.
                target.setColor(1, 1, 1, newValues[0]);

                break;
            default:

                break;
        }
    }

}
