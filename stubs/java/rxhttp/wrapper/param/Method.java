// Stand-in for RxHttp's rxhttp.wrapper.param.Method.
package rxhttp.wrapper.param;

/**
 * Only GET and POST exist here; RxHttp's Method also has PUT, DELETE and others.
 */
public enum Method {
    GET,
    POST;

    public boolean isGet() {
        return this == GET;
    }

    public boolean isPost() {
        return this == POST;
    }
}
