// Part of the stand-in for the app's backend API (see BackendServer): carsharing, damage reports with their signed file
// uploads (in place of the storage host the app posts the files to), and agenda events.
package backend;

import com.google.gson.*;
import java.nio.charset.*;
import java.time.*;
import java.time.format.*;
import java.time.temporal.*;
import java.util.*;
import java.util.regex.*;
import javax.crypto.*;
import javax.crypto.spec.*;

import static backend.BackendServer.*;

final class ServiceRoutes {
    private ServiceRoutes() {}

    static void register(BackendServer s) {
        s.on("GET", "carsharing/company_settings", r -> ok("company_settings", settings(s, r)));

        s.on("POST", "carsharing/vehicle_groups", r -> {
            JsonObject data = r.part("data");
            Instant[] range = has(data, "daterange") ? range(str(data, "daterange")) : null;
            boolean include = bool(data.has("options") ? data.getAsJsonObject("options") : null, "include_vehicles");
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject g : s.where("vehicle_groups", g -> num(g, "company_id") == num(r.user, "company_id"))) {
                JsonObject v = copy(g);
                JsonArray vehicles = new JsonArray();
                for (JsonElement id : g.getAsJsonArray("vehicle_ids")) {
                    JsonObject veh = s.byId("vehicles", id.getAsLong());
                    if (veh != null && (range == null || conflict(s, veh, range[0], range[1], settings(s, r), null) == null)) vehicles.add(s.vehicleView(veh));
                }
                v.remove("vehicle_ids");
                v.addProperty("vehicle_count", vehicles.size());
                if (include) v.add("vehicles", vehicles);
                groups.add(v);
            }
            return ok("vehicle_groups", groups);
        });

        s.on("POST", "carsharing/timeslots", r -> {
            JsonObject data = r.part("data"), settings = settings(s, r);
            JsonObject vehicle = has(data, "vehicle_id") && !"null".equals(str(data, "vehicle_id")) ? s.byId("vehicles", num(data, "vehicle_id")) : null;
            JsonObject group = vehicle == null ? null : group(s, vehicle);
            JsonElement schedule = group != null && group.has("default_time_schedule") ? group.get("default_time_schedule") : settings.get("default_time_schedule");
            Instant first = has(data, "first_day") ? time(str(data, "first_day")) : null;
            ZonedDateTime day = (first == null ? ZonedDateTime.now() : first.atZone(ZoneId.systemDefault())).truncatedTo(ChronoUnit.DAYS);
            long days = has(data, "days") ? Math.min(num(data, "days"), 62) : num(settings, "days_available_for_reservation");
            List<JsonObject> slots = new ArrayList<>();
            for (int i = 0; i < days; i++, day = day.plusDays(1)) {
                Instant a = day.toInstant(), b = day.plusDays(1).toInstant();
                List<JsonObject> taken = s.where("bookings", k -> !"canceled".equals(str(k, "status")) && time(k, "from").isBefore(b) && time(k, "to").isAfter(a)
                        && (vehicle == null ? num(k, "company_id") == num(r.user, "company_id") : num(k, "vehicle_id") == num(vehicle, "id")));
                slots.add(obj("timestamp", iso(a), "dayname", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                        "default_time_schedule", schedule, "bookings", taken));
            }
            return ok("timeslots", slots);
        });

        s.on("POST", "carsharing/booking", r -> {
            JsonObject data = r.part("data"), settings = settings(s, r);
            JsonObject vehicle = s.byId("vehicles", num(data, "vehicle_id"));
            if (vehicle == null || group(s, vehicle) == null || num(vehicle, "company_id") != num(r.user, "company_id"))
                return refuse(null, "This vehicle is not available for carsharing");
            Instant[] range = range(str(data, "daterange"));
            if (range == null || !range[0].isBefore(range[1])) return refuse(null, "The booking needs a start before its end");
            Instant now = Instant.now();
            if (Duration.between(range[0], range[1]).toMinutes() < num(settings, "minimum_booking_period_length"))
                return refuse(null, "A booking lasts at least " + num(settings, "minimum_booking_period_length") + " minutes");
            if (range[0].isBefore(now.plus(num(settings, "time_before_bookings"), ChronoUnit.MINUTES)))
                return refuse(null, "Bookings must start at least " + num(settings, "time_before_bookings") + " minutes from now");
            if (range[1].isAfter(now.plus(num(settings, "days_available_for_reservation") + 1, ChronoUnit.DAYS)))
                return refuse(null, "Bookings can be made up to " + num(settings, "days_available_for_reservation") + " days ahead");
            JsonObject taken = conflict(s, vehicle, range[0], range[1], settings, null);
            if (taken != null) return refuse(null, "This timeslot is already booked (" + str(bookingView(s, taken, false), "daterange") + ")");
            JsonObject b = s.insert("bookings", obj("user_id", String.valueOf(r.me()), "company_id", num(r.user, "company_id"), "vehicle_id", num(vehicle, "id"),
                    "entity_id", String.valueOf(num(r.user, "company_id")), "entity_type", "Company", "from", iso(range[0]), "to", iso(range[1]),
                    "start_time", iso(range[0]), "stop_time", iso(range[1]), "daterange", str(data, "daterange"), "notes", str(data, "notes"),
                    "carsharing_pickup_location_id", has(data, "carsharing_pickup_location_id") ? num(data, "carsharing_pickup_location_id") : null,
                    "carsharing_vehicle_group_id", num(group(s, vehicle), "id"), "status", num(settings, "confirmation") == 1 ? "pending" : "confirmed",
                    "send_notification", true, "created_at", iso(now)));
            return ok("booking", bookingView(s, b, true));
        });

        s.on("GET", "carsharing/booking", r -> {
            boolean include = "true".equals(r.q("include_vehicles"));
            List<JsonObject> l = s.where("bookings", b -> String.valueOf(r.me()).equals(str(b, "user_id"))).stream()
                    .sorted(Comparator.comparing((JsonObject b) -> time(b, "from"))).map(b -> bookingView(s, b, include)).toList();
            return ok("bookings", l);
        });

        s.on("DELETE", "carsharing/booking/{}", r -> {
            JsonObject b = booking(s, r);
            if ("canceled".equals(str(b, "status"))) return refuse(bookingView(s, b, true), "This booking is already canceled");
            long before = num(settings(s, r), "time_before_cancelation");
            if (time(b, "from").isBefore(Instant.now().plus(before, ChronoUnit.MINUTES)))
                return refuse(bookingView(s, b, true), "Bookings can only be canceled up to " + before + " minutes before they start");
            b.addProperty("status", "canceled");
            b.addProperty("updated_at", iso(Instant.now()));
            return ok("booking", bookingView(s, b, true));
        });

        s.on("GET", "vehicles/{}/damage_reports", r -> {
            JsonObject v = s.vehicle(r, r.id(0));
            return ok("damage_reports", s.where("damage_reports", d -> num(d, "vehicle_id") == num(v, "id")).stream()
                    .sorted(Comparator.comparing((JsonObject d) -> time(d, "created_at")).reversed()).map(d -> reportView(s, d, false)).toList());
        });

        s.on("POST", "vehicles/{}/damage_reports", r -> {
            JsonObject v = s.vehicle(r, r.id(0)), in = r.body();
            long images = num(in, "number_of_images"), videos = num(in, "number_of_videos");
            if (images < 0 || videos < 0 || images + videos > 10) throw fail(422, "id", "Between 0 and 10 files can be attached");
            String now = iso(Instant.now());
            JsonObject d = s.insert("damage_reports", obj("vehicle_id", num(v, "id"), "user_id", r.me(), "description", str(in, "description"),
                    "created_at", now, "updated_at", now));
            long id = num(d, "id");
            JsonArray imgs = new JsonArray(), vids = new JsonArray();
            for (int i = 0; i < images; i++) imgs.add(file(s, r, id, id * 100 + i, "image", "image-" + (i + 1) + ".jpeg", Objects.toString(str(in, "image_content_type"), "image/jpeg")));
            for (int i = 0; i < videos; i++) vids.add(file(s, r, id, id * 100 + 50 + i, "video", "video-" + (i + 1) + ".mp4", Objects.toString(str(in, "video_content_type"), "video/mp4")));
            d.add("damage_report_images", imgs);
            d.add("damage_report_videos", vids);
            return ok("damage_report", reportView(s, d, false), "images", imgs, "videos", vids);
        });

        s.on("PUT", "vehicles/{}/damage_reports/{}", r -> {
            JsonObject v = s.vehicle(r, r.id(0)), d = s.byId("damage_reports", r.id(1));
            if (d == null || num(d, "vehicle_id") != num(v, "id")) throw fail(404, "id", "Damage report not found");
            JsonObject in = r.part("damage_report");
            List<Object[]> done = new ArrayList<>();
            for (String kind : List.of("image", "video")) {
                JsonElement attrs = in.get("damage_report_" + kind + "s_attributes");
                if (attrs != null && attrs.isJsonArray()) for (JsonElement e : attrs.getAsJsonArray()) {
                    JsonObject a = e.getAsJsonObject(), f = null;
                    for (JsonElement x : d.getAsJsonArray("damage_report_" + kind + "s")) if (num(x.getAsJsonObject(), "id") == num(a, "id")) f = x.getAsJsonObject();
                    if (f == null) throw fail(422, "id", "Unknown " + kind + " " + str(a, "id"));
                    String key = str(f.getAsJsonObject(kind + "_form_data"), "key");
                    if (!s.files.containsKey(key) || !Objects.equals(str(a, "provider_url"), r.base() + "uploads/" + key))
                        throw fail(422, "id", "The " + kind + " " + num(a, "id") + " has not been uploaded");
                    done.add(new Object[]{f, kind, key});
                }
            }
            for (Object[] x : done) {
                JsonObject f = (JsonObject) x[0];
                String kind = (String) x[1], key = (String) x[2];
                f.addProperty("provider_url", r.base() + "uploads/" + key);
                f.addProperty(kind + "_file_size", String.valueOf(s.files.get(key).length));
                f.addProperty(kind + "_updated_at", iso(Instant.now()));
            }
            if (has(r.body(), "description")) d.addProperty("description", str(r.body(), "description"));
            d.addProperty("updated_at", iso(Instant.now()));
            return ok();
        });

        // The storage host of the damage report files: a signed multipart form post, answered with the stored Location in XML.
        s.open("POST", "uploads", r -> {
            Map<String, Object> form = multipart(r.raw, Objects.toString(r.contentType, ""));
            String key = (String) form.get("key"), policy = (String) form.get("policy");
            // The signature here is one HMAC-SHA256 of the base64 policy, keyed with the server's
            // secret as it stands. The AWS4-HMAC-SHA256 scheme named in the form's x-amz-algorithm
            // instead signs with a key derived in steps from the secret, the date, the region and
            // the service, so signatures from this stub and from that scheme do not match.
            if (policy == null || !sign(s, policy).equals(form.get("x-amz-signature"))) return denied("SignatureDoesNotMatch");
            JsonObject p = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
            if (Instant.parse(str(p, "expiration")).isBefore(Instant.now())) return denied("ExpiredToken");
            // Each condition is read only as an object of exact field matches, and each value must
            // be a string. A storage host following the POST policy format also accepts array
            // conditions such as starts-with or content-length-range, and this loop would throw on
            // those.
            for (JsonElement c : p.getAsJsonArray("conditions"))
                for (Map.Entry<String, JsonElement> e : c.getAsJsonObject().entrySet())
                    if (!e.getValue().getAsString().equals(form.get(e.getKey()))) return denied("AccessDenied");
            if (!(form.get("file") instanceof byte[] bytes)) return denied("MissingFile");
            s.files.put(key, bytes);
            s.fileTypes.put(key, (String) form.get("Content-Type"));
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PostResponse><Location>" + r.base() + "uploads/" + key
                    + "</Location><Bucket>damage-reports</Bucket><Key>" + key + "</Key></PostResponse>";
            return new Raw(Integer.parseInt(Objects.toString(form.get("success_action_status"), "201")), "application/xml", xml.getBytes(StandardCharsets.UTF_8));
        });

        s.open("GET", "uploads/{*}", r -> {
            byte[] b = s.files.get(r.p(0));
            if (b == null) throw fail(404, "id", "No such file");
            return new Raw(200, Objects.toString(s.fileTypes.get(r.p(0)), "application/octet-stream"), b);
        });

        s.on("GET", "agenda_events", r -> {
            Instant from = time(r.q("from")), to = time(r.q("to"));
            return ok("agenda_events", s.where("agenda_events", e -> num(e, "user_id") == r.me()
                    && (to == null || time(e, "start_at").isBefore(to)) && (from == null || time(e, "end_at").isAfter(from))));
        });

        s.on("POST", "agenda_events_upsert", r -> {
            List<JsonObject> saved = new ArrayList<>();
            Set<String> remoteIds = new HashSet<>();
            JsonArray in = r.body().has("agenda_events") ? r.body().getAsJsonArray("agenda_events") : new JsonArray();
            for (JsonElement el : in) {
                JsonObject src = el.getAsJsonObject();
                String remote = str(src, "remote_id");
                JsonObject e = remote == null ? null : s.where("agenda_events", x -> num(x, "user_id") == r.me() && remote.equals(str(x, "remote_id"))).stream().findFirst().orElse(null);
                JsonObject target = e == null ? new JsonObject() : copy(e);
                JsonObject bad = applyEvent(s, r, target, src);
                if (bad != null) return bad;
                if (e == null) s.insert("agenda_events", target);
                else target.entrySet().forEach(en -> e.add(en.getKey(), en.getValue()));
                saved.add(e == null ? target : e);
                if (remote != null) remoteIds.add(remote);
            }
            if ("true".equals(r.q("delete_events"))) {
                Instant from = time(r.q("from")), to = time(r.q("to"));
                s.where("agenda_events", x -> num(x, "user_id") == r.me() && !remoteIds.contains(str(x, "remote_id"))
                        && within(time(x, "start_at"), from, to == null ? null : to.plusMillis(1))).forEach(x -> s.remove("agenda_events", x));
            }
            return ok("agenda_events", saved);
        });
    }

    private static JsonObject settings(BackendServer s, BackendServer.Req r) {
        for (JsonObject c : s.list("carsharing_settings")) if (num(c, "company_id") == num(r.user, "company_id")) return c;
        throw fail(404, "id", "Carsharing is not enabled for this company");
    }

    private static JsonObject group(BackendServer s, JsonObject vehicle) {
        for (JsonObject g : s.list("vehicle_groups"))
            for (JsonElement id : g.getAsJsonArray("vehicle_ids")) if (id.getAsLong() == num(vehicle, "id")) return g;
        return null;
    }

    /** "yyyy-MM-ddTHH:mm:ss - yyyy-MM-ddTHH:mm:ss" in local time, as the app writes it. */
    private static Instant[] range(String daterange) {
        String[] p = daterange == null ? new String[0] : daterange.split(" - ");
        if (p.length != 2) return null;
        try { return new Instant[]{time(p[0]), time(p[1])}; } catch (Fail f) { return null; }
    }

    private static JsonObject conflict(BackendServer s, JsonObject vehicle, Instant from, Instant to, JsonObject settings, JsonObject except) {
        long gap = num(settings, "time_unavailable_between_bookings");
        for (JsonObject b : s.list("bookings"))
            if (b != except && num(b, "vehicle_id") == num(vehicle, "id") && !"canceled".equals(str(b, "status"))
                    && time(b, "from").minus(gap, ChronoUnit.MINUTES).isBefore(to) && time(b, "to").plus(gap, ChronoUnit.MINUTES).isAfter(from)) return b;
        return null;
    }

    private static JsonObject refuse(JsonObject booking, String msg) {
        return obj("success", false, "booking", booking, "errors", obj("booking", List.of(msg)));
    }

    private static JsonObject booking(BackendServer s, BackendServer.Req r) {
        JsonObject b = s.byId("bookings", r.id(0));
        if (b == null || !String.valueOf(r.me()).equals(str(b, "user_id"))) throw fail(404, "id", "Booking not found");
        return b;
    }

    private static JsonObject bookingView(BackendServer s, JsonObject b, boolean withVehicle) {
        JsonObject v = copy(b);
        DateTimeFormatter local = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneId.systemDefault());
        if (!has(v, "daterange")) v.addProperty("daterange", local.format(time(b, "from")) + " - " + local.format(time(b, "to")));
        if (!has(v, "start_time")) v.add("start_time", b.get("from"));
        if (!has(v, "stop_time")) v.add("stop_time", b.get("to"));
        JsonObject veh = s.byId("vehicles", num(b, "vehicle_id"));
        if (withVehicle && veh != null) v.add("vehicle", s.vehicleView(veh));
        return v;
    }

    private static JsonObject file(BackendServer s, BackendServer.Req r, long reportId, long id, String kind, String name, String type) {
        String key = "damage_reports/" + reportId + "/" + id + "-" + name;
        JsonObject policy = obj("expiration", Instant.now().plus(1, ChronoUnit.DAYS).toString(), "conditions", List.of(
                obj("key", key), obj("acl", "private"), obj("success_action_status", "201"), obj("Content-Type", type)));
        String encoded = Base64.getEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        String date = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
        JsonObject form = obj("key", key, "acl", "private", "success_action_status", "201", "Content-Type", type, "policy", encoded,
                "x-amz-algorithm", "AWS4-HMAC-SHA256", "x-amz-credential", "backend-stub/" + date.substring(0, 8) + "/local/s3/aws4_request",
                "x-amz-date", date, "x-amz-signature", sign(s, encoded));
        return obj("id", id, "damage_report_id", reportId, "name", name, kind + "_content_type", type, kind + "_file_name", name,
                kind + "_host", r.base() + "uploads", kind + "_upload_url", r.base() + "uploads", kind + "_form_data", form,
                "created_at", iso(Instant.now()), "provider_url", null);
    }

    private static JsonObject reportView(BackendServer s, JsonObject d, boolean forms) {
        JsonObject v = copy(d);
        JsonObject veh = s.byId("vehicles", num(d, "vehicle_id"));
        v.add("vehicle", veh == null ? null : obj("name", str(veh, "name"), "license_plate", str(veh, "license_plate")));
        for (String kind : List.of("image", "video")) {
            if (!v.has("damage_report_" + kind + "s")) v.add("damage_report_" + kind + "s", new JsonArray());
            if (!forms) for (JsonElement f : v.getAsJsonArray("damage_report_" + kind + "s")) f.getAsJsonObject().remove(kind + "_form_data");
        }
        return v;
    }

    private static String sign(BackendServer s, String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(s.secret, "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Raw denied(String code) {
        return new Raw(403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code></Error>").getBytes(StandardCharsets.UTF_8));
    }

    /** Form fields as Strings, file parts as byte[]. */
    static Map<String, Object> multipart(byte[] body, String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        Map<String, Object> parts = new HashMap<>();
        if (!m.find()) return parts;
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> at = new ArrayList<>();
        outer:
        for (int i = 0; i + delim.length <= body.length; i++) {
            for (int j = 0; j < delim.length; j++) if (body[i + j] != delim[j]) continue outer;
            at.add(i);
        }
        for (int k = 0; k + 1 < at.size(); k++) {
            int start = at.get(k) + delim.length + 2, end = at.get(k + 1) - 2;
            String head = new String(body, start, Math.max(0, end - start), StandardCharsets.ISO_8859_1);
            int split = head.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head.substring(0, split));
            if (!name.find()) continue;
            byte[] value = Arrays.copyOfRange(body, start + split + 4, end);
            parts.put(name.group(1), head.substring(0, split).contains("filename=") ? value : new String(value, StandardCharsets.UTF_8));
        }
        return parts;
    }

    /** Copies the event fields and checks them; returns the app's AgendaErrors form when they don't hold. */
    private static JsonObject applyEvent(BackendServer s, BackendServer.Req r, JsonObject e, JsonObject in) {
        for (Map.Entry<String, JsonElement> en : in.entrySet())
            if (!Set.of("id", "user_id").contains(en.getKey()) && !en.getValue().isJsonNull()) e.add(en.getKey(), en.getValue());
        e.addProperty("user_id", r.me());
        Instant a, b;
        try { a = time(e, "start_at"); b = time(e, "end_at"); } catch (Fail f) { a = b = null; }
        if (a == null) return obj("success", false, "errors", obj("start_at", List.of("can't be blank")));
        if (b == null || b.isBefore(a)) return obj("success", false, "errors", obj("end_at", List.of("must be after the start")));
        if (has(e, "vehicle_id") && num(e, "vehicle_id") != 0 && !s.visible(r.user, s.byId("vehicles", num(e, "vehicle_id"))))
            return obj("success", false, "errors", obj("vehicle", List.of("is unknown")));
        return null;
    }
}
