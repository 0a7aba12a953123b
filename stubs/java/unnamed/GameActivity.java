// Stand-in for the game engine's activity base. The engine would run game-thread tasks on its GL
// thread; here they run at once on the caller's thread.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class GameActivity extends Activity {

    protected Cocos2dxGLSurfaceView glSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
    }

    public Context getActivityContext() {
        return this;
    }

    public void runOnGameThread(Runnable task) {
        task.run();
    }
}
