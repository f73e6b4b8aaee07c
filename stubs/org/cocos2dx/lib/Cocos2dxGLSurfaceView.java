/* Stand-in for the Cocos2d-x engine's view (an engine, not rebuilt): a plain surface in the game's place. */
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        // No renderer runs here: a solid colour shows where the game would draw.
        setBackgroundColor(Color.rgb(40, 60, 90));
    }
}
