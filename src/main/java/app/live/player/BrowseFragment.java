package app.live.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import browse.BrowsePresenter;
import browse.BrowseView;
import browse.DefaultBrowsePresenter;
import app.actions.BaseFragment;
import ui.UiAction;
import ui.UiCallback;
import util.UiUtils;

/** Browse screen built on top of a BrowseView. */
public final class BrowseFragment
  extends BaseFragment
{
  public BrowseView gridHelper;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle)
  {
    // The base layout root must be a ViewGroup, or this cast throws.
    View root = super.onCreateView(inflater, viewGroup, bundle);
    ViewGroup group = (ViewGroup) root;
    androidx.fragment.app.l_2 activity = M();
    androidx.fragment.app.l_2 presenterActivity = M();
    UiCallback callback = new UiCallback(17, this);
    BrowsePresenter presenter = new DefaultBrowsePresenter(callback, presenterActivity);
    presenter.listener = new UiAction(20, this);
    // gridHelper stays null until this point, so isCancelable must not run before onCreateView.
    this.gridHelper = new BrowseView(group, activity, presenter, false);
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
    // Refreshes the presenter as a side effect; the method always returns true.
    gridHelper.presenter.refresh();
    return true;
  }

  @Override
  public final int getLayoutRes()
  {
    // Picks the large-screen layout when UiUtils reports a large layout.
    return UiUtils.isLargeLayout(M()) ? (2131624034) : (2131624033);
  }
}
