/*
 * Declares the settings the SDK reads from the host app: text settings, a few int, long and Float
 * settings, and the Application. Each getter takes no arguments, so the implementation decides
 * where each value comes from and whether it is computed on every call. The numbering is shared
 * across the value types. The text settings skip 04, 28, 32, 33, 49, 60 and 65, and those numbers
 * belong to the number and Application getters.
 */
package unnamed;

import android.app.Application;

/** Text and number settings of the host app, read by the SDK (implemented by AppConfigProvider2). */
public interface AppConfigProvider {

    String getTextSetting01();

    String getTextSetting02();

    String getTextSetting03();

    String getTextSetting05();

    String getTextSetting06();

    String getTextSetting07();

    String getTextSetting08();

    String getTextSetting09();

    String getTextSetting10();

    String getTextSetting11();

    String getTextSetting12();

    String getTextSetting13();

    String getTextSetting14();

    String getTextSetting15();

    String getTextSetting16();

    String getTextSetting17();

    String getTextSetting18();

    String getTextSetting19();

    /**
     * An int-typed setting placed in the numbered sequence between text settings 19 and 20.
     */
    int getIntSetting04();

    String getTextSetting20();

    String getTextSetting21();

    String getTextSetting22();

    String getTextSetting23();

    String getTextSetting24();

    String getTextSetting25();

    String getTextSetting26();

    String getTextSetting27();

    int getIntSetting28();

    String getTextSetting29();

    String getTextSetting30();

    String getTextSetting31();

    int getIntSetting32();

    /**
     * This returns a boxed Float, so a caller that unboxes it to a float gets a
     * NullPointerException if an implementation returns null.
     */
    Float getFloatSetting33();

    String getTextSetting34();

    String getTextSetting35();

    String getTextSetting36();

    String getTextSetting37();

    String getTextSetting38();

    String getTextSetting39();

    String getTextSetting40();

    String getTextSetting41();

    String getTextSetting42();

    String getTextSetting43();

    String getTextSetting44();

    String getTextSetting45();

    String getTextSetting46();

    String getTextSetting47();

    String getTextSetting48();

    long getLongSetting49();

    String getTextSetting50();

    String getTextSetting51();

    String getTextSetting52();

    String getTextSetting53();

    String getTextSetting54();

    String getTextSetting55();

    String getTextSetting56();

    String getTextSetting57();

    String getTextSetting58();

    String getTextSetting59();

    /**
     * The one getter that hands over an Application rather than a value.
     */
    Application getAppSetting60();

    String getTextSetting61();

    String getTextSetting62();

    String getTextSetting63();

    String getTextSetting64();

    int getIntSetting65();

    String getTextSetting66();
}
