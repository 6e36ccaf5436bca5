// Stand-in for the app's web API server (radar-api.example), which can't be had here. It serves
// the four paths of Utils.ApiList under /api/ on 127.0.0.1, computing each answer from
// stubs/radar-api/apps.tsv, read again at every request. Run from the project's root:
//     java stubs/radar-api/RadarApiServer.java [port]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class RadarApiServer {
    record App(String appName, String packageName, String icon, String released, boolean recommended, int versionCode) {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", RadarApiServer::handle);
        server.start();
        System.out.println("Radar API stand-in on http://127.0.0.1:" + port + "/api/");
    }

    static void handle(HttpExchange exchange) throws IOException {
        List<App> apps = Files.readAllLines(Path.of("stubs/radar-api/apps.tsv")).stream().skip(1)
                .filter(line -> !line.isBlank()).map(line -> line.split("\t"))
                .map(c -> new App(c[0], c[1], c[2], c[3], c[4].equals("yes"), Integer.parseInt(c[5].trim()))).toList();
        String body = switch (exchange.getRequestURI().getPath()) {
            case "/api/getPrisara.php" -> list(apps.stream());
            case "/api/getNewRelease.php" -> list(apps.stream().sorted(Comparator.comparing(App::released).reversed()));
            case "/api/getRecomended.php" -> list(apps.stream().filter(App::recommended));
            case "/api/getUpdateList.php" -> {
                String name = null;
                for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    if (pair.startsWith("appName=")) {
                        name = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
                    }
                }
                String appName = name;
                yield apps.stream().filter(a -> a.appName().equals(appName)).findFirst()
                        .map(a -> "{\"appName\":" + quote(a.appName()) + ",\"versionCode\":" + a.versionCode() + "}").orElse(null);
            }
            default -> null;
        };
        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static String list(Stream<App> apps) {
        return apps.map(a -> "{\"appName\":" + quote(a.appName()) + ",\"packageName\":" + quote(a.packageName())
                + ",\"icon\":" + quote(a.icon()) + "}").collect(Collectors.joining(",", "{\"result\":[", "]}"));
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
