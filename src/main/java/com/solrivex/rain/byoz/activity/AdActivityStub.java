/*
 * The activity hosts a logic object whose class name arrives in the intent, so one declared
 * activity can serve several screens. onCreate creates that object through its public no-argument
 * constructor and keeps it in logic. Each lifecycle or key callback then goes through forward,
 * which looks up a public method of the same name on the object. logic is the only shared state:
 * it stays null when the stub runs for itself or when creation fails, and forward then does
 * nothing. A runtime exception thrown inside the logic reaches the caller as the same exception.
 */
package com.solrivex.rain.byoz.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.solrivex.rain.core.PushBusiness;
import com.solrivex.rain.util.IntentUtils;
import com.solrivex.rain.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The one activity a host declares. It creates the logic class named in the intent and hands it
 * its lifecycle; asked for itself (or for nothing), as the push alarm does, it requests a push ad
 * and finishes.
 */
public class AdActivityStub extends Activity {

    /**
     * Null until onCreate has created an object; every other callback checks it, directly or
     * through forward.
     */
    private Object logic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(IntentUtils.EXTRA_LOGIC_CLASS);
        // Both cases end here before any reflection, so logic stays null for this instance.
        if (name == null || name.equals(AdActivityStub.class.getName())) {
            PushBusiness.getInstance().requestAdList(getApplicationContext(), null);
            finish();
            return;
        }
        try {
            // Needs a public no-argument constructor; a bad or unknown name fails as a
            // ReflectiveOperationException, which is logged and ends the activity.
            logic = Class.forName(name).newInstance();
        } catch (ReflectiveOperationException e) {
            Logger.logException(e);
            finish();
            return;
        }
        forward("onCreate", new Class<?>[] {Bundle.class}, savedInstanceState);
    }

    /** Calls the logic's method with the activity as last argument, or without it. */
    private Object forward(String method, Class<?>[] types, Object... args) {
        if (logic == null) {
            return null;
        }
        // First tries the signature with the Activity appended. For onKeyDown it looks up
        // onKeyDown(int, KeyEvent, Activity), then falls back to onKeyDown(int, KeyEvent).
        Class<?>[] withActivity = java.util.Arrays.copyOf(types, types.length + 1);
        withActivity[types.length] = Activity.class;
        Object[] argsWithActivity = java.util.Arrays.copyOf(args, args.length + 1);
        argsWithActivity[args.length] = this;
        try {
            // getMethod sees only public methods, so a logic method must be public to receive the
            // call. A boxed argument such as the Integer key code is unboxed by invoke for an int
            // parameter.
            Method m = logic.getClass().getMethod(method, withActivity);
            return m.invoke(logic, argsWithActivity);
        } catch (NoSuchMethodException e) {
            try {
                return logic.getClass().getMethod(method, types).invoke(logic, args);
            } catch (NoSuchMethodException absent) {
                // A logic class may leave out any callback; the missing method yields null instead
                // of an error.
                return null;
            } catch (IllegalAccessException | InvocationTargetException failed) {
                throw rethrow(failed);
            }
        } catch (IllegalAccessException | InvocationTargetException failed) {
            throw rethrow(failed);
        }
    }

    private static RuntimeException rethrow(Exception e) {
        // Unwraps the exception thrown by the logic method itself. An Error or checked cause, or
        // an IllegalAccessException, is wrapped in a new RuntimeException.
        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
        return cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
    }

    @Override
    protected void onResume() {
        super.onResume();
        forward("onResume", new Class<?>[0]);
    }

    @Override
    protected void onPause() {
        super.onPause();
        forward("onPause", new Class<?>[0]);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        forward("onRestart", new Class<?>[0]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        forward("onDestroy", new Class<?>[0]);
    }

    @Override
    public void onBackPressed() {
        // With logic present, super is not called, so the activity closes on back only if the
        // logic method finishes it.
        if (logic == null) {
            super.onBackPressed();
            return;
        }
        forward("onBackPressed", new Class<?>[0]);
    }

    /** The back key goes to the logic; other keys to the activity, which the logic may call too. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && logic != null) {
            Object handled = forward("onKeyDown", new Class<?>[] {int.class, KeyEvent.class}, keyCode, event);
            // A void or missing logic method gives null, not a Boolean, so the key then falls
            // through to the default handling below.
            if (handled instanceof Boolean) {
                return (Boolean) handled;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
