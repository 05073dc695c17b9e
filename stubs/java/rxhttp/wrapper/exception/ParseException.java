// Stand-in for RxHttp's rxhttp.wrapper.exception.ParseException: a parser's refusal of an answer.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {
    private final String errorCode;

    /**
     * The response is ignored here; RxHttp's exception keeps its URL and headers.
     */
    public ParseException(String code, String message, Response response) {
        super(message);
        errorCode = code;
    }

    /** The error code given by the parser. */
    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }
}
