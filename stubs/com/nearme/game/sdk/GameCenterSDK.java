/* Stand-in for the OPPO game-center SDK (a platform service, not rebuilt): the exit asks with a dialog. */
package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    /** Confirm calls callback.exitGame(); cancel closes the dialog. */
    public void onExit(Activity activity, final GameExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.exitGame())
                .setNegativeButton("Cancel", null)
                .show();
    }
}
