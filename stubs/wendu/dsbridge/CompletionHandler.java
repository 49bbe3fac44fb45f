// A working replacement of DSBridge's CompletionHandler (wendu.dsbridge): an asynchronous JS-API method's way
// back to the page. complete() ends the call; setProgressData() delivers an intermediate value and keeps it open.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
