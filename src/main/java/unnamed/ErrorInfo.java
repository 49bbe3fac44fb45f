/*
 * Holds an error code and message, set either by the constructor or by setters. toString joins
 * decoded label text, the code, the message and a closing quote and brace.
 */
package unnamed;

public class ErrorInfo {

    private int code;
    private String message;

    public ErrorInfo() {};

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }


    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                code +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message +
                "'}";
    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
