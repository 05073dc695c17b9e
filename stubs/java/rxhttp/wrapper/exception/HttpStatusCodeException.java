// Stand-in for RxHttp's rxhttp.wrapper.exception.HttpStatusCodeException: an answer whose HTTP status is not 2xx.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class HttpStatusCodeException extends IOException {
    private final String statusCode;

    /**
     * Only the code and message are kept; RxHttp's exception also carries the answer's headers and
     * body.
     */
    public HttpStatusCodeException(Response response) {
        super(response.message());
        statusCode = String.valueOf(response.code());
    }

    /** The HTTP status code, as text. */
    @Override
    public String getLocalizedMessage() {
        return statusCode;
    }
}
