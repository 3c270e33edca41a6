// Part of the stand-in for the app's backend API (see BackendServer): sessions, users, settings, devices, payments, conversations.
package backend;

import com.google.gson.*;
import java.nio.charset.*;
import java.time.*;
import java.util.*;

import static backend.BackendServer.*;

final class AccountRoutes {
    private AccountRoutes() {}

    static void register(BackendServer s) {
        s.open("POST", "sessions", r -> {
            JsonObject in = r.part("user");
            String email = blankToNull(str(in, "email"));
            JsonObject user = email == null ? null : findByEmail(s, email);
            if (user == null) return error("email", "No account exists for this email address");
            if (!Objects.equals(str(user, "password"), str(in, "password"))) return error("password", "The password is incorrect");
            addDevice(s, user, r.part("mobile_device"));
            return session(s, r, user);
        });

        s.open("POST", "users", r -> {
            JsonObject in = r.part("user");
            String email = blankToNull(str(in, "email")), pw = str(in, "password");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error("email", "is not a valid email address");
            if (findByEmail(s, email) != null) return error("email", "has already been taken");
            if (pw == null || pw.length() < 6) return error("password", "is too short (minimum is 6 characters)");
            if (has(in, "password_confirmation") && !pw.equals(str(in, "password_confirmation")))
                return error("password_confirmation", "doesn't match Password");
            long companyId = 0;
            try { companyId = Long.parseLong(r.q("company_id")); } catch (RuntimeException ignored) {}
            if (s.byId("companies", companyId) == null) companyId = s.list("companies").isEmpty() ? 0 : num(s.list("companies").get(0), "id");
            JsonObject user = s.insert("users", obj("email", email, "password", pw, "firstname", str(in, "firstname"),
                    "lastname", str(in, "lastname"), "phone", str(in, "phone"), "company_id", companyId, "role", "driver",
                    "created_at", iso(Instant.now())));
            addDevice(s, user, r.part("mobile_device"));
            return session(s, r, user);
        });

        s.open("POST", "reset_password", r -> {
            String email = blankToNull(str(r.part("user"), "email"));
            JsonObject user = email == null ? null : findByEmail(s, email);
            if (user == null) return error("email", "No account exists for this email address");
            s.insert("password_resets", obj("user_id", num(user, "id"), "email", email,
                    "reset_token", UUID.randomUUID().toString(), "created_at", iso(Instant.now())));
            return ok();
        });

        s.on("POST", "update_user_password", r -> {
            JsonObject in = r.part("user");
            String neu = str(in, "new_password");
            if (!Objects.equals(str(r.user, "password"), str(in, "old_password"))) return error("old_password", "The current password is incorrect");
            if (neu == null || neu.length() < 6) return error("password", "is too short (minimum is 6 characters)");
            if (!neu.equals(str(in, "password"))) return error("password_confirmation", "doesn't match the new password");
            r.user.addProperty("password", neu);
            return ok("user", s.userView(r.user));
        });

        s.on("PUT", "users/me", r -> {
            JsonObject in = r.part("user");
            String email = blankToNull(str(in, "email"));
            if (email != null) {
                JsonObject other = findByEmail(s, email);
                if (other != null && other != r.user) return error("email", "has already been taken");
            }
            for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                String k = e.getKey();
                if (e.getValue().isJsonNull() || Set.of("id", "password", "role", "company_id", "payment", "score", "place", "score_change", "name", "selected").contains(k)) continue;
                if (k.equals("image_data")) {
                    String key = "avatars/" + num(r.user, "id") + "-" + System.currentTimeMillis() + ".png";
                    s.files.put(key, Base64.getMimeDecoder().decode(e.getValue().getAsString()));
                    s.fileTypes.put(key, "image/png");
                    r.user.addProperty("picture", r.base() + "uploads/" + key);
                } else r.user.add(k, e.getValue());
            }
            r.user.addProperty("updated_at", iso(Instant.now()));
            return ok("user", s.userView(r.user), "current_user_company", company(s, r.user));
        });

        s.on("GET", "users/me/permissions", r -> ok("permissions", s.permissions(r.user)));

        s.on("GET", "settings/company_user_privacy_schedules", r -> ok(
                "company_user_privacy_schedules", s.where("privacy_schedules", p -> num(p, "company_id") == num(r.user, "company_id")),
                "selected_company_user_privacy_schedule_id", r.user.get("company_user_privacy_schedule_id")));

        s.on("POST", "users/me/update_company_user_privacy_schedule", r -> {
            long id = num(r.part("company_user_privacy_schedule_user"), "company_user_privacy_schedule_id");
            JsonObject p = s.byId("privacy_schedules", id);
            if (p == null || num(p, "company_id") != num(r.user, "company_id")) return error("company_user_privacy_schedule_id", "Unknown privacy schedule");
            r.user.addProperty("company_user_privacy_schedule_id", id);
            return ok("selected_company_user_privacy_schedule_id", id);
        });

        s.on("GET", "users/me/global_notification_settings", r -> ok("global_notification_settings", notifications(s, r.user)));

        s.on("PUT", "users/me/global_notification_settings/{}", r -> {
            long id = r.id(0);
            JsonObject n = notifications(s, r.user).stream().filter(x -> num(x, "id") == id).findFirst()
                    .orElseThrow(() -> fail(404, "id", "Notification setting " + id + " not found"));
            for (String k : List.of("send_system_notification", "send_email", "send_sms"))
                if (has(r.body(), k)) n.addProperty(k, r.body().get(k).getAsBoolean());
            return ok("global_notification_settings", notifications(s, r.user));
        });

        s.on("POST", "mobile_devices", r -> ok("mobile_device", addDevice(s, r.user, r.part("mobile_device"))));

        s.on("DELETE", "mobile_devices/{}", r -> {
            JsonObject d = s.byId("mobile_devices", r.id(0));
            if (d == null || num(d, "user_id") != r.me()) throw fail(404, "id", "Mobile device not found");
            s.remove("mobile_devices", d);
            return ok("mobile_device", d);
        });

        s.on("POST", "users/{}/update_device_location", r -> {
            ownUser(r);
            JsonObject loc = copy(r.part("user_device_location"));
            if (point(str(loc, "latitude") + "," + str(loc, "longitude")) == null) throw fail(422, "id", "latitude and longitude are required");
            loc.addProperty("user_id", r.me());
            s.insert("device_locations", loc);
            return ok();
        });

        s.on("GET", "users/me/mollie_confirmation_payment", r -> {
            List<JsonObject> orders = s.where("customer_orders", o -> num(o, "user_id") == r.me());
            if (orders.stream().anyMatch(o -> "paid".equals(str(o, "status")))) return ok("status", "paid");
            return ok("status", orders.isEmpty() ? "not_found" : str(orders.get(orders.size() - 1), "status"));
        });

        s.on("POST", "customer_orders", r -> {
            JsonObject in = r.part("customer_order");
            JsonObject o = s.insert("customer_orders", obj("user_id", r.me(), "status", "open", "agent", str(in, "agent"),
                    "callback_url", str(in, "callback_url"), "payment_gateway_customer_id", "cst_" + r.me(), "created_at", iso(Instant.now())));
            o.addProperty("redirect_url", r.base() + "customer_orders/" + num(o, "id") + "/checkout");
            return ok("customer_order", o);
        });

        // The payment provider's checkout page, opened in a browser (no token): confirming it marks the order paid.
        s.open("GET", "customer_orders/{}/checkout", r -> {
            JsonObject o = s.need("customer_orders", r.id(0));
            if ("open".equals(str(o, "status"))) o.addProperty("status", "paid");
            String back = Objects.toString(str(o, "callback_url"), "");
            String html = "<html><body><p>Payment " + str(o, "status") + ".</p><a href=\"" + back + "\">Back to the app</a></body></html>";
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        s.on("POST", "users/{}/remove_mollie_payment", r -> {
            ownUser(r);
            List<JsonObject> orders = s.where("customer_orders", o -> num(o, "user_id") == r.me());
            List<JsonObject> paid = orders.stream().filter(o -> "paid".equals(str(o, "status"))).toList();
            paid.forEach(o -> o.addProperty("status", "revoked"));
            return ok("status", orders.isEmpty() ? "not_found" : paid.isEmpty() ? "no_paid_orders" : "removed");
        });

        s.on("GET", "conversations", r -> {
            boolean unread = "true".equals(r.q("unread"));
            List<JsonObject> views = new ArrayList<>();
            long total = 0;
            for (JsonObject c : s.where("conversations", c -> num(c, "user_id") == r.me())) {
                JsonObject v = conversationView(c);
                total += num(v, "unread_count");
                if (!unread || num(v, "unread_count") > 0) views.add(v);
            }
            views.sort(Comparator.comparing((JsonObject v) -> Objects.toString(str(v, "sort_time_at"), "")).reversed());
            return ok("conversations", views, "unread_count", total);
        });

        s.on("GET", "conversations/{}", r -> ok("conversation", conversationView(conversation(s, r))));

        s.on("POST", "conversations", r -> {
            JsonObject c = obj("user_id", r.me(), "company_id", num(r.user, "company_id"), "messages", new JsonArray(), "created_at", iso(Instant.now()));
            if (!addMessages(c, r.part("conversation"))) return error("additional_message", "A message needs some text");
            return ok("conversation", conversationView(s.insert("conversations", c)));
        });

        s.on("PUT", "conversations/{}", r -> {
            JsonObject c = conversation(s, r), in = r.part("conversation");
            if (addMessages(c, in) || bool(in, "read") || !in.has("messages_attributes"))
                for (JsonElement m : c.getAsJsonArray("messages")) if (!"user".equals(str(m.getAsJsonObject(), "sender"))) m.getAsJsonObject().addProperty("read", true);
            return ok("conversation", conversationView(c));
        });
    }

    static JsonObject findByEmail(BackendServer s, String email) {
        for (JsonObject u : s.list("users")) if (email.equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    private static JsonObject session(BackendServer s, BackendServer.Req r, JsonObject user) {
        JsonObject company = s.byId("companies", num(user, "company_id")), c = company(s, user);
        return ok("access_token", obj("access_token", s.issueToken(num(user, "id"))), "user", s.userView(user),
                "current_company", c, "current_user_company", c, "brand", company == null ? null : str(company, "brand"));
    }

    private static JsonObject company(BackendServer s, JsonObject user) {
        JsonObject company = s.byId("companies", num(user, "company_id"));
        return company == null ? null : obj("id", num(company, "id"), "name", str(company, "name"));
    }

    private static JsonObject addDevice(BackendServer s, JsonObject user, JsonObject device) {
        if (device.size() == 0) return null;
        String push = str(device, "push_notification_token");
        JsonObject d = push == null ? null : s.where("mobile_devices", x -> push.equals(str(x, "push_notification_token"))).stream().findFirst().orElse(null);
        if (d == null) d = s.insert("mobile_devices", new JsonObject());
        for (Map.Entry<String, JsonElement> e : device.entrySet()) if (!e.getKey().equals("id")) d.add(e.getKey(), e.getValue());
        d.addProperty("user_id", num(user, "id"));
        return d;
    }

    private static void ownUser(BackendServer.Req r) {
        if (!String.valueOf(r.me()).equals(r.p(0))) throw fail(403, "id", "Not allowed for another user");
    }

    private static List<JsonObject> notifications(BackendServer s, JsonObject user) {
        long me = num(user, "id");
        if (s.where("notification_settings", n -> num(n, "user_id") == me).isEmpty())
            for (JsonObject t : s.list("notification_templates")) {
                JsonObject n = copy(t);
                n.addProperty("user_id", me);
                s.insert("notification_settings", n);
            }
        return s.where("notification_settings", n -> num(n, "user_id") == me);
    }

    private static JsonObject conversation(BackendServer s, BackendServer.Req r) {
        JsonObject c = s.byId("conversations", r.id(0));
        if (c == null || num(c, "user_id") != r.me()) throw fail(404, "id", "Conversation not found");
        return c;
    }

    private static boolean addMessages(JsonObject c, JsonObject in) {
        boolean added = false;
        if (in.has("messages_attributes")) for (JsonElement e : in.getAsJsonArray("messages_attributes")) {
            String content = blankToNull(str(e.getAsJsonObject(), "content"));
            if (content == null) continue;
            c.getAsJsonArray("messages").add(obj("content", content, "sender", Objects.toString(str(e.getAsJsonObject(), "sender"), "user"),
                    "created_at", iso(Instant.now()), "read", true));
            added = true;
        }
        return added;
    }

    static JsonObject conversationView(JsonObject c) {
        JsonObject v = copy(c);
        JsonArray msgs = v.getAsJsonArray("messages");
        long unread = 0;
        for (JsonElement m : msgs) if (!"user".equals(str(m.getAsJsonObject(), "sender")) && !bool(m.getAsJsonObject(), "read")) unread++;
        JsonObject last = msgs.isEmpty() ? null : msgs.get(msgs.size() - 1).getAsJsonObject();
        v.addProperty("display_class", "Conversation");
        v.addProperty("unread_count", unread);
        v.addProperty("read", unread == 0);
        v.addProperty("last_message_content", str(last, "content"));
        v.addProperty("last_message_sender", str(last, "sender"));
        v.addProperty("last_message_created_at", str(last, "created_at"));
        v.addProperty("sort_time_at", last == null ? str(c, "created_at") : str(last, "created_at"));
        return v;
    }
}
