/*
 * Stand-in for the app's backend and for Aliyun's log service (SLS), which can't be had here.
 * Run: java stubs/StandInServer.java [port]    (127.0.0.1:18080 by default, where server_url points)
 *
 * POST /user/uploadLog      form: log                          (LoginApi.uploadLog)
 * POST /device/uploadLog    form: deviceId, appKey, type, json (ConnectApi.uploadLog)
 *     answers HttpResult JSON: {"code":0,"msg":"ok"}, or {"code":1,"msg":"missing <field>"}.
 * POST /logstores/{logstore}/shards/lb on any host, reached through the JVM's http.proxyHost and
 *     http.proxyPort: answers 200 to a log group, 400 to a body that is not one.
 * GET /uploads lists every upload taken; each is also printed as it comes.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
    private static final List<String> uploads = Collections.synchronizedList(new ArrayList<>());

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/user/uploadLog", exchange -> form(exchange, "log"));
        server.createContext("/device/uploadLog", exchange -> form(exchange, "deviceId", "appKey", "type", "json"));
        server.createContext("/logstores/", StandInServer::logGroup);
        server.createContext("/uploads", exchange -> answer(exchange, 200, String.join("\n", uploads)));
        server.start();
        System.out.println("stand-in server on 127.0.0.1:" + port);
    }

    private static void form(HttpExchange exchange, String... fields) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body(exchange).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
            }
        }
        for (String field : fields) {
            if (form.getOrDefault(field, "").isEmpty()) {
                answer(exchange, 200, "{\"code\":1,\"msg\":\"missing " + field + "\"}");
                return;
            }
        }
        keep(exchange.getRequestURI().getPath() + " " + form);
        answer(exchange, 200, "{\"code\":0,\"msg\":\"ok\"}");
    }

    private static void logGroup(HttpExchange exchange) throws IOException {
        String body = body(exchange);
        if (!exchange.getRequestURI().getPath().matches("/logstores/[^/]+/shards/lb")) {
            answer(exchange, 404, "{\"errorCode\":\"LogStoreNotExist\"}");
        } else if (!body.startsWith("{") || !body.contains("\"__logs__\"")) {
            answer(exchange, 400, "{\"errorCode\":\"PostBodyInvalid\",\"errorMessage\":\"not a log group\"}");
        } else {
            keep(exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath() + " " + body);
            answer(exchange, 200, "");
        }
    }

    private static void keep(String upload) {
        uploads.add(upload);
        System.out.println("upload: " + upload);
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
