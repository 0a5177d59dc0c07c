/*
 * Checks the per-level table in Levels. For levels 1 to 9, the evil maximum and speed follow the
 * arrays below, and the bottle maximum is five more than the evils. A level outside that range
 * changes only the level number.
 */
package com.daltemex.tjhalloweengame.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevelsTest {

    @Test
    public void eachLevelSetsItsEvilsSpeedAndBottles() {
        int[] evils = {10, 15, 15, 20, 25, 30, 30, 35, 40};
        float[] speeds = {70, 80, 90, 90, 90, 100, 110, 120, 150};
        Levels levels = new Levels(1);
        for (int level = 1; level <= 9; level++) {
            levels.setNumberLevel(level);
            assertEquals(evils[level - 1], levels.getNumberEvilMax());
            assertEquals(speeds[level - 1], levels.getVelocityX(), 0);
            assertEquals(evils[level - 1] + 5, levels.getNumberBottleMax());
        }
    }

    @Test
    public void outOfRangeLevelKeepsTheValuesButChangesTheNumber() {
        // Level 0 has no table entry and gives 0 evils.
        assertEquals(0, new Levels(0).getNumberEvilMax());
        Levels levels = new Levels(4);
        levels.setNumberLevel(10);
        assertEquals(10, levels.getNumberLevel());
        assertEquals(20, levels.getNumberEvilMax());
        assertEquals(25, levels.getNumberBottleMax());
    }
}
