// Stand-in for RxHttp's rxhttp.wrapper.param.Param: a request's parameters and headers.
package rxhttp.wrapper.param;

public interface Param<P extends Param<P>> {
    Method getMethod();

    P add(String key, Object value);

    P addHeader(String key, String value);
}
