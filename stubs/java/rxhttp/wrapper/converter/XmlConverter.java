// Stand-in for RxHttp's rxhttp.wrapper.converter.XmlConverter.
package rxhttp.wrapper.converter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.IConverter;

public class XmlConverter implements IConverter {
    public static XmlConverter create() {
        return new XmlConverter();
    }

    /** No XML mapper is on the class path; nothing in the app selects this converter. */
    @Override
    public <T> T convert(ResponseBody body, Type type) throws IOException {
        // This always fails; RxHttp's XmlConverter maps XML through Simple XML.
        throw new IOException("XML conversion is not available");
    }
}
