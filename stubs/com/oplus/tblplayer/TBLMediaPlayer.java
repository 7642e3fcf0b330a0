// Stand-in for the TBL player SDK's player (com.oplus.tblplayer), which no registry serves. It
// decodes nothing: prepareAsync reads the length and picture size from the MP4 file's header
// (mvhd, tkhd) and reports prepared and the video size; start reports the playing state (16) and
// the position then runs with the clock; a file it cannot read is reported as an error.
package com.oplus.tblplayer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.TextureView;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TBLMediaPlayer implements IMediaPlayer {
    private static final int STATE_IDLE = 1;
    private static final int STATE_READY = 3;
    private static final int STATE_PAUSED = 8;
    private static final int STATE_PLAYING = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private int state = STATE_IDLE;
    private boolean prepared;
    private long duration;
    private int videoWidth;
    private int videoHeight;
    private long position;
    private long startedAt;
    private boolean looping;
    private float volume = 1f;
    private TextureView textureView;
    private OnPreparedListener preparedListener;
    private OnVideoSizeChangedListener sizeListener;
    private OnPlayerEventListener eventListener;
    private OnErrorListener errorListener;

    @Override
    public void setVideoTextureView(TextureView view) {
        // Only stored: this stub draws no frames into the view, whereas a real player renders the
        // video picture onto its surface.
        textureView = view;
    }

    @Override
    public void setDataSource(String path) {
        dataSource = path;
    }

    @Override
    public void prepareAsync() {
        final String source = dataSource;
        handler.post(() -> {
            if (source == null || !source.equals(dataSource)) {
                return;
            }
            try {
                readHeader(new File(source.startsWith("file://") ? source.substring(7) : source));
            } catch (IOException | RuntimeException e) {
                if (errorListener != null) {
                    errorListener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO,
                            String.valueOf(e.getMessage()));
                }
                return;
            }
            prepared = true;
            changeState(STATE_READY);
            if (sizeListener != null) {
                sizeListener.onVideoSizeChanged(this, videoWidth, videoHeight, 0, 1f);
            }
            if (preparedListener != null) {
                preparedListener.onPrepared(this);
            }
        });
    }

    @Override
    public void start() {
        if (!prepared || state == STATE_PLAYING) {
            return;
        }
        startedAt = SystemClock.uptimeMillis();
        changeState(STATE_PLAYING);
        if (eventListener != null) {
            eventListener.onIsPlayingChanged(this, true);
        }
    }

    @Override
    public void pause() {
        if (state != STATE_PLAYING) {
            return;
        }
        position = getCurrentPosition();
        changeState(STATE_PAUSED);
        if (eventListener != null) {
            eventListener.onIsPlayingChanged(this, false);
        }
    }

    @Override
    public void reset() {
        dataSource = null;
        prepared = false;
        duration = 0;
        videoWidth = 0;
        videoHeight = 0;
        position = 0;
        state = STATE_IDLE;
    }

    @Override
    public void seekTo(long positionMs) {
        position = positionMs;
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void setVolume(float volume) {
        // Only stored and read back by getVolume: this stub plays no sound, whereas a real player
        // sets its audio level from this value.
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public long getCurrentPosition() {
        if (state != STATE_PLAYING || duration <= 0) {
            return position;
        }
        long at = position + SystemClock.uptimeMillis() - startedAt;
        return looping ? at % duration : Math.min(at, duration);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public Object getDataSource() {
        return dataSource;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        sizeListener = listener;
    }

    @Override
    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        eventListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    private void changeState(int newState) {
        state = newState;
        if (eventListener != null) {
            eventListener.onPlayerStateChanged(this, newState);
        }
    }

    /** Reads the movie length (mvhd) and the first track's picture size (tkhd) of an MP4 file. */
    private void readHeader(File file) throws IOException {
        ByteBuffer moov = box(ByteBuffer.wrap(Files.readAllBytes(file.toPath())), "moov");
        ByteBuffer mvhd = box(moov.duplicate(), "mvhd");
        boolean wide = mvhd.get(0) == 1;
        long timescale = mvhd.getInt(wide ? 20 : 12) & 0xffffffffL;
        long length = wide ? mvhd.getLong(24) : mvhd.getInt(16) & 0xffffffffL;
        duration = length * DateUtils.SECOND_IN_MILLIS / timescale;
        ByteBuffer tkhd = box(box(moov.duplicate(), "trak"), "tkhd");
        videoWidth = tkhd.getInt(tkhd.limit() - 8) >>> 16;
        videoHeight = tkhd.getInt(tkhd.limit() - 4) >>> 16;
    }

    /** The content of the first box of the given type among the boxes in buffer. */
    private static ByteBuffer box(ByteBuffer buffer, String type) throws IOException {
        while (buffer.remaining() >= 8) {
            int start = buffer.position();
            int size = buffer.getInt();
            byte[] name = new byte[4];
            buffer.get(name);
            if (size < 8 || start + size > buffer.limit()) {
                break;
            }
            if (type.equals(new String(name, StandardCharsets.US_ASCII))) {
                ByteBuffer content = buffer.duplicate();
                content.position(start + 8).limit(start + size);
                return content.slice();
            }
            buffer.position(start + size);
        }
        throw new IOException("no " + type + " box");
    }
}
