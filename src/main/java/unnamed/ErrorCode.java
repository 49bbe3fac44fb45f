/*
 * Holds an integer result code with an optional payload, built on IndexedValue, and CODE_ZERO and
 * CODE_ONE name two codes.
 */
package unnamed;

public class ErrorCode extends IndexedValue<Object> {

  public static final int CODE_ZERO = 0;
  public static final int CODE_ONE = 1;

  public ErrorCode() {
    super();
  }

  public ErrorCode(int code) {
    super(code);
  }

  public ErrorCode(int code, Object result) {
    super(code, result);
  }
}
