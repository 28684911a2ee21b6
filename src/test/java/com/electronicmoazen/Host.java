/*
 * Plays the system's part for the tests and for StartApp, using services, activities and shown as
 * shared state. run repeats whole passes until a pass finds no work. Each pass idles the main
 * looper, destroys services named by stopService, then creates or reuses a controller for each
 * started service and delivers its intent. Next it sets up each started activity, answering
 * permission requests in place, and destroys activities that finished and services that stopped
 * themselves. start and runFor are the entry points that call run.
 */
package com.electronicmoazen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Does the host's part under Robolectric, which records startService and startActivity but runs
 * neither: it creates each started service and activity in turn, stops what was stopped, and
 * destroys finished activities and services that stopped themselves.
 */
public class Host {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keyed by class name; a service stays here from its first start until stopService or stopSelf
     * removes it.
     */
    public final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /**
     * Only activities still alive; an entry is dropped once its activity finishes.
     */
    public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * Every activity ever set up, in order, finished ones included; last() reads its tail, and
     * StartApp numbers its screenshots by its size.
     */
    public final List<Activity> shown = new ArrayList<>();
    /** Called with each activity as soon as it is set up. */
    public Consumer<Activity> onShown = activity -> { };

    /**
     * Passes repeat because each step can cause more work: a service's start command may start an
     * activity, and an activity's setup may post messages or stop a service, so the loop ends only
     * after a pass that did nothing.
     */
    @SuppressWarnings("unchecked")
    public void run() {
        ShadowApplication shadow = shadowOf(app);
        boolean busy = true;
        while (busy) {
            busy = false;
            // Idling first runs posted messages, so whatever they start or stop is already queued
            // for the drains below.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            // Stops are drained before starts, so a service stopped and started again in one pass
            // ends with a new controller rather than a start on one about to be destroyed.
            while ((intent = shadow.getNextStoppedService()) != null) {
                busy = true;
                ServiceController<? extends Service> controller = services.remove(intent.getComponent().getClassName());
                // A stop for a service that was never created here is ignored.
                if (controller != null) {
                    controller.destroy();
                }
            }
            while ((intent = shadow.getNextStartedService()) != null) {
                busy = true;
                String name = intent.getComponent().getClassName();
                ServiceController<? extends Service> controller = services.get(name);
                // The first start builds and creates the service; later starts reuse it and only
                // deliver the intent, as on a device.
                if (controller == null) {
                    controller = Robolectric.buildService((Class<Service>) load(name), intent).create();
                    services.put(name, controller);
                }
                controller.withIntent(intent).startCommand(0, 1);
            }
            while ((intent = shadow.getNextStartedActivity()) != null) {
                busy = true;
                // Permission requests arrive as a started activity with this action; they are
                // answered here instead of building an activity, and the loop moves on to the next
                // intent.
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    answerPermissions(intent);
                    continue;
                }
                ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<Activity>) load(intent.getComponent().getClassName()), intent).setup();
                show(controller);
            }
            // The loop goes over a copy because finished controllers are removed inside it; each
            // one goes through pause, stop and destroy but stays in shown.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
                if (controller.get().isFinishing()) {
                    busy = true;
                    activities.remove(controller);
                    controller.pause().stop().destroy();
                }
            }
            for (String name : new ArrayList<>(services.keySet())) {
                // A stopSelf call does not reach the stopped-service queue above, so self-stopped
                // services are found by asking each shadow.
                if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                    busy = true;
                    services.remove(name).destroy();
                }
            }
        }
    }

    /** Lets the main looper's clock run on, doing the host's part at each step. */
    public void runFor(Duration duration) {
        // The clock runs in steps of at most one second, with run after each step so that
        // timer-started work is handled before time moves on; for example, 2500 ms idles 1000,
        // 1000, then 500. A zero or negative duration does nothing.
        for (long left = duration.toMillis(); left > 0; left -= 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(1000, left)));
            run();
        }
    }

    /** The system's answer to a permission request: what is granted now, to the activity that asked. */
    private void answerPermissions(Intent intent) {
        // The newest shown activity is taken as the one that asked, so the request must come from
        // the screen on top.
        Activity requester = last();
        String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            // Each answer mirrors what the app already holds: permissions granted beforehand
            // through the shadow come back granted and the rest come back denied.
            results[i] = app.checkSelfPermission(names[i]);
        }
        // The request code is read from the requester's shadow, so it matches the code passed to
        // requestPermissions.
        requester.onRequestPermissionsResult(shadowOf(requester).getLastRequestedPermission().requestCode, names, results);
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup takes the activity through create, start, resume and visible; run then handles
        // whatever those callbacks started.
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        show(controller);
        run();
        return controller.get();
    }

    /**
     * onShown sees the activity once it is set up but before anything it started has been handled.
     */
    private void show(ActivityController<? extends Activity> controller) {
        activities.add(controller);
        shown.add(controller.get());
        onShown.accept(controller.get());
    }

    public Service service(Class<? extends Service> service) {
        ServiceController<? extends Service> controller = services.get(service.getName());
        // Null when the service is not running here.
        return controller == null ? null : controller.get();
    }

    public Activity last() {
        // Throws when nothing has been shown yet.
        return shown.get(shown.size() - 1);
    }

    /** The texts of the shown TextViews (buttons included) under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A text is kept only when its view and all its ancestors are visible and the text isn't
        // empty; groups are walked depth first, so the order follows the view tree.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Lays the activity's window out on a phone-sized screen and writes it as a PNG. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = 720;
        int height = 1280;
        // EXACTLY specs force the window to 720 by 1280 pixels; measure and layout must come
        // before draw so the views have sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The result of mkdirs is ignored, so directories that already exist are fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Wrapped as unchecked so that run and its callers need not declare it; it means an
            // intent named a class that isn't on the classpath.
            throw new IllegalStateException(e);
        }
    }
}
