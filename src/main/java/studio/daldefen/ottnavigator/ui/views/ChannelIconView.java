/*
 * Shows a channel's picture in one of three stacked layers: a logo image, an icon, or text
 * initials. Each show method first hides every layer through clearViews, then makes exactly one
 * visible. contentHash caches the last resolved source, so showChannel skips redundant redraws.
 * The other show methods reset it to 0 so the next showChannel redraws. lastNumber lets
 * showChannelNumber skip re-applying the same number.
 */
package studio.daldefen.ottnavigator.ui.views;

import kotlin.jvm.internal.Intrinsics;

import app.settings.DialogUtils;

import media.UriConstants;

import kotlin.Unit;

import drawable.ScaleDrawable;
import drawable.ScaleTypes;

import drawee.ViewHierarchy;

import app.options.ChoiceOption;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.guide.Channel;

import app.catalog.StreamResolver;

import com.facebook.drawee.view.SimpleDraweeView;

import O4.i_2;

import java.io.File;
import java.util.Iterator;

import com.facebook.imagepipeline.request.ImageRequest;

import studio.daldefen.icon.IconView;

import app.util.MathUtils;

public final class ChannelIconView extends FrameLayout {
    public final IconView iconView;
    public Integer lastNumber;
    public final SimpleDraweeView logoView;
    public final OutlineTextView initialsView;
    /**
     * 0 means nothing is cached; showChannel always redraws when it sees 0.
     */
    public int contentHash = 0;

    public ChannelIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        ViewHierarchy hierarchy = simpleDraweeView.getHierarchy();
        ScaleTypes.Preset scaleType = ScaleTypes.Preset.INSTANCE;
        ScaleDrawable drawable = hierarchy.actualScaleDrawable();
        // The scale type is replaced only when it differs. Bounds are then recomputed and the
        // drawable is invalidated so the change shows.
        if (!Intrinsics.areEqual(drawable.scaleType, scaleType)) {
            drawable.scaleType = scaleType;
            drawable.scaleState = null;
            drawable.updateBounds();
            drawable.invalidateSelf();
        }
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        // 17 is Gravity.CENTER.
        layoutParams.gravity = 17;
        Unit unit = Unit.INSTANCE;
        addView(simpleDraweeView, layoutParams);
        this.logoView = simpleDraweeView;
        IconView iconView2 = new IconView(context, null, 6);
        iconView2.setAlpha(0.8f);
        // Edit mode gets a fixed icon and a white filter (-1 is opaque white) instead of
        // theme-resolved values and margins.
        if (!isInEditMode()) {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            iconView2.setColorFilter(DialogUtils.resolveColor(context, 2130969187), PorterDuff.Mode.SRC_IN);
            MarginLayoutParams layoutParams2 = new LayoutParams(-1, -1);
            // Leaves 4dp above and below the icon.
            layoutParams2.setMargins(0, DialogUtils.dpToPx(4), 0, DialogUtils.dpToPx(4));
            addView(iconView2, layoutParams2);
        } else {
            iconView2.setIcon_gaSuzFI(new ChoiceOption(82));
            iconView2.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
            addView(iconView2, new LayoutParams(-1, -1));
        }
        this.iconView = iconView2;
        OutlineTextView outlineTextView = new OutlineTextView(context, null, 6, 0);
        outlineTextView.setMaxLines(1);
        outlineTextView.setTypeface(Typeface.DEFAULT_BOLD);
        // 8 is GONE. The initials layer appears only when showChannel finds no code, file or uri.
        outlineTextView.setVisibility(8);
        DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
        outlineTextView.setTextSize(0, DialogUtils.resolveDimension(context, 2130969243));
        LayoutParams layoutParams3 = new LayoutParams(-1, -1);
        // Leaves 4dp on the left and right, so long initials do not touch the edges.
        layoutParams3.setMargins(DialogUtils.dpToPx(4), 0, DialogUtils.dpToPx(4), 0);
        layoutParams3.gravity = 17;
        addView(outlineTextView, layoutParams3);
        this.initialsView = outlineTextView;
    }

    // Picks a stable color from the hash of the channel title.
    public static int TitleCode(Channel channel) {
        // The remainder is normally in 0..30, so one case matches and a title always gets the same
        // result. Math.abs leaves Integer.MIN_VALUE negative, giving a negative remainder; only
        // that hash reaches the default branch.
        switch (Math.abs(channel.title.hashCode()) % 31) {
            case 0: return (int) 4279942300L;
            case 1: return (int) 4281257073L;
            case 2: return (int) 4281637083L;
            case 3: return (int) 4288371126L;
            case 4: return (int) 4281616734L;
            case 5: return (int) 4279672965L;
            case 6: return (int) 4280790624L;
            case 7: return (int) 4280910009L;
            case 8: return (int) 4287513773L;
            case 9: return (int) 4281089616L;
            case 10: return (int) 4294034447L;
            case 11: return (int) 4293295650L;
            case 12: return (int) 4293348412L;
            case 13: return (int) 4293718257L;
            case 14: return (int) 4287997350L;
            case 15: return (int) 4294155282L;
            case 16: return (int) 4292039680L;
            case 17: return (int) 4290787627L;
            case 18: return (int) 4290626503L;
            case 19: return (int) 4286549133L;
            case 20: return (int) 4287063224L;
            case 21: return (int) 4278289780L;
            case 22: return (int) 4283007493L;
            case 23: return (int) 4279270416L;
            case 24: return (int) 4291900472L;
            case 25: return (int) 4284775524L;
            case 26: return (int) 4293525598L;
            case 27: return (int) 4294949120L;
            case 28: return (int) 4278229436L;
            case 29: return (int) 4293525598L;
            case 30: return (int) 4279273790L;
            default: return (int) 4286477151L;
        }
    }

    public final void showChannelNumber(int i) {
        // Clearing contentHash makes a later showChannel redraw even for the channel shown before.
        this.contentHash = 0;
        clearViews();
        IconView iconView2 = this.iconView;
        iconView2.setVisibility(0);
        Integer num = this.lastNumber;
        // The number is applied only when it changed. For example, showChannelNumber(5) called
        // twice applies the icon once, although the layer is re-shown each time.
        if (num == null || i != num.intValue()) {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            DialogUtils.applyIcon(iconView2, Integer.valueOf(i), null);
            this.lastNumber = Integer.valueOf(i);
        }
    }

    public final void showIcon(int code) {
        this.contentHash = 0;
        clearViews();
        IconView iconView2 = this.iconView;
        iconView2.setVisibility(0);
        iconView2.setIcon_gaSuzFI(new ChoiceOption(code));
        // Resetting lastNumber makes the next showChannelNumber apply its number even if it equals
        // the earlier one.
        this.lastNumber = null;
    }

    public final void showChannel(Channel channel) {
        StreamResolver.ResolvedSource resolvedSource = StreamResolver.resolve(channel, false, 6);
        // The hash of the resolved source identifies what is drawn, so an unchanged source skips
        // all view work.
        int hashCode = resolvedSource.hashCode();
        int i = this.contentHash;
        if (i == 0 || i != hashCode) {
            this.contentHash = hashCode;
            clearViews();
            Integer num = resolvedSource.code;
            // Priority order is numeric code first, then local file, then remote uri, then
            // initials.
            if (num != null) {
                IconView iconView2 = this.iconView;
                iconView2.setVisibility(0);
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                // The code is drawn with the title-derived value, and lastNumber is cleared
                // because the icon no longer shows a plain number.
                DialogUtils.applyIcon(iconView2, num, TitleCode(channel));
                this.lastNumber = null;
                return;
            }
            SimpleDraweeView simpleDraweeView = this.logoView;
            File file = resolvedSource.file;
            // A local file takes precedence over a uri when both are present.
            if (file != null) {
                simpleDraweeView.setVisibility(0);
                Uri uri = UriConstants.DEFAULT;
                simpleDraweeView.setImageRequest(ImageRequest.fromUri(Uri.fromFile(file)));
            } else if (resolvedSource.uri != null) {
                simpleDraweeView.setVisibility(0);
                simpleDraweeView.setImageRequest(ImageRequest.fromUri(resolvedSource.uri));
            } else {
                OutlineTextView outlineTextView = this.initialsView;
                outlineTextView.setVisibility(0);
                outlineTextView.setTextColor(TitleCode(channel));
                String title = channel.title;
                // Builds the initials: first char, upper-case chars and chars after a separator.
                StringBuilder sb = new StringBuilder(5);
                int length = title.length();
                // Capacity 5 is only the initial size; longer titles still keep every matching
                // character.
                for (int i2 = 0; i2 < length; i2++) {
                    if (i2 == 0) {
                        sb.append(title.charAt(i2));
                    } else {
                        char charAt = title.charAt(i2);
                        if (!MathUtils.isSeparator(charAt)) {
                            // A character is kept when upper-casing does not change it. So
                            // "BigNews" yields "BN", and digits and other caseless characters are
                            // also kept.
                            if (Character.toUpperCase(charAt) == charAt) {
                                sb.append(charAt);
                            } else if (Character.toLowerCase(charAt) == charAt && MathUtils.isSeparator(title.charAt(i2 - 1))) {
                                sb.append(charAt);
                            }
                        }
                    }
                }
                outlineTextView.setText(sb.toString());
            }
        }
    }

    /**
     * Shows the picture named name from the user's icons folder (name.png) in place of the other
     * layers; without such a file the view stays as it is.
     */
    public final void setImage(String name) {
        String folder = app.settings2.AppSettings.IconsDir.getString(true);
        File file = folder == null || folder.isEmpty() || name == null ? null : new File(folder, name + ".png");
        if (file == null || !file.exists()) {
            return;
        }
        // Resetting contentHash makes a later showChannel replace this picture.
        this.contentHash = 0;
        clearViews();
        this.logoView.setVisibility(0);
        this.logoView.setImageRequest(ImageRequest.fromUri(Uri.fromFile(file)));
    }

    public final void clearViews() {
        // All three layers become GONE (8). Callers then make the one they need visible.
        Iterator it = i_2.g(new View[]{this.logoView, this.iconView, this.initialsView}).iterator();
        while (it.hasNext()) {
            ((View) it.next()).setVisibility(8);
        }
    }
}
