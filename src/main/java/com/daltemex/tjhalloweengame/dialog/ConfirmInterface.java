/*
 * Callback that receives the user's answer to a yes/no confirmation dialog.
 */
package com.daltemex.tjhalloweengame.dialog;

public interface ConfirmInterface {
    void yes();

    void no();
}
