// A working replacement of the update library's HttpException (org.lzh.framework.updatepluginlib):
// an HTTP answer outside 2xx, carrying its status code and message.
package org.lzh.framework.updatepluginlib.impl;

public class HttpException extends RuntimeException {

    public HttpException(int code, String errorMsg) {
        super("Http response error: code = " + code + ", errorMsg = " + errorMsg);
    }
}
