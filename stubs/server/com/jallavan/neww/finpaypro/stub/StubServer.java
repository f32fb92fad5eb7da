package com.jallavan.neww.finpaypro.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the FinPayPro API server, which cannot be had: answers the paths ApiInterface calls
 * under /api/, from the in-memory {@link Store} seeded by stubs/data/seed.json.
 * Run on its own: mvn test-compile exec:exec -Dapp.main=com.jallavan.neww.finpaypro.stub.StubServer
 */
public class StubServer {

    /** One API path: takes the request's fields (form body and query), returns the JSON answer. */
    public interface Route {
        Map<String, Object> answer(Map<String, String> fields);
    }

    /** A path that needs a logged-in account: unknown tokens get ERROR "9". */
    public interface AccountRoute {
        Map<String, Object> answer(Store.Account account, Map<String, String> fields);
    }

    public final Store store = Store.seeded();
    /** Paths a test makes fail: the HTTP status to answer with, or 0 to close the connection with no answer. */
    public final Map<String, Integer> failing = new ConcurrentHashMap<>();
    /** How many requests each path has been sent, answered or failed. */
    public final Map<String, Integer> requests = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final Gson gson = new Gson();

    public StubServer(int port) throws IOException {
        AccountRoutes.register(this);
        ProfileRoutes.register(this);
        ReportRoutes.register(this);
        WalletRoutes.register(this);
        MoneyTransferRoutes.register(this);
        RechargeRoutes.register(this);
        MemberRoutes.register(this);
        HomeRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public void route(String path, AccountRoute route) {
        routes.put(path, fields -> {
            Store.Account account;
            synchronized (store) {
                account = store.byToken(fields.get("Tokenid"));
            }
            return account == null ? answer("9", "Session expired, please login again") : route.answer(account, fields);
        });
    }

    public static Map<String, Object> answer(String error, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ERROR", error);
        map.put("MESSAGE", message);
        return map;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Route route = routes.get(path);
        Integer failure = failing.get(path);
        byte[] body;
        int status = 200;
        if (failure != null && failure == 0) {
            requests.merge(path, 1, Integer::sum);
            exchange.close();
            return;
        }
        if (route == null || failure != null) {
            status = route == null ? 404 : failure;
            body = "{}".getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, String> fields = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), fields);
            parse(read(exchange.getRequestBody()), fields);
            Map<String, Object> answer;
            synchronized (store) {
                answer = route.answer(fields);
            }
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        requests.merge(path, 1, Integer::sum);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void parse(String encoded, Map<String, String> fields) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("FinPayPro stand-in API server on " + server.baseUrl());
    }
}
