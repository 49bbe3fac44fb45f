/*
 * Integer codes, each holding the number its name spells: 1 to 10, 14 and 17, with no constants
 * for 11 to 13, 15 or 16.
 */
package unnamed;

public interface StatusCodes {
    public static final int codeNine = 9;
    public static final int codeFourteen = 14;
    public static final int codeSeventeen = 17;
    public static final int codeTwo = 2;
    public static final int codeFour = 4;
    public static final int codeOne = 1;
    public static final int codeThree = 3;
    public static final int codeSix = 6;
    public static final int codeEight = 8;
    public static final int codeTen = 10;
    public static final int codeSeven = 7;
    public static final int codeFive = 5;

}
