/*
 * Stand-in for the OpenID Connect sign-in service (a sign-in service is not rebuilt): the authorize page with a
 * plain login and register form, the token endpoint (authorization_code with PKCE, refresh_token) and end-session,
 * over https on 127.0.0.1 with the key pair in stubs/tls (the runs trust stubs/tls/truststore.p12). It hands out
 * the access tokens the backend stand-in accepts. ID tokens carry iss, sub, aud, exp, iat and the nonce, signed
 * HS256 with a key made at start.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class SignIn {
    public static final String REDIRECT_URI = "com.example.app:/signin-oidc";

    /** What an issued code stands for until it is exchanged. */
    static final class Grant {
        String user, clientId, redirectUri, challenge, nonce, scope;
    }

    private final Backend backend;
    private final HttpsServer server;
    private final String clientId;
    private final byte[] key = new byte[32];
    /** username -> {password, user} */
    public final Map<String, String[]> accounts = new LinkedHashMap<>();
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    public final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    private SignIn(Backend backend, int port) throws IOException, GeneralSecurityException {
        this.backend = backend;
        this.clientId = Backend.str(backend.seed, "clientId");
        new SecureRandom().nextBytes(key);
        for (JsonElement a : backend.seed.getAsJsonArray("accounts")) {
            accounts.put(Backend.str(a, "username"), new String[] {Backend.str(a, "password"), Backend.str(a, "user")});
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("signin.keystore", "stubs/tls/stand-in.p12"))) {
            store.load(in, "stand-in".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "stand-in".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/connect/authorize", x -> serve(x, this::authorize));
        server.createContext("/connect/token", x -> serve(x, this::token));
        server.createContext("/connect/endsession", x -> serve(x, this::endSession));
        server.start();
    }

    public static SignIn start(Backend backend, int port) throws IOException {
        try {
            return new SignIn(backend, port);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        Backend backend = Backend.start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080));
        SignIn signIn = start(backend, args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("signin.port", 8443));
        System.out.println("backend stand-in: " + backend.mainUrl() + " and " + backend.tripsUrl());
        System.out.println("sign-in stand-in: " + signIn.origin() + "/connect/");
    }

    public String origin() { return "https://127.0.0.1:" + server.getAddress().getPort(); }
    public void stop() { server.stop(0); }

    // ---------------------------------------------------------------- HTTP

    private interface Handler { Backend.Reply handle(HttpExchange x, Map<String, String> params) throws IOException; }

    private void serve(HttpExchange x, Handler h) throws IOException {
        Map<String, String> params = Backend.query(x);
        if (x.getRequestMethod().equals("POST")) params.putAll(form(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        Backend.Reply r;
        try {
            synchronized (backend) { r = h.handle(x, params); }
        } catch (Backend.Reply reply) {
            r = reply;
        }
        r.headers.forEach((k, v) -> x.getResponseHeaders().add(k, v));
        if (r.type != null) x.getResponseHeaders().add("Content-Type", r.type);
        x.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = x.getResponseBody()) { out.write(r.body); }
    }

    static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String p : body.split("&")) {
            if (p.isEmpty()) continue;
            int i = p.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    private static Backend.Reply redirect(String location) {
        Backend.Reply r = new Backend.Reply(302, new byte[0], null);
        r.headers.put("Location", location);
        return r;
    }

    private static Backend.Reply oauthError(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return Backend.json(status, o);
    }

    private static Backend.Reply page(int status, String html) {
        return new Backend.Reply(status, ("<!DOCTYPE html><html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static final String[] CARRIED = {"response_type", "client_id", "redirect_uri", "scope", "state", "nonce", "code_challenge", "code_challenge_method", "redirectToAction"};

    // ---------------------------------------------------------------- endpoints

    /** GET: the login (or register) form; POST: its answer, which redirects back to the app with a code. */
    private Backend.Reply authorize(HttpExchange x, Map<String, String> p) {
        if (!clientId.equals(p.get("client_id"))) return page(400, "<p>Unknown client_id</p>");
        if (!REDIRECT_URI.equals(p.get("redirect_uri"))) return page(400, "<p>redirect_uri is not registered for this client</p>");
        // The state parameter is always appended to the redirect back, as an empty value when the
        // request carried none, whereas OAuth 2.0 returns state only when the client sent one.
        String back = p.get("redirect_uri") + "?state=" + enc(p.getOrDefault("state", ""));
        if (!"code".equals(p.get("response_type"))) return redirect(back + "&error=unsupported_response_type");
        if (p.get("code_challenge") == null || !"S256".equals(p.get("code_challenge_method"))) {
            return redirect(back + "&error=invalid_request&error_description=" + enc("PKCE with S256 is required"));
        }
        boolean register = "register".equals(p.get("redirectToAction"));
        if (x.getRequestMethod().equals("GET")) return page(200, loginForm(p, register, null));
        if (p.containsKey("cancel")) return redirect(back + "&error=access_denied");
        String username = p.getOrDefault("username", "").trim();
        String password = p.getOrDefault("password", "");
        String user;
        if (register) {
            if (username.isEmpty() || password.length() < 8 || p.getOrDefault("first_name", "").isBlank() || p.getOrDefault("last_name", "").isBlank()) {
                return page(200, loginForm(p, true, "Vul alle velden in; het wachtwoord heeft minstens 8 tekens."));
            }
            if (accounts.containsKey(username)) return page(200, loginForm(p, true, "Er bestaat al een account met dit e-mailadres."));
            user = "u-" + (2000 + backend.users.size() + accounts.size());
            JsonObject paxx = new JsonObject();
            paxx.addProperty("external_id", "paxx-" + user.substring(2));
            paxx.addProperty("first_name", p.get("first_name").trim());
            paxx.addProperty("last_name", p.get("last_name").trim());
            paxx.addProperty("initials", p.get("first_name").trim().substring(0, 1) + ".");
            paxx.addProperty("birth_date", "1970-01-01");
            paxx.addProperty("email", username);
            paxx.addProperty("mobile_phone", "");
            paxx.addProperty("fixed_phone", "");
            JsonObject u = new JsonObject();
            u.addProperty("id", user);
            u.addProperty("user_name", username);
            u.addProperty("migrate", false);
            u.add("paxx", paxx);
            u.addProperty("trip_push_notifications", "on");
            backend.users.put(user, u);
            accounts.put(username, new String[] {password, user});
        } else {
            String[] account = accounts.get(username);
            if (account == null || !account[0].equals(password) || !backend.users.containsKey(account[1])) {
                return page(200, loginForm(p, false, "Onbekend e-mailadres of wachtwoord."));
            }
            user = account[1];
        }
        Grant g = new Grant();
        g.user = user;
        g.clientId = p.get("client_id");
        g.redirectUri = p.get("redirect_uri");
        g.challenge = p.get("code_challenge");
        g.nonce = p.get("nonce");
        g.scope = p.get("scope");
        String code = "c-" + UUID.randomUUID();
        codes.put(code, g);
        return redirect(back + "&code=" + enc(code));
    }

    private static String loginForm(Map<String, String> p, boolean register, String error) {
        StringBuilder f = new StringBuilder("<h1>" + (register ? "Registreren" : "Inloggen") + "</h1>");
        if (error != null) f.append("<p class=\"error\">").append(error).append("</p>");
        f.append("<form method=\"post\" action=\"/connect/authorize\">");
        for (String k : CARRIED) {
            if (p.get(k) != null) f.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(p.get(k).replace("\"", "&quot;")).append("\">");
        }
        if (register) f.append("<input name=\"first_name\" placeholder=\"Voornaam\"><input name=\"last_name\" placeholder=\"Achternaam\">");
        f.append("<input name=\"username\" type=\"email\" placeholder=\"E-mailadres\"><input name=\"password\" type=\"password\" placeholder=\"Wachtwoord\">");
        f.append("<button type=\"submit\">").append(register ? "Registreren" : "Inloggen").append("</button>");
        f.append("<button type=\"submit\" name=\"cancel\" value=\"1\">Annuleren</button></form>");
        return f.toString();
    }

    private Backend.Reply token(HttpExchange x, Map<String, String> p) throws IOException {
        if (!x.getRequestMethod().equals("POST")) return oauthError(405, "invalid_request", "POST only");
        if (!clientId.equals(p.get("client_id"))) return oauthError(401, "invalid_client", "Unknown client");
        String user, nonce = null;
        String refresh;
        switch (p.getOrDefault("grant_type", "")) {
            case "authorization_code": {
                Grant g = codes.remove(p.getOrDefault("code", ""));
                if (g == null || !g.clientId.equals(p.get("client_id"))) return oauthError(400, "invalid_grant", "Unknown or used code");
                if (!g.redirectUri.equals(p.get("redirect_uri"))) return oauthError(400, "invalid_grant", "redirect_uri differs");
                if (!g.challenge.equals(s256(p.getOrDefault("code_verifier", "")))) return oauthError(400, "invalid_grant", "PKCE verification failed");
                user = g.user;
                nonce = g.nonce;
                refresh = "rt-" + UUID.randomUUID();
                refreshTokens.put(refresh, user);
                break;
            }
            case "refresh_token": {
                refresh = p.getOrDefault("refresh_token", "");
                user = refreshTokens.get(refresh);
                if (user == null || !backend.users.containsKey(user)) return oauthError(400, "invalid_grant", "Unknown refresh token");
                break;
            }
            default:
                return oauthError(400, "unsupported_grant_type", "Unsupported grant_type");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", origin() + "/");
        claims.addProperty("sub", user);
        claims.addProperty("aud", clientId);
        claims.addProperty("exp", now + 3600);
        claims.addProperty("iat", now);
        if (nonce != null) claims.addProperty("nonce", nonce);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", backend.issueToken(user));
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 3600);
        o.addProperty("refresh_token", refresh);
        o.addProperty("id_token", jwt(claims));
        // The granted scope in the reply is this fixed list whatever the app requested; the scope
        // kept in the grant is never read, so every token reports the same scope.
        o.addProperty("scope", "openid profile offline_access feber");
        return Backend.ok(o);
    }

    /** Ends the session: the user's tokens stop working, then back to the app. */
    private Backend.Reply endSession(HttpExchange x, Map<String, String> p) {
        String hint = p.get("id_token_hint");
        // Neither the hint's signature nor its issuer or expiry is checked: the sub is read from
        // the payload segment alone, and every token of that user is dropped, not just one
        // session. Any post_logout_redirect_uri is followed, whereas OpenID Connect RP-Initiated
        // Logout has the provider match it against the client's registered URIs.
        if (hint != null && hint.split("\\.").length >= 2) {
            String claims = new String(Base64.getUrlDecoder().decode(hint.split("\\.")[1]), StandardCharsets.UTF_8);
            String user = Backend.str(com.google.gson.JsonParser.parseString(claims), "sub");
            backend.tokens.values().removeIf(u -> u.equals(user));
            refreshTokens.values().removeIf(u -> u.equals(user));
        }
        String back = p.get("post_logout_redirect_uri");
        if (back == null) return page(200, "<p>U bent uitgelogd.</p>");
        return redirect(back + "?state=" + enc(p.getOrDefault("state", "")));
    }

    static String s256(String verifier) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(d);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String jwt(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return head + "." + body + "." + b64.encodeToString(mac.doFinal((head + "." + body).getBytes(StandardCharsets.US_ASCII)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
