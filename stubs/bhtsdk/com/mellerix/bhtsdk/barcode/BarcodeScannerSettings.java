// Stand-in for the terminal's own library class BarcodeScannerSettings (not the real one).
package com.mellerix.bhtsdk.barcode;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class BarcodeScannerSettings {

    public ScanSettings scan = new ScanSettings();
    public DecodeSettings decode = new DecodeSettings();

    public BarcodeScannerSettings() {
    }

    BarcodeScannerSettings copy() {
        return (BarcodeScannerSettings) deepCopy(this);
    }

    /** Copies the public instance fields; nested settings objects are copied the same way. */
    private static Object deepCopy(Object value) {
        if (value == null || value instanceof String || value instanceof Number
                || value instanceof Boolean || value instanceof Character || value instanceof Enum) {
            return value;
        }
        try {
            Constructor<?> constructor = value.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.set(copy, deepCopy(field.get(value)));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + value.getClass().getName(), e);
        }
    }
}
