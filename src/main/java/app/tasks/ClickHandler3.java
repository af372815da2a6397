/*
 * Opens one of several dialogs for a ProviderEditFragment, or closes its host, depending on the
 * mode. Modes 0 and 1 open a SearchInputDialog prefilled from one of the fragment's text fields,
 * with a CredentialsFormHandler in mode 6 or mode 2 as the dialog's handler. Mode 2 shows the info
 * dialog, and any other mode sets the host activity's result and finishes it.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.dialogs.SearchInputDialog;
import app.settings.DialogUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * Click steps for ProviderEditFragment buttons, chosen by mode.
 */
public final class ClickHandler3 implements View.OnClickListener {
    public final int mode;
    public final ProviderEditFragment fragment;

    public ClickHandler3(int i, ProviderEditFragment detailFragment) {
        this.mode = i;
        this.fragment = detailFragment;
    }

    @Override
    public final void onClick(View view) {
        ProviderEditFragment detailFragment = this.fragment;
        switch (this.mode) {
            case 0:
                Context context = NavigatorApplication.instance;
                // The help string becomes the dialog text, and the text of idValue is then set
                // into it through setTexts.
                SearchInputDialog searchInputDialog = new SearchInputDialog((context == null ? null : context).getString(R.string.external_ids_help), false, null, 14);
                SearchInputDialog.setTexts(searchInputDialog, (detailFragment.idValue == null ? null : detailFragment.idValue).getText(), null, 2);
                searchInputDialog.show(detailFragment.M(), null, new CredentialsFormHandler(6, detailFragment));
                return;
            case 1:
                Context context3 = NavigatorApplication.instance;
                SearchInputDialog searchInputDialog2 = new SearchInputDialog((context3 == null ? null : context3).getString(R.string.id_help), false, null, 6);
                SearchInputDialog.setTexts(searchInputDialog2, (detailFragment.urlValue == null ? null : detailFragment.urlValue).getText(), null, 2);
                // This mirrors mode 0, but the prefill comes from urlValue and the handler uses
                // mode 2.
                searchInputDialog2.show(detailFragment.M(), null, new CredentialsFormHandler(2, detailFragment));
                return;
            case 2:
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                DialogUtils.showInfo(detailFragment.M());
                return;
            default:
                // A setResult code of -1 is Activity.RESULT_OK. The host is looked up again before
                // finish(), and a null host at either point only skips that step.
                Activity hostActivity = detailFragment.g();
                if (hostActivity != null) {
                    hostActivity.setResult(-1);
                }
                Activity hostActivity2 = detailFragment.g();
                if (hostActivity2 != null) {
                    hostActivity2.finish();
                    return;
                }
                return;
        }
    }
}
