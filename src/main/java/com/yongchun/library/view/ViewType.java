/*
 * Holds a single integer that any class can read and change through a static field.
 */
package com.yongchun.library.view;

public class ViewType {
    /**
     * Defaults to 0 until assigned, and is not synchronized.
     */
    public static int ViewType;
}
