// Stand-in for androidx.core's ViewPropertyAnimatorUpdateListener (named
// app.animation.ViewUpdateListener in the code): told on every frame of a view animation.
package app.animation;

import android.view.View;

public interface ViewUpdateListener {
    void onAnimationUpdate(View view);
}
