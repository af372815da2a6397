// Stand-in for androidx.fragment.app.Fragment (obfuscated as androidx.fragment.app.k_2): a platform fragment (android.app.Fragment) that keeps the
// library's state number (j), view (N) and detached mark (I), and calls the library's hooks E (onPause), F (onResume) and I (onStop).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.f_2;

public class k_2 extends android.app.Fragment {
    /** State: -1 initializing, 0 attached, 1 created, 2 view created, 4 activity created, 5 started, 6 pausing, 7 resumed. */
    public int j = -1;
    /** Detached from its host. */
    public boolean I;
    /** The view onCreateView made, while it exists. */
    public View N;
    /** Set by the hooks: the library's "super was called" mark. */
    public boolean L;
    private D_2 viewOwner;

    /** onPause. */
    public void E() {
        L = true;
    }

    /** onResume. */
    public void F() {
        L = true;
    }

    /** onStop. */
    public void I() {
        L = true;
    }

    /** Called once the view exists, with that view. */
    public void onViewCreated(View view) {
    }

    /** isAdded. */
    public final boolean s() {
        return isAdded();
    }

    /** isRemoving. */
    public final boolean t() {
        return isRemoving();
    }

    /** getActivity: the host, or null when not attached. */
    public final FragmentActivity g() {
        return (FragmentActivity) getActivity();
    }

    /** requireActivity. */
    public final FragmentActivity M() {
        FragmentActivity activity = g();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** getContext. */
    public final Context i() {
        return getContext();
    }

    /** requireContext. */
    public final Context N() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** getResources. */
    public final Resources n() {
        return N().getResources();
    }

    /** setArguments. */
    public final void Q(Bundle args) {
        setArguments(args);
    }

    /** getViewLifecycleOwner: the lifecycle of the current view. */
    public final D_2 o() {
        if (viewOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewOwner;
    }

    private void viewEvent(f_2.a_2 event) {
        if (viewOwner != null) {
            viewOwner.d();
            viewOwner.l.e(event);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        j = 0;
        I = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        j = 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        N = view;
        I = false;
        j = 2;
        viewOwner = new D_2();
        viewEvent(f_2.a_2.ON_CREATE);
        onViewCreated(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        j = 4;
    }

    @Override
    public void onStart() {
        super.onStart();
        j = 5;
        viewEvent(f_2.a_2.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        j = 7;
        F();
        viewEvent(f_2.a_2.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewEvent(f_2.a_2.ON_PAUSE);
        j = 6;
        E();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewEvent(f_2.a_2.ON_STOP);
        j = 4;
        I();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewEvent(f_2.a_2.ON_DESTROY);
        viewOwner = null;
        N = null;
        I = isDetached();
        j = 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        j = 0;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        j = -1;
    }
}
