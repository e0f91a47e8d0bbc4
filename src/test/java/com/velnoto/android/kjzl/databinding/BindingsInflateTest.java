/*
 * Finds the compiled binding classes by listing the main output folder for this package and calls
 * each one's static inflate with a themed inflater. It gathers every failure before asserting, so
 * one run reports all broken layouts at once.
 */
package com.velnoto.android.kjzl.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.velnoto.android.kjzl.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every binding inflates its layout and finds each view it binds, by id and type. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @Test
    public void everyBindingInflates() throws Exception {
        File dir = new File(Objects.requireNonNull(getClass().getResource("BindingsInflateTest.class")).toURI()).getParentFile();
        // Swaps the test output folder for the main one in the path, so the listing sees the app's
        // own classes in this package rather than the tests'.
        File main = new File(dir.getPath().replace("test-classes", "classes"));
        // Wrapping the application in AppTheme lets the layouts resolve attributes from the app's
        // theme.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : Objects.requireNonNull(main.list())) {
            // Names with "$" are nested classes, not bindings.
            if (!name.endsWith("Binding.class") || name.contains("$")) continue;
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            Method inflate;
            try {
                inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            } catch (NoSuchMethodException shell) {
                continue; // shell bindings nothing uses: no layout of their own
            }
            try {
                // A FrameLayout parent with attach set to false gives the root its layout params
                // without adding it to anything.
                Object binding = inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
                assertTrue(type.getMethod("getRoot").invoke(binding) != null);
                inflated++;
            } catch (InvocationTargetException e) {
                // The cause is the layout's own error; collecting it instead of failing lets the
                // loop go on to the remaining bindings.
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(new ArrayList<String>(), failures);
        // The lower bound fails the test if the listing finds too few bindings, as it would if the
        // path swap pointed at the wrong folder, where an empty failure list alone would still
        // pass.
        assertTrue(inflated >= 135);
    }
}
