/*
 * Uses Robolectric to check that the overlay's generated resource ids point at the resources their
 * names promise. One test walks the drawable, anim and dimen id classes by reflection. The others
 * load every drawable, check that each disable toggle is an animated vector drawable whose root
 * animator changes alpha, and check that tile sizes scale with density. All tests read through the
 * same application Resources held in the fields.
 */
package com.android.systemui.vividcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimatedVectorDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class OverlayResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // getInt(null) reads each field because the generated constants are static. A new resource
        // kind is only checked if its class is added to this array.
        for (Class<?> type : new Class<?>[] {R.drawable.class, R.anim.class, R.dimen.class}) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The field name is the failure message. The type Resources reports must equal the
                // nested class name, e.g. "drawable" for R.drawable.
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void everyTileIconLoads() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), res.getDrawable(field.getInt(null), context.getTheme()));
        }
    }

    @Test
    public void disablingFadesEachToggleIconOut() {
        // Index 0 of each row is loaded as a drawable and index 1 as an animator, so the order
        // within a row matters.
        int[][] toggles = {
            {R.drawable.ic_hotspot_disable, R.anim.ic_hotspot_disable_animation_root},
            {R.drawable.ic_invert_colors_disable, R.anim.ic_invert_colors_disable_animation_root},
            {R.drawable.ic_signal_airplane_disable, R.anim.ic_signal_airplane_disable_animation_root},
            {R.drawable.ic_signal_flashlight_disable, R.anim.ic_signal_flashlight_disable_animation_root},
            {R.drawable.ic_signal_location_disable, R.anim.ic_signal_location_disable_animation_root},
        };
        for (int[] toggle : toggles) {
            assertTrue(res.getDrawable(toggle[0], context.getTheme()) instanceof AnimatedVectorDrawable);
            Animator animator = AnimatorInflater.loadAnimator(context, toggle[1]);
            // The cast throws, failing the test, if the root animator is not an ObjectAnimator.
            assertEquals("alpha", ((ObjectAnimator) animator).getPropertyName());
        }
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void tileDimensionsAreInDp() {
        // The xxhdpi qualifier gives density 3.0, so 24dp expects 72 px and 88dp expects 264 px.
        float density = res.getDisplayMetrics().density;
        int icon = res.getDimensionPixelSize(R.dimen.qs_tile_icon_size);
        int tile = res.getDimensionPixelSize(R.dimen.qs_tile_height);
        assertEquals(Math.round(24 * density), icon);
        assertEquals(Math.round(88 * density), tile);
        assertTrue(icon < tile);
    }
}
