/*
 * Holds shared values as interface fields, which Java makes public, static and final, split into
 * nested interfaces that each group one set of int or String values. Every int field is a constant
 * expression such as 21 - 20, so its value is fixed at build time and copied into each class that
 * reads it; edits reach those classes only after they are rebuilt. Every String field instead
 * comes from a call to StringDecoder.decode with two byte arrays, so it is set at runtime. Each
 * nested interface is initialized on its own, apart from the outer interface and from the others.
 */
package unnamed;

import java.io.File;

/**
 * Groups of constant values; the string constants are decoded once when the interfaces are initialized.
 */
public interface AppConstants6 {

    /**
     * These two, together with SEPARATOR, are assigned in declaration order the first time one of
     * the outer interface's runtime fields is read. Reading a nested interface's field does not
     * run them. If decode throws here, the interface fails to initialize, and later reads of its
     * runtime fields throw NoClassDefFoundError.
     */
    String STRING_1 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String STRING_2 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    // Filesystem path separator.
    String SEPARATOR = File.separator;

    /**
     * Both decode calls run in order the first time either field here is read. Its field names
     * repeat the outer STRING_1 and STRING_2, so callers must qualify them as
     * ServiceStrings.STRING_1 to get these values.
     */
    interface ServiceStrings {
        String STRING_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Same two-field pattern as ServiceStrings, initialized independently of it. Reading
     * PreferenceStrings.STRING_1 does not decode ServiceStrings' values, and the reverse also
     * holds.
     */
    interface PreferenceStrings {
        String STRING_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Evaluates to 1 and 2. Because int fields like these are constant expressions, unlike the
     * String fields, they can serve as switch case labels.
     */
    interface ViewModes {
        int CONSTANT_1 = 21 - 20;
        int CONSTANT_2 = 44 - 42;
    }

    /**
     * Evaluates to 3, 1 and 2, the same set as SortOrders, RequestCodes and ToastLengths. Since
     * all are plain ints, a value from one group is accepted wherever another group's is expected.
     */
    interface LayoutFlags {
        int CONSTANT_1 = 7 - 4;
        int CONSTANT_2 = 20 - 19;
        int CONSTANT_3 = 94 - 92;
    }

    /**
     * 10 - 9 = 1, the same value as BuildFlags.CONSTANT_1 and CacheModes.CONSTANT_1.
     */
    interface ResultCodes {
        int CONSTANT_1 = 10 - 9;
    }

    /**
     * Values 3, 1, 2, identical to LayoutFlags.
     */
    interface SortOrders {
        int CONSTANT_1 = 10 - 7;
        int CONSTANT_2 = 35 - 34;
        int CONSTANT_3 = 78 - 76;
    }

    /**
     * Seven distinct values: 4, 3, 1, 5, 9, 2, 6. They cover 1 to 6 plus 9, and the declaration
     * order does not follow the numeric order.
     */
    interface ErrorCodes {
        int CONSTANT_1 = 43 - 39;
        int CONSTANT_2 = 32 - 29;
        int CONSTANT_3 = 15 - 14;
        int CONSTANT_4 = 103 - 98;
        int CONSTANT_5 = 65 - 56;
        int CONSTANT_6 = 93 - 91;
        int CONSTANT_7 = 37 - 31;
    }

    /**
     * Six distinct values: 4, 3, 1, 8, 2, 12. For example, CONSTANT_6 is 70 - 58 = 12.
     */
    interface TimeUnits {
        int CONSTANT_1 = 78 - 74;
        int CONSTANT_2 = 11 - 8;
        int CONSTANT_3 = 59 - 58;
        int CONSTANT_4 = 26 - 18;
        int CONSTANT_5 = 102 - 100;
        int CONSTANT_6 = 70 - 58;
    }

    /**
     * Values 4, 3, 1, 5, 12, 2, 6, all distinct.
     */
    interface ItemTypes {
        int CONSTANT_1 = 56 - 52;
        int CONSTANT_2 = 66 - 63;
        int CONSTANT_3 = 77 - 76;
        int CONSTANT_4 = 26 - 21;
        int CONSTANT_5 = 128 - 116;
        int CONSTANT_6 = 88 - 86;
        int CONSTANT_7 = 42 - 36;
    }

    /**
     * Values 4, 3, 1, 9, 8, 2, 10, all distinct.
     */
    interface ItemStates {
        int CONSTANT_1 = 100 - 96;
        int CONSTANT_2 = 126 - 123;
        int CONSTANT_3 = 62 - 61;
        int CONSTANT_4 = 77 - 68;
        int CONSTANT_5 = 13 - 5;
        int CONSTANT_6 = 46 - 44;
        int CONSTANT_7 = 125 - 115;
    }

    /**
     * Values 4, 1, 2, the same set as DialogTypes.
     */
    interface FilterTypes {
        int CONSTANT_1 = 163 - 159;
        int CONSTANT_2 = 28 - 27;
        int CONSTANT_3 = 69 - 67;
    }

    /**
     * Values 8, 4, 1, 9, 2, 12, all distinct.
     */
    interface ColorSchemes {
        int CONSTANT_1 = 28 - 20;
        int CONSTANT_2 = 11 - 7;
        int CONSTANT_3 = 19 - 18;
        int CONSTANT_4 = 118 - 109;
        int CONSTANT_5 = 79 - 77;
        int CONSTANT_6 = 117 - 105;
    }

    interface SyncStatus {
        int CONSTANT_1 = 30 - 28;
        int CONSTANT_2 = 128 - 123;
        int CONSTANT_3 = 18 - 17;
        /**
         * 114 - 115 = -1 is the only negative value in the interface; the other SyncStatus values
         * are 2, 5 and 1.
         */
        @Deprecated
        int CONSTANT_4 = 114 - 115;
    }

    /**
     * Values 5, 4, 1, 8, 12, 2, 9, all distinct.
     */
    interface MenuIds {
        int CONSTANT_1 = 18 - 13;
        int CONSTANT_2 = 83 - 79;
        int CONSTANT_3 = 11 - 10;
        int CONSTANT_4 = 69 - 61;
        int CONSTANT_5 = 50 - 38;
        int CONSTANT_6 = 44 - 42;
        int CONSTANT_7 = 27 - 18;
    }

    /**
     * Values 8, 1, 6.
     */
    interface NetworkStates {
        int CONSTANT_1 = 19 - 11;
        int CONSTANT_2 = 52 - 51;
        int CONSTANT_3 = 44 - 38;
    }

    interface DialogTypes {
        int CONSTANT_1 = 50 - 46;
        int CONSTANT_2 = 2 - 1;
        int CONSTANT_3 = 38 - 36;
    }

    /**
     * Values 4, 3, 1, 5, 7, 2, 6 fill 1 to 7 with no gap and no repeat, as LogLevels also does.
     */
    interface ListModes {
        int CONSTANT_1 = 91 - 87;
        int CONSTANT_2 = 62 - 59;
        int CONSTANT_3 = 55 - 54;
        int CONSTANT_4 = 86 - 81;
        int CONSTANT_5 = 94 - 87;
        int CONSTANT_6 = 123 - 121;
        int CONSTANT_7 = 60 - 54;
    }

    /**
     * Four strings decoded together, in declaration order, the first time any UrlKeys field is
     * read.
     */
    interface UrlKeys {
        String STRING_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Three strings, decoded together when IntentExtras is first read.
     */
    interface IntentExtras {
        String STRING_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Values 4, 3, 1, 2 fill 1 to 4, the same set as AnimationTypes, MediaTypes and TabPositions.
     */
    interface Permissions {
        int CONSTANT_1 = 8 - 4;
        int CONSTANT_2 = 194 - 191;
        int CONSTANT_3 = 389 - 388;
        int CONSTANT_4 = 211 - 209;
    }

    /**
     * 736 - 736 = 0 and 11 - 10 = 1. This is the only group holding 0, so an int field left at its
     * default already equals CONSTANT_1 here.
     */
    interface Orientations {
        int CONSTANT_1 = 736 - 736;
        int CONSTANT_2 = 11 - 10;
    }

    /**
     * 12 - 11 = 1.
     */
    interface BuildFlags {
        int CONSTANT_1 = 12 - 11;
    }

    /**
     * 4 - 3 = 1.
     */
    interface CacheModes {
        int CONSTANT_1 = 4 - 3;
    }

    interface AnimationTypes {
        int CONSTANT_1 = 72 - 68;
        int CONSTANT_2 = 325 - 322;
        int CONSTANT_3 = 244 - 243;
        int CONSTANT_4 = 21 - 19;
    }

    /**
     * Values 4, 3, 1, 5, 2 fill 1 to 5, as ShareTargets also does.
     */
    interface PageTypes {
        int CONSTANT_1 = 93 - 89;
        int CONSTANT_2 = 66 - 63;
        int CONSTANT_3 = 158 - 157;
        int CONSTANT_4 = 39 - 34;
        int CONSTANT_5 = 729 - 727;
    }

    interface MediaTypes {
        int CONSTANT_1 = 341 - 337;
        int CONSTANT_2 = 865 - 862;
        int CONSTANT_3 = 661 - 660;
        int CONSTANT_4 = 44 - 42;
    }

    /**
     * Values 4, 3, 1, 5, 2, 6 fill 1 to 6, the same set as SearchModes, GestureTypes and
     * ScrollModes.
     */
    interface ContentTypes {
        int CONSTANT_1 = 169 - 165;
        int CONSTANT_2 = 232 - 229;
        int CONSTANT_3 = 217 - 216;
        int CONSTANT_4 = 34 - 29;
        int CONSTANT_5 = 812 - 810;
        int CONSTANT_6 = 198 - 192;
    }

    interface TabPositions {
        int CONSTANT_1 = 80 - 76;
        int CONSTANT_2 = 375 - 372;
        int CONSTANT_3 = 189 - 188;
        int CONSTANT_4 = 130 - 128;
    }

    /**
     * Ten distinct values from 1 to 11 that skip 8. For example, CONSTANT_9 is 179 - 168 = 11.
     */
    interface EventCodes {
        int CONSTANT_1 = 284 - 280;
        int CONSTANT_2 = 601 - 598;
        int CONSTANT_3 = 347 - 338;
        int CONSTANT_4 = 450 - 449;
        int CONSTANT_5 = 453 - 448;
        int CONSTANT_6 = 753 - 746;
        int CONSTANT_7 = 658 - 656;
        int CONSTANT_8 = 213 - 207;
        int CONSTANT_9 = 179 - 168;
        int CONSTANT_10 = 462 - 452;
    }

    /**
     * Values 3, 1, 2.
     */
    interface RequestCodes {
        int CONSTANT_1 = 211 - 208;
        int CONSTANT_2 = 871 - 870;
        int CONSTANT_3 = 83 - 81;
    }

    interface LogLevels {
        int CONSTANT_1 = 100 - 96;
        int CONSTANT_2 = 43 - 40;
        int CONSTANT_3 = 37 - 36;
        int CONSTANT_4 = 14 - 9;
        int CONSTANT_5 = 22 - 16;
        int CONSTANT_6 = 497 - 495;
        int CONSTANT_7 = 30 - 23;
    }

    interface SearchModes {
        int CONSTANT_1 = 22 - 18;
        int CONSTANT_2 = 36 - 33;
        int CONSTANT_3 = 168 - 167;
        int CONSTANT_4 = 48 - 43;
        int CONSTANT_5 = 43 - 41;
        int CONSTANT_6 = 209 - 203;
    }

    interface GestureTypes {
        int CONSTANT_1 = 538 - 534;
        int CONSTANT_2 = 20 - 17;
        int CONSTANT_3 = 113 - 112;
        int CONSTANT_4 = 671 - 666;
        int CONSTANT_5 = 768 - 766;
        int CONSTANT_6 = 27 - 21;
    }

    interface ScrollModes {
        int CONSTANT_1 = 582 - 578;
        int CONSTANT_2 = 445 - 442;
        int CONSTANT_3 = 68 - 67;
        int CONSTANT_4 = 751 - 746;
        int CONSTANT_5 = 157 - 155;
        int CONSTANT_6 = 343 - 337;
    }

    /**
     * Values 3, 1, 2.
     */
    interface ToastLengths {
        int CONSTANT_1 = 440 - 437;
        int CONSTANT_2 = 491 - 490;
        int CONSTANT_3 = 214 - 212;
    }

    /**
     * Values 1 and 2, the same as ViewModes.
     */
    interface ReaderModes {
        int CONSTANT_1 = 91 - 90;
        int CONSTANT_2 = 700 - 698;
    }

    interface ShareTargets {
        int CONSTANT_1 = 42 - 38;
        int CONSTANT_2 = 276 - 273;
        int CONSTANT_3 = 385 - 384;
        int CONSTANT_4 = 224 - 219;
        int CONSTANT_5 = 622 - 620;
    }

    /**
     * Twelve fields but only eleven distinct values: CONSTANT_7 (291 - 286) and CONSTANT_10 (70 -
     * 65) both equal 5, so code comparing against the number cannot tell them apart.
     */
    interface ChapterStates {
        int CONSTANT_1 = 53 - 49;
        int CONSTANT_2 = 132 - 122;
        int CONSTANT_3 = 258 - 247;
        /**
         * Evaluates to 3. Deprecation only raises a warning at use sites; the value is still
         * copied into any class that reads it.
         */
        @Deprecated
        int CONSTANT_4 = 110 - 107;
        @Deprecated
        int CONSTANT_5 = 77 - 70;
        int CONSTANT_6 = 151 - 150;
        /**
         * Equals 5, the same as the non-deprecated CONSTANT_10.
         */
        @Deprecated
        int CONSTANT_7 = 291 - 286;
        int CONSTANT_8 = 607 - 601;
        int CONSTANT_9 = 1022 - 1020;
        int CONSTANT_10 = 70 - 65;
        int CONSTANT_11 = 607 - 598;
        int CONSTANT_12 = 295 - 287;
    }

    /**
     * Fourteen distinct values covering 2 through 15, with 1 unused. For example, CONSTANT_2 is
     * 578 - 563 = 15.
     */
    interface BookmarkTypes {
        int CONSTANT_1 = 58 - 54;
        int CONSTANT_2 = 578 - 563;
        int CONSTANT_3 = 70 - 58;
        int CONSTANT_4 = 104 - 91;
        /**
         * Evaluates to 9; CONSTANT_9 below evaluates to 7.
         */
        @Deprecated
        int CONSTANT_5 = 162 - 153;
        int CONSTANT_6 = 625 - 617;
        int CONSTANT_7 = 29 - 27;
        int CONSTANT_8 = 110 - 105;
        @Deprecated
        int CONSTANT_9 = 228 - 221;
        int CONSTANT_10 = 370 - 356;
        int CONSTANT_11 = 20 - 17;
        int CONSTANT_12 = 455 - 449;
        int CONSTANT_13 = 364 - 353;
        int CONSTANT_14 = 365 - 355;
    }

    /**
     * Eighteen distinct values between 1 and 27, not contiguous: 3, 9 to 11, 13, 14, 18, 19 and 24
     * are absent. The largest is CONSTANT_9 = 737 - 710 = 27.
     */
    interface DownloadStates {
        int CONSTANT_1 = 85 - 80;
        int CONSTANT_2 = 593 - 567;
        int CONSTANT_3 = 547 - 526;
        int CONSTANT_4 = 584 - 559;
        int CONSTANT_5 = 176 - 160;
        int CONSTANT_6 = 718 - 701;
        int CONSTANT_7 = 928 - 924;
        int CONSTANT_8 = 467 - 459;
        int CONSTANT_9 = 737 - 710;
        int CONSTANT_10 = 305 - 304;
        int CONSTANT_11 = 925 - 919;
        int CONSTANT_12 = 119 - 96;
        int CONSTANT_13 = 855 - 833;
        int CONSTANT_14 = 186 - 166;
        int CONSTANT_15 = 368 - 366;
        int CONSTANT_16 = 331 - 324;
        int CONSTANT_17 = 114 - 99;
        int CONSTANT_18 = 451 - 439;
    }

    /**
     * Twelve distinct values from 3 to 23: 7, 13, 23, 6, 10, 3, 8, 9, 5, 22, 12, 11.
     */
    interface ImageSizes {
        int CONSTANT_1 = 584 - 577;
        int CONSTANT_2 = 390 - 377;
        int CONSTANT_3 = 820 - 797;
        int CONSTANT_4 = 716 - 710;
        int CONSTANT_5 = 600 - 590;
        int CONSTANT_6 = 407 - 404;
        int CONSTANT_7 = 813 - 805;
        int CONSTANT_8 = 197 - 188;
        int CONSTANT_9 = 140 - 135;
        int CONSTANT_10 = 380 - 358;
        int CONSTANT_11 = 143 - 131;
        int CONSTANT_12 = 700 - 689;
    }

    /**
     * All twenty-four decode calls run in declaration order the first time any StringKeys field is
     * read, so the cost of the first read covers the whole group. A throw from any one call leaves
     * every field here unusable.
     */
    interface StringKeys {
        String STRING_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * Still decoded with the others whenever StringKeys initializes; deprecation does not skip
         * the decode call.
         */
        @Deprecated
        String STRING_3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_8 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_9 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_16 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_17 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_18 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_19 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_20 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_21 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_22 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_23 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_24 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Two strings, initialized independently of PathStrings and QueryStrings.
     */
    interface HostStrings {
        String STRING_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Two strings, decoded when PathStrings is first read.
     */
    interface PathStrings {
        String STRING_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * Eighteen strings decoded together in declaration order on the first read of any QueryStrings
     * field.
     */
    interface QueryStrings {
        String STRING_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_8 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_9 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_16 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_17 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String STRING_18 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
