package cn.com.zalrifen.vedio;

import com.common.view.MyRelativeLayout;

/**
 * Base of the stream parsers: the state of one stream, its stop flag and lock, its listener, and
 * the pause that waits for TIME_PAUSE seconds of video in the frame queue.
 */
public abstract class StramParser implements Runnable {

    /** Seconds of video to buffer before a paused stream plays on. */
    public static final float TIME_PAUSE = 1.0F;

    protected final Object stop_lock = new Object();
    protected volatile boolean stoped = false;
    protected volatile boolean isConnecting = false;
    protected volatile PLAY_STATE mState = PLAY_STATE.NORMAL;
    protected volatile boolean mPausing = false;
    protected IEliumStreamListener listener;
    protected StateChangeListener mStateChangeListener;

    /**
     * Told when a paused stream has buffered enough to play on.
     */
    public interface StateChangeListener {
        void nofityPlay();
    }

    public void setListener(IEliumStreamListener listener) {
        this.listener = listener;
    }

    /**
     * Moves to state and tells the player's layout about it.
     */
    protected void changeState(PLAY_STATE state, MyRelativeLayout layout) {
        mState = state;
        if (layout != null) {
            layout.onParserStateChanged(state);
        }
    }

    /**
     * Ends the stream's receiving before the parser cleans up.
     */
    public void inkover() {
        if (mState == PLAY_STATE.RECVINGDATA) {
            mState = PLAY_STATE.STOP;
        }
    }

    public abstract void stop();

    public abstract void startQueue();
}
