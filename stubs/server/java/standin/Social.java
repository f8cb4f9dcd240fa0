// Stand-in backend, social part (/webservice/social/1.0/json/...): users, sessions, comments with
// replies and moderation, and bookmarks, held in memory and seeded from stubs/server/data/social.json.
// Answers with the status and message values the app's ApiErrorHandler reads; any signature cookie
// is accepted (it can't be checked without the private key).
package standin;

import static standin.Server.empty;
import static standin.Server.list;
import static standin.Server.obj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

final class Social {
    /** New comments wait this long in moderation before they are online (their author sees them at once). */
    private static final long MODERATION = Long.getLong("standin.moderationSeconds", 120) * 1000;
    private static final long SESSION_IDLE = Long.getLong("standin.sessionMinutes", 30) * 60000;

    static final class Seed {
        List<User> users;
        List<String> blockedWords;
        List<SeedComment> comments;
        Map<String, List<Long>> bookmarks;
    }

    static final class SeedComment {
        long id, target;
        Long parent;
        int ago;
        String user, text;
    }

    static final class User {
        long id;
        String username, emailAddress, givenname = "", surname = "", password, socialId;
        boolean receiveCommentReplyEmails, activated = true;
        byte[] picture;
        int pictureVersion;
        Map<Long, Long> bookmarks = new LinkedHashMap<>();
    }

    private static final class Comment {
        long id, target, time;
        Long parent;
        User user;
        String text;
        boolean rejected;
    }

    private final Content content;
    private final List<User> users = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, Object[]> sessions = new HashMap<>();
    private final List<String> blockedWords;
    final List<Map<String, Object>> outbox = new CopyOnWriteArrayList<>();
    private long nextUser = 1, nextComment = 6001;

    Social(Seed seed, Content content) {
        this.content = content;
        blockedWords = seed.blockedWords;
        for (User u : seed.users) {
            u.id = nextUser++;
            for (long id : seed.bookmarks.getOrDefault(u.username, Collections.emptyList())) u.bookmarks.put(id, System.currentTimeMillis());
            users.add(u);
        }
        for (SeedComment s : seed.comments) {
            Comment c = new Comment();
            c.id = s.id;
            c.target = s.target;
            c.parent = s.parent;
            c.user = find(s.user);
            c.text = s.text;
            c.time = System.currentTimeMillis() / 1000 * 1000 - s.ago * 60000L;
            comments.add(c);
        }
    }

    synchronized Server.Reply handle(Server.Req r, String op) {
        Map<String, String> f = r.form;
        User me = session(r.cookies.get("JSESSIONID"));
        switch (op) {
            case "signin": {
                User u = find(f.get("username"));
                return u == null || u.password == null || !u.password.equals(f.get("password")) ? status("BAD_CREDENTIALS", 0) : logIn(u);
            }
            case "login": {
                String id = f.get("data");
                User u = empty(id) ? null : users.stream().filter(x -> id.equals(x.socialId)).findFirst().orElse(null);
                return u == null ? status("NOT_OK", 3) : logIn(u);
            }
            case "logout":
                sessions.remove(String.valueOf(r.cookies.get("JSESSIONID")));
                return status("OK", 0);
            case "newuser":
                return register(f, r.files.get("picture"));
            case "comments": {
                long target = number(f.get("id"));
                return Server.Reply.json(obj("status", "OK", "message", 0, "targetId", "" + target, "commentDataList", comments.stream()
                        .filter(c -> c.target == target && (state(c).equals("online") || c.user == me)).map(this::dto).collect(Collectors.toList())));
            }
            case "commentamount":
                return Server.Reply.json(obj("status", "OK", "message", 0, "commentCount", commentCount(number(f.get("target")))));
            case "passwordreset": {
                User u = find(r.query.get("email"));
                if (u == null || !u.emailAddress.equalsIgnoreCase(r.query.get("email"))) return status("NOT_OK", 4);
                outbox.add(obj("to", u.emailAddress, "subject", "Password reset", "text", "Hello " + u.username + ", follow the link in this mail to choose a new password."));
                return status("OK", 0);
            }
        }
        if (me == null) return status("NOT_LOGGED_IN", 0);
        long target = number(f.get("target"));
        switch (op) {
            case "usercomments":
                return Server.Reply.json(obj("status", "OK", "message", 0, "commentDataList",
                        comments.stream().filter(c -> c.user == me).map(this::dto).collect(Collectors.toList())));
            case "newcomment":
                return newComment(me, target, f.get("text"), f.get("replyid"));
            case "newbookmark":
                if (content.article(target) == null) return status("NOT_OK", 2);
                me.bookmarks.putIfAbsent(target, System.currentTimeMillis());
                return status("OK", 0);
            case "deletebookmark":
                me.bookmarks.remove(target);
                return status("OK", 0);
            case "bookmark":
                return me.bookmarks.containsKey(target) ? status("OK", 0) : status("NOT_OK", 12);
            case "userbookmarks": {
                List<Object> list = new ArrayList<>();
                for (long id : me.bookmarks.keySet()) {
                    Content.Article a = content.article(id);
                    list.add(0, obj("teasableId", id, "storyDate", format(content.published(a)), "storyTitle", a.title,
                            "storyImage", "/image/" + id + "/s", "storyUrl", content.articleUrl(a)));
                }
                return Server.Reply.json(list);
            }
            case "profile":
                return Server.Reply.json(obj("status", "OK", "message", 0, "emailAddress", me.emailAddress, "givenname", me.givenname,
                        "surname", me.surname, "username", me.username, "imageLink", avatar(me), "receiveCommentReplyEmails", me.receiveCommentReplyEmails));
            case "modifyuser":
                return modify(me, f, r.files.get("picture"));
            case "deleteuser":
                users.remove(me);
                comments.removeIf(c -> c.user == me);
                sessions.values().removeIf(s -> s[0] == me);
                return status("OK", 0);
        }
        return Server.Reply.notFound();
    }

    /** Message codes: 1 passwords differ, 2 missing or invalid data, 9 name or e-mail taken. */
    private Server.Reply register(Map<String, String> f, byte[] picture) {
        String name = f.get("username"), mail = f.get("emailAddress"), password = f.get("password"), socialId = f.get("socialId");
        if (empty(name) || empty(mail) || !mail.contains("@") || (empty(password) && empty(socialId))) return status("NOT_OK", 2);
        if (empty(socialId) && !password.equals(f.get("newPasswordRepeat"))) return status("NOT_OK", 1);
        if (taken(name, mail, null) || (!empty(socialId) && users.stream().anyMatch(u -> socialId.equals(u.socialId)))) return status("NOT_OK", 9);
        User u = new User();
        u.id = nextUser++;
        u.username = name.trim();
        u.emailAddress = mail.trim();
        u.givenname = f.getOrDefault("givenname", "");
        u.surname = f.getOrDefault("surname", "");
        u.password = empty(password) ? null : password;
        u.socialId = empty(socialId) ? null : socialId;
        u.picture = picture;
        users.add(u);
        return status("OK", 0);
    }

    /** Message codes as for register, and 6 when the current password is wrong. */
    private Server.Reply modify(User me, Map<String, String> f, byte[] picture) {
        String name = f.get("username"), mail = f.get("emailAddress"), newPassword = f.get("newPassword");
        if (taken(empty(name) ? null : name, empty(mail) ? null : mail, me)) return status("NOT_OK", 9);
        if (!empty(mail) && !mail.contains("@")) return status("NOT_OK", 2);
        if (!empty(newPassword)) {
            if (me.password != null && !me.password.equals(f.get("password"))) return status("NOT_OK", 6);
            if (!newPassword.equals(f.get("newPasswordRepeat"))) return status("NOT_OK", 1);
            me.password = newPassword;
        }
        if (!empty(name)) me.username = name.trim();
        if (!empty(mail)) me.emailAddress = mail.trim();
        if (f.containsKey("givenname")) me.givenname = f.get("givenname");
        if (f.containsKey("surname")) me.surname = f.get("surname");
        if (f.containsKey("receiveCommentReplyEmails")) me.receiveCommentReplyEmails = Boolean.parseBoolean(f.get("receiveCommentReplyEmails"));
        if (picture != null) {
            me.picture = picture;
            me.pictureVersion++;
        }
        return status("OK", 0);
    }

    private Server.Reply newComment(User me, long target, String text, String replyId) {
        if (content.article(target) == null || empty(text)) return status("NOT_OK", 2);
        Comment c = new Comment();
        if (!empty(replyId)) {
            Comment parent = comments.stream().filter(x -> ("" + x.id).equals(replyId.trim())).findFirst().orElse(null);
            if (parent == null || parent.target != target) return status("NOT_OK", 2);
            c.parent = parent.id;
        }
        c.id = nextComment++;
        c.target = target;
        c.user = me;
        c.text = text.trim();
        c.time = System.currentTimeMillis();
        c.rejected = blockedWords.stream().anyMatch(w -> c.text.toLowerCase(Locale.ROOT).contains(w));
        comments.add(c);
        return status("OK", 0);
    }

    synchronized int commentCount(long target) {
        return (int) comments.stream().filter(c -> c.target == target && state(c).equals("online")).count();
    }

    synchronized void dropSessions() {
        sessions.clear();
    }

    /** The uploaded picture of /avatar/<user id>/<version>/..., or null for the placeholder. */
    synchronized byte[] picture(String path) {
        String[] part = path.split("/");
        long id = part.length > 2 ? number(part[2]) : -1;
        return users.stream().filter(u -> u.id == id).map(u -> u.picture).findFirst().orElse(null);
    }

    private Server.Reply logIn(User u) {
        if (!u.activated) return status("NOT_ACTIVATED", 0);
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        sessions.put(id, new Object[]{u, System.currentTimeMillis()});
        return Server.Reply.json(obj("status", "LOGGED_IN", "message", 0, "sessionId", id)).header("Set-Cookie", "JSESSIONID=" + id + "; Path=/; HttpOnly");
    }

    private User session(String id) {
        Object[] s = id == null ? null : sessions.get(id);
        if (s == null) return null;
        if (System.currentTimeMillis() - (Long) s[1] > SESSION_IDLE) {
            sessions.remove(id);
            return null;
        }
        s[1] = System.currentTimeMillis();
        return (User) s[0];
    }

    private User find(String nameOrMail) {
        return empty(nameOrMail) ? null : users.stream().filter(u -> u.username.equalsIgnoreCase(nameOrMail.trim())
                || u.emailAddress.equalsIgnoreCase(nameOrMail.trim())).findFirst().orElse(null);
    }

    private boolean taken(String name, String mail, User except) {
        return users.stream().anyMatch(u -> u != except && (u.username.equalsIgnoreCase(String.valueOf(name))
                || u.emailAddress.equalsIgnoreCase(String.valueOf(mail))));
    }

    private String state(Comment c) {
        return c.rejected ? "rejected" : System.currentTimeMillis() - c.time >= MODERATION ? "online" : "moderation";
    }

    private Map<String, Object> dto(Comment c) {
        Content.Article a = content.article(c.target);
        String name = (c.user.givenname + " " + c.user.surname).trim();
        return obj("authorName", name.isEmpty() ? c.user.username : name, "authorImage", avatar(c.user),
                "teasableId", "" + (c.parent != null ? c.parent : c.target), "commentDate", format(new Date(c.time)), "commentId", "" + c.id,
                "text", c.text, "textAsHtml", "<p>" + c.text.replace("&", "&amp;").replace("<", "&lt;") + "</p>", "categories", new ArrayList<>(),
                "moderationState", state(c), "storyTitle", a.title, "storyImage", "/image/" + a.id + "/s",
                "storyDate", format(content.published(a)), "storyUrl", content.articleUrl(a));
    }

    private static String avatar(User u) {
        return u.picture == null ? "" : "/avatar/" + u.id + "/" + u.pictureVersion;
    }

    private static Server.Reply status(String status, int message) {
        return Server.Reply.json(obj("status", status, "message", message));
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd / HH:mm:ss", Locale.US).format(date);
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
