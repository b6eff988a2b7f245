package cn.dataSystem;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's player view: JiaoZi's JzvdStd that also tells a listener when a video plays to its end.
 */
public class JzvdStd extends cn.jzvd.JzvdStd {

    private OnVideoCompleteListener completeListener;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Where playback starts once the video is prepared, in ms. */
    public void setSeekTo(int position) {
        seekToInAdvance = position;
    }

    public long getCurrentDuration() {
        // This is 0 until a media interface exists.
        return mediaInterface == null ? 0 : mediaInterface.getCurrentPosition();
    }

    public void setOnVideoCompleteListener(OnVideoCompleteListener listener) {
        completeListener = listener;
    }

    @Override
    public void onStateAutoComplete() {
        // super runs first, so the base player has finished its state change before the listener
        // hears of it.
        super.onStateAutoComplete();
        // The listener is optional.
        if (completeListener != null) completeListener.onComplete();
    }

    public interface OnVideoCompleteListener {
        /**
         * The empty default means an implementation need not override onComplete.
         */
        default void onComplete() {
        }
    }
}
