/*
 * Stand-in for the sun-sign prediction server that retriveSunSign downloads from, which can't be
 * had here; it is no part of the MIDlet. Plain JDK, run from the project root as
 *
 *     java stubs/SunSignServer.java PORT
 *
 * It listens on 127.0.0.1:PORT and answers GET /fly/astro/showSunSign.jsp?evt=<Sign> with that
 * sign's prediction from stubs/sunsigns.properties, sent with a Content-Length; an unknown or
 * missing sign, or any other request, gets 404. The emulator reaches it as its HTTP proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the request line carries the whole URL.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

public class SunSignServer {

    public static void main(String[] args) throws IOException {
        Properties predictions = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get("stubs", "sunsigns.properties"))) {
            predictions.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> answer(exchange, predictions));
        server.start();
        System.out.println("SunSignServer listening on 127.0.0.1:" + args[0]);
    }

    static void answer(HttpExchange exchange, Properties predictions) throws IOException {
        URI uri = exchange.getRequestURI();
        String prediction = null;
        if (exchange.getRequestMethod().equals("GET") && uri.getPath().equals("/fly/astro/showSunSign.jsp") && uri.getQuery() != null) {
            for (String param : uri.getQuery().split("&")) {
                if (param.startsWith("evt=")) {
                    prediction = predictions.getProperty(param.substring("evt=".length()));
                }
            }
        }
        byte[] body = (prediction == null ? "No such sun sign" : prediction).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(prediction == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
