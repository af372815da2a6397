// Stand-in for ExoPlayer's SphericalGLSurfaceView (obfuscated as q3.j_2): its surface (q), the
// texture behind it (p) and the listeners told when the surface goes (j).
package q3;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class j_2 extends GLSurfaceView {
    public final CopyOnWriteArrayList<b_2> j = new CopyOnWriteArrayList<>();
    public SurfaceTexture p;
    public Surface q;

    public j_2(Context context) {
        super(context);
    }

    /** Stand-in for VideoSurfaceListener: u() is called before the surface is released. */
    public interface b_2 {
        void u();
    }
}
