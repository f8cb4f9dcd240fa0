// Stand-in backend, news part: builds the web service's pages (front page, sections, tags, dossiers,
// dossier list, article details, search, deep links) and the site pages from stubs/server/data/content.json,
// in the JSON shapes the app's response DTOs read (data/api/response).
package standin;

import static standin.Server.empty;
import static standin.Server.list;
import static standin.Server.obj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Builds the news endpoints from an in-memory Data tree. webservice dispatches on the first path
 * segment and returns notFound in three cases: an unknown language, a segment count other than two
 * for the item routes, or an item of another language. Pages are nested maps made with obj and
 * list. Listings and search use the JSON "page" wrapper, while article details and deep links are
 * returned bare. Every listing goes through all or feed, which drop hidden items and sort by
 * ascending ago, and every date is now minus ago hours. Comment counts are read from server.social
 * whenever a preview or detail is built.
 */
final class Content {
    /** Where canonical links and site pages live (a host the app's code names for in-app links). */
    static final String SITE = "https://www.dorbero.ch";
    private static final Pattern LINK_ID = Pattern.compile(".*/(\\d+)/?");

    static final class Data {
        Map<String, Lang> langs;
        Map<String, Map<String, String>> tags;
        List<Dossier> dossiers;
        List<Article> articles;
    }

    static final class Lang {
        String iso, front, inFocus, dossiers, search;
        List<Map<String, String>> sections;
        List<Group> tickers;
        List<String> spotlights;
        long appMessage, privacy;
    }

    static final class Group {
        String title;
        List<Long> ids;
    }

    static final class Dossier {
        long id;
        String lang, title, text, authors;
        List<Group> cats;
    }

    static final class Article {
        long id, dossier;
        int ago, images;
        boolean hidden;
        String lang, sec, type = "Article", layout, sur = "", title, text, authors = "", slug;
        List<String> tags = new ArrayList<>(), body = new ArrayList<>(), video;
        List<Long> related = new ArrayList<>();
    }

    private final Data data;
    private final Server server;
    /** Articles are dated relative to the server's start, so the weekly overview always has a week of news. */
    private final long now = System.currentTimeMillis() / 60000 * 60000;
    private final Map<Long, Article> byId = new LinkedHashMap<>();

    Content(Data data, Server server) {
        this.data = data;
        this.server = server;
        data.articles.forEach(a -> byId.put(a.id, a));
    }

    Article article(long id) {
        return byId.get(id);
    }

    Server.Reply webservice(Server.Req r, String lang, String rest) {
        Lang l = data.langs.get(lang);
        if (l == null) return Server.Reply.notFound();
        String[] part = rest.split("/");
        switch (part[0]) {
            case "overview": return page(overview(lang, l));
            case "search": return page(search(lang, r.query));
            case "deeplink": return deepLink(r.rawQuery == null ? "" : r.rawQuery.replaceFirst("^(.*&)?url=", ""));
            case "dossiers": return page(obj("id", "dossiers", "type", "Dossiers", "title", l.dossiers, "url", url(lang, "dossiers"),
                    "language", l.iso, "item", new ArrayList<>(), "navigation", obj("item", dossierItems(lang))));
        }
        if (part.length != 2) return Server.Reply.notFound();
        switch (part[0]) {
            case "article":
                Article a = part[1].matches("\\d+") ? byId.get(Long.valueOf(part[1])) : null;
                return a == null || !a.lang.equals(lang) ? Server.Reply.notFound() : Server.Reply.json(details(a, r.base));
            case "section":
                Map<String, String> s = l.sections.stream().filter(x -> x.get("key").equals(part[1])).findFirst().orElse(null);
                if (s == null) return Server.Reply.notFound();
                Map<String, Object> header = obj("id", s.get("key"), "type", "Section", "title", s.get("title"), "text", s.get("text"),
                        "smallHeaderImage", "/image/" + s.get("key") + "/s", "mediumHeaderImage", "/image/" + s.get("key") + "/m");
                return page(obj("id", s.get("key"), "type", "Page", "title", s.get("title"), "url", url(lang, "section/" + s.get("key")),
                        "language", l.iso, "dossierHeader", list(header),
                        "item", list(obj("title", s.get("title"), "content", previews(feed(lang).filter(x -> part[1].equals(x.sec)))))));
            case "tag":
                Map<String, String> tag = data.tags.get(part[1]);
                if (tag == null || tag.get(lang) == null) return Server.Reply.notFound();
                return page(obj("id", "tag-" + part[1], "type", "Tag", "title", tag.get(lang), "url", url(lang, "tag/" + part[1]), "language", l.iso,
                        "item", list(obj("title", tag.get(lang), "content",
                                previews(all(lang).filter(x -> x.tags.contains(part[1])))))));
            case "dossier":
                Dossier d = dossier(part[1]);
                if (d == null || !d.lang.equals(lang)) return Server.Reply.notFound();
                List<Object> dossierHeaderList = list(dossierHeader(d));
                // both keys: Mapper reads "dossierHeader", LoadLinkAndGetNavigationItemInteractor checks "dossierHeaders"
                return page(obj("id", "" + d.id, "type", "Dossier", "title", d.title, "url", dossierUrl(d), "language", l.iso,
                        "canonical", SITE + "/" + lang + "/dossier/" + d.id, "dossierHeader", dossierHeaderList, "dossierHeaders", dossierHeaderList,
                        "item", d.cats.stream().map(c -> obj("title", c.title, "content", previews(c.ids.stream().map(byId::get))))
                                .collect(Collectors.toList())));
        }
        return Server.Reply.notFound();
    }

    private Map<String, Object> overview(String lang, Lang l) {
        List<Object> header = new ArrayList<>();
        header.add(obj("title", l.inFocus, "layoutVariant", "spotlights", "content", l.spotlights.stream()
                .map(s -> s.startsWith("d") ? dossierPreview(dossier(s.substring(1))) : preview(byId.get(Long.valueOf(s))))
                .collect(Collectors.toList())));
        for (Group ticker : l.tickers) {
            header.add(obj("title", ticker.title, "layoutVariant", "ticker", "content", previews(ticker.ids.stream().map(byId::get))));
        }
        // read by FrontPopupPresenter (title, then the first content item of type Article)
        header.add(obj("title", "appMessage", "content", list(preview(byId.get(l.appMessage)))));
        header.add(obj("title", "privacyStatement", "content", list(preview(byId.get(l.privacy)))));
        List<Object> navigation = new ArrayList<>();
        for (Map<String, String> s : l.sections) {
            navigation.add(obj("id", s.get("key"), "type", "Page", "title", s.get("title"), "url", url(lang, "section/" + s.get("key")), "language", l.iso));
        }
        navigation.add(obj("id", "dossiers", "type", "Dossiers", "title", l.dossiers, "url", url(lang, "dossiers"), "language", l.iso));
        navigation.addAll(dossierItems(lang));
        return obj("id", "front-" + lang, "type", "Page", "title", l.front, "url", url(lang, "overview"), "language", l.iso,
                "canonical", SITE + "/" + lang, "dossierHeader", "",
                "item", list(obj("id", "front", "title", l.front, "content", previews(feed(lang)))),
                "header", obj("item", header), "navigation", obj("item", navigation));
    }

    /** Search over title, surtitle, teaser, text and tags: every word must match; 0-based pages. */
    private Map<String, Object> search(String lang, Map<String, String> q) {
        List<String> words = Arrays.stream(q.getOrDefault("query", "").toLowerCase(Locale.ROOT).split("\\s+"))
                .filter(w -> !w.isEmpty()).collect(Collectors.toList());
        Map<Article, Integer> score = new LinkedHashMap<>();
        all(lang).forEach(a -> {
            String text = (a.title + " " + a.sur + " " + a.text + " " + String.join(" ", a.body) + " "
                    + a.tags.stream().map(t -> data.tags.get(t).get(lang)).collect(Collectors.joining(" "))).toLowerCase(Locale.ROOT);
            int hits = 0;
            for (String w : words) {
                int n = text.split(Pattern.quote(w), -1).length - 1;
                if (n == 0) return;
                hits += n;
            }
            if (!words.isEmpty()) score.put(a, hits);
        });
        String order = q.getOrDefault("selectedSortOrder", "freshness DESC");
        Comparator<Article> byAge = Comparator.comparingInt(a -> a.ago);
        List<Article> found = score.keySet().stream().sorted(order.startsWith("score") ? Comparator.comparing((Article a) -> -score.get(a)).thenComparing(byAge)
                : order.endsWith("ASC") ? byAge.reversed() : byAge).collect(Collectors.toList());
        int size = Math.max(1, number(q.get("numberPerPage"), 12)), from = Math.max(0, number(q.get("pageNum"), 0)) * size;
        List<Article> onPage = from >= found.size() ? new ArrayList<>() : found.subList(from, Math.min(found.size(), from + size));
        return obj("id", "search", "type", "Search", "title", data.langs.get(lang).search, "language", data.langs.get(lang).iso,
                "item", list(obj("title", q.get("query"), "totalHits", found.size(), "content", previews(onPage.stream()))));
    }

    /** A site link (canonical, short link target) or a web service link, answered with its article's web service url and language. */
    private Server.Reply deepLink(String link) {
        String decoded = Server.decode(link).replaceFirst("[?#].*", "");
        Matcher m = LINK_ID.matcher(decoded);
        Article a = m.matches() ? byId.get(Long.valueOf(m.group(1))) : null;
        if (a == null) return Server.Reply.notFound();
        return Server.Reply.json(obj("status", "OK", "id", "" + a.id, "url", articleUrl(a), "language", data.langs.get(a.lang).iso));
    }

    private Map<String, Object> details(Article a, String base) {
        List<Object> images = new ArrayList<>();
        for (int i = 0; i < Math.max(1, a.images); i++) {
            String path = "/image/" + a.id + (i == 0 ? "" : "-" + i);
            // with a file extension, as the app caches images for offline reading by it (ResourcesUtils.isImage)
            images.add(obj("id", a.id * 100 + i, "smallImage", path + "/s.png", "mediumImage", path + "/m.png", "largeImage", path + "/l.png",
                    "caption", a.title + (a.images > 1 ? " (" + (i + 1) + "/" + a.images + ")" : ""), "copyright", "Stand-in photo"));
        }
        String iso = data.langs.get(a.lang).iso;
        Object video = a.video == null ? null : obj("id", a.id, "authors", a.authors,
                "media", list(obj("mimeType", "video/mp4", "quality", "low", "path", base + "/media/" + a.id + "-low.mp4"),
                        obj("mimeType", "video/mp4", "quality", "high", "path", base + "/media/" + a.id + "-high.mp4")),
                "subtitle", list(obj("path", base + "/media/" + a.id + "-" + iso + ".vtt", "language", iso,
                        "languageName", new Locale(iso).getDisplayLanguage(new Locale(iso)))));
        Map<String, Object> header = obj("smallImage", "/image/" + a.id + "/s", "mediumImage", "/image/" + a.id + "/m", "largeImage", "/image/" + a.id + "/l",
                "items", images, "source", "Newsdesk", "date", date(a), "dateLoc", dateLoc(a), "validTo", "", "authors", a.authors,
                "id", "" + a.id, "type", a.type, "surTitle", a.sur, "title", a.title, "language", iso, "canonical", canonical(a),
                "editorialTags", editorialTags(a), "subjectTags", subjectTags(a), "files", video);
        return obj("header", header, "htmldetail", html(a),
                "footer", obj("commentCount", "" + server.social.commentCount(a.id), "related", previews(a.related.stream().map(byId::get))));
    }

    private String html(Article a) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html lang=\"" + data.langs.get(a.lang).iso + "\"><head><meta charset=\"utf-8\">"
                + "<link rel=\"stylesheet\" href=\"/static/article.css\"><script src=\"/static/article.js\"></script></head><body>");
        html.append("<p class=\"lead\">").append(a.text).append("</p>");
        if (a.images == 0 && a.video == null) {
            html.append("<img data-src=\"<640:/image/").append(a.id).append("/s,>640:/image/").append(a.id).append("/m\" alt=\"\">");
        }
        a.body.forEach(p -> html.append("<p>").append(p).append("</p>"));
        return html.append("</body></html>").toString();
    }

    /** Site pages (canonical links, the privacy statement the data usage screen links to). */
    Server.Reply sitePage(String lang, long id) {
        Article a = byId.get(id);
        if (a == null || !a.lang.equals(lang)) return Server.Reply.text(404, "text/html; charset=utf-8", "<html><body><h1>Not found</h1></body></html>");
        return Server.Reply.text(200, "text/html; charset=utf-8", html(a).replace("<body>", "<body><h1>" + a.title + "</h1>"));
    }

    /** Style and script that article pages link to, and the subtitles of videos (the stand-in has no video files). */
    Server.Reply file(String path) {
        if (path.equals("/static/article.css")) return Server.Reply.text(200, "text/css", "body{font-family:serif;margin:0 16px}.lead{font-weight:bold}img{width:100%}");
        if (path.equals("/static/article.js")) return Server.Reply.text(200, "application/javascript", "document.documentElement.className='js';");
        Matcher m = Pattern.compile("/media/(\\d+)-[a-z]{2}\\.vtt").matcher(path);
        Article a = m.matches() ? byId.get(Long.valueOf(m.group(1))) : null;
        if (a == null || a.video == null) return Server.Reply.notFound();
        StringBuilder vtt = new StringBuilder("WEBVTT\n");
        for (int i = 0; i < a.video.size(); i++) {
            vtt.append(String.format("\n00:00:%02d.000 --> 00:00:%02d.000\n%s\n", i * 4, i * 4 + 4, a.video.get(i)));
        }
        return Server.Reply.text(200, "text/vtt; charset=utf-8", vtt.toString());
    }

    Map<String, Object> preview(Article a) {
        return obj("id", "" + a.id, "type", a.type, "title", a.title, "surTitle", a.sur, "text", a.text, "url", articleUrl(a),
                "language", data.langs.get(a.lang).iso, "layoutVariant", a.layout, "smallImage", "/image/" + a.id + "/s",
                "mediumImage", "/image/" + a.id + "/m", "date", date(a), "dateLoc", dateLoc(a), "canonical", canonical(a),
                "commentCount", "" + server.social.commentCount(a.id), "editorialTags", editorialTags(a), "subjectTags", subjectTags(a));
    }

    private List<Object> previews(Stream<Article> articles) {
        return articles.map(this::preview).collect(Collectors.toList());
    }

    /** Every visible item of a language, newest first. */
    private Stream<Article> all(String lang) {
        return data.articles.stream().filter(a -> a.lang.equals(lang) && !a.hidden).sorted(Comparator.comparingInt(a -> a.ago));
    }

    /** Feed items: all but the short news that only the tickers carry. */
    private Stream<Article> feed(String lang) {
        return all(lang).filter(a -> !a.type.equals("Ticker"));
    }

    private Dossier dossier(String id) {
        return data.dossiers.stream().filter(d -> ("" + d.id).equals(id)).findFirst().orElse(null);
    }

    private Map<String, Object> dossierHeader(Dossier d) {
        String image = "/image/d" + d.id;
        return obj("id", "" + d.id, "type", "Dossier", "title", d.title, "text", d.text, "authors", d.authors, "smallImage", image + "/s",
                "mediumImage", image + "/m", "smallHeaderImage", image + "/s", "mediumHeaderImage", image + "/m");
    }

    private Map<String, Object> dossierPreview(Dossier d) {
        return obj("id", "" + d.id, "type", "Dossier", "layoutVariant", "dossier", "title", d.title, "text", d.text, "url", dossierUrl(d),
                "smallImage", "/image/d" + d.id + "/s", "mediumImage", "/image/d" + d.id + "/m");
    }

    private List<Object> dossierItems(String lang) {
        return data.dossiers.stream().filter(d -> d.lang.equals(lang)).map(d -> obj("id", "" + d.id, "type", "Dossier", "title", d.title,
                "url", dossierUrl(d), "language", data.langs.get(lang).iso, "dossierHeader", list(dossierHeader(d))))
                .collect(Collectors.toList());
    }

    private List<Object> editorialTags(Article a) {
        Dossier d = a.dossier == 0 ? null : dossier("" + a.dossier);
        return d == null ? list() : list(obj("title", d.title, "name", "dossier-" + d.id, "url", dossierUrl(d)));
    }

    private List<Object> subjectTags(Article a) {
        return a.tags.stream().map(t -> obj("title", data.tags.get(t).get(a.lang), "name", t, "url", url(a.lang, "tag/" + t),
                "css", data.tags.get(t).get("css"))).collect(Collectors.toList());
    }

    private static Server.Reply page(Map<String, Object> page) {
        return Server.Reply.json(obj("page", page));
    }

    private static String url(String lang, String rest) {
        return "/webservice/swi-" + lang + "-2.0/" + rest;
    }

    String articleUrl(Article a) {
        return url(a.lang, "article/" + a.id);
    }

    private String dossierUrl(Dossier d) {
        return url(d.lang, "dossier/" + d.id);
    }

    private String canonical(Article a) {
        String slug = !empty(a.slug) ? a.slug : a.title.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", "-").replaceAll("^-|-$", "");
        return SITE + "/" + a.lang + "/" + slug + "/" + a.id;
    }

    Date published(Article a) {
        return new Date(now - a.ago * 3600_000L);
    }

    private String date(Article a) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(published(a));
    }

    private String dateLoc(Article a) {
        Locale locale = new Locale(data.langs.get(a.lang).iso);
        return new SimpleDateFormat(a.lang.equals("ger") ? "d. MMMM yyyy, HH:mm" : "d MMMM yyyy, HH:mm", locale).format(published(a));
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
