// Stand-in for androidx.fragment.app.FragmentActivity under its readable name: the class the app's activities extend and fragments return as
// their host; all its work is in l_2 (the same class under its obfuscated name).
package androidx.fragment.app;

public class FragmentActivity extends l_2 {
}
