/*
 * Serves, on the loopback address, JSON answers for the app's catalogue, library, report, version
 * and sign-in endpoints, plus HLS media and PNG pictures made by code, all built from the loaded
 * seed and from state kept in memory. Routes are registered once as regexes, with each {name}
 * placeholder turned into a capture group. serve() waits out the set latency, picks the first
 * route whose method and path match, then builds a Req and runs the handler under the server's
 * lock, so requests read and change the shared maps one at a time. Handlers throw ApiError to send
 * a status with a message; any other exception becomes a 500. A sign-in by SMS code or QR code
 * yields a bearer token that Req maps back to a User, while records(), otpCode() and the version
 * and latency setters let tests inspect and steer the server.
 */
package beletapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A stand-in for the Belet API (not the real service): it answers the endpoints of the app's
 * BeletService and AuthService from its seed (beletapi/seed.json) and keeps, in memory, what the app
 * changes. Video streams (HLS, see {@link Hls}) and images are made by code and served from here too.
 */
public final class BeletApiServer {
    private static final Logger LOG = Logger.getLogger("BeletApi");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final Pattern PARAM = Pattern.compile("\\{\\w+}");

    // ---- seed shapes
    static final class Genre { int id; String title; }
    static final class Chan { String youtubeId, title, description, uploadedDate; int genreId; long subscribersCount; boolean isVerified, channelIsForeign; }
    static final class Vid { String youtubeId, title, description, channelYoutubeId, uploadedDate, contentType; int genreId; long duration, viewsCount, likesCount; List<String> subtitles = List.of(); }
    static final class Pl { String youtubeId, title, description, channelYoutubeId, updatedDate; List<String> videos = new ArrayList<>(); Long owner; }
    static final class Seed { List<Genre> genres; List<Chan> channels; List<Vid> videos; List<Pl> playlists; List<Map<String, Object>> agencies, reportReasons, otpTypes; }

    // ---- state
    static final class User {
        final long phone;
        final LinkedHashSet<String> liked = new LinkedHashSet<>(), disliked = new LinkedHashSet<>(), subs = new LinkedHashSet<>();
        final LinkedHashMap<String, Long> history = new LinkedHashMap<>();
        User(long phone) { this.phone = phone; }
    }
    private static final class Otp { long phone; String code; int tries; }
    private static final class Qr { String status = "pending"; Long phone; long expires; }
    private record Route(String method, Pattern path, boolean auth, Handler h) {}
    private record Raw(String type, byte[] data) {}
    private interface Handler { Object handle(Req r) throws Exception; }
    private static final class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final SecureRandom random = new SecureRandom();
    private final Seed seed;
    private final Map<String, Chan> channels = new LinkedHashMap<>();
    private final Map<String, Vid> videos = new LinkedHashMap<>();
    private final Map<String, Pl> playlists = new LinkedHashMap<>();
    private final Map<String, Long> views = new HashMap<>();
    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<Long, String> lastCodes = new HashMap<>();
    private final Map<String, Qr> qrs = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "belet-api");
        t.setDaemon(true);
        return t;
    });
    private int playlistSeq, minVersion, latestVersion;
    private volatile int latency;

    private BeletApiServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(Objects.requireNonNull(BeletApiServer.class.getResourceAsStream("seed.json")), UTF_8)) {
            seed = gson.fromJson(r, Seed.class);
        }
        seed.channels.forEach(c -> channels.put(c.youtubeId, c));
        seed.videos.forEach(v -> videos.put(v.youtubeId, v));
        seed.playlists.forEach(p -> playlists.put(p.youtubeId, p));
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on 127.0.0.1 and the given port (0: any free port). */
    public static BeletApiServer start(int port) {
        try {
            return new BeletApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL, ending in "/". */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last sign-in code sent to this phone (as an SMS would bring it), or null. */
    public synchronized String otpCode(long phone) { return lastCodes.get(phone); }

    /** Apps whose versionCode header is below this get 403 from v1/vcs (update required). */
    public synchronized void setMinVersion(int versionCode) { minVersion = versionCode; }

    /** Apps whose versionCode header is below this get {"isAvailable": true} from v1/vcs. */
    public synchronized void setLatestVersion(int versionCode) { latestVersion = versionCode; }

    /** Answers no sooner than this, as a network would (a server on this machine answers at once); a change also applies to requests waiting. */
    public void setLatency(int millis) { latency = millis; }

    /** What the app sent: "reports", "feedbacks", "claims", "watchTime" or "deviceTokens". */
    public synchronized List<Map<String, Object>> records(String kind) { return List.copyOf(records.getOrDefault(kind, List.of())); }

    public static void main(String[] args) throws InterruptedException {
        BeletApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Belet API stand-in at " + s.url());
        Thread.currentThread().join();
    }

    // ---- routes
    private void on(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(PARAM.matcher(path.replace(".", "\\.")).replaceAll("([^/]+?)")), auth, h));
    }

    private void routes() {
        // catalogue
        on("GET", "v1/genres", false, r -> m("content", seed.genres));
        on("GET", "v1/trending", false, r -> m("content", contents(r, byGenre(r.qi("genreId", 0)).sorted(popular()))));
        on("GET", "v2/trending", false, this::browse);
        on("GET", "v1/channels/guide", false, r -> m("content", seed.genres.stream()
                .map(g -> m("genreTitle", g.title, "channels", channels.values().stream().filter(c -> c.genreId == g.id).map(c -> chanInfo(c, r.user)).toList()))
                .filter(g -> !((List<?>) g.get("channels")).isEmpty()).toList()));
        on("GET", "v1/agencies", false, r -> m("agencies", page(r, seed.agencies).stream()
                .map(a -> { Map<String, Object> o = new LinkedHashMap<>(a); o.put("avatarUrl", img("a", (String) a.get("id"))); return o; }).toList()));
        on("GET", "v1/search", false, this::search);
        on("GET", "v1/suggestions", false, r -> {
            String q = r.q("searchQuery", "");
            return m("content", q.isBlank() ? List.of() : Stream.concat(videos.values().stream().map(v -> v.title), channels.values().stream().map(c -> c.title))
                    .filter(t -> matches(q, t)).distinct().limit(10).toList());
        });
        // channels
        on("GET", "v1/channels/{id}", false, r -> chanInfo(chan(r.p(0)), r.user));
        on("GET", "v1/channels/{id}/videos", false, r -> {
            Comparator<Vid> sort = switch (r.q("sortBy", "latest")) {
                case "popular" -> popular();
                case "oldest" -> Comparator.comparing(v -> v.uploadedDate);
                default -> latest();
            };
            return m("content", contents(r, videosOf(chan(r.p(0)).youtubeId).sorted(sort)));
        });
        on("GET", "v1/channels/{id}/playlists", false, r -> {
            String c = chan(r.p(0)).youtubeId;
            return m("content", page(r, playlists.values().stream().filter(p -> p.owner == null && c.equals(p.channelYoutubeId)).toList()).stream().map(this::playlist).toList());
        });
        on("POST", "v1/channels/{id}/subscription", true, r -> {
            Chan c = chan(r.p(0));
            switch (r.q("action", "")) {
                case "subscribe" -> { r.user.subs.remove(c.youtubeId); r.user.subs.add(c.youtubeId); return msg("Subscribed to " + c.title); }
                case "unsubscribe" -> {
                    if (!r.user.subs.remove(c.youtubeId)) throw err(400, "Not subscribed to " + c.title);
                    return msg("Unsubscribed from " + c.title);
                }
                default -> throw err(400, "Unknown action");
            }
        });
        on("POST", "v1/channels/{id}/claim", false, r -> {
            Chan c = chan(r.p(0));
            Map<String, Object> form = r.multipart("description", "fullname", "email");
            form.put("channelYoutubeId", c.youtubeId);
            record("claims", r, form);
            return msg("Your claim for " + c.title + " was received");
        });
        on("POST", "v1/feedbacks", false, r -> {
            record("feedbacks", r, r.multipart("description"));
            return msg("Thank you for your feedback");
        });
        // videos
        on("GET", "v1/videos/{id}", false, r -> {
            Vid v = vid(r.p(0));
            views.merge(v.youtubeId, 1L, Long::sum);
            if (r.user != null) watched(r.user, v.youtubeId, r.user.history.getOrDefault(v.youtubeId, 0L));
            return video(v, r.user);
        });
        on("GET", "v1/videos/{id}/watchTime", false, r -> {
            Vid v = vid(r.p(0));
            String state = r.q("state", "");
            double st = r.qd("st"), et = r.qd("et");
            if (state.isBlank() || st < 0 || et < st) throw err(400, "Bad watch time");
            record("watchTime", r, m("youtubeId", v.youtubeId, "state", state, "st", st, "et", et,
                    "sessionId", r.header("X-Bv-Session-Id"), "source", r.header("X-BV-Transition-Source")));
            if (r.user != null) watched(r.user, v.youtubeId, Math.min(v.duration, (long) et));
            return msg("Watch time saved");
        });
        on("POST", "v1/videos/{id}/reaction", true, r -> {
            Vid v = vid(r.p(0));
            String action = r.q("action", "");
            if (!action.equals("like") && !action.equals("dislike")) throw err(400, "Unknown action");
            LinkedHashSet<String> set = action.equals("like") ? r.user.liked : r.user.disliked, other = set == r.user.liked ? r.user.disliked : r.user.liked;
            other.remove(v.youtubeId);
            if (set.remove(v.youtubeId)) return msg(action.equals("like") ? "Like removed" : "Dislike removed");
            set.add(v.youtubeId);
            return msg(action.equals("like") ? "Liked" : "Disliked");
        });
        on("GET", "v2/videos/{id}/related", false, r -> {
            Vid v = vid(r.p(0));
            boolean channelOnly = r.q("type", "").equals("channel");
            Stream<Vid> related = videos.values().stream().filter(x -> x != v && (!channelOnly || x.channelYoutubeId.equals(v.channelYoutubeId)))
                    .sorted(Comparator.comparingInt((Vid x) -> (x.channelYoutubeId.equals(v.channelYoutubeId) ? 2 : 0) + (x.genreId == v.genreId ? 1 : 0)).reversed().thenComparing(popular()));
            return m("content", page(r, related.toList()).stream().map(x -> item(x, r.user)).toList());
        });
        // playlists
        on("GET", "v1/playlists/{id}", false, r -> {
            Pl p = readable(r);
            Chan c = p.owner == null ? channels.get(p.channelYoutubeId) : null;
            return m("playlistId", p.youtubeId, "title", p.title, "description", p.description, "thumbnail", thumb(p),
                    "channelName", c == null ? null : c.title, "channelYoutubeId", p.channelYoutubeId, "isReadOnly", p.owner == null,
                    "videosCount", p.videos.size(), "actualVideosCount", p.videos.stream().filter(videos::containsKey).count(), "updatedDate", date(p.updatedDate));
        });
        on("GET", "v1/playlists/{id}/videos", false, r -> m("content", contents(r, readable(r).videos.stream().map(videos::get).filter(Objects::nonNull))));
        // the user's own
        on("GET", "v1/feed/library", true, r -> m(
                "history", reversed(r.user.history.keySet()).stream().limit(10).map(id -> content(videos.get(id), r.user)).toList(),
                "liked", reversed(r.user.liked).stream().limit(10).map(id -> content(videos.get(id), r.user)).toList(),
                "playlists", own(r.user).stream().map(this::playlist).toList()));
        on("GET", "v1/feed/history", true, r -> m("content", contents(r, reversed(r.user.history.keySet()).stream().map(videos::get))));
        on("GET", "v1/feed/liked", true, r -> m("content", contents(r, reversed(r.user.liked).stream().map(videos::get))));
        on("GET", "v1/feed/subscriptions", true, r -> {
            String only = r.q("channelId", null), category = r.q("category", null), type = r.q("contentType", null);
            return m("content", contents(r, videos.values().stream()
                    .filter(v -> r.user.subs.contains(v.channelYoutubeId) && (only == null || only.equals(v.channelYoutubeId)))
                    // category: a genre's title; contentType: a ContentType name of the app, ALL for every type
                    .filter(v -> category == null || seed.genres.stream().anyMatch(g -> g.id == v.genreId && g.title.equalsIgnoreCase(category)))
                    .filter(v -> type == null || type.equals("ALL") || type.equals(v.contentType)).sorted(latest())));
        });
        on("GET", "v1/feed/channels", true, r -> m("content", page(r, reversed(r.user.subs)).stream().map(channels::get).map(c -> m(
                "youtubeId", c.youtubeId, "title", c.title, "thumbnail", img("c", c.youtubeId), "isVerified", c.isVerified,
                "newnessDot", videosOf(c.youtubeId).sorted(latest()).limit(3).anyMatch(v -> !r.user.history.containsKey(v.youtubeId)))).toList()));
        on("GET", "v1/user/playlists", true, r -> m("content", page(r, own(r.user)).stream().map(this::playlist).toList()));
        on("GET", "v1/user/playlists/list", true, r -> {
            String v = vid(r.q("videoYoutubeId", "")).youtubeId;
            return m("content", page(r, own(r.user)).stream().map(p -> m("title", p.title, "thumbnail", thumb(p), "youtubeId", p.youtubeId, "isExist", p.videos.contains(v))).toList());
        });
        on("POST", "v1/user/playlists", true, r -> {
            Pl p = new Pl();
            name(p, r.json());
            p.youtubeId = "UP" + ++playlistSeq;
            p.owner = r.user.phone;
            playlists.put(p.youtubeId, p);
            return msg("Playlist " + p.title + " created");
        });
        on("PATCH", "v1/user/playlists/{id}", true, r -> { Pl p = mine(r); name(p, r.json()); return msg("Playlist renamed to " + p.title); });
        on("DELETE", "v1/user/playlists/{id}", true, r -> { Pl p = mine(r); playlists.remove(p.youtubeId); return msg("Playlist " + p.title + " deleted"); });
        on("POST", "v1/user/playlists/{id}/video", true, r -> {
            Pl p = mine(r);
            String v = vid(str(r.json(), "videoYoutubeId")).youtubeId;
            if (p.videos.contains(v)) throw err(409, "The video is already in " + p.title);
            p.videos.add(v);
            p.updatedDate = now();
            return msg("Added to " + p.title);
        });
        on("DELETE", "v1/user/playlists/{id}/video", true, r -> {
            Pl p = mine(r);
            if (!p.videos.remove(str(r.json(), "videoYoutubeId"))) throw err(404, "The video is not in " + p.title);
            p.updatedDate = now();
            return msg("Removed from " + p.title);
        });
        on("POST", "v1/user/playlists/{id}/import", true, r -> {
            Pl src = playlists.get(r.p(0));
            if (src == null || src.owner != null) throw err(404, "Playlist not found");
            Pl p = new Pl();
            p.youtubeId = "UP" + ++playlistSeq;
            p.owner = r.user.phone;
            p.title = src.title;
            p.description = src.description;
            p.videos.addAll(src.videos);
            p.updatedDate = now();
            playlists.put(p.youtubeId, p);
            return msg("Playlist " + p.title + " saved to your library");
        });
        // reports, version, device
        on("GET", "v1/reports/reasons", false, r -> m("content", seed.reportReasons));
        on("POST", "v1/reports", false, r -> {
            JsonObject b = r.json();
            String type = Objects.requireNonNullElse(str(b, "contentType"), "video"), id = str(b, "youtubeId");
            String reason = Stream.of("reasonId", "reportReasonId", "reportTypeId", "reportType", "reason", "typeId", "id")
                    .map(k -> str(b, k)).filter(Objects::nonNull).findFirst().orElse(null);
            if (seed.reportReasons.stream().noneMatch(x -> String.valueOf(((Number) x.get("id")).intValue()).equals(reason))) throw err(400, "Unknown report reason");
            if (!(type.equals("channel") ? channels : type.equals("playlist") ? playlists : videos).containsKey(id)) throw err(404, "Nothing to report: " + id);
            record("reports", r, m("contentType", type, "reasonId", Integer.parseInt(reason), "youtubeId", id));
            return msg("Thank you, your report was sent");
        });
        on("GET", "v1/vcs", false, r -> {
            int code = r.qiHeader("versionCode");
            if (code < minVersion) throw err(403, "This version is no longer supported. Please update the app.");
            return m("isAvailable", code < latestVersion);
        });
        on("PUT", "v1/device/updateToken", false, r -> {
            String t = r.header("BV-Device-Token");
            if (t == null || t.isBlank()) throw err(400, "No device token");
            records.computeIfAbsent("deviceTokens", k -> new ArrayList<>()).removeIf(x -> Objects.equals(x.get("deviceId"), r.header("BV-Device-Id")));
            record("deviceTokens", r, m("token", t));
            return msg("Token updated");
        });
        // sign-in
        on("GET", "v1/auth/availableOtp", false, r -> seed.otpTypes);
        on("POST", "v1/auth/signIn", false, r -> {
            JsonObject b = r.json();
            String phone = str(b, "phone"), type = Objects.requireNonNullElse(str(b, "otpType"), "sms"); // the app leaves out its default "sms"
            if (phone == null || !phone.matches("993\\d{8}")) throw err(400, "Invalid phone number");
            if (seed.otpTypes.stream().noneMatch(o -> o.get("type").equals(type))) throw err(400, "Unknown OTP type");
            Otp o = new Otp();
            o.phone = Long.parseLong(phone);
            o.code = String.format("%05d", random.nextInt(100_000));
            String session = UUID.randomUUID().toString();
            otps.put(session, o);
            lastCodes.put(o.phone, o.code);
            System.out.println("[BeletApi] sign-in code for " + phone + " by " + type + ": " + o.code);
            return m("token", session);
        });
        on("POST", "v1/auth/checkCode", false, r -> {
            JsonObject b = r.json();
            Otp o = otps.get(str(b, "token"));
            if (o == null) throw err(401, "The sign-in session has expired");
            if (!o.code.equals(str(b, "code"))) {
                if (++o.tries >= 5) otps.remove(str(b, "token"));
                throw err(400, "Wrong code");
            }
            otps.remove(str(b, "token"));
            return m("accessToken", signIn(o.phone));
        });
        on("GET", "v1/auth/profile", true, r -> m("phoneNumber", r.user.phone, "subscriptionType", "free"));
        on("GET", "v1/auth/qrCode", false, r -> {
            String code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            Qr q = new Qr();
            q.expires = System.currentTimeMillis() + 300_000;
            qrs.put(code, q);
            return m("code", code, "pngBase64", Base64.getEncoder().encodeToString(qrPng("https://stream.example/register/qrCode/" + code)));
        });
        on("GET", "v1/auth/qrCode/status/{code}", false, r -> m("status", qr(r.p(0)).status));
        on("POST", "v1/auth/register/qrCode", true, r -> {
            Qr q = qr(str(r.json(), "code"));
            if (!q.status.equals("pending")) throw err(400, "This code is " + q.status);
            q.status = "registered";
            q.phone = r.user.phone;
            return msg("Device registered");
        });
        on("POST", "v1/auth/signIn/qrCode", false, r -> {
            Qr q = qr(str(r.json(), "code"));
            if (!q.status.equals("registered")) throw err(400, "This code is " + q.status);
            q.status = "used";
            return m("accessToken", signIn(q.phone));
        });
        // media made by code
        on("GET", "media/{id}/master.m3u8", false, r -> new Raw("application/vnd.apple.mpegurl", Hls.master(vid(r.p(0)).subtitles).getBytes(UTF_8)));
        on("GET", "media/{id}/subs/{lang}.m3u8", false, r -> new Raw("application/vnd.apple.mpegurl", Hls.subtitlesPlaylist(subtitles(r), vid(r.p(0)).duration).getBytes(UTF_8)));
        on("GET", "media/{id}/subs/{lang}.vtt", false, r -> { Vid v = vid(r.p(0)); return new Raw("text/vtt", Hls.webvtt(subtitles(r), v.title, v.duration).getBytes(UTF_8)); });
        on("GET", "media/{id}/{h}/index.m3u8", false, r -> {
            Vid v = vid(r.p(0));
            variant(r.p(1));
            return new Raw("application/vnd.apple.mpegurl", Hls.media(v.duration).getBytes(UTF_8));
        });
        on("GET", "media/{id}/{h}/{n}.ts", false, r -> {
            Vid v = vid(r.p(0));
            int[] size = variant(r.p(1));
            int n = r.pi(2);
            if (n < 0 || n >= Hls.segments(v.duration)) throw err(404, "No such segment");
            return new Raw("video/mp2t", Hls.segment(size[0], size[1], v.duration, n));
        });
        on("GET", "img/{kind}/{id}.png", false, r -> new Raw("image/png", images.computeIfAbsent(r.p(0) + "/" + r.p(1), k -> picture(r.p(0), r.p(1)))));
    }

    private Map<String, Object> browse(Req r) {
        int g = r.qi("genreId", 0);
        List<Object> lists = new ArrayList<>();
        List<Object> cs = channels.values().stream().filter(c -> g <= 0 || c.genreId == g).map(c -> (Object) chanItem(c, r.user)).toList();
        List<Object> ps = playlists.values().stream().filter(p -> p.owner == null && (g <= 0 || channels.get(p.channelYoutubeId).genreId == g))
                .map(p -> (Object) plItem(p, r.user)).toList();
        if (r.qi("page", 1) == 1) {
            List<Object> vs = byGenre(g).sorted(latest()).limit(8).map(v -> (Object) item(v, r.user)).toList();
            for (Object[] l : new Object[][]{{"Latest", vs}, {"Channels", cs}, {"Playlists", ps}})
                if (!((List<?>) l[1]).isEmpty()) lists.add(m("title", l[0], "content", l[1]));
        }
        // The trending rows: the first channel and playlist, then the videos by popularity
        List<Object> trending = new ArrayList<>(Stream.concat(cs.stream().limit(1), ps.stream().limit(1)).toList());
        byGenre(g).sorted(popular()).forEach(v -> trending.add(item(v, r.user)));
        return m("horizontalLists", lists, "content", page(r, trending));
    }

    private Map<String, Object> search(Req r) {
        String q = r.q("searchQuery", ""), type = r.q("type", "all");
        if (q.isBlank()) throw err(400, "Empty search");
        List<Object> found = new ArrayList<>();
        if (type.equals("all") || type.equals("channel"))
            channels.values().stream().filter(c -> matches(q, c.title, c.description)).forEach(c -> found.add(chanItem(c, r.user)));
        if (type.equals("all") || type.equals("playlist"))
            playlists.values().stream().filter(p -> p.owner == null && matches(q, p.title, p.description)).forEach(p -> found.add(plItem(p, r.user)));
        if (type.equals("all") || type.equals("video"))
            videos.values().stream().filter(v -> matches(q, v.title, v.description, channels.get(v.channelYoutubeId).title)).sorted(popular()).forEach(v -> found.add(item(v, r.user)));
        return m("content", page(r, found));
    }

    // ---- JSON shapes (the app's api.model classes)
    private Map<String, Object> content(Vid v, User u) {
        Chan c = channels.get(v.channelYoutubeId);
        return m("youtubeId", v.youtubeId, "title", v.title, "duration", v.duration, "thumbnail", img("v", v.youtubeId),
                "viewsCount", views(v), "hls", url() + "media/" + v.youtubeId + "/master.m3u8",
                "watchedTime", u == null ? null : u.history.get(v.youtubeId), "uploadedDate", date(v.uploadedDate),
                "channelName", c.title, "channelAvatarUrl", img("c", c.youtubeId), "channelYoutubeId", c.youtubeId, "source", "belet");
    }

    /** TrendingItem / SearchItem of type video. */
    private Map<String, Object> item(Vid v, User u) {
        Map<String, Object> o = content(v, u);
        o.put("type", "video");
        o.put("description", v.description);
        o.put("channelIsVerified", channels.get(v.channelYoutubeId).isVerified);
        return o;
    }

    private Map<String, Object> chanItem(Chan c, User u) {
        return m("type", "channel", "youtubeId", c.youtubeId, "title", c.title, "description", c.description, "thumbnail", img("c", c.youtubeId),
                "channelYoutubeId", c.youtubeId, "channelName", c.title, "channelAvatarUrl", img("c", c.youtubeId), "videosCount", videosOf(c.youtubeId).count(),
                "subscribersCount", subscribers(c), "isSubscribed", u != null && u.subs.contains(c.youtubeId), "channelIsVerified", c.isVerified);
    }

    private Map<String, Object> plItem(Pl p, User u) {
        Chan c = channels.get(p.channelYoutubeId);
        return m("type", "playlist", "youtubeId", p.youtubeId, "title", p.title, "description", p.description, "thumbnail", thumb(p),
                "uploadedDate", date(p.updatedDate), "videosCount", p.videos.size(), "channelYoutubeId", c.youtubeId, "channelName", c.title,
                "channelAvatarUrl", img("c", c.youtubeId), "channelIsVerified", c.isVerified,
                "playlistVideos", p.videos.stream().limit(3).map(videos::get).filter(Objects::nonNull).map(v -> content(v, u)).toList());
    }

    private Map<String, Object> chanInfo(Chan c, User u) {
        return m("youtubeId", c.youtubeId, "title", c.title, "avatarUrl", img("c", c.youtubeId), "bannerUrl", img("b", c.youtubeId),
                "description", c.description, "subscribersCount", subscribers(c), "videosCount", videosOf(c.youtubeId).count(),
                "uploadedDate", date(c.uploadedDate), "isSubscribed", u != null && u.subs.contains(c.youtubeId),
                "channelIsForeign", c.channelIsForeign, "isVerified", c.isVerified);
    }

    private Map<String, Object> playlist(Pl p) {
        return m("youtubeId", p.youtubeId, "title", p.title, "thumbnail", thumb(p), "videosCount", p.videos.size());
    }

    private Map<String, Object> video(Vid v, User u) {
        Map<String, Object> o = item(v, u);
        Chan c = channels.get(v.channelYoutubeId);
        boolean subscribed = u != null && u.subs.contains(c.youtubeId);
        o.putAll(m("likesCount", v.likesCount + users.values().stream().filter(x -> x.liked.contains(v.youtubeId)).count(),
                "isLiked", u != null && u.liked.contains(v.youtubeId), "isDisliked", u != null && u.disliked.contains(v.youtubeId),
                "isSubscribed", subscribed, "subscribed", subscribed, "channelSubscribersCount", subscribers(c)));
        videosOf(c.youtubeId).sorted(latest()).dropWhile(x -> x != v).skip(1).findFirst()
                .ifPresent(n -> o.put("next", m("youtubeId", n.youtubeId, "source", "belet", "title", n.title)));
        return o;
    }

    // ---- lookups and state
    private Chan chan(String id) { return found(channels.get(id), "Channel"); }
    private Vid vid(String id) { return found(id == null ? null : videos.get(id), "Video"); }
    private static <T> T found(T t, String what) { if (t == null) throw err(404, what + " not found"); return t; }

    private Qr qr(String code) {
        Qr q = found(code == null ? null : qrs.get(code), "QR code");
        if (q.status.equals("pending") && System.currentTimeMillis() > q.expires) q.status = "expired";
        return q;
    }

    private Pl readable(Req r) {
        Pl p = playlists.get(r.p(0));
        if (p == null || p.owner != null && (r.user == null || p.owner != r.user.phone)) throw err(404, "Playlist not found");
        return p;
    }

    private Pl mine(Req r) {
        Pl p = playlists.get(r.p(0));
        if (p == null || p.owner == null || p.owner != r.user.phone) throw err(404, "Playlist not found");
        return p;
    }

    private List<Pl> own(User u) { return reversed(playlists.values().stream().filter(p -> Objects.equals(p.owner, u.phone)).toList()); }

    private void name(Pl p, JsonObject b) {
        String title = str(b, "title");
        if (title == null || title.isBlank()) throw err(400, "The playlist needs a title");
        p.title = title.trim();
        if (b.has("description")) p.description = str(b, "description");
        p.updatedDate = now();
    }

    private static void watched(User u, String id, long time) {
        u.history.remove(id);
        u.history.put(id, time);
    }

    private String signIn(long phone) {
        users.computeIfAbsent(phone, User::new);
        String t = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(random.nextLong());
        tokens.put(t, phone);
        return t;
    }

    private void record(String kind, Req r, Map<String, Object> what) {
        what.put("deviceId", r.header("BV-Device-Id"));
        what.put("account", r.user == null ? null : r.user.phone);
        what.put("date", now());
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(what);
        LOG.info(kind + ": " + what);
    }

    private Stream<Vid> byGenre(int g) { return videos.values().stream().filter(v -> g <= 0 || v.genreId == g); }
    private Stream<Vid> videosOf(String channel) { return videos.values().stream().filter(v -> v.channelYoutubeId.equals(channel)); }
    private long views(Vid v) { return v.viewsCount + views.getOrDefault(v.youtubeId, 0L); }
    private long subscribers(Chan c) { return c.subscribersCount + users.values().stream().filter(u -> u.subs.contains(c.youtubeId)).count(); }
    private Comparator<Vid> popular() { return Comparator.comparingLong(this::views).reversed(); }
    private static Comparator<Vid> latest() { return Comparator.comparing((Vid v) -> v.uploadedDate).reversed(); }
    private String thumb(Pl p) { return p.videos.stream().filter(videos::containsKey).findFirst().map(v -> img("v", v)).orElse(""); }
    private String img(String kind, String id) { return url() + "img/" + kind + "/" + id + ".png"; }
    private static String date(String d) { return d == null ? null : d + " +0000 UTC"; }
    private static String now() { return DATE.format(Instant.now()); }

    private String subtitles(Req r) { return found(vid(r.p(0)).subtitles.contains(r.p(1)) ? r.p(1) : null, "Subtitles"); }

    private static int[] variant(String h) {
        int[] v = h.matches("\\d{1,4}") ? Hls.variant(Integer.parseInt(h)) : null;
        return found(v, "Variant");
    }

    private static boolean matches(String query, String... texts) {
        String all = String.join(" ", texts).toLowerCase(Locale.ROOT);
        for (String w : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (!all.contains(w)) return false;
        return true;
    }

    private static <T> List<T> reversed(Collection<T> c) {
        List<T> l = new ArrayList<>(c);
        java.util.Collections.reverse(l);
        return l;
    }

    private static <T> List<T> page(Req r, List<T> all) {
        int p = Math.max(1, r.qi("page", 1)), limit = r.qi("limit", 20);
        if (limit <= 0) limit = 20;
        long from = (long) (p - 1) * limit;
        return from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + limit));
    }

    private List<Map<String, Object>> contents(Req r, Stream<Vid> vs) {
        return page(r, vs.filter(Objects::nonNull).toList()).stream().map(v -> content(v, r.user)).toList();
    }

    private static Map<String, Object> msg(String message) { return m("message", message); }
    private static ApiError err(int status, String message) { return new ApiError(status, message); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---- pictures
    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static byte[] qrPng(String text) throws WriterException {
        BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256);
        BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < bits.getHeight(); y++)
            for (int x = 0; x < bits.getWidth(); x++) img.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
        return png(img);
    }

    /** A plain picture for a video thumbnail (v), channel avatar (c), banner (b) or agency avatar (a), coloured by its id. */
    private static byte[] picture(String kind, String id) {
        int[] size = switch (kind) {
            case "v" -> new int[]{320, 180};
            case "b" -> new int[]{640, 160};
            case "c", "a" -> new int[]{88, 88};
            default -> throw err(404, "No such picture");
        };
        BufferedImage img = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        float hue = (id.hashCode() & 0xFFFF) / 65536f;
        g.setColor(Color.getHSBColor(hue, 0.55f, 0.75f));
        g.fillRect(0, 0, size[0], size[1]);
        g.setColor(Color.getHSBColor(hue, 0.35f, 0.95f));
        int d = Math.min(size[0], size[1]) / 2;
        g.fillOval((size[0] - d) / 2, (size[1] - d) / 2, d, d);
        g.dispose();
        return png(img);
    }

    // ---- HTTP
    private final class Req {
        final HttpExchange ex;
        final List<String> params = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        User user;

        Req(HttpExchange ex, Matcher path) throws IOException {
            this.ex = ex;
            for (int i = 1; i <= path.groupCount(); i++) params.add(path.group(i));
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) query.put(URLDecoder.decode(kv.substring(0, eq), UTF_8), URLDecoder.decode(kv.substring(eq + 1), UTF_8));
            }
            body = ex.getRequestBody().readAllBytes();
            String auth = header("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                Long phone = tokens.get(auth.substring(7).trim());
                user = phone == null ? null : users.get(phone);
            }
        }

        String p(int i) { return params.get(i); }
        int pi(int i) { try { return Integer.parseInt(p(i)); } catch (NumberFormatException e) { throw err(404, "Not found"); } }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        String q(String k, String def) { return query.getOrDefault(k, def); }

        int qi(String k, int def) {
            try { return query.containsKey(k) ? Integer.parseInt(query.get(k)) : def; } catch (NumberFormatException e) { throw err(400, "Bad " + k); }
        }

        double qd(String k) {
            try { return Double.parseDouble(query.get(k)); } catch (NumberFormatException | NullPointerException e) { throw err(400, "Bad " + k); }
        }

        int qiHeader(String k) {
            try { return Integer.parseInt(header(k).trim()); } catch (NumberFormatException | NullPointerException e) { return 0; }
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, UTF_8));
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) { }
            throw err(400, "Expected a JSON object");
        }

        /** The fields of a multipart/form-data body (a file part as its name and size); the named fields must be there. */
        Map<String, Object> multipart(String... required) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(Objects.requireNonNullElse(header("Content-Type"), ""));
            if (!b.find()) throw err(400, "Expected multipart/form-data");
            Map<String, Object> form = new LinkedHashMap<>();
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0) continue;
                String head = part.substring(0, sep), data = part.substring(sep + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                Matcher n = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!n.find()) continue;
                form.put(n.group(1), f.find() ? m("fileName", f.group(1), "size", data.length()) : new String(data.getBytes(ISO_8859_1), UTF_8));
            }
            for (String k : required)
                if (!(form.get(k) instanceof String s) || s.isBlank()) throw err(400, "Missing " + k);
            return form;
        }
    }

    private void serve(HttpExchange ex) {
        try (ex) {
            long since = System.nanoTime();
            while (System.nanoTime() - since < latency * 1_000_000L) try { Thread.sleep(5); } catch (InterruptedException e) { Thread.currentThread().interrupt(); break; }
            int status = 200;
            Object out;
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            try {
                Route route = null;
                Matcher mm = null;
                for (Route rt : routes) {
                    mm = rt.path.matcher(path);
                    if (rt.method.equals(ex.getRequestMethod()) && mm.matches()) { route = rt; break; }
                }
                if (route == null) throw err(404, "No such endpoint: " + ex.getRequestMethod() + " /" + path);
                synchronized (this) {
                    Req r = new Req(ex, mm);
                    if (route.auth && r.user == null) throw err(401, "Sign in first");
                    out = route.h.handle(r);
                }
            } catch (ApiError e) {
                status = e.status;
                out = msg(e.getMessage());
            } catch (Exception e) {
                LOG.warning("/" + path + ": " + e);
                status = 500;
                out = msg("Server error: " + e);
            }
            LOG.fine(ex.getRequestMethod() + " /" + path + " -> " + status);
            if (out instanceof Raw raw) send(ex, status, raw.type, raw.data);
            else send(ex, status, "application/json; charset=utf-8", gson.toJson(out).getBytes(UTF_8));
        } catch (IOException e) {
            LOG.fine("response not sent: " + e);
        }
    }

    /** Sends the body, or the part a "Range: bytes=a-b" header asks for. */
    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Range"), ""));
        int from = 0, to = data.length - 1;
        if (status == 200 && range.matches() && Long.parseLong(range.group(1)) < data.length) {
            from = Integer.parseInt(range.group(1));
            if (!range.group(2).isEmpty()) to = (int) Math.min(to, Long.parseLong(range.group(2)));
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int len = Math.max(0, to - from + 1);
        ex.sendResponseHeaders(status, len == 0 ? -1 : len);
        if (len > 0) ex.getResponseBody().write(data, from, len);
    }
}
