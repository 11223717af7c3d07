/*
 * Reads R's nested classes by reflection and checks that every id has top byte 0x7f, that ids in
 * one class share their next byte, that no two classes share it, and that no id repeats.
 */
package com.sellerex.books32924;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/** Every id of R is an app resource id 0x7fTTEEEE: one type byte TT per nested class. */
public class RTest {

    @Test
    public void idsLieInAppPackageWithOneTypeBytePerClass() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                // The unsigned shift leaves only the top byte, so 0x7f010000 gives 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                if (type == null) {
                    type = (id >> 16) & 0xff;
                    assertTrue(name + " shares its type byte", types.add(type));
                }
                assertEquals(name, type.intValue(), (id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Only classes with at least one field add a type byte.
        assertEquals(8, types.size());
    }
}
