/*
 * Emptiness checks for a Collection and a SparseArray where null counts as empty.
 */
package com.belbeto.util;

import android.util.SparseArray;

import java.util.Collection;

public class ListUtil {

    /**
     * True for null or no elements.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(SparseArray<?> array) {
        // A null array is reported empty before size() is called.
        return array == null || array.size() == 0;
    }
}
