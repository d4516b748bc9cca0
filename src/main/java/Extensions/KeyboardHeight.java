/*
 * Measures the soft-keyboard height using a zero-width, full-height, transparent PopupWindow that
 * resizes with the input method. On each global layout of the popup's view, it compares the screen
 * height with the bottom of the visible display frame. It passes that difference, raw and divided
 * by MMFRuntime.inst.scaleY, to the listener along with the orientation. Build it, call init()
 * once the activity's content view has a window token, and attach a listener; both calls return
 * this so they can be chained.
 */
package Extensions;

import Runtime.MMFRuntime;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class KeyboardHeight extends PopupWindow {

    private View rootView;
    private View parentView;
    private Activity mActivity;
    private HeightListener listener;
    private int heightMax;

    public KeyboardHeight(Activity activity) {
        super(activity);
        mActivity = activity;
        rootView = new View(activity);
        rootView.setLayoutParams(
            new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        );
        setContentView(rootView);
        setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        );
        // Together with ADJUST_RESIZE, this makes the popup's window shrink when the keyboard
        // opens, which moves the bottom of the visible frame up.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        parentView = activity.findViewById(android.R.id.content);
        setBackgroundDrawable(new ColorDrawable(0));
        // Zero width keeps the popup from covering anything while its full height still tracks the
        // resize.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        rootView
            .getViewTreeObserver()
            .addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        handleGlobalLayout();
                    }
                }
            );
    }

    public KeyboardHeight init() {
        if (!isShowing()) {
            // Without a window token showAtLocation can't attach the popup, so nothing is shown
            // and init() has to be called again later.
            if (parentView.getWindowToken() != null) {
                showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
            }
        }
        return this;
    }

    public KeyboardHeight setHeightListener(HeightListener onHeightListener) {
        listener = onHeightListener;
        return this;
    }

    public void handleGlobalLayout() {
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);

        int orientation = getScreenOrientation();
        // Example: screen height 1920 and rect.bottom 1200 give 720; with scaleY 1.5 the clean
        // height is 480 after the int cast truncates.
        int keyboardHeight = screenSize.y - rect.bottom;
        Log.d("MMFRuntime", "Size: " + keyboardHeight);
        if (listener != null) {
            // A height of 0 is not passed on, so the listener only ever receives non-zero heights.
            if (keyboardHeight != 0) {
                int cleanheight = (int) (keyboardHeight / MMFRuntime.inst.scaleY);
                listener.onHeightChanged(keyboardHeight, cleanheight, orientation);
            }
        }
    }

    private int getScreenOrientation() {
        // Returns the Configuration orientation constant, passed through unchanged to the
        // listener.
        return mActivity.getResources().getConfiguration().orientation;
    }

    public interface HeightListener {
        void onHeightChanged(int rawheight, int cleanheight, int orientation);
    }
}
