// Stand-in for the app's recipe server, which can't be reached here. It serves the full recipes
// from its own data file (recipes.tsv: "<id>\t<site>\t<recipe JSON>" per line, # for comments).
// Only GET /api/recipes/get_recipe.php?id=N&site=S is answered; it binds 127.0.0.1 only.
package recipeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RecipeServer {
    static final String RECIPE_PATH = "/api/recipes/get_recipe.php";

    private final HttpServer server;
    private final Map<String, String> recipes; // key "id\tsite" -> recipe JSON text as stored

    private RecipeServer(HttpServer server, Map<String, String> recipes) {
        this.server = server;
        this.recipes = recipes;
    }

    public static RecipeServer start(int port, Path dataFile) throws IOException {
        Map<String, String> recipes = load(dataFile);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        RecipeServer rs = new RecipeServer(http, recipes);
        http.createContext("/", rs::handle);
        http.start();
        return rs;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    static Map<String, String> load(Path dataFile) throws IOException {
        Map<String, String> map = new HashMap<>();
        List<String> lines = Files.readAllLines(dataFile, StandardCharsets.UTF_8);
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] cols = line.split("\t", 3);
            map.put(Integer.parseInt(cols[0].trim()) + "\t" + cols[1].trim(), cols[2].trim());
        }
        return map;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            if (!RECIPE_PATH.equals(ex.getRequestURI().getPath())) { send(ex, 404, error("not found")); return; }
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            String idText = q.get("id");
            int id;
            try {
                id = Integer.parseInt(idText == null ? "" : idText.trim());
            } catch (NumberFormatException e) { send(ex, 400, error("missing or non-numeric id")); return; }
            String json = recipes.get(id + "\t" + q.get("site"));
            if (json == null) { send(ex, 404, error("recipe not found")); return; }
            send(ex, 200, json);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String error(String msg) { return "{\"error\": \"" + msg + "\"}"; }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/recipe-server/recipes.tsv");
        RecipeServer rs = start(port, data);
        System.out.println("Recipe server (stand-in) on http://127.0.0.1:" + rs.port() + RECIPE_PATH
                + " serving " + rs.recipes.size() + " recipes from " + data);
    }
}
