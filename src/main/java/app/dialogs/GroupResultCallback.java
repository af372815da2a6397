/*
 * Acts on a result for SearchDialog in the way chosen by the constructor used to build it. Mode 0
 * treats the result as one path and schedules ApplyPathRunnable on the main handler. Mode 1 treats
 * it as a path list, shows it joined and starts a search with it.
 */
package app.dialogs;

import android.os.Handler;

import java.util.List;

import app.collections.ListUtils2;
import kotlin.Unit;
import app.core.AppGlobals;

public final class GroupResultCallback implements Z4.l_2 {
  public final SearchDialog.DialogViews group;
public final SearchDialog panel;
/**
 * Set by which constructor runs: the (panel, group) order gives 1 and the (group, panel) order
 * gives 0.
 */
public final int mode;
public GroupResultCallback(SearchDialog panel, SearchDialog.DialogViews group) {

this.mode = 1;
this.panel = panel;
this.group = group;

}

public GroupResultCallback(SearchDialog.DialogViews group, SearchDialog panel) {

this.mode = 0;
this.group = group;
this.panel = panel;

}

@Override
public Object b(Object data) {

    if (mode == 0) {
        String selectedPath = (String) data;
        Handler loadHandler = (Handler) AppGlobals.mainHandler.getValue();
        long delay = 50L;
        ApplyPathRunnable pathLoaderRunnable = new ApplyPathRunnable(group, selectedPath, panel);

        if (delay <= 0L) {
            loadHandler.post(pathLoaderRunnable);
        } else {
            loadHandler.postDelayed(pathLoaderRunnable, delay);
        }

    } else {
        List<String> pathList = (List<String>) data;
        String joinedPath = ListUtils2.joinToString(pathList, "; ", null, null, null, 62);
        panel.views.currentPath = joinedPath;
        panel.views.pathText.setText(group.currentPath);
        panel.runSearch(pathList, false);
    }

    return Unit.INSTANCE;
}
}
