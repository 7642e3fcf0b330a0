// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not served here): a video
// view over the shared GSYVideoManager. It shows no picture; it keeps a player's states (normal,
// preparing, playing, paused, completed), answers the manager's callbacks and drives the start
// button. Subclasses give the layout, which holds @id/start and @id/surface_container.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public abstract class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    private static final long DISMISS_CONTROL_TIME = 2500;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mOriginUrl;
    protected boolean mCache;
    protected String mTitle;
    protected long mCurrentPosition;
    protected View mStartButton;
    protected ViewGroup mTextureViewContainer;
    protected TextureView mTextureView;

    private final Runnable dismissControl = () -> mStartButton.setVisibility(View.INVISIBLE);

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mStartButton = findViewById(R.id.start);
        mTextureViewContainer = findViewById(R.id.surface_container);
        mStartButton.setOnClickListener(v -> clickStartIcon());
    }

    public abstract int getLayoutId();

    public View getStartButton() {
        return mStartButton;
    }

    /** The player that shows the video now: this one (there is no full-screen copy). */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Takes over the shared player (its old view is told it stopped) and opens this source. */
    public void startPlayLogic() {
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.listener() != null && manager.listener() != this) {
            manager.listener().onCompletion();
        }
        manager.setListener(this);
        manager.prepare(mUrl);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    public void onVideoPause() {
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.isPlaying()) {
            mCurrentPosition = manager.getCurrentPosition();
            manager.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Plays on from a pause, from the position saved then when seek is true. */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager manager = getGSYVideoManager();
            if (seek) {
                manager.seekTo(mCurrentPosition);
            }
            manager.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            mCurrentPosition = 0;
        }
    }

    @Override
    public void onPrepared() {
        addTextureView();
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    @Override
    public void onAutoCompletion() {
        mCurrentPosition = 0;
        mTextureViewContainer.removeView(mTextureView);
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    @Override
    public void onCompletion() {
        mCurrentPosition = 0;
        mTextureViewContainer.removeView(mTextureView);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Copies the source and state of one player into another. */
    protected void cloneParams(StandardGSYVideoPlayer from, StandardGSYVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mCache = from.mCache;
        to.mTitle = from.mTitle;
        to.mCurrentState = from.mCurrentState;
    }

    /** Puts a fresh surface for the video into the surface container. */
    protected void addTextureView() {
        mTextureViewContainer.removeView(mTextureView);
        mTextureView = new TextureView(getContext());
        mTextureViewContainer.addView(mTextureView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the state of the shared player, for a view that attaches to it while it plays. */
    protected void checkoutState() {
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.isPlaying()) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (manager.isPrepared()) {
            mCurrentPosition = manager.getCurrentPosition();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mStartButton.setVisibility(View.VISIBLE);
        removeCallbacks(dismissControl);
        if (state == CURRENT_STATE_PLAYING) {
            startDismissControlViewTimer();
        }
        updateStartImage();
    }

    /** Hides the controls a while after playback starts. */
    protected void startDismissControlViewTimer() {
        postDelayed(dismissControl, DISMISS_CONTROL_TIME);
    }

    /** Shows the start button's look for the current state. */
    protected void updateStartImage() {
        mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
    }

    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }
}
