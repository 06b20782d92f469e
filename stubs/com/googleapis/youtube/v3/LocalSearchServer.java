// Replacement for the YouTube Data API v3 search endpoint (www.googleapis.com/youtube/v3/search), an outside
// host that no run may call: a tiny HTTP server on 127.0.0.1 that searches its own short list of videos and
// answers GET ...?q=&maxResults=&key= in the search list JSON shape (items[].id.videoId,
// items[].snippet.title/channelTitle/thumbnails.medium.url). start() sets the setting youtube.api.url, which
// the app's YoutubePresenter reads as its base address.
package com.googleapis.youtube.v3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One daemon thread answers one connection at a time, reading only the request line and headers,
 * and ranks a fixed list of five videos by matching query words.
 */
public final class LocalSearchServer {

    /** videoId, title, channel */
    private static final String[][] VIDEOS = {
            {"mLk7Bw01aQx", "Morning Larks - Bright Window (Official Music Video)", "Morning Larks"},
            {"mLk7Sr02bRy", "Morning Larks - Summer Road (Official Music Video)", "Morning Larks"},
            {"qHb3Lt03cSz", "Quiet Harbour - Harbour Lights (Official Video)", "Quiet Harbour"},
            {"sVv9Nw04dTa", "Severny Veter - Severny Veter (Official Music Video)", "Severny Veter"},
            {"kRk1Ev05eUb", "Karaoke evening: ten songs to sing with friends", "Vocal Club"},
    };

    private static ServerSocket socket;

    private LocalSearchServer() {
    }

    /** Starts the server once and points the setting youtube.api.url at it; returns that address. */
    public static synchronized String start() throws IOException {
        if (socket == null) {
            socket = new ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"));
            Thread thread = new Thread(LocalSearchServer::serve, "local-youtube-search");
            thread.setDaemon(true);
            thread.start();
        }
        String url = "http://127.0.0.1:" + socket.getLocalPort() + "/youtube/v3/search/";
        System.setProperty("youtube.api.url", url);
        return url;
    }

    private static void serve() {
        ServerSocket server = socket;
        while (!server.isClosed()) {
            try (Socket client = server.accept()) {
                answer(client);
            } catch (IOException | JSONException e) {
                // a broken connection ends only that request
            }
        }
    }

    private static void answer(Socket client) throws IOException, JSONException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = in.readLine();
        while (true) {
            String header = in.readLine();
            if (header == null || header.isEmpty()) break;
        }
        int status = 200;
        JSONObject body;
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        Map<String, String> query = parts.length > 1 ? query(parts[1]) : new HashMap<>();
        if (parts.length < 2 || !parts[0].equals("GET") || !parts[1].startsWith("/youtube/v3/search")) {
            status = 404;
            body = error(404, "Not Found");
        } else if (query.get("key") == null || query.get("key").isEmpty()) {
            status = 403;
            body = error(403, "The request is missing a valid API key.");
        } else {
            int max = 5;
            try {
                // A maxResults that does not parse falls back to 5, the API's default, instead of
                // an error, and the API's limit of 0 to 50 is not applied.
                max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
            } catch (NumberFormatException e) {
                // default
            }
            body = results(query.getOrDefault("q", ""), max);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n"
                + "Content-Type: application/json; charset=UTF-8\r\n"
                + "Content-Length: " + bytes.length + "\r\n"
                + "Connection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    private static Map<String, String> query(String target) throws IOException {
        Map<String, String> map = new HashMap<>();
        int q = target.indexOf('?');
        if (q < 0) return map;
        for (String pair : target.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    /** Videos with the most query words in their title or channel first; videos with none are left out. */
    private static JSONObject results(String q, int max) throws JSONException {
        String[] words = q.toLowerCase(Locale.ROOT).split("[\\s+]+");
        List<int[]> scored = new ArrayList<>();
        for (int i = 0; i < VIDEOS.length; i++) {
            String text = (VIDEOS[i][1] + " " + VIDEOS[i][2]).toLowerCase(Locale.ROOT);
            int score = 0;
            for (String word : words) {
                if (!word.isEmpty() && text.contains(word)) score++;
            }
            if (score > 0) scored.add(new int[]{score, i});
        }
        scored.sort((a, b) -> a[0] != b[0] ? b[0] - a[0] : a[1] - b[1]);
        JSONArray items = new JSONArray();
        for (int[] s : scored.subList(0, Math.min(max, scored.size()))) {
            String[] video = VIDEOS[s[1]];
            // Thumbnails point at this server rather than YouTube's image host, and a request for
            // them gets the 404 JSON answer because the path does not start with
            // /youtube/v3/search.
            JSONObject thumbnail = new JSONObject().put("url", "http://127.0.0.1:" + socket.getLocalPort()
                    + "/vi/" + video[0] + "/mqdefault.jpg").put("width", 320).put("height", 180);
            JSONObject snippet = new JSONObject().put("title", video[1]).put("channelTitle", video[2])
                    .put("thumbnails", new JSONObject().put("medium", thumbnail));
            items.put(new JSONObject().put("kind", "youtube#searchResult")
                    .put("id", new JSONObject().put("kind", "youtube#video").put("videoId", video[0]))
                    .put("snippet", snippet));
        }
        // No nextPageToken is given, so results cannot be paged as they can with the real API.
        return new JSONObject().put("kind", "youtube#searchListResponse")
                .put("pageInfo", new JSONObject().put("totalResults", scored.size()).put("resultsPerPage", max))
                .put("items", items);
    }

    private static JSONObject error(int code, String message) throws JSONException {
        return new JSONObject().put("error", new JSONObject().put("code", code).put("message", message));
    }
}
