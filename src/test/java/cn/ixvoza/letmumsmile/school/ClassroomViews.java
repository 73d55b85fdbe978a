package cn.ixvoza.letmumsmile.school;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.ixvoza.letmumsmile.stub.AppHost;

import static org.robolectric.Shadows.shadowOf;

/** Test-side taps for the classroom tests: lays a screen out and taps the shown text (or its clickable row). */
final class ClassroomViews {
    private ClassroomViews() {
    }

    /** Starts the activity of the given kind that the app asked for, passing over others it asked for meanwhile. */
    static <T extends Activity> T follow(Class<T> type) throws Exception {
        for (int i = 0; i < 200; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                AppHost.run(50);
            } else if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return Robolectric.buildActivity(type, intent).setup().get();
            }
        }
        throw new AssertionError("the app did not open " + type.getSimpleName());
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Taps the first shown view with the text, or its nearest ancestor that takes clicks; false when none is shown. */
    static boolean tap(Activity activity, String text) {
        layout(activity);
        return tap(activity.getWindow().getDecorView(), text);
    }

    static boolean tap(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
                if (x.hasOnClickListeners() || x.isClickable()) {
                    x.performClick();
                    return true;
                }
            }
            return false;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
