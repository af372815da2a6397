/*
 * Leanback presenter for the number picker: it creates focusable, clickable cards and binds each
 * Integer item to its label, its image URI and a click listener that carries the number, the
 * activity and the dialog.
 */
package app.actions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.facebook.imagepipeline.request.ImageRequest;

public final class NumberPresenter extends Presenter {
    public final LayoutInflater inflater;
    public final Activity activity;
    public final ChannelNumberPicker.GridDialog dialog;

    public NumberPresenter(LayoutInflater inflater, Activity activity, ChannelNumberPicker.GridDialog dialog) {
        this.inflater = inflater;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint("ResourceType")
    public final void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        // Items are the boxed Integers from ChannelNumberPicker's range; unboxing a null item
        // would throw.
        int number = (Integer) item;
        ChannelNumberPicker.GridDialog.CardHolder h = (ChannelNumberPicker.GridDialog.CardHolder) holder;
        // The URI is null when the picker is disabled or the number is out of range, and it is
        // passed on to the image request as is.
        Uri uri = ChannelNumberPicker.uriForNumber(number);
        h.titleView.setText(ChannelNumberPicker.numberLabel(number));
        h.imageView.setImageRequest(ImageRequest.fromUri(uri));
        // A new listener is set on every bind, so a recycled card reports its current number
        // rather than an earlier one.
        h.a.setOnClickListener(new NumberClickListener(number, activity, dialog));
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder holder) {
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(2131624026, parent, false);
        // Focusable in both modes, so the card can take focus from a remote or from touch and fire
        // the click listener.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setClickable(true);
        return new ChannelNumberPicker.GridDialog.CardHolder(view);
    }
}
