/*
 * Checks how NotWorkDayService answers a year's non-working days. Rows already in ice_not_work_day
 * are returned directly. Otherwise the implementation's static url is called month by month and
 * the result is saved. The tests expect nothing to be saved when a month fails or when the answer
 * lacks the first days of October. Several tests repoint the shared static url at a closed port or
 * at a local HttpServer, so clear records it and restore writes it back around each test.
 */
package com.ellerix.basics.service.other;

import com.ellerix.common.exception.ResponseBodyException;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Non-working days: served from the table, else fetched month by month from the calendar (the stand-in) and saved.
 */
@SpringBootTest
class NotWorkDayServiceImplTest {

    /**
     * Read once when the class loads; the cleanup and every test derive the current, next and
     * two-years-ahead years from it.
     */
    private static final int YEAR = LocalDate.now().getYear();

    @Autowired
    private NotWorkDayService notWorkDayService;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Holds the url found before each test so restore can put it back; typed Object because
     * ReflectionTestUtils.getField returns Object.
     */
    private Object calendarUrl;

    @BeforeEach
    void clear() {
        // getField with a Class argument reads a static field, so the value is shared by the whole
        // application context and must be restored after each test.
        calendarUrl = ReflectionTestUtils.getField(NotWorkDayServiceImpl.class, "url");
        // Clears the fixed past year used by storedYearIsServedFromTheTable plus the current and
        // two following years, so rows from an earlier run cannot let the service skip the
        // calendar.
        jdbcTemplate.update("DELETE FROM ice_not_work_day WHERE YEAR(ymd) IN (1999, ?, ?, ?)", YEAR, YEAR + 1, YEAR + 2);
    }

    @AfterEach
    void restore() {
        // Runs even when a test fails, so a closed-port or local-server url never reaches later
        // tests in the same context.
        ReflectionTestUtils.setField(NotWorkDayServiceImpl.class, "url", calendarUrl);
    }

    /**
     * Counts saved rows of one year straight from the table, to prove whether the service wrote a
     * fetched year.
     */
    private int storedRows(int year) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ice_not_work_day WHERE YEAR(ymd) = ?", Integer.class, year);
    }

    /**
     * Binds an ephemeral port, keeps its number and closes the socket when the try ends, so the
     * url names a port nothing listens on and any call to it fails to connect.
     */
    private void pointCalendarAtClosedPort() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ReflectionTestUtils.setField(NotWorkDayServiceImpl.class, "url", "http://127.0.0.1:" + port + "/jiejiari/index");
    }

    /**
     * Requires the call to throw ResponseBodyException and returns its code, such as "404".
     */
    private static String code(Runnable call) {
        return assertThrows(ResponseBodyException.class, call::run).getCode();
    }

    @Test
    void storedYearIsServedFromTheTable() {
        // Two rows with fixed ids are inserted for the past year; the service must answer exactly
        // these, compared as sets because order is not asserted.
        jdbcTemplate.update("INSERT INTO ice_not_work_day (id, ymd) VALUES (90000, '1999-01-01'), (90001, '1999-10-02')");
        assertEquals(new HashSet<>(Arrays.asList("1999-01-01", "1999-10-02")), new HashSet<>(notWorkDayService.queryNotDays(1999)));
    }

    @Test
    void currentYearIsFetchedSavedAndThenServedFromTheTable() throws Exception {
        // Nothing is stored for the current year after clear, so this call must go to the
        // configured calendar.
        List<String> days = notWorkDayService.queryNotDays(YEAR);
        assertTrue(days.containsAll(Arrays.asList(YEAR + "-01-01", YEAR + "-10-01", YEAR + "-10-02", YEAR + "-10-03")));
        LocalDate jan2 = LocalDate.of(YEAR, 1, 2);
        // Starting from Jan 2 avoids Jan 1; e.g. if Jan 2 is a Thursday the Saturday is Jan 4 and
        // the Wednesday Jan 8, so a weekend day must be listed and a weekday must not.
        assertTrue(days.contains(jan2.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY)).toString()));
        assertFalse(days.contains(jan2.with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY)).toString()));
        // One saved row per returned day shows the whole fetched list was written.
        assertEquals(days.size(), storedRows(YEAR));

        // With the calendar unreachable the second call can only succeed from the table, so equal
        // sets prove the saved rows are served.
        pointCalendarAtClosedPort();
        assertEquals(new HashSet<>(days), new HashSet<>(notWorkDayService.queryNotDays(YEAR)));
    }

    @Test
    void twoYearsAheadAnswers404AndNextYearIsFetchedOnlyInDecember() {
        assertEquals("404", code(() -> notWorkDayService.queryNotDays(YEAR + 2)));
        // The next year is only expected to be fetched in December; in any other month it answers
        // 404 and writes nothing.
        if (LocalDate.now().getMonthValue() < 12) {
            assertEquals("404", code(() -> notWorkDayService.queryNotDays(YEAR + 1)));
            assertEquals(0, storedRows(YEAR + 1));
        } else {
            assertTrue(notWorkDayService.queryNotDays(YEAR + 1).contains((YEAR + 1) + "-10-01"));
        }
    }

    /** A calendar on a free port answering each request's query with the given body; the service is pointed at it. */
    private HttpServer calendar(Function<String, String> answer) throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back from getAddress to
        // build the url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Context "/" matches every path, so the request lands here whatever path the service
        // appends, and only its query string is handed to answer.
        server.createContext("/", exchange -> {
            byte[] body = answer.apply(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, not the string length, so the client
            // reads the whole answer.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Repoints the shared static url; restore writes the original back after the test.
        ReflectionTestUtils.setField(NotWorkDayServiceImpl.class, "url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    @Test
    void calendarAnswerWithoutFirstDaysOfOctoberIsNotSaved() throws Exception {
        // The only day returned is a January holiday, so the October days the service checks for
        // are absent.
        HttpServer server = calendar(query -> "{\"code\":200,\"result\":{\"list\":[{\"date\":\"" + YEAR + "-01-01\",\"daycode\":1,\"status\":\"holiday\"}]}}");
        try {
            ResponseBodyException e = assertThrows(ResponseBodyException.class, () -> notWorkDayService.queryNotDays(YEAR));
            assertEquals("404", e.getCode());
            // The message, not just the code, tells this case apart from the failed-fetch case in
            // the next tests.
            assertEquals("未发布节假日信息", e.getMessage());
            assertEquals(0, storedRows(YEAR));
        } finally {
            // stop(0) shuts the server down at once; it sits in finally so a failed assertion
            // still releases the port.
            server.stop(0);
        }
    }

    @Test
    void yearWithAFailedMonthIsNotSaved() throws Exception {
        // days 1-3 of the asked month are holidays, but March fails
        HttpServer server = calendar(query -> {
            // Keeps the year-month part of the date parameter, e.g. a query containing
            // date=YYYY-03-01 yields YYYY-03.
            String month = query.replaceAll(".*date=(\\d{4}-\\d{2})-.*", "$1");
            // Every month but March succeeds, October included with its first three days, so the
            // rejection can only come from the failed month.
            return month.endsWith("-03") ? "{\"code\":250}" : "{\"code\":200,\"result\":{\"list\":[{\"date\":\"" + month
                    + "-01\",\"daycode\":1},{\"date\":\"" + month + "-02\",\"daycode\":1},{\"date\":\"" + month + "-03\",\"daycode\":1}]}}";
        });
        try {
            assertEquals("未获取到非工作日数据", assertThrows(ResponseBodyException.class, () -> notWorkDayService.queryNotDays(YEAR)).getMessage());
            assertEquals(0, storedRows(YEAR));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void failedCalendarCallGivesAnEmptyMonth() throws Exception {
        pointCalendarAtClosedPort();
        // getOnlineNotWorkDay is static and called directly: an unreachable calendar yields an
        // empty month rather than an exception.
        assertTrue(NotWorkDayServiceImpl.getOnlineNotWorkDay(YEAR, 1).isEmpty());
        // queryNotDays turns the empty months into the failed-fetch exception and stores nothing.
        ResponseBodyException e = assertThrows(ResponseBodyException.class, () -> notWorkDayService.queryNotDays(YEAR));
        assertEquals("未获取到非工作日数据", e.getMessage());
        assertEquals(0, storedRows(YEAR));
    }
}
