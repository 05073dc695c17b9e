// Stand-in for RxHttp's rxhttp.wrapper.parse.AbstractParser: turns an OkHttp answer into T, reading JSON with Gson.
package rxhttp.wrapper.parse;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class AbstractParser<T> {
    private static final Gson GSON = new Gson();

    protected Type mType;

    /** T is taken from the subclass's type argument. */
    protected AbstractParser() {
        Type superclass = getClass().getGenericSuperclass();
        // Gives null when the subclass names no type argument, unlike RxHttp, which throws.
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : null;
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    public abstract T onParse(Response response) throws IOException;

    /** Reads the answer's JSON body as the given type. */
    public <R> R convert(Response response, Type type) {
        try {
            // Parses the body whatever the status, unlike RxHttp, which throws on a non-2xx answer
            // first.
            return GSON.fromJson(response.body().string(), type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
