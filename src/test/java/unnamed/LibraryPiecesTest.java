/*
 * Exercises the app's bundled library classes, one group per test, with hand-built inputs. The
 * groups are Gson exclusion and timestamp adapters, a timeout-bounded input stream, safe-parcel
 * and Binder stubs, module version policies, connectionless API callbacks, measurement tasks, push
 * and link helpers, and UI pieces. Most tests build an object, feed it a prepared value or a
 * Parcel, and assert on its fields directly, so they depend on those fields staying reachable from
 * this package. Only pushInternals and linkCallbackAtAppStart rely on app-start state or the stub
 * backend.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.os.*;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.*;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;
import com.google.android.gms.internal.measurement.*;
import com.google.android.gms.signin.internal.*;
import com.google.gson.*;
import com.google.gson.annotations.*;
import com.google.gson.stream.*;
import com.hi.statuscreations.R;
import com.hi.statuscreations.TestBackend;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.io.*;
import java.lang.reflect.Field;
import java.net.SocketTimeoutException;
import java.sql.Timestamp;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import me.toptas.fancyshowcase.FancyShowCaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The library pieces of the app, one test a group. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * The Robolectric application, used wherever a piece needs a Context.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Marked as since 2.0 while the config's version is set to 1.0, so the whole class must be
     * left out.
     */
    @Since(2.0)
    static class Later { int a = 1; }

    /**
     * shown is the only exposed field, yet the strategy below skips both that field and the whole
     * class.
     */
    static class Item { int a = 1; @Expose int shown; int hidden; }

    @Test
    public void gsonExclusionsAndTimestamps() throws Exception {
        // Expose-only mode: fields without @Expose are left out when writing.
        var config = GsonBuilderConfig.DEFAULT.withExposeOnly();
        config.version = 1.0;
        // A serialization-only strategy, so fromJson must still fill Item.
        config.serializationStrategies = List.of(new ExclusionStrategy() {
            public boolean shouldSkipField(FieldAttributes f) { return f.getName().equals("shown"); }
            public boolean shouldSkipClass(Class<?> c) { return c == Item.class; }
        });
        var millis = new TypeAdapter<Date>() {
            public void write(JsonWriter out, Date d) throws IOException { out.value(d.getTime()); }
            public Date read(JsonReader in) throws IOException { return new Date(in.nextLong()); }
        };
        var gson = new GsonBuilder().registerTypeAdapterFactory(config).registerTypeAdapter(Date.class, millis)
                .registerTypeAdapterFactory(new TimestampTypeAdapterFactory()).create();
        // An excluded class serializes as the JSON literal null.
        assertEquals("null", gson.toJson(new Later()));
        assertEquals("null", gson.toJson(new Item()));
        // Reading ignores the serialization strategy: a is read as 2 even though Item is skipped
        // when writing.
        assertEquals(2, gson.fromJson("{\"a\":2}", Item.class).a);
        assertTrue(config.excludeField(Item.class.getDeclaredField("shown"), true));
        // Timestamps are written and read as bare millis, the form the Date adapter uses:
        // Timestamp(1234) becomes 1234, and 99 reads back as Timestamp(99).
        assertEquals("1234", gson.toJson(new Timestamp(1234)));
        assertEquals(new Timestamp(99), gson.fromJson("99", Timestamp.class));
    }

    @Test
    public void timeoutStreamLimitResetTimeoutAndInterrupt() throws Exception {
        // 200 source bytes; the third argument, 100, acts as a cap on what the stream gives, as
        // the reads below show.
        var in = TimeoutInputStream.wrap(new ByteArrayInputStream(new byte[200]), 16, 100);
        in.read(new byte[20]);
        in.mark(100);
        in.read(new byte[10]);
        in.reset();
        // 20 bytes are read, the position is marked, 10 more are read, and reset returns to 20, so
        // the 100-byte cap leaves 80 for readBytes(0), which returns all that remains.
        assertEquals(80, in.readBytes(0).remaining());
        // With 0 as the cap, readBytes(50) returns exactly 50 of the 90 bytes.
        assertEquals(50, new TimeoutInputStream(new ByteArrayInputStream(new byte[90]), 16, 0).readBytes(50).remaining());
        // The start time lies two seconds back and the timeout is 1000, so the deadline has passed
        // before the first read.
        var late = new TimeoutInputStream(in, 8, 0).setTimeout(System.nanoTime() - 2_000_000_000L, 1000);
        assertThrows(SocketTimeoutException.class, () -> late.read(new byte[4]));
        var stopped = new TimeoutInputStream(new ByteArrayInputStream(new byte[8]), 8, 0);
        Thread.currentThread().interrupt();
        // With the thread's interrupt flag set, a read returns end of stream, and the next call
        // does too.
        assertEquals(-1, stopped.read(new byte[4]));
        assertEquals(-1, stopped.read(new byte[4]));
        // A negative count is rejected.
        assertThrows(IllegalArgumentException.class, () -> in.readBytes(-1));
    }

    static void sized(Parcel p, int id, Runnable body) {
        // Writes the header for field id with the high half all ones, followed by a placeholder
        // int for the body length.
        p.writeInt(0xFFFF0000 | id);
        int at = p.dataPosition();
        p.writeInt(0);
        body.run();
        int end = p.dataPosition();
        // Goes back and fills the placeholder with end - at - 4, the body length without the
        // placeholder itself (e.g. at 4 and end 24 give 16), then moves to the end so writing
        // continues after the body.
        p.setDataPosition(at);
        p.writeInt(end - at - 4);
        p.setDataPosition(end);
    }

    @Test
    public void parcelAndBinderPieces() throws Exception {
        Parcel p = Parcel.obtain();
        sized(p, 0, () -> {
            // Short headers carry the size in the high half and the field id in the low half: 4 <<
            // 16 | 1 is a 4-byte field 1 holding 7.
            p.writeInt(4 << 16 | 1); p.writeInt(7);
            sized(p, 2, () -> p.writeString("fava"));
            // Field 9 is not among the asserted values, so the creator must step over it using its
            // size.
            p.writeInt(4 << 16 | 9); p.writeInt(99);
            p.writeInt(4 << 16 | 3); p.writeInt(42);
        });
        p.setDataPosition(0);
        var entity = new FavaDiagnosticsEntityCreator().createFromParcel(p);
        // 7, "fava" and 42 come from fields 1, 2 and 3.
        assertEquals(List.of(7, "fava", 42), List.of(entity.version, entity.text, entity.number));
        p.setDataPosition(0);
        // Replaces the outer header with a 6 << 16 short header for field 0, which the creator
        // must refuse with a ParseException.
        p.writeInt(6 << 16);
        p.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> new FavaDiagnosticsEntityCreator().createFromParcel(p));

        List<Object> got = new ArrayList<>();
        var callbacks = new SignInCallbacks.Stub() {
            public void onAuthAccountResult(ConnectionResult c, AuthAccountResult a) { got.add(c.errorCode + "/" + a.connectionResultCode); }
            public void onSignInResponse(SignInResponse r) {}
            public void onSignOutStatus(Status s) {}
            public void onStatus(Status s) {}
            public void onStatusWithAccount(Status s, GoogleSignInAccount a) {}
        };
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        // The interface token must come first, because a Binder stub checks it before it reads any
        // arguments.
        data.writeInterfaceToken(callbacks.getInterfaceDescriptor());
        ParcelUtils.writeParcelable(data, new ConnectionResult(4));
        ParcelUtils.writeParcelable(data, new AuthAccountResult(9));
        // Code 3 reaches onAuthAccountResult, which records error code 4 and result code 9.
        assertTrue(callbacks.transact(3, data, reply, 0));
        // readException throws if the stub wrote an exception into the reply.
        reply.readException();
        // Code 2 returns false and records nothing; the list still holds a single entry.
        assertFalse(callbacks.transact(2, data, reply, 0));
        assertEquals(List.of("4/9"), got);

        var service = new BinderStub("com.google.android.finsky.externalreferrer.IGetInstallReferrerService") {
            public boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
                out.writeNoException();
                // Writes a no-exception marker and echoes the request Bundle back, so the proxy's
                // result equals its input.
                ParcelUtils.writeParcelable(out, ParcelUtils.createParcelable(in, Bundle.CREATOR));
                // Only code 1 is reported as handled.
                return code == 1;
            }
        };
        Bundle request = new Bundle();
        request.putString("package_name", "com.hi.statuscreations");
        assertEquals("com.hi.statuscreations",
                new InstallReferrerServiceProxy(service).getInstallReferrer(request).getString("package_name"));
    }

    @Test
    public void moduleChoice() throws Exception {
        int[] calls = {0};
        VersionPolicy localFirst = new DynamiteModuleSelector(), newest = new DynamiteVersionPolicy();
        // Each row holds the local version, the remote version, the expected selection of
        // localFirst and the expected selection of newest.
        for (int[] c : new int[][] {{3, 9, -1, 1}, {0, 9, 1, 1}, {0, 0, 0, 0}, {5, 5, -1, 1}, {7, 4, -1, -1}}) {
            VersionPolicy.IVersions versions = new VersionPolicy.IVersions() {
                public int getLocalVersion(Context context, String id) { return c[0]; }
                // Counts remote lookups across both policies.
                public int getRemoteVersion(Context context, String id, boolean staging) { calls[0]++; return c[1]; }
            };
            assertEquals(c[2], localFirst.selectModule(null, "m", versions).selection);
            assertEquals(c[3], newest.selectModule(null, "m", versions).selection);
        }
        // Seven remote lookups for ten selections, so some selections never ask for the remote
        // version.
        assertEquals(7, calls[0]);
    }

    @Test
    public void connectionResults() {
        var host = new ConnectionlessClient();
        ApiKey<?> maps = new ApiKey<>("maps"), drive = new ApiKey<>("drive");
        host.clients.put(maps, new ClientConnection(maps, true));
        host.clients.put(drive, new ClientConnection(drive, false));
        host.checkEachClient = true;
        List<Integer> failures = new ArrayList<>();
        // Every failure the host reports is recorded by its error code, in the order it is
        // reported.
        host.failureListener = r -> failures.add(r.errorCode);
        // Each attempt marks the host pending, then completes a fresh callback with e as the
        // result's exception.
        Consumer<Exception> connect = e -> {
            host.pending = true;
            new ConnectionlessCallback(host).onComplete(new Result<>(null, e));
        };
        // A queued call that records 0 when the host runs it.
        host.pendingCalls.add(() -> failures.add(0));
        connect.accept(null);
        connect.accept(new AvailabilityException(Map.of(maps, new ConnectionResult(2), drive, ConnectionResult.RESULT_SUCCESS)));
        connect.accept(new IllegalStateException());
        // From here on, drive has a cached result with code 4.
        host.cachedResults = Map.of(drive, new ConnectionResult(4));
        connect.accept(null);
        connect.accept(new IllegalStateException());
        // This completion is made without marking the host pending first.
        new ConnectionlessCallback(host).onComplete(new Result<>(null, null));
        // The queued call and the failure listener share one list, so the order shows how the
        // queued call is interleaved with the reported failures.
        assertEquals(List.of(0, 16, 8, 4, 4), failures);
    }

    @Test
    public void measurementTasks() throws Exception {
        var engine = new MeasurementEngine();
        engine.apps.put("app1", new zzdz("app1"));
        // Only app1 is registered; the query below finds a single event, the one scheduled for
        // app1.
        new ScheduledEventTask(new ServiceOwner(engine), new zzed("app1", "open", "app")).run();
        new ScheduledEventTask(new ServiceOwner(engine), new zzed("app2", "open", "app")).run();
        assertEquals(1, ((List<?>) new MeasurementQueryCallable(new AnalyticsManager(engine), new zzdz("app1"), "open", "app").call()).size());

        var owner = new UserPropertiesOwner();
        var result = new AtomicReference<Object>();
        // With no service on the owner, the result is set to an empty list rather than left null.
        new UserPropertiesTask(owner, result, "app1", "app", null, false, null).run();
        assertEquals(List.of(), result.get());
        owner.service = new MeasurementProxy();
        owner.service.properties.add(new zzjx("app1", "app", "level", 3));
        owner.service.properties.add(new zzjx("app1", "app", "_hidden", 1));
        // Two properties are stored, and only one comes back for app1.
        new UserPropertiesTask(owner, result, "", "app", null, false, new zzdz("app1")).run();
        assertEquals(1, ((List<?>) result.get()).size());

        // An iterator over an empty Bundle's keys has nothing to read and does not support
        // removal.
        var keys = new KeySetIterator(new zzer(new Bundle()));
        assertFalse(keys.hasNext());
        assertThrows(UnsupportedOperationException.class, keys::remove);

        var info = new LocaleInfo(new MeasurementHost(context));
        info.initialize();
        // The tag is lower case with a hyphen, taken from the test's default en-US locale.
        assertEquals("en-us", info.getLocaleTag());
    }

    @Test
    public void pushInternals() throws Exception {
        var payload = new NotificationPayload(context);
        // -1 is reported while no id has been set.
        assertEquals(-1, payload.getNotificationIdOrDefault());
        payload.setNotificationId(5);
        // The first id set is kept, and the second call does not replace it.
        payload.setNotificationId(6);
        assertEquals(5, (int) payload.getNotificationId());

        var push = new Bundle();
        push.putString("title", "hi");
        new BundleTask(push).run();
        // The handled bundle is the last entry in NotificationHandler.handled.
        assertEquals("hi", NotificationHandler.handled.get(NotificationHandler.handled.size() - 1).getString("title"));

        var answers = new LinkedBlockingQueue<String>();
        new BackgroundInitializer().start(context, "sender", (id, status) -> answers.add(status + " " + id));
        // The answer arrives on another thread, hence the blocking poll capped at five seconds; it
        // gives the status first, then the id.
        assertTrue(answers.poll(5, TimeUnit.SECONDS).startsWith("1 com.hi"));

        TestBackend.reset();
        // The task stores the thread it starts in started[0], so the test can join it.
        Thread[] started = new Thread[1];
        new ThreadedRequestTask(started, "http://videoapp.example/status/api/categories", "GET", null,
                new RestClient.ResponseHandler() {
                    public void onSuccess(String response) { answers.add(response); }
                    public void onFailure(int status, String response, Throwable t) { answers.add("failed"); }
                }, 5000, null).run();
        // Waits up to ten seconds for the request thread, so the poll below can read without
        // blocking.
        started[0].join(10000);
        assertTrue(answers.poll().contains("\"categories\""));
    }

    @Test
    public void linkCallbackAtAppStart() {
        // Runs the work queued at app start, which must have emptied the link request queue and
        // set app_link_checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        var owner = LinkOwner.instance;
        var prefs = context.getSharedPreferences("link_prefs", Context.MODE_PRIVATE);
        assertTrue(owner.requestQueue.requests.isEmpty() && prefs.getBoolean("app_link_checked", false));
        // A request that waits on the app link lock.
        owner.requestQueue.requests.add(new QueuedRequest("install", QueuedRequest.WaitLock.FB_APP_LINK_WAIT_LOCK));
        // The click id is taken from the link_click_id query parameter, and the waiting request
        // leaves the queue.
        new LinkClickCallback(owner).onFetchFinished("https://link.example/open?link_click_id=42");
        assertEquals("42", prefs.getString("link_click_id", null));
        assertTrue(owner.requestQueue.requests.isEmpty());
    }

    @Test
    public void uiPieces() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        var search = new MaterialSearchView(activity);
        search.suggestions.addAll(List.of("Love", "Sad", "Lovely"));
        search.searchText.setText("lov");
        // Matching ignores case: "lov" keeps "Love" and "Lovely" and drops "Sad".
        assertEquals(List.of("Love", "Lovely"), search.shownSuggestions);
        // The clear button shows once there is text.
        assertEquals(View.VISIBLE, search.clearButton.getVisibility());
        var states = new SparseArray<Parcelable>();
        // saveHierarchyState stores only views that have an id, so one is set first.
        search.setId(1);
        search.saveHierarchyState(states);
        // The text is cleared after saving, so the restored query can only come from the saved
        // state.
        search.searchText.setText("");
        Parcel parcel = Parcel.obtain();
        // The saved state makes a round trip through a real Parcel and its CREATOR before it is
        // restored.
        states.get(1).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        states.put(1, MaterialSearchView.SavedState.CREATOR.createFromParcel(parcel));
        search.restoreHierarchyState(states);
        assertEquals("lov", search.query.toString());

        var showcase = new FancyShowCaseView.Builder(activity).a("Tap").a(ImageShape.ROUNDED_RECTANGLE).a();
        showcase.show();
        // Ends the animation before any dismiss listener is set.
        new ShowcaseAnimationListener(showcase).onAnimationEnd(null);
        List<String> told = new ArrayList<>();
        showcase.dismissListener = () -> told.add("gone");
        new ShowcaseAnimationListener(showcase).onAnimationEnd(null);
        // Idling lets the posted removal run; afterwards the view has no parent, and the listener
        // was told exactly once.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(showcase.getParent());
        assertEquals(List.of("gone"), told);
        new NoOpDialogClickListener().onClick(null, 0);

        assertTrue(new NaturalOrderComparator().compare("a", "b") < 0);
        // Comparing a String with an Integer throws ClassCastException.
        assertThrows(ClassCastException.class, () -> new NaturalOrderComparator().compare("a", 1));
        // Every public field of ThemeStyles and DrawableIds must equal the R constant of the same
        // name, and the field name is used as the failure message.
        for (Field f : ThemeStyles.class.getFields())
            assertEquals(f.getName(), R.style.class.getField(f.getName()).getInt(null), f.getInt(null));
        for (Field f : DrawableIds.class.getFields())
            assertEquals(f.getName(), R.drawable.class.getField(f.getName()).getInt(null), f.getInt(null));
    }
}
