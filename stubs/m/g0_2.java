// Stand-in for androidx.appcompat.widget.WithHint (obfuscated as m.g0_2): a view that gives the hint for the field inside it.
package m;

public interface g0_2 {
    CharSequence a();
}
