// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttpFormParam: a form (multipart when it has files) with upload progress.
package rxhttp.wrapper.param;

import java.io.IOException;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import rxhttp.wrapper.entity.Progress;

public class RxHttpFormParam extends RxHttp<RxHttpFormParam> {
    private Consumer<Progress> progressConsumer;
    private Scheduler progressScheduler;

    RxHttpFormParam(BodyParam param) {
        super(param);
    }

    public RxHttpFormParam addFile(String key, String path) {
        param.addFile(key, path);
        return this;
    }

    /** The consumer gets the upload's progress on the scheduler, each time the percentage grows. */
    public RxHttpFormParam upload(Consumer<Progress> progressConsumer, Scheduler observeOn) {
        this.progressConsumer = progressConsumer;
        this.progressScheduler = observeOn;
        return this;
    }

    @Override
    Request buildRequest(BodyParam assembled) {
        Request.Builder builder = assembled.buildRequest();
        if (progressConsumer == null) {
            return builder.build();
        }
        return builder.method(assembled.getMethod().name(), new ProgressBody(assembled.buildBody())).build();
    }

    private class ProgressBody extends RequestBody {
        private final RequestBody body;

        ProgressBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int lastPercent = -1;

                @Override
                public void write(okio.Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int percent = total > 0 ? (int) (written * 100 / total) : 0;
                    if (percent > lastPercent) {
                        lastPercent = percent;
                        Progress progress = new Progress(percent, written, total);
                        progressScheduler.scheduleDirect(() -> {
                            try {
                                progressConsumer.accept(progress);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        });
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
