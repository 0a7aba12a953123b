// Stand-in for the Cocos2d-x engine's helper: the engine's writable folder is the app's files folder.
package org.cocos2dx.lib;

import android.content.Context;

public class Cocos2dxHelper {

    private static Context context;

    public static void init(Context activity) {
        context = activity;
    }

    public static String getCocos2dxWritablePath() {
        return context.getFilesDir().getAbsolutePath();
    }
}
