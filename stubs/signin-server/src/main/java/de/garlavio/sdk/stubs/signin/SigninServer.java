// SigninServer: a plain STAND-IN for the partner sign-in server that
// GarlavioBackendAuthTokenProvider (001_headless core/backend) posts to, written for this project
// from that caller. It listens on loopback at a free port and answers the caller's POST to
// /auth/realms/partner/protocol/openid-connect/token (form fields grant_type=password, client_id,
// username, password) with {"access_token": "<fresh random token>"} when the login/password is one
// of the accounts it was given, and with 401 otherwise.
package de.garlavio.sdk.stubs.signin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

public final class SigninServer {
    private static final String TOKEN_PATH = "/auth/realms/partner/protocol/openid-connect/token";

    private final Map<String, String> accounts;
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    /** @param accounts login to password */
    public SigninServer(Map<String, String> accounts) {
        this.accounts = Map.copyOf(accounts);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(TOKEN_PATH, this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String password = accounts.get(form.get("username"));
        int status;
        String body;
        if (exchange.getRequestMethod().equals("POST") && "password".equals(form.get("grant_type"))
                && form.get("client_id") != null && password != null && password.equals(form.get("password"))) {
            byte[] token = new byte[24];
            random.nextBytes(token);
            status = 200;
            body = "{\"access_token\": \"" + HexFormat.of().formatHex(token) + "\"}";
        } else {
            status = 401;
            body = "{\"error\": \"invalid_grant\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
