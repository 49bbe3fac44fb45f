/*
 * Feeds raw touch events into a GestureDetector that reports parsed gestures back to this same
 * object. Each gesture callback here is left empty and does not consume the event.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 触屏事件类
 */
public class GestureHelper implements GestureDetector.OnGestureListener{

    private GestureDetector gestureDetector;

    public GestureHelper(Context context) {
         // This object is passed as the listener, so the detector calls the callbacks below.
         gestureDetector = new GestureDetector(context, this);
    }

    /**
     * 将触摸事件传给GestureDetector实例，由它根据触摸情况解析出相应的手势。
     */
    public boolean onTouchEvent(MotionEvent ev){
        // The result is whatever the detector reports, which is mostly taken from the callbacks
        // below.
        return gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false reports that the initial touch-down was not handled.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
