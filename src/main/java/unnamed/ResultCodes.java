/*
 * Integer result codes, 10129, 10102 and 10103 in decimal.
 */
package unnamed;

public interface ResultCodes {
    int CODE_LOGIN_ERROR = 0x2791;
    int CODE_NETWORK_ERROR = 0x2776;
    int CODE_SERVER_ERROR = 0x2777;
}
