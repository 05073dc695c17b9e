// Stand-in for rxhttp.wrapper.param.RxHttp, which RxHttp's compiler generates: sends requests over OkHttp as RxJava 3 Observables.
package rxhttp.wrapper.param;

import com.cyberia.game.ui.main.http.Respon.ResponseParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.utils.LogUtil;

public class RxHttp<R extends RxHttp<R>> {
    private static OkHttpClient client;
    private static Function<? super Param<?>, ? extends Param<?>> onParamAssembly;

    protected final BodyParam param;

    RxHttp(BodyParam param) {
        this.param = param;
    }

    public static void init(OkHttpClient okHttpClient, boolean debug) {
        client = okHttpClient;
        LogUtil.setDebug(debug);
    }

    /** Runs on each request as it is sent, so it may add parameters and headers read at that moment. */
    public static void setOnParamAssembly(Function<? super Param<?>, ? extends Param<?>> onAssembly) {
        onParamAssembly = onAssembly;
    }

    public static RxHttpJsonParam postJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(new BodyParam(format(url, formatArgs), Method.POST, true));
    }

    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(new BodyParam(format(url, formatArgs), Method.POST, false));
    }

    private static String format(String url, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** The answer's body as text. */
    public Observable<String> asString() {
        return asParser(response -> response.body().string());
    }

    /** The answer parsed by the app's parser named "Response". */
    public <T> Observable<T> asResponse(Class<T> type) {
        ResponseParser<T> parser = new ResponseParser<>(type);
        return asParser(parser::onParse);
    }

    interface ParseFunction<T> {
        T parse(Response response) throws IOException;
    }

    /** Sends the request on an IO thread; disposing cancels it. */
    <T> Observable<T> asParser(ParseFunction<T> parser) {
        return Observable.<T>create(emitter -> {
            try {
                BodyParam assembled = onParamAssembly == null ? param : (BodyParam) onParamAssembly.apply(param);
                Call call = client().newCall(buildRequest(assembled));
                emitter.setCancellable(call::cancel);
                Response response = execute(call, assembled);
                if (!response.isSuccessful()) {
                    throw new HttpStatusCodeException(response);
                }
                emitter.onNext(parser.parse(response));
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    Request buildRequest(BodyParam assembled) {
        return assembled.buildRequest().build();
    }

    /** Executes the call; with REQUEST_NETWORK_FAILED_READ_CACHE a failed call is answered from the cache. */
    private static Response execute(Call call, BodyParam assembled) throws IOException {
        // Cached answers here are plain files named by the MD5 of the URL and sorted parameters;
        // RxHttp keeps its cache in a DiskLruCache.
        boolean cached = RxHttpPlugins.getCacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
                && RxHttpPlugins.getCacheDir() != null;
        File cacheFile = cached ? new File(RxHttpPlugins.getCacheDir(), cacheKey(assembled)) : null;
        Response response;
        try {
            response = call.execute();
        } catch (IOException e) {
            if (cacheFile == null || call.isCanceled() || !cacheFile.exists()) {
                throw e;
            }
            // Only the body is stored here, so a cached answer comes back as a bare 200 without
            // headers or content type, while RxHttp's cache stores headers too.
            return new Response.Builder().request(call.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(rereadable(null, Files.readAllBytes(cacheFile.toPath()))).build();
        }
        ResponseBody body = response.body();
        byte[] bytes = body == null ? new byte[0] : body.bytes();
        if (cacheFile != null && response.isSuccessful()) {
            writeCache(cacheFile, bytes);
        }
        return response.newBuilder().body(rereadable(body == null ? null : body.contentType(), bytes)).build();
    }

    private static String cacheKey(BodyParam assembled) {
        Map<String, Object> params = new TreeMap<>(assembled.params);
        params.keySet().removeAll(Arrays.asList(RxHttpPlugins.getExcludeCacheKeys()));
        return ByteString.encodeUtf8(assembled.getUrl() + params).md5().hex();
    }

    /** Writes one answer, then drops the oldest answers while the cache is over its size. */
    private static synchronized void writeCache(File file, byte[] bytes) throws IOException {
        File dir = file.getParentFile();
        dir.mkdirs();
        Files.write(file.toPath(), bytes);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length && total > RxHttpPlugins.getCacheMaxSize(); i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    /** A body that can be read more than once, so a parser may log it before converting it. */
    private static ResponseBody rereadable(MediaType type, byte[] bytes) {
        return new ResponseBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() {
                return bytes.length;
            }

            @Override
            public BufferedSource source() {
                return new Buffer().write(bytes);
            }
        };
    }
}
