/*
 * Shadows Toast so that text toasts behave as they do on devices: makeText builds one around a
 * TextView holding the text, and show adds that view to the window manager and records the toast
 * in shown, which Launch.show and the back test read.
 */
package com.ixleza.whatsupsaver;

// Host's part for Robolectric: Android (targetSdk < 30) gives a text toast a view and, on show(), the
// system adds that view to a window; Robolectric's own ShadowToast does neither (getView() is null).

import android.view.WindowManager;
import android.widget.Toast;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(Toast.class)
public class WindowToast {
    /** The toast shown last, for the start example and the tests to read. */
    static Toast shown;

    @RealObject Toast toast;

    @Implementation
    protected static Toast makeText(android.content.Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        android.widget.TextView view = new android.widget.TextView(context);
        view.setText(text);
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }

    @Implementation
    protected void show() {
        // "window" is Context.WINDOW_SERVICE.
        WindowManager wm = (WindowManager) toast.getView().getContext().getSystemService("window");
        // Only a view with no parent is added, so showing the same toast again doesn't add an
        // attached view a second time.
        if (toast.getView().getParent() == null) wm.addView(toast.getView(), new WindowManager.LayoutParams());
        shown = toast;
    }
}
