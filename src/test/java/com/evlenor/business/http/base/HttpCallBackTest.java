/*
 * Robolectric tests of HttpCallBack as MainModel uses it against BackendServer. setUp lets
 * backend() reset the process state, registers an Events collector on the fresh default EventBus
 * and builds the model. Each test starts one request and waits in Events.last, which turns the
 * main looper until an event of the requested type arrives. Success must reach what 2 with the
 * data in arg3, failure what 3 with the server's text in arg4, and an identity failure must post a
 * TokenErrorEvent instead of the model's own event.
 */
package com.evlenor.business.http.base;

import com.evlenor.business.event.TokenErrorEvent;
import com.evlenor.propertybi.AppHost;
import com.module.main.event.GetADEvent;
import com.module.main.event.PutADNumbersEvent;
import com.module.main.event.ReportFactoryFlagEvent;
import com.module.main.model.MainModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The backend's envelope as the app's models read it through HttpCallBack. */
@RunWith(RobolectricTestRunner.class)
public class HttpCallBackTest {
    private final Events events = new Events();
    private MainModel model;

    public static class Events {
        /**
         * Copy-on-write because events may be added from request threads while the test thread
         * reads the list.
         */
        final List<Object> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(GetADEvent event) {
            // Start posts are stored as the text "start", so last, which matches by type, waits
            // for an answer instead of returning the start post.
            seen.add(event.getWhat() == 1 ? "start" : event);
        }

        @Subscribe
        public void on(PutADNumbersEvent event) {
            seen.add(event.getWhat() == 1 ? "start" : event);
        }

        @Subscribe
        public void on(ReportFactoryFlagEvent event) {
            seen.add(event.getWhat() == 1 ? "start" : event);
        }

        @Subscribe
        public void on(TokenErrorEvent event) {
            seen.add(event);
        }

        <T> T last(Class<T> type) {
            // Fails the test through idleUntil's time limit when no event of that type arrives.
            AppHost.idleUntil(type.getSimpleName(), () -> seen.stream().anyMatch(type::isInstance));
            // reduce keeps the last match, so the newest event of that type wins.
            return type.cast(seen.stream().filter(type::isInstance).reduce((a, b) -> b).get());
        }
    }

    @Before
    public void setUp() {
        // Must come first: backend() replaces the default EventBus, so registering earlier would
        // register with a discarded bus.
        AppHost.backend();
        EventBus.getDefault().register(events);
        model = new MainModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void successHandsOnTheData() {
        model.getAd();
        GetADEvent event = events.last(GetADEvent.class);
        assertEquals(2, event.getWhat());
        assertEquals("项目经营月报上线", event.getArg3().getTitle());
    }

    @Test
    public void failureHandsOnTheServersMessage() {
        // The backend has no ad of this id, so the request must come back as a failure.
        model.putAdNumbers("no-such-ad");
        PutADNumbersEvent event = events.last(PutADNumbersEvent.class);
        assertEquals(3, event.getWhat());
        assertEquals("广告不存在", event.getArg4());
    }

    @Test
    public void identityFailurePostsTokenError() {
        model.getReportFactoryFlag("test");
        // Both waits for the token error and fails the test if none comes in time.
        events.last(TokenErrorEvent.class);
        // The model's start post is stored as text, so an instance here would mean that an answer
        // was posted as well.
        assertTrue(events.seen.stream().noneMatch(e -> e instanceof ReportFactoryFlagEvent));
    }
}
