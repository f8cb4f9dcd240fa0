package ch.dorbero.mobilelite;

import ch.dorbero.mobilelite.data.settings.URLConfig;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Test rule for the stand-in backend (stubs/server): the server runs once per JVM, is reset to its
 * seeded data before each test, the app's stored data is emptied, and the app is pointed at it through
 * its own API-environment setting (URLConfig option 1, R.string.WebserviceTestingUrl1 =
 * http://localhost:8089). Use as
 * {@code @Rule public StandInServer server = new StandInServer();} in a Robolectric test.
 */
public class StandInServer extends ExternalResource {

    @Override
    protected void before() throws Exception {
        start();
        control("reset");
        clearAppStorage();
        // statics live on from one Robolectric test to the next, unlike in a new process
        GlobalConstant.onhandleResumeStatus = false;
        App.get().getComponent().uRLConfig().setOption(URLConfig.OPTION_NO_CACHE);
    }

    /** Also after each test: the next test's App applies the stored language before before() runs. */
    @Override
    protected void after() {
        try {
            clearAppStorage();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the server unless this JVM runs it already (a test in another Robolectric sandbox may
     * have started it). A server of another process on the port is waited out, not shared.
     */
    public static synchronized void start() throws Exception {
        for (int second = 0; ; second++) {
            String running = ping();
            if (running == null) break;
            if (running.equals(System.getProperty("standin.instance"))) return;
            if (second == 300) throw new IllegalStateException("another process holds port " + standin.Server.PORT);
            Thread.sleep(1000);
        }
        standin.Server server = new standin.Server(Paths.get(System.getProperty("standin.data", "stubs/server/data")));
        server.start();
        System.setProperty("standin.instance", server.instance);
    }

    /** The instance id of the server answering on the port, or null when none answers. */
    private static String ping() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + standin.Server.PORT + "/standin/ping").openConnection();
            c.setConnectTimeout(2000);
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next().replaceFirst(".*\"instance\":\"([^\"]*)\".*", "$1");
            }
        } catch (IOException | RuntimeException nothing) {
            return null;
        }
    }

    /** Paper keeps its books, folder included, from one Robolectric test to the next: empty them all. */
    @SuppressWarnings("unchecked")
    private static void clearAppStorage() throws ReflectiveOperationException {
        Field books = Paper.class.getDeclaredField("mBookMap");
        books.setAccessible(true);
        for (Book book : ((Map<String, Book>) books.get(null)).values()) book.getAllKeys().forEach(book::delete);
    }

    /** The server forgets every session, as when they expire: the app's next call must log in again. */
    public static void dropSessions() throws IOException {
        control("sessions/drop");
    }

    /** The server answers 503 to everything until the next test (as when the network is down). */
    public static void offline() throws IOException {
        control("offline");
    }

    /** The server answers a second late until the next test, as a phone's network does. */
    public static void slow() throws IOException {
        control("slow");
    }

    /** The first item of a job run on Schedulers.io(), as the presenters run them; null when it completes empty. */
    public static <T> T await(Observable<T> job) {
        return job.subscribeOn(Schedulers.io()).timeout(30, TimeUnit.SECONDS).toBlocking().firstOrDefault(null);
    }

    /** The error a job ends with. */
    public static Throwable error(Observable<?> job) {
        try {
            await(job);
        } catch (RuntimeException e) {
            return e.getCause() != null ? e.getCause() : e;
        }
        throw new AssertionError("no error");
    }

    private static void control(String what) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + standin.Server.PORT + "/standin/" + what).openConnection();
        c.setRequestMethod("POST");
        c.setConnectTimeout(2000);
        try {
            if (c.getResponseCode() != 200) throw new IOException("stand-in server: " + what + " answered " + c.getResponseCode());
        } finally {
            c.disconnect();
        }
    }
}
