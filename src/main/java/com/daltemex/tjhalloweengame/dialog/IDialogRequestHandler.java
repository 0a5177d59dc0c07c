/*
 * Platform hook that shows a confirmation dialog and reports the answer to the callback.
 */
package com.daltemex.tjhalloweengame.dialog;

public interface IDialogRequestHandler {
    void confirm(final ConfirmInterface callback);
}
