/*
 * Robolectric checks that the scanner package's R constants match the app's compiled resources.
 * Every color and dimen id must resolve to a resource whose type and name equal its holder and
 * field. Every styleable index must pick, from the BarcodeScannerView array, the attr named after
 * the index constant. Values set through an attribute set must read back at those indexes.
 */
package me.dm7.barcodescanner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

@RunWith(RobolectricTestRunner.class)
public class ScannerResourceIdsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Gives type/entry for an id, for example color/viewfinder_laser. An id the app does not
     * define throws Resources.NotFoundException rather than producing a mismatch.
     */
    private String name(int id) {
        Resources res = app.getResources();
        return res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id);
    }

    private void assertNames(Class<?> holder, String type) throws Exception {
        // getFields lists only public fields, and getInt(null) reads statics; a field that is not
        // an int in the holder would throw.
        for (Field field : holder.getFields()) {
            assertEquals(type + "/" + field.getName(), name(field.getInt(null)));
        }
    }

    @Test
    public void eachIdNamesItsResource() throws Exception {
        assertNames(R.color.class, "color");
        assertNames(R.dimen.class, "dimen");
        for (Field field : R.styleable.class.getFields()) {
            // Skips the int[] array itself. For an index such as BarcodeScannerView_bsvLaserColor
            // = 6, element 6 must be attr/bsvLaserColor.
            if (field.getType() == int.class) {
                assertEquals("attr/" + field.getName().substring("BarcodeScannerView_".length()),
                        name(R.styleable.BarcodeScannerView[field.getInt(null)]));
            }
        }
    }

    @Test
    public void styleableIndicesReadTheSetValues() {
        // Set in the order of R.styleable's index constants, each in its attribute's format.
        String[] values = {"0.5", "#ff112233", "31.0px", "32.0px", "33.0px", "34.0px", "#ff445566",
                "true", "#ff778899", "false", "true", "false"};
        AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < values.length; i++) {
            // Each value is set under the attr id at position i, so value i belongs to index
            // constant i.
            builder.addAttribute(R.styleable.BarcodeScannerView[i], values[i]);
        }
        // Index i of the returned TypedArray holds the value for element i of the array passed in.
        TypedArray a = app.obtainStyledAttributes(builder.build(), R.styleable.BarcodeScannerView);
        // A delta of 0 demands the exact float.
        assertEquals(0.5f, a.getFloat(R.styleable.BarcodeScannerView_bsvBorderAlpha, 0), 0);
        assertEquals(0xff445566, a.getColor(R.styleable.BarcodeScannerView_bsvLaserColor, 0));
        // 34.0px is in pixels, so it reads back as 34 on any screen density.
        assertEquals(34, a.getDimensionPixelSize(R.styleable.BarcodeScannerView_bsvFinderOffset, 0));
        assertTrue(a.getBoolean(R.styleable.BarcodeScannerView_bsvShouldScaleToFill, false));
        for (int i = 0; i < values.length; i++) {
            // Checks every index as a string, including those the typed reads above skip.
            assertEquals(values[i], a.getString(i));
        }
        // Returns the array to its pool; it must not be read afterwards.
        a.recycle();
    }
}
