package com.jalnolin.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

/**
 * What Android's activity manager does for the app, under Robolectric: it starts the activities
 * and services the app asks for, pauses the screen beneath while another opens over it and resumes it
 * when the top one finishes, hands the result of a finished activity to the one that asked for it,
 * binds the services the app binds (Robolectric's own binding of real services, on while the host
 * runs) and runs the main looper.
 */
public final class AppHost {
    private final List<ActivityController<? extends Activity>> mActivities = new ArrayList<>();
    private final List<ServiceController<? extends Service>> mServices = new ArrayList<>();
    private final List<Activity> mStarters = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> mStartIntents = new ArrayList<>();
    private final Map<String, Intent> mAnswers = new HashMap<>();
    private ActivityController<? extends Activity> mResumed;

    public AppHost() {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    public <T extends Activity> T launch(Class<T> activityClass) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass);
        pauseResumed();
        mActivities.add(controller);
        mStarters.add(null);
        mStartIntents.add(null);
        controller.setup();
        mResumed = controller;
        settle();
        return controller.get();
    }

    /** What the user picks on the system screen of the action (such as the image picker) the next time the app opens it. */
    public void answer(String action, Intent result) {
        mAnswers.put(action, result);
    }

    public List<Activity> activities() {
        List<Activity> activities = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : mActivities) {
            activities.add(controller.get());
        }
        return activities;
    }

    public <T extends Activity> T find(Class<T> activityClass) {
        for (Activity activity : activities()) {
            if (activityClass.isInstance(activity)) {
                return activityClass.cast(activity);
            }
        }
        return null;
    }

    public Activity top() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> serviceClass) {
        for (ServiceController<? extends Service> controller : mServices) {
            if (serviceClass.isInstance(controller.get())) {
                return (T) controller.get();
            }
        }
        return null;
    }

    /** Runs the main looper, starts what the app asked for and ends what it finished, until nothing changes. */
    public void settle() {
        boolean changed = true;
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = startNextService() | startNextActivity() | endFinishedActivities();
        }
    }

    private boolean startNextActivity() {
        Activity starter = top();
        // the instrumentation keeps each start twice, with and without its request code: take it from both
        ShadowActivity.IntentForResult next = starter != null
                ? shadowOf(starter).getNextStartedActivityForResult()
                : null;
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            if (started == null) {
                return false;
            }
            next = new ShadowActivity.IntentForResult(started, -1);
        }
        Intent intent = next.intent;
        Intent answer = mAnswers.remove(intent.getAction());
        if (answer != null && next.requestCode >= 0) {
            shadowOf(starter).receiveResult(intent, Activity.RESULT_OK, answer);
            return true;
        }
        if (intent.getComponent() == null) {
            // a system screen (such as the permission dialog) that the host does not show: nothing starts
            return true;
        }
        Class<? extends Activity> activityClass = classOf(intent, Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent);
        pauseResumed();
        mActivities.add(controller);
        mStarters.add(next.requestCode >= 0 ? starter : null);
        mStartIntents.add(next);
        controller.setup();
        mResumed = controller;
        return true;
    }

    private boolean startNextService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent == null) {
            return false;
        }
        Class<? extends Service> serviceClass = classOf(intent, Service.class);
        if (service(serviceClass) != null) {
            service(serviceClass).onStartCommand(intent, 0, mServices.size() + 1);
            return true;
        }
        mServices.add(Robolectric.buildService(serviceClass, intent).create().startCommand(0, mServices.size() + 1));
        return true;
    }

    private boolean endFinishedActivities() {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i).get();
            if (!activity.isFinishing()) {
                continue;
            }
            ActivityController<? extends Activity> controller = mActivities.remove(i);
            Activity starter = mStarters.remove(i);
            ShadowActivity.IntentForResult started = mStartIntents.remove(i);
            if (controller == mResumed) {
                pauseResumed();
            }
            if (starter != null && !starter.isFinishing()) {
                shadowOf(starter).receiveResult(started.intent, shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
            // the screen beneath the finished top one comes back
            if (mResumed == null && !mActivities.isEmpty() && !top().isFinishing()) {
                mResumed = mActivities.get(mActivities.size() - 1).resume();
            }
            controller.stop().destroy();
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<? extends T> classOf(Intent intent, Class<T> base) {
        try {
            return (Class<? extends T>) Class.forName(intent.getComponent().getClassName()).asSubclass(base);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(intent.getComponent().getClassName() + " is not in the build", e);
        }
    }

    private void pauseResumed() {
        if (mResumed != null) {
            mResumed.pause();
            mResumed = null;
        }
    }

    public void destroy() {
        pauseResumed();
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            mActivities.get(i).stop().destroy();
        }
        for (ServiceController<? extends Service> controller : mServices) {
            controller.destroy();
        }
        System.clearProperty("robolectric.bindRealServices");
    }
}
