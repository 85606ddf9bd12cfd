package provider;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * Tracks the app's current activity. The Application registers it with
 * registerActivityLifecycleCallbacks; a FragmentActivity becomes current when it is created,
 * started or resumed, and stops being current when it is destroyed (the activity below becomes
 * current again when it resumes). Plain Activities (such as AppAuth's RedirectUriReceiverActivity)
 * are not tracked, as callers use the current activity's fragment manager.
 */
public class ActivityProvider implements Application.ActivityLifecycleCallbacks {
    private WeakReference<FragmentActivity> current = new WeakReference<>(null);

    /** The current activity, or null while there is none. */
    @Nullable
    public FragmentActivity getActivity() {
        return current.get();
    }

    /** {@link #getActivity()}, under the name the coordinators call it by. */
    public FragmentActivity currentActivity() {
        return getActivity();
    }

    private void track(Activity activity) {
        if (activity instanceof FragmentActivity) {
            current = new WeakReference<>((FragmentActivity) activity);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        track(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        track(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        track(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (current.get() == activity) {
            current.clear();
        }
    }
}
