/*
 * Checks every view binding the app generates. It walks each public field of R.layout, turns the
 * layout name into its binding class name and skips layouts that have none. It then inflates the
 * binding by reflection into a fresh FrameLayout. Failures are collected rather than thrown, so
 * one run reports every broken layout, and the number of bindings tried is pinned.
 */
package com.lornenex.psmobile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.FacebookSdk;
import com.lornenex.psmobile.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every view binding inflates its layout from the app's resources and finds all of its views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Inflation resolves theme attributes against AppTheme through this wrapper.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // the LoginButton of fragment_facebook_login needs the SDK set up, as FragmentFacebookLogin does
        FacebookSdk.setApplicationId(context.getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(context.getApplicationContext());
        List<String> failures = new ArrayList<>();
        int count = 0;
        // R.layout's fields can include library layouts; those have no binding class here and are
        // skipped below.
        for (Field layout : R.layout.class.getFields()) {
            // view binding names: each "_"-separated part of the layout name capitalised + "Binding"
            StringBuilder name = new StringBuilder();
            // For example "fragment_add_comment" gives "FragmentAddComment" and then
            // "FragmentAddCommentBinding"; empty parts from doubled underscores are skipped.
            for (String part : layout.getName().split("_")) {
                if (!part.isEmpty()) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> type;
            try {
                type = Class.forName("com.lornenex.psmobile.databinding." + name + "Binding");
            } catch (ClassNotFoundException notBound) {
                continue;
            }
            FrameLayout parent = new FrameLayout(context);
            // Counted before inflating, so a binding that fails still counts toward the pinned
            // total.
            count++;
            try {
                Object binding;
                try {
                    // Ordinary bindings have a three-argument inflate; a binding without one is
                    // taken to have a merge root, which only offers the two-argument form.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    // merge layouts inflate straight into the parent, which becomes the root
                    binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                    assertSame(parent, type.getMethod("getRoot").invoke(binding));
                }
                assertNotNull(type.getMethod("getRoot").invoke(binding));
            } catch (Exception e) {
                // Errors raised inside the binding arrive wrapped by Method.invoke, so the cause
                // is reported when there is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // The number of layouts with a generated binding; it changes whenever such a layout is
        // added or removed.
        assertEquals(84, count);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
