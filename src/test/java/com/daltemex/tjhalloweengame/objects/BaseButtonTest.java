/*
 * Checks BaseButton's touch rules on one button, for which the tests take (15, 15) as inside and
 * (5, 5) and (50, 15) as outside.
 */
package com.daltemex.tjhalloweengame.objects;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseButtonTest {
    private final BaseButton button = new BaseButton(null, null, 10, 10, 20, 10);

    @Test
    public void pressAndReleaseCountOnlyInside() {
        // A press counts only inside and only once; a release outside keeps the button pressed,
        // and only the inside release ends it.
        assertFalse(button.isTouchDown(5, 5));
        assertTrue(button.isTouchDown(15, 15));
        assertFalse(button.isTouchDown(15, 15));
        assertFalse(button.isTouchUp(50, 15));
        assertTrue(button.isPress());
        assertTrue(button.isTouchUp(15, 15));
        assertFalse(button.isTouchUp(15, 15));
    }

    @Test
    public void toggleFlipsInsideOnly() {
        // Each inside toggle flips the press state; a toggle outside returns false and leaves it
        // alone.
        assertTrue(button.isToggleUp(15, 15));
        assertTrue(button.isPress());
        assertFalse(button.isToggleUp(5, 5));
        assertTrue(button.isToggleUp(15, 15));
        assertFalse(button.isPress());
    }

    @Test
    public void hiddenButtonTakesNoTouch() {
        button.setDisplay(false);
        // A hidden button ignores touches, even a release while it is pressed.
        assertFalse(button.isTouchDown(15, 15));
        assertFalse(button.isToggleUp(15, 15));
        button.setPress(true);
        assertFalse(button.isTouchUp(15, 15));
    }

    @Test
    public void setPositionMovesTheBoundsButSetXDoesNot() {
        // setX leaves the touch area where it was; only setPosition moves it, so after it (105,
        // 15) counts.
        button.setX(100);
        assertTrue(button.isTouchDown(15, 15));
        button.setPosition(100, 10);
        assertTrue(button.isTouchUp(105, 15));
    }
}
