// Stand-in for the Cast SDK's session manager binder (obfuscated as u3.v_2): d() is the cast state.
package u3;

import android.os.RemoteException;

public interface v_2 {
    int d() throws RemoteException;
}
