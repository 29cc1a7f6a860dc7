/*
 * Wraps one MediaPlayer and the Surface it draws into, tracking its lifecycle in plain flags
 * shared by the player's listeners and the public methods. init loads a source and prepares it
 * asynchronously. The prepared listener then sets prepared and plays if start has already asked,
 * while an error clears the flags and notifies the Listener. The surface can arrive before or
 * after init, and whichever comes second links it to the player. Texture updates turn the first
 * frame after an init into onFirstFrameRendered.
 */
package com.dalnolin.app.stream;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;
import android.view.TextureView;

/**
 * Plays one video url with a MediaPlayer into the surface of a TextureView. haveData() is true from
 * init() on; start() before the video is prepared makes it play as soon as it is.
 */
public class MediaPlayerController implements TextureView.SurfaceTextureListener {

    /**
     * Every callback has an empty default, so a listener implements only what it needs.
     */
    public interface Listener {
        default void onError() {
        }

        default void onFirstFrameRendered() {
        }

        default void onStart() {
        }
    }

    private final Listener listener;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    /**
     * True from a successful setDataSource until an error, reset or destroy.
     */
    private boolean haveData = false;
    private boolean prepared = false;
    /**
     * Records what the caller asked for, not what the player is doing: start sets it before
     * preparation finishes, and the prepared listener checks it.
     */
    private boolean playing = false;
    private boolean error = false;
    private boolean mute = false;
    /**
     * Set by each init and cleared by the first texture update that follows preparation.
     */
    private boolean waitFirstFrame = false;

    public MediaPlayerController(Listener listener) {
        this.listener = listener;
    }

    public MediaPlayerController(Listener listener, TextureView textureView) {
        this(listener);
        textureView.setSurfaceTextureListener(this);
        // A listener set after the texture already exists is not called for it, so the existing
        // texture is handed over directly.
        if (textureView.isAvailable()) {
            onSurfaceTextureAvailable(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
        }
    }

    public void init(String url) {
        init(null, url);
    }

    /**
     * Loads url from the start; a context lets the player resolve content and resource uris.
     */
    public void init(Context context, String url) {
        // The player and its listeners are made once and reused; a later init only resets the
        // player, returning it to the idle state that setDataSource requires.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                // start came before preparation finished, so playback begins now.
                if (playing) play();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                onPlayerError();
                // Returning true marks the error handled, so the player does not also call the
                // completion listener.
                return true;
            });
            mediaPlayer.setOnCompletionListener(mp -> playing = false);
        } else {
            mediaPlayer.reset();
        }
        // A reused player starts over: not prepared, no error, and a first frame still to report.
        prepared = false;
        error = false;
        waitFirstFrame = true;
        try {
            if (context != null) mediaPlayer.setDataSource(context, Uri.parse(url));
            else mediaPlayer.setDataSource(url);
        } catch (Exception e) {
            // A bad url or unreadable source leaves haveData false and is reported through the
            // listener instead of thrown.
            onPlayerError();
            return;
        }
        haveData = true;
        // Without a surface yet, onSurfaceTextureAvailable attaches it later.
        if (surface != null) mediaPlayer.setSurface(surface);
        // Reapplies the mute flag to the player set up by this call.
        applyVolume();
        mediaPlayer.prepareAsync();
    }

    /**
     * Clears the flags so start and getCurrentPosition treat the player as unprepared until the
     * next init.
     */
    private void onPlayerError() {
        error = true;
        haveData = false;
        prepared = false;
        playing = false;
        listener.onError();
    }

    private void play() {
        mediaPlayer.start();
        listener.onStart();
    }

    public void start() {
        playing = true;
        // The isPlaying check avoids restarting playback that is already running; before
        // preparation only the flag is set.
        if (prepared && !mediaPlayer.isPlaying()) play();
    }

    public void pause() {
        playing = false;
        if (prepared && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void reset() {
        if (mediaPlayer != null) mediaPlayer.reset();
        haveData = false;
        prepared = false;
        playing = false;
        error = false;
    }

    public void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        haveData = false;
        prepared = false;
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isError() {
        return error;
    }

    public boolean haveData() {
        return haveData;
    }

    /**
     * Zero until prepared, and again after an error, reset or destroy.
     */
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    private void applyVolume() {
        // Both channels get the same level: silent when muted, full volume otherwise.
        if (mediaPlayer != null) mediaPlayer.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    /**
     * Fills the texture with transparent pixels, so the last frame of a reset video is not shown.
     */
    public void clearSurface(SurfaceTexture texture) {
        // Uses a temporary EGL context of its own, created and torn down within this call, so
        // nothing stays bound to the texture afterwards.
        if (texture == null) return;
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        EGL14.eglInitialize(display, null, 0, null, 0);
        // An 8-bit RGBA config that includes alpha, so the clear colour can be fully transparent.
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, new int[1], 0);
        EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(display, configs[0], texture, new int[]{EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        EGL14.eglSwapBuffers(display, eglSurface);
        // Unbinding first lets the destroy calls free the surface and context at once, instead of
        // waiting until they stop being current.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, eglSurface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is detached before the surface is released, so it never draws into a released
        // surface.
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true tells the TextureView it may release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        // Texture updates before preparation are ignored, so a frame left from a previous video
        // does not count.
        if (waitFirstFrame && prepared) {
            waitFirstFrame = false;
            listener.onFirstFrameRendered();
        }
    }
}
