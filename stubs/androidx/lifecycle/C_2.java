// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (obfuscated as androidx.lifecycle.C_2): makes a view model, with or without creation extras.
package androidx.lifecycle;

import models.ExtrasBundle;

public interface C_2 {
    A_2 E();

    A_2 n(Class modelClass, ExtrasBundle extras);
}
