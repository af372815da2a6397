/*
 * Builds and shows the detail dialog for one CatalogItem, in a compact or full layout chosen by
 * the compact flag. showDialog lets the base class create the dialog and fills in images and the
 * description. In full mode it also sets the folder path, title and subtitle. It then wires the
 * buttons to listeners that call back into this dialog and finally shows the dialog. Which
 * child-related button is visible depends on whether the item has children, and that button is
 * given focus 20 ms later through the main handler.
 */
package app.dialogs;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

import vod.parser.CatalogItem;
import app.settings.DialogUtils;
import app.settings2.AppSettings;
import app.util.MathUtils;
import app.actions.IdListFilter;
import app.options.ChoiceOption;
import app.tasks.ClickHandler;
import app.tasks.ClickHandler2;
import app.tasks.ActionClickListener;
import app.tasks.ClickHandler4;
import app.catalog.Scheduler;
import app.core.AppGlobals;

public final class ItemDetailDialog extends BaseDialog {

    public final CatalogItem item;
    public final boolean compact;

    public ItemDetailDialog(CatalogItem item, boolean compact) {
        super(16);
        this.item = item;
        this.compact = compact;
    }

    @Override
    public int getLayoutId() {
        return compact ? R.layout.y_bfc_program_detail : R.layout.l_bfaf_program_detail;
    }
    /**
     * Compact mode returns the same layout as getLayoutId; full mode returns a separate resource
     * id.
     */
    @Override
    public int getPreferredLayoutId() {
        return compact ? R.layout.y_bfc_program_detail : 2131624311;
    }

    @Override
    public void showDialog(Activity activity) {
        // The lookups below all go through the inherited dialog field, so this base call has to
        // come before them.
        super.showDialog(activity);

        boolean isShort = compact;
        // Full layout only: turning off the HomeBarLft setting, which defaults to true, hides the
        // bcav_big_focus_close view.
        if (!isShort && !app.settings2.AppSettings.HomeBarLft.getBoolean(true)) {
            View miFav = dialog.findViewById(R.id.bcav_big_focus_close);
            if (miFav != null) miFav.setVisibility(View.GONE);
        }

        android.view.View v = dialog.findViewById(R.id.bcPlaybackHintBligth);
        // ORing with 0xff000000 forces full opacity, so a resolved colour such as 0x00336699 is
        // set as 0xff336699.
        if (v != null) { v.setBackgroundColor((int) (app.settings.DialogUtils.resolveColor(activity, R.attr.open_neg_2) | 0xff000000L)) ; }


        // Full layout only; each lookup is null-checked, so layouts without these views are
        // skipped.
        if (!isShort) {
            View refresh = dialog.findViewById(R.id.bcav_action_play);
            if (refresh != null) refresh.setOnClickListener(new ClickHandler(10, this));

            View action2View = dialog.findViewById(R.id.bcav_corner_queue);
            if (action2View != null) {
                app.settings.DialogUtils.setupFocusable(action2View);
                action2View.setOnClickListener(new ClickHandler2(13, this));
            }
        }

        MaterialIconView imageView = dialog.findViewById(R.id.actionCompact_log);
        if (imageView != null) imageView.setIcon(item.getIcon());

        SimpleDraweeView fallbackImage = dialog.findViewById(R.id.bcav_img);
        if (fallbackImage != null) {
            String imageUrl = item.config.imageUrl;
            if (imageUrl != null) {
                fallbackImage.setImageRequest(s1.b_2.b(imageUrl));
            } else fallbackImage.setVisibility(View.GONE);
        }

        SimpleDraweeView backdrop = dialog.findViewById(R.id.bcav_backdrop);
        // The backdrop is loaded only when the item has no "bdi" attribute, because that attribute
        // goes to the poster view instead; the URL prefers backdropUrl and falls back to the
        // config image.
        if (backdrop != null && item.getAttribute("bdi") == null) {
            String bdUrl = item.backdropUrl != null ? item.backdropUrl : item.config.imageUrl;
            if (bdUrl != null) {
                s1.c_2 last = s1.c_2.d(Uri.parse(bdUrl));
                last.l = new IdListFilter(Collections.singletonList(4));
                backdrop.setImageRequest(last.a());
                backdrop.setVisibility(View.VISIBLE);
            } else backdrop.setVisibility(View.GONE);
        }

        SimpleDraweeView poster = dialog.findViewById(R.id.bcav_poster);
        if (poster != null) {
            String posterUrl = item.getAttribute("bdi");
            if (posterUrl != null) poster.setImageRequest(s1.b_2.a(Uri.parse(posterUrl)));
        }

        ShowDescriptionView descrView = dialog.findViewById(R.id.actionCompat_detail);
        if (descrView != null) {
            ShowDescriptionView.configure(descrView, false, true, 1);
            ShowDescriptionView.bind(14, null, item, descrView, false, false);
        }

        if (!isShort) {
            // tvPath is used without a null check, so the full layout must contain bfav_folder.
            TextView tvPath = dialog.findViewById(R.id.bfav_folder);
            ArrayList<String> pathParts = new ArrayList<>();
            // Titles for which MathUtils.emptyToNull returns null are left out of the parts passed
            // with the " » " separator.
            for (CatalogItem it : item.children) {
                String pt = MathUtils.emptyToNull(it.config.title);
                if (pt != null) pathParts.add(pt);
            }
            tvPath.setText(O4.n_2.D(pathParts, " » ", null, null, null, 62));

            TextView tvTitle = dialog.findViewById(R.id.bfav_ch_number);
            if (tvTitle != null) tvTitle.setText(item.config.title);

            TextView tvDescription = dialog.findViewById(R.id.actionCompact_detail_text);
            if (tvDescription != null) {
                // A subtitle mapped to null hides the view instead of leaving empty text.
                String descr = MathUtils.emptyToNull(item.config.getSubtitle());
                if (descr == null) {
                    tvDescription.setVisibility(View.GONE);
                } else tvDescription.setText(descr);
            }
        }

        View childrenFocus = dialog.findViewById(R.id.action_change_number);
        // childrenFocus is used without a null check, so the layout must contain it; it serves
        // items without children, the opposite case to bfav_alb_ch below.
        if (!item.children.isEmpty()) {
            childrenFocus.setVisibility(View.GONE);
        } else {
            app.settings.DialogUtils.setupFocusable(childrenFocus);
            // The delay is fixed at 20 ms, so the postDelayed branch is taken and the focus
            // request runs later on the main handler, not during this setup, when the dialog is
            // not yet shown.
            long focusDelay = Integer.valueOf(20).longValue();
            ItemFocusTask focusTask = new ItemFocusTask(childrenFocus);
            if (focusDelay <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(focusTask);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(focusTask, focusDelay);
            }
            childrenFocus.setOnClickListener(new DetailClickListener(this, (FragmentActivity) activity, 0));
        }

        View play = dialog.findViewById(R.id.cmdPlayOffline);
        // play and openLink are also used without null checks.
        app.settings.DialogUtils.setupFocusable(play);
        play.setOnClickListener(new ActionClickListener(10, (FragmentActivity) activity, this));

        View openLink = dialog.findViewById(R.id.cmdPlayLink);
        // The "trl" attribute decides the link button: when it is absent the button is hidden, and
        // when present its URL goes to ClickHandler4 together with the activity.
        String linkUrl = item.getAttribute("trl");
        if (linkUrl == null) {
            openLink.setVisibility(View.GONE);
        } else {
            app.settings.DialogUtils.setupFocusable(openLink);
            openLink.setOnClickListener(new ClickHandler4(linkUrl, 4, (FragmentActivity) activity));
        }

        IconView favIcon = dialog.findViewById(R.id.bfav_alb_count);
        if (favIcon != null) {
            // The favourite state is looked up by the item's config title in
            // Scheduler.sorter.pinnedKeys, so items that share a title share the state; the icon
            // choice is 99 when pinned and 100 otherwise.
            boolean isFav = Scheduler.sorter.pinnedKeys.contains(item.config.title);
            favIcon.setIcon_gaSuzFI(new ChoiceOption(isFav ? 99 : 100));
            app.settings.DialogUtils.setupFocusable(favIcon);
            favIcon.setOnClickListener(new ActionClickListener(this, 11, favIcon));
        }

        View miFav = dialog.findViewById(R.id.bfav_alb_ch);
        if (miFav != null) {
            // The inverse of childrenFocus: shown only when there are children, where mode 1 opens
            // ChannelRowsDialog for the item.
            if (item.children.isEmpty()) {
                miFav.setVisibility(View.GONE);
            } else {
                app.settings.DialogUtils.setupFocusable(miFav);
                long focusDelay = Integer.valueOf(20).longValue();
                ItemFocusTaskB focusTask = new ItemFocusTaskB(miFav);
                if (focusDelay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(focusTask);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(focusTask, focusDelay);
                }
                miFav.setOnClickListener(new DetailClickListener(this, (FragmentActivity) activity, 1));
            }
        }

        // Shown only after all views and listeners have been set.
        dialog.show();
    }
}
