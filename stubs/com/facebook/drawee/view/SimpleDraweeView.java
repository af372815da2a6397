// Stand-in for Fresco's SimpleDraweeView: an ImageView that shows what ImageView.setImageURI shows
// for the request's URI (set directly or through a controller built by V0.b_2).
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.imagepipeline.request.ImageRequest;

public class SimpleDraweeView extends ImageView {
    private Object controller;
    private drawee.ViewHierarchy hierarchy;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageRequest(ImageRequest request) {
        setImageURI(request == null ? null : request.getSourceUri());
    }

    public drawee.ViewHierarchy getHierarchy() {
        if (hierarchy == null) {
            hierarchy = new drawee.ViewHierarchy(this);
        }
        return hierarchy;
    }

    public Object getController() {
        return controller;
    }

    /** Sets the controller (what V0.b_2 builds) and shows its request. */
    public void setController(Object controller) {
        this.controller = controller;
        if (controller instanceof V0.b_2) {
            setImageRequest(((V0.b_2) controller).d);
        }
    }
}
