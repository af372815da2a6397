/*
 * onCreateView takes the view from BaseFragment and builds a FavoritesPresenter with a
 * DispatchAction(17) callback and a SwitchLambda(20) group handler. It then wraps the presenter
 * and the root in a FavoritesPanel kept in gridHelper. isCancelable refreshes that presenter
 * before allowing cancel.
 */
package app.live.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.favorites.BasePresenter;
import app.favorites.FavoritesPanel;
import app.favorites.FavoritesPresenter;
import app.actions.BaseFragment;
import app.actions.SwitchLambda;
import app.actions.DispatchAction;
import app.settings.DialogUtils;

/** Browse screen built on top of a BrowseView. */
public final class BrowseFragment
  extends BaseFragment
{
  public FavoritesPanel gridHelper;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle)
  {
    View root = super.onCreateView(inflater, viewGroup, bundle);
    // The view from BaseFragment must be a ViewGroup, or this cast throws.
    ViewGroup group = (ViewGroup) root;
    androidx.fragment.app.l_2 activity = M();
    androidx.fragment.app.l_2 presenterActivity = M();
    DispatchAction callback = new DispatchAction(17, this);
    BasePresenter presenter = new FavoritesPresenter(callback, presenterActivity);
    presenter.onGroupSelected = new SwitchLambda(20, this);
    this.gridHelper = new FavoritesPanel(group, activity, presenter, false);
    return root;
  }

  @Override
  public final String getScreenName()
  {
    return "browse";
  }

  @Override
  public final boolean isCancelable()
  {
    // Needs onCreateView to have run first, since gridHelper is only assigned there.
    gridHelper.presenter.refresh();
    return true;
  }

  @Override
  public final int getLayoutRes()
  {
    // Uses layout 2131624034 on large screens and 2131624033 otherwise.
    return DialogUtils.isLargeScreen(M()) ? (2131624034) : (2131624033);
  }
}
