// Stand-in for RxHttp's rxhttp.wrapper.cookie.CookieStore: an OkHttp CookieJar kept in a file.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File file;
    private List<Cookie> cookies;

    /**
     * The file holds every cookie as text lines here; in RxHttp this argument is a directory for a
     * DiskLruCache that stores cookies per host.
     */
    public CookieStore(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        List<Cookie> all = cookies();
        for (Cookie cookie : received) {
            Iterator<Cookie> it = all.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                all.add(cookie);
            }
        }
        write(all);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies()) {
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    // One line per cookie: the address it was set for, a tab, then its Set-Cookie form.
    private List<Cookie> cookies() {
        if (cookies == null) {
            cookies = new ArrayList<>();
            if (file.exists()) {
                try {
                    for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                        int tab = line.indexOf('\t');
                        HttpUrl url = tab < 0 ? null : HttpUrl.parse(line.substring(0, tab));
                        Cookie cookie = url == null ? null : Cookie.parse(url, line.substring(tab + 1));
                        if (cookie != null) {
                            cookies.add(cookie);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return cookies;
    }

    private void write(List<Cookie> all) {
        StringBuilder text = new StringBuilder();
        for (Cookie cookie : all) {
            text.append(cookie.secure() ? "https://" : "http://").append(cookie.domain()).append(cookie.path())
                    .append('\t').append(cookie).append('\n');
        }
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
