/* Stand-in for the OPPO game-center SDK (a platform service, not rebuilt). */
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
