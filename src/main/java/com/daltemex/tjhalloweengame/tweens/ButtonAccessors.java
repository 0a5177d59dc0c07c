/*
 * Adapts BaseButton to the tween engine so its x and y can be animated together under the POS
 * type. getValues copies the current position into the engine's buffer, and setValues writes the
 * interpolated pair back onto the button.
 */
package com.daltemex.tjhalloweengame.tweens;

import aurelienribon.tweenengine.TweenAccessor;

import com.daltemex.tjhalloweengame.objects.BaseButton;

public class ButtonAccessors implements TweenAccessor<BaseButton> {

    public static final int POS = 1;

    @Override
    public int getValues(BaseButton target, int tweenType, float[] returnValues) {
        int comp;

        // The returned count tells the engine how many buffer slots were filled: 2 for POS, and 0
        // for any other type, so an unknown type animates nothing.
        switch (tweenType) {
            case POS:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                comp = 2;
                break;

            default:
                comp = 0;
                break;
        }
        return comp;
    }

    @Override
    public void setValues(BaseButton target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case POS:
                target.setX(newValues[0]);
                target.setY(newValues[1]);
                break;
            default:

                break;
        }
    }

}
