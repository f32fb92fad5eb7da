package com.jallavan.neww.finpaypro;

/**
 * A data binding holder class.
 * <p>
 * This class holds the {@code BR} identifiers that are used for the data binding layouts.
 */
public class BR {
    /**
     * Identifier that refers to all bindable properties.
     */
    public static final int _all = 0;
}
