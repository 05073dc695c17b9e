// Stand-in for RxHttp's JsonParam / FormParam: the address, parameters, headers and files of one request.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class BodyParam implements Param<BodyParam> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String url;
    private final Method method;
    private final boolean json;
    final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private final List<String[]> files = new ArrayList<>();

    BodyParam(String url, Method method, boolean json) {
        this.url = url;
        this.method = method;
        this.json = json;
    }

    @Override
    public Method getMethod() {
        return method;
    }

    @Override
    public BodyParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    @Override
    public BodyParam addHeader(String key, String value) {
        headers.add(key, value == null ? "" : value);
        return this;
    }

    BodyParam addFile(String key, String path) {
        files.add(new String[]{key, path});
        return this;
    }

    String getUrl() {
        return url;
    }

    Request.Builder buildRequest() {
        return new Request.Builder().url(url).headers(headers.build()).method(method.name(), buildBody());
    }

    RequestBody buildBody() {
        if (json) {
            // JSON bodies always come from a new Gson here; RxHttp converts them with the
            // request's converter.
            return RequestBody.create(JSON, new Gson().toJson(params));
        }
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
        }
        for (String[] part : files) {
            File file = new File(part[1]);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            multipart.addFormDataPart(part[0], file.getName(),
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        }
        return multipart.build();
    }
}
