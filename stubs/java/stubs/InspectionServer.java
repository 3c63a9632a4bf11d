/*
 * Stand-in for the inspection web service, which can't be had here: a small HTTP server that answers
 * POST /service/index.php/kendaraan/pencarian and /service/index.php/emisi/pencarian, form field
 * "nopol", from the vehicle files (*.properties) of the data folder given on its command line.
 * Each file holds one vehicle, its keys grouped by prefix: identitas., dimensi., hasil_uji. and emisi.
 * Run it with: java stubs/java/stubs/InspectionServer.java stubs/data 8080
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Binds to the loopback address and sends both search paths to one handler, which answers a
 * request other than POST with 405 and otherwise decodes the nopol form field. It then reads the
 * data folder's files in name order and returns the first whose identitas.nopol matches, ignoring
 * case; the vehicle search also accepts a match on identitas.nouji. Matched keys are written out
 * in sorted order with string values, and no match gives a success of false.
 */
public final class InspectionServer {
    private static final String PATH = "/service/index.php/";

    public static HttpServer start(File dataDir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH + "kendaraan/pencarian", exchange -> answer(exchange, dataDir, true));
        server.createContext(PATH + "emisi/pencarian", exchange -> answer(exchange, dataDir, false));
        server.start();
        return server;
    }

    /** Vehicle search: by plate or test number, in three objects. Emission search: by plate, flat. */
    private static void answer(HttpExchange exchange, File dataDir, boolean vehicle) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            return;
        }
        String number = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "nopol");
        Properties record = find(dataDir, number, vehicle);
        String json;
        if (record == null) {
            json = "{\"success\":false}";
        } else if (vehicle) {
            json = "{\"success\":true,\"identitas\":" + object(record, "identitas.", "{")
                    + ",\"dimensi\":" + object(record, "dimensi.", "{")
                    + ",\"hasil_uji\":" + object(record, "hasil_uji.", "{") + "}";
        } else {
            json = object(record, "emisi.", "{\"success\":true,");
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String formField(String body, String name) {
        for (String field : body.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && URLDecoder.decode(pair[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair[1], StandardCharsets.UTF_8).trim();
            }
        }
        return null;
    }

    private static Properties find(File dataDir, String number, boolean byTestNumber) throws IOException {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".properties"));
        if (number == null || files == null) {
            return null;
        }
        Arrays.sort(files);
        for (File file : files) {
            Properties record = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                record.load(in);
            }
            if (number.equalsIgnoreCase(record.getProperty("identitas.nopol"))
                    || (byTestNumber && number.equalsIgnoreCase(record.getProperty("identitas.nouji")))) {
                return record;
            }
        }
        return null;
    }

    /** The keys under prefix as one JSON object of strings, after the given opening. */
    private static String object(Properties record, String prefix, String opening) {
        StringBuilder json = new StringBuilder(opening);
        String separator = "";
        for (String key : new TreeSet<>(record.stringPropertyNames())) {
            if (key.startsWith(prefix)) {
                json.append(separator).append(quote(key.substring(prefix.length()))).append(':').append(quote(record.getProperty(key)));
                separator = ",";
            }
        }
        return json.append('}').toString();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Inspection service at http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }
}
