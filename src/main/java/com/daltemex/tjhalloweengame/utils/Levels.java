/*
 * Supplies per-level tuning numbers: two maximum counts and a horizontal velocity, picked from a
 * fixed table by level number. The constructor and setNumberLevel both store the level and reload
 * the table row, while the single-field setters patch one value until the next level change.
 */
package com.daltemex.tjhalloweengame.utils;

public class Levels {
    private   int numberEvilMax;
    private   int numberBottleMax;
    private   float velocityX;
    private   int numberLevelCurrent;

    public Levels( int numberLevel) {
        numberLevelCurrent = numberLevel;
        setParameter(numberLevelCurrent);
    }
    /**
     * Copies one table row into the fields; level 4, for example, gives 20, 90 and 25. A level
     * outside 1 to 9 matches no case and leaves the fields untouched, so a new instance built that
     * way keeps all zeros.
     */
    public void setParameter(int numberLevel){
        switch (numberLevel) {
            case 1:
                numberEvilMax = 10;
                velocityX = 70;
                numberBottleMax = 15;
                break;
            case 2:
                numberEvilMax = 15;
                velocityX = 80;
                numberBottleMax = 20;
                break;
            case 3:
                numberEvilMax = 15;
                velocityX = 90;
                numberBottleMax = 20;
                break;
            case 4:
                numberEvilMax = 20;
                velocityX = 90;
                numberBottleMax = 25;
                break;
            case 5:
                numberEvilMax = 25;
                velocityX = 90;
                numberBottleMax = 30;
                break;
            case 6:
                numberEvilMax = 30;
                velocityX = 100;
                numberBottleMax = 35;
                break;
            case 7:
                numberEvilMax = 30;
                velocityX = 110;
                numberBottleMax = 35;
                break;
            case 8:
                numberEvilMax = 35;
                velocityX = 120;
                numberBottleMax = 40;
                break;
            case 9:
                numberEvilMax = 40;
                velocityX = 150;
                numberBottleMax = 45;
                break;
        }
    }

    public  int getNumberLevel() {
        return numberLevelCurrent;
    }

    /**
     * Reloading here discards any values changed through the setters below.
     */
    public  void setNumberLevel(int numberLevel) {
        numberLevelCurrent = numberLevel;
        setParameter(numberLevelCurrent);
    }

    public  int getNumberEvilMax() {
        return numberEvilMax;
    }

    public  void setNumberEvilMax(int numberEvilMax) {
        this.numberEvilMax = numberEvilMax;
    }

    public  float getVelocityX() {
        return velocityX;
    }

    /**
     * Kept only until the level is next set, which rewrites it from the table.
     */
    public  void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }

    public  int getNumberBottleMax() {
        return numberBottleMax;
    }

    public  void setNumberBottleMax(int numberBottleMax) {
        this.numberBottleMax = numberBottleMax;
    }

}
