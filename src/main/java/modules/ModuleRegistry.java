package modules;

import java.util.ArrayList;
import java.util.List;

/** The feature modules added by the application at start (initSettings). */
public final class ModuleRegistry {
    public static final List<Module> modules = new ArrayList<>();

    private ModuleRegistry() {
    }
}
