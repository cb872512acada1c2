// Stand-in for the app's server (the api, user-centre and analytics hosts that UrlConfig's custom-server setting
// points at), which cannot be had here: answers each request, GET or POST, with the JSON file named by its path
// (query left off) under stubs/server/data, e.g. data/dxwapp/index/index.json for /dxwapp/index/index; a
// "<name>.headers" file beside it ("Name: value" lines) adds response headers. A path without a file gets 404.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** 数据目录，相对于项目根目录（启动命令在那里运行） */
    private static final Path DATA = Paths.get("stubs", "server", "data").toAbsolutePath().normalize();

    private StandInServer() {
    }

    /** 在 127.0.0.1 的 port 端口上开始应答 */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StandInServer::answer);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            while (body.read() >= 0) {
                // 读完请求体，连接才能再用
            }
        }
        Path json = DATA.resolve(exchange.getRequestURI().getPath().replaceFirst("^/+", "") + ".json").normalize();
        if (!json.startsWith(DATA) || !Files.isRegularFile(json)) {
            System.out.println("server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " 404");
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Path headers = json.resolveSibling(json.getFileName().toString().replaceFirst("\\.json$", ".headers"));
        if (Files.isRegularFile(headers)) {
            for (String line : Files.readAllLines(headers, StandardCharsets.UTF_8)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    exchange.getResponseHeaders().add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
        }
        byte[] bytes = Files.readAllBytes(json);
        System.out.println("server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " 200");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
