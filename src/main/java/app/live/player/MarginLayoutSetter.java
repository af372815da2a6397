/*
 * b() casts its argument to a View, sets gravity and 20px left and right margins on its
 * FrameLayout params, and writes the params back.
 */
package app.live.player;

import kotlin.Unit;
import android.view.View;
import android.widget.FrameLayout;

/** Places a view in a top corner with 20px side margins. */
public final class MarginLayoutSetter
  implements Z4.l_2
{
  public final boolean top;
  public final boolean right;

  public MarginLayoutSetter()
  {
    this.top = true;
    this.right = false;
  }

  @Override
  public final Object b(Object o)
  {
    View view = (View) o;
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
    // With top true and right false, this is 0x30 | 8388613, i.e. Gravity.TOP | Gravity.END.
    params.gravity = (1 == (this.top ? 1 : 0) ? (0x30) : (0x50)) | (this.right ? 8388611 : 8388613);
    params.rightMargin = 20;
    params.leftMargin = 20;
    view.setLayoutParams(params);
    return Unit.INSTANCE;
  }
}
