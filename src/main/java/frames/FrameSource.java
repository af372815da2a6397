package frames;

import framedata.FrameInfo;

/** Frames of a stream and the state of their source. */
public interface FrameSource {
    FrameInfo getFrameInfo(int index);

    int getViewType();

    int getState();

    boolean isEnabled();
}
