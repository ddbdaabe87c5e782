/*
 * Stand-in for the app's remote servers, which cannot be had here: the API-infos address, the
 * translation API and the published privacy policy page. Translations are made word by word
 * from Debian's FreeDict dictionaries (dict-freedict-eng-por and dict-freedict-por-eng).
 * Run: java stubs/server/TranslationServer.java [port]   (port 8080 by default, on 127.0.0.1)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public class TranslationServer {

    private static final String DICTIONARIES = "/usr/share/dictd/freedict-";
    private static final String DIGITS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    private final HttpServer http;
    private final String key = UUID.randomUUID().toString();
    private final Map<String, Dictionary> dictionaries = new HashMap<>();

    public TranslationServer(int port) throws IOException {
        // The server listens on loopback only, so nothing off this machine can reach it. Backlog 0
        // lets the system choose the queue length.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // This answers any HTTP method. "version" carries the translate URL built from the port as
        // given, so starting on port 0 would advertise ":0" rather than the port actually bound.
        // "kernel" carries the key that /translate requires.
        http.createContext("/apiinfos", exchange -> reply(exchange, 200, "application/json",
                "{\"version\":\"http://127.0.0.1:" + port + "/translate\",\"kernel\":\"" + key + "\"}"));
        http.createContext("/translate", this::translate);
        http.createContext("/privacy", exchange -> reply(exchange, 200, "text/html",
                "<html><body><h1>Privacy policy</h1><p>Texts sent for translation are used only to"
                        + " translate them and are not kept.</p></body></html>"));
        // After start, requests are served on the server's own threads. The constructor returns at
        // once, and the server runs until stop is called.
        http.start();
    }

    public void stop() {
        // A delay of 0 closes the server at once, without waiting for exchanges still in progress.
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        // A non-numeric argument throws NumberFormatException before any socket is bound.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new TranslationServer(port);
        System.out.println("Translation stand-in listening on http://127.0.0.1:" + port);
    }

    private void translate(HttpExchange exchange) throws IOException {
        // The header must equal key exactly. A missing header gives null, which never matches, so
        // the reply is 401.
        if (!key.equals(exchange.getRequestHeaders().getFirst("authorization"))) {
            reply(exchange, 401, "text/plain", "unauthorized");
            return;
        }
        // The body is parsed as URL-encoded form data whatever the method. For a repeated name,
        // the last value wins. A pair without "=" maps to "". Splitting with limit 2 keeps any "="
        // inside a value.
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] parts = pair.split("=", 2);
            form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        // A missing from or to becomes "null" in this string. For example, "null>pt_PT" matches
        // neither direction and falls through to 400.
        String pair = form.get("from") + ">" + form.get("to");
        String name = pair.equals("en_US>pt_PT") ? "eng-por" : pair.equals("pt_PT>en_US") ? "por-eng" : null;
        // text may be empty. It then yields an empty result, not an error.
        if (name == null || !form.containsKey("text")) {
            reply(exchange, 400, "text/plain", "unsupported request");
            return;
        }
        Dictionary dictionary;
        // Looking up and loading under one lock means two requests never load the same files
        // twice. If the constructor throws, nothing is cached, and the next request tries the load
        // again.
        synchronized (dictionaries) {
            dictionary = dictionaries.get(name);
            if (dictionary == null) {
                dictionary = new Dictionary(name);
                dictionaries.put(name, dictionary);
            }
        }
        // Only runs of letters are replaced. Everything between them is copied unchanged. For
        // example, "Hello, world!" becomes sense(hello) + ", " + sense(world) + "!".
        // quoteReplacement stops a "$" or "\" inside a sense from being read as a group reference.
        Matcher words = WORD.matcher(form.get("text"));
        StringBuilder translation = new StringBuilder();
        while (words.find()) {
            words.appendReplacement(translation, Matcher.quoteReplacement(dictionary.firstSense(words.group())));
        }
        // appendTail copies whatever follows the last word, such as the "!" in the example above.
        words.appendTail(translation);
        reply(exchange, 200, "application/json", "{\"result\":\"" + json(translation.toString()) + "\"}");
    }

    private static String json(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c == '\n') {
                out.append("\\n");
            } else if (c < ' ') {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        // The declared length must be the byte count, not the character count. For example, "ção"
        // is 3 chars but 5 UTF-8 bytes. Closing the body stream in the try block completes the
        // exchange.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One dictd dictionary: its index (headword, offset, length) and its uncompressed entries. */
    private static class Dictionary {

        /**
         * index maps each lowercased headword to {offset, length} within entries. putIfAbsent
         * keeps the first line when a headword repeats in any letter case.
         */
        private final Map<String, int[]> index = new HashMap<>();
        /**
         * entries holds the whole dictionary decompressed in memory, and the index offsets point
         * straight into this array.
         */
        private final byte[] entries;

        Dictionary(String name) throws IOException {
            for (String line : Files.readAllLines(Path.of(DICTIONARIES + name + ".index"))) {
                String[] fields = line.split("\t");
                // Lines that do not split into exactly three tab-separated fields are skipped.
                if (fields.length == 3) {
                    index.putIfAbsent(fields[0].toLowerCase(Locale.ROOT), new int[]{number(fields[1]), number(fields[2])});
                }
            }
            // The .dict.dz file is dictzip, which is gzip-compatible, so GZIPInputStream can read
            // it as one stream.
            try (InputStream in = new GZIPInputStream(Files.newInputStream(Path.of(DICTIONARIES + name + ".dict.dz")))) {
                entries = in.readAllBytes();
            }
        }

        /**
         * Each character's position in DIGITS is its base-64 digit. For example, "Bc" is 1*64 + 28
         * = 92. A character not in DIGITS counts as -1.
         */
        private static int number(String digits) {
            int value = 0;
            for (char c : digits.toCharArray()) {
                value = value * 64 + DIGITS.indexOf(c);
            }
            return value;
        }

        /** The entry's first sense: the line after the headword, less "1. ", up to a comma. */
        String firstSense(String word) {
            // Lowercasing here matches the lowercased index, so "Hello" finds "hello". An unknown
            // word comes back as it was.
            int[] place = index.get(word.toLowerCase(Locale.ROOT));
            if (place == null) {
                return word;
            }
            String[] lines = new String(entries, place[0], place[1], StandardCharsets.UTF_8).split("\n");
            // An entry with only its headword line has no sense, so the word is returned
            // unchanged.
            if (lines.length < 2) {
                return word;
            }
            // For example, "  1. casa, lar" trims to "1. casa, lar", loses its prefix to give
            // "casa, lar", and cuts at the comma to "casa". A line without "1. " is used as it
            // stands.
            String sense = lines[1].trim().replaceFirst("^1\\. ", "");
            int comma = sense.indexOf(',');
            return (comma < 0 ? sense : sense.substring(0, comma)).trim();
        }
    }
}
