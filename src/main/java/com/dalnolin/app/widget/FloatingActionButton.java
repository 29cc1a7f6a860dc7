/*
 * Shows a draggable round avatar button over a full-screen black overlay. Touches on the button
 * frame move it within the screen and snap it to the nearer side on release. A gesture detector on
 * the same touch stream handles taps and long presses. A long press with little movement fades in
 * a close control and dims the overlay. A tap, a drag or a tap on the overlay fades them out
 * again, and tapping the close control fades the whole button out and removes it. Every fade goes
 * through animateToAlpha, which switches visibility around the alpha change.
 */
package com.dalnolin.app.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalnolin.R;
import com.dalnolin.util.MeasureUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FloatingActionButton extends FrameLayout {
    private FrameLayout fabFrame;
    private CircleImageView avatar;
    /**
     * Told on each confirmed single tap; it may stay null, and then taps only hide the close
     * control.
     */
    private AvatarClickListener avatarClickListener;

    public interface AvatarClickListener{
        void onAvatarClicked();
    }

    public FloatingActionButton(Context context) {
        super(context);
        init();
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setOnAvatarClickListener(AvatarClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }

    /**
     * Shared setup for every constructor. The overlay is added before fabFrame, so the button
     * draws above the dimming layer.
     */
    private void init(){
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        // Inflated with attachToRoot false so it can be added by hand after the overlay, which
        // keeps the drawing order.
        fabFrame = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.stream_float_action_button, this,false);

        View overlay = new View(getContext());
        overlay.setBackgroundColor(0xFF000000);
        // Starts transparent and GONE, so it neither shows nor catches clicks until a long press
        // fades it in and animateToAlpha makes it VISIBLE.
        overlay.setAlpha(0F);
        overlay.setVisibility(GONE);

        addView(overlay);
        addView(fabFrame);

        avatar = fabFrame.findViewById(R.id.fab);
        final View close = fabFrame.findViewById(R.id.frameLayout);

        overlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                AnimatorSet set = new AnimatorSet();
                set.setDuration(200);
                // Fading both to 0 makes animateToAlpha set them GONE at the end, so the overlay
                // stops catching clicks once dismissed.
                set.playTogether(animateToAlpha(close, 0F), animateToAlpha(overlay, 0F));
                set.start();
            }
        });

        fabFrame.setY(MeasureUtils.px(130));
        // Places the frame's left edge three quarters of fab_size in from the right edge. For
        // example, a 56-pixel fab on a 1080-pixel screen gives x = 1080 - 42 = 1038.
        fabFrame.setX(MeasureUtils.metrics.widthPixels - getResources().getDimension(R.dimen.fab_size) * 3 / 4);

        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimatorSet set = new AnimatorSet();
                set.setDuration(200);
                set.playTogether(animateToAlpha(fabFrame, 0F), animateToAlpha(overlay, 0F));
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removed only after the fade ends, so the fade-out can be seen first.
                        removeView(fabFrame);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                set.start();
            }
        });

        final int fabSize = (int) getResources().getDimension(R.dimen.fab_size);
        // A quarter of the fab size serves two purposes: the movement allowed during a long press,
        // and the margin that keeps the finger point away from the screen edges. With fab_size 56
        // this is 14.
        final int maxOffset = fabSize / 4;

        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            // The frame's position when the finger went down; onLongPress compares against it to
            // tell a hold from a drag.
            private float startDownX = 0;
            private float startDownY = 0;

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (close.getVisibility() == View.VISIBLE) {
                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.playTogether(animateToAlpha(close, 0F), animateToAlpha(overlay, 0F));
                    set.start();
                }
                if (avatarClickListener != null){
                    avatarClickListener.onAvatarClicked();
                }
                // Consumes the tap so the listener and the hide step above run once per tap.
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {

                // Records the frame position rather than the touch point, because dragging moves
                // the frame itself.
                startDownX = fabFrame.getX();
                startDownY = fabFrame.getY();
                return super.onDown(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Counts as a long press only if the frame moved less than maxOffset on both axes
                // since the down event.
                if (Math.abs(startDownX - fabFrame.getX()) < maxOffset && Math.abs(startDownY - fabFrame.getY()) < maxOffset) {

                    // Puts the close control on the side away from the nearer edge. On a
                    // 1080-pixel screen, a frame at x 1038 is past 540, so the control goes to
                    // START.
                    if (fabFrame.getX() > MeasureUtils.getScreenWidth() / 2) {
                        ((LayoutParams) close.getLayoutParams()).gravity = Gravity.START;
                    } else {
                        ((LayoutParams) close.getLayoutParams()).gravity = Gravity.END;
                    }
                    // Changing gravity in the layout params does not lay the view out again on its
                    // own.
                    close.requestLayout();

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.playTogether(animateToAlpha(close, 1F), animateToAlpha(overlay, 0.4F));
                    set.start();
                }
            }
        });

        fabFrame.setOnTouchListener(new OnTouchListener() {

            private MotionEvent downEvent = null;
            // Kept between events so that, while a fade-out runs, later move events do not start
            // another one.
            private AnimatorSet animatorSet = new AnimatorSet();

            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        downEvent = event;
                        v.clearAnimation();
                        break;
                    case MotionEvent.ACTION_UP:
                        onRelease(v);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        onMove(v, event);
                        if (Math.abs(downEvent.getX() - event.getX()) > maxOffset || Math.abs(downEvent.getY() - event.getY()) > maxOffset) {

                        }
                        break;
                }
                // Each event also goes to the gesture detector, and its result becomes this
                // listener's return value.
                return gestureDetector.onTouchEvent(event);
            }

            private void onMove(View v, MotionEvent event){
                // When a drag starts while the close control or the overlay is showing, they are
                // faded out once.
                if (close.getAlpha() != 0 || overlay.getAlpha() != 0){
                    if (!animatorSet.isRunning()){
                        animatorSet = new AnimatorSet();
                        animatorSet.setDuration(200);
                        animatorSet.playTogether(animateToAlpha(close, 0F), animateToAlpha(overlay, 0F));
                        animatorSet.start();
                    }
                }
                // Event coordinates are relative to the view, so adding its position gives the
                // finger point in parent coordinates.
                float moveY = v.getY() + event.getY();
                float moveX = v.getX() + event.getX();
                // Clamps the finger point to fabSize/4 from each screen edge. With fabSize 56, an
                // x of 5 becomes 14.
                if (moveX < fabSize / 4){
                    moveX = fabSize / 4;
                } else if (moveX > MeasureUtils.getScreenWidth() - fabSize / 4) {
                    moveX = MeasureUtils.getScreenWidth() - fabSize / 4;
                }
                if (moveY < fabSize /4){
                    moveY = fabSize /4;
                } else if (moveY > MeasureUtils.getScreenHeight() - fabSize / 4) {
                    moveY = MeasureUtils.getScreenHeight() - fabSize / 4;
                }
                // Subtracting half the measured size centres the frame on the clamped finger
                // point.
                v.setY(moveY - v.getMeasuredHeight() / 2);
                v.setX(moveX - v.getMeasuredWidth() / 2);
            }

            private void onRelease(View v){
                // Snaps to the half that holds the frame's centre, and a centre exactly on the
                // midline goes right. With width 1080 and fab 56, the target centre is 1066.
                boolean right = v.getX() + v.getMeasuredWidth() / 2 >= MeasureUtils.getScreenWidth() / 2;
                float targetX = right ? MeasureUtils.getScreenWidth() - fabSize / 4 : fabSize / 4;
                v.animate().x(targetX - v.getMeasuredWidth() / 2).setDuration(200).start();
            }
        });
    }

    /**
     * Makes the view visible before any fade-in and sets it GONE after a fade to exactly 0. The
     * fade starts from the current alpha, so an interrupted fade resumes smoothly. Callers'
     * AnimatorSet durations override the 200 set here.
     */
    private ObjectAnimator animateToAlpha(final View view, final float alpha){
        if (alpha > 0 && view.getVisibility() != View.VISIBLE){
            view.setVisibility(VISIBLE);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, ALPHA, view.getAlpha(), alpha);
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (alpha == 0) {
                    view.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animator;
    }

    public void setImageResource(@DrawableRes int drawableRes){
        avatar.setImageResource(drawableRes);
    }

    public ImageView getImageView() {
        return avatar;
    }
}
