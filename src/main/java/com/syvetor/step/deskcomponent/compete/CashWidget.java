/*
 * An app widget provider that declares integer level constants 1, 2, 30, 40, 50 and 90 and an
 * unassigned static array, overriding no AppWidgetProvider callback.
 */
package com.syvetor.step.deskcomponent.compete;

import android.appwidget.AppWidgetProvider;

public class CashWidget extends AppWidgetProvider {

    private static final String UNUSED_KEY = null;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_30 = 30;
    public static final int LEVEL_40 = 40;
    public static final int LEVEL_50 = 50;
    public static final int LEVEL_90 = 90;
    private static int[] levelValues;
}
