// Part of the stand-in for the app's backend API (see BackendServer): vehicles, trips, history, scores, feed, competition.
package backend;

import com.google.gson.*;
import java.time.*;
import java.time.temporal.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import static backend.BackendServer.*;

final class FleetRoutes {
    private FleetRoutes() {}
    static final Set<String> PRIVACY = Set.of("private", "business", "commute");
    static final List<String> ENTRIES = List.of("trips", "ps_rights", "fuel_events");
    static final int FEED_PAGE = 10;

    static void register(BackendServer s) {
        s.on("GET", "vehicles", r -> ok("vehicles", s.vehiclesOf(r.user).stream().map(s::vehicleView).toList()));
        s.on("GET", "vehicles/{}", r -> ok("vehicle", s.vehicleView(s.vehicle(r, r.id(0)))));

        s.on("PUT", "vehicles/{}", r -> {
            JsonObject v = s.vehicle(r, r.id(0));
            Map<String, String> in = new HashMap<>();
            r.q.forEach((k, val) -> { if (k.startsWith("vehicle[") && k.endsWith("]")) in.put(k.substring(8, k.length() - 1), val); });
            if (in.containsKey("privacy") && !PRIVACY.contains(in.get("privacy"))) return error("status", "Unknown privacy " + in.get("privacy"));
            if (in.containsKey("odometer")) {
                long odo;
                try { odo = Long.parseLong(in.get("odometer")); } catch (NumberFormatException e) { return error("odometer", "is not a number"); }
                if (odo < 0) return error("odometer", "must be positive");
                v.addProperty("odometer", odo);
                v.addProperty("updated_odometer_at", iso(Instant.now()));
                in.remove("odometer");
            }
            for (Map.Entry<String, String> e : in.entrySet())
                if (!Set.of("id", "company_id", "user_id", "driver_id").contains(e.getKey())) v.addProperty(e.getKey(), e.getValue());
            v.addProperty("updated_at", iso(Instant.now()));
            return ok("vehicles", List.of(s.vehicleView(v)));
        });

        s.on("POST", "vehicles/without_device", r -> {
            JsonObject in = r.part("vehicle");
            String plate = blankToNull(str(in, "license_plate"));
            if (plate == null) throw new Fail(422, error("licence_plate", "can't be blank"));
            String norm = plate.replaceAll("[^A-Za-z0-9]", "").toUpperCase();
            if (s.list("vehicles").stream().anyMatch(v -> num(v, "company_id") == num(r.user, "company_id")
                    && norm.equals(Objects.toString(str(v, "license_plate"), "").replaceAll("[^A-Za-z0-9]", "").toUpperCase())))
                throw new Fail(422, error("licence_plate", "has already been taken"));
            JsonObject v = copy(in);
            String now = iso(Instant.now());
            for (Object[] d : new Object[][]{{"name", plate}, {"odometer", 0}, {"privacy", "private"}, {"state", "parked"}, {"trip_no", 0}})
                if (!has(v, (String) d[0])) v.add((String) d[0], json(d[1]));
            v.add("vehicle_errors", new JsonArray());
            v.addProperty("has_dongle", false);
            for (Object[] d : new Object[][]{{"company_id", num(r.user, "company_id")}, {"user_id", r.me()}, {"driver_id", r.me()},
                    {"engine_state", false}, {"created_at", now}, {"updated_at", now}, {"parked_at", now}, {"vehicle_create_type", "app"}})
                v.add((String) d[0], json(d[1]));
            return ok("vehicle", s.vehicleView(s.insert("vehicles", v)));
        });

        s.on("DELETE", "vehicles/{}", r -> {
            JsonObject v = s.vehicle(r, r.id(0));
            if (!s.manager(r.user) && num(v, "user_id") != r.me()) throw fail(403, "id", "Only the owner or a manager can delete this vehicle");
            s.remove("vehicles", v);
            return ok("vehicle", v);
        });

        s.on("GET", "vehicles/{}/history", r -> {
            long id = num(s.vehicle(r, r.id(0)), "id");
            return ok("history", history(s, r, e -> num(e, "vehicle_id") == id));
        });

        s.on("GET", "users/me/history", r -> {
            Set<Long> mine = s.vehiclesOf(r.user).stream().map(v -> num(v, "id")).collect(Collectors.toSet());
            return ok("history", history(s, r, e -> num(e, "user_id") == r.me() || mine.contains(num(e, "vehicle_id"))));
        });

        s.on("GET", "vehicles/{}/get_scores", r -> {
            long id = num(s.vehicle(r, r.id(0)), "id");
            List<JsonObject> trips = s.where("trips", t -> num(t, "vehicle_id") == id);
            ZoneId z = ZoneId.systemDefault();
            ZonedDateTime day = ZonedDateTime.now(z).truncatedTo(ChronoUnit.DAYS);
            Instant wFrom = time(r.q("from_date")), wTo = time(r.q("to_date"));
            if (wFrom == null) wFrom = day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toInstant();
            if (wTo == null) wTo = wFrom.plus(7, ChronoUnit.DAYS);
            Duration w = Duration.between(wFrom, wTo);
            ZonedDateTime month = day.withDayOfMonth(1);
            return ok("scores", obj(
                    "daily", compare(trips, day.toInstant(), day.plusDays(1).toInstant(), day.minusDays(1).toInstant()),
                    "weekly", compare(trips, wFrom, wTo, wFrom.minus(w)),
                    "monthly", compare(trips, month.toInstant(), month.plusMonths(1).toInstant(), month.minusMonths(1).toInstant()),
                    "total", compare(trips, null, null, null)));
        });

        s.on("GET", "vehicles/{}/fuel_events/{}", r -> {
            long vid = num(s.vehicle(r, r.id(0)), "id");
            JsonObject f = s.byId("fuel_events", r.id(1));
            if (f == null || num(f, "vehicle_id") != vid) throw fail(404, "id", "Fuel event not found");
            return ok("fuel_event", f);
        });

        s.on("GET", "trips/{}", r -> ok("trip", tripView(s, trip(s, r))));

        s.on("PUT", "trips/{}", r -> {
            JsonObject t = trip(s, r);
            String privacy = r.q("trip[privacy]"), notes = r.q.get("trip[notes]"), type = r.q("trip[trip_type_id]");
            if (privacy != null && !PRIVACY.contains(privacy)) return error("status", "Unknown privacy " + privacy);
            if (notes != null && !bool(s.permissions(r.user), "edit_trip_notes")) throw fail(403, "status", "Not allowed to edit trip notes");
            if (privacy != null) { t.addProperty("privacy", privacy); t.addProperty("privacy_set_by", "user"); }
            if (notes != null) t.addProperty("notes", notes);
            if (type != null) t.addProperty("trip_type_id", Long.parseLong(type));
            t.addProperty("updated_at", iso(Instant.now()));
            return ok("trip", tripView(s, t));
        });

        s.on("GET", "trips/{}/passengers", r -> {
            trip(s, r);
            return ok("users", s.where("users", u -> num(u, "company_id") == num(r.user, "company_id") && num(u, "id") != r.me())
                    .stream().map(s::userView).toList());
        });

        s.on("POST", "trips/{}/passengers", r -> {
            JsonObject t = trip(s, r);
            if (!bool(s.permissions(r.user), "passengers")) throw fail(403, "status", "Not allowed to add passengers");
            JsonArray ids = new JsonArray();
            try { JsonParser.parseString(Objects.toString(r.q("passengers"), "[]")).getAsJsonArray().forEach(ids::add); }
            catch (RuntimeException e) { return error("id", "passengers must be a JSON array of user ids"); }
            for (JsonElement id : ids) {
                JsonObject u = id.isJsonNull() ? null : s.byId("users", id.getAsLong());
                if (u == null || num(u, "company_id") != num(r.user, "company_id")) return error("id", "Unknown passenger " + id);
            }
            t.add("passenger_ids", ids);
            return ok("users", tripView(s, t).get("passengers"));
        });

        s.on("POST", "vehicles/{}/update_keurmerk_odometer", r -> {
            JsonObject v = s.vehicle(r, r.id(0)), in = r.part("vehicle");
            String raw = has(in, "odometer") ? str(in, "odometer") : r.q("vehicle[odometer]");
            long odo, old = num(v, "odometer");
            try { odo = Long.parseLong(Objects.toString(raw, "").trim()); } catch (NumberFormatException e) {
                return obj("success", false, "errors", obj("vehicle_id", num(v, "id"), "code", "odometer_invalid", "status", "refused"));
            }
            if (odo < old) return obj("success", false, "errors", obj("vehicle_id", num(v, "id"), "code", "odometer_lower_than_current",
                    "status", "refused", "last_odometer_change", str(v, "last_odometer_change"), "vehicle_error_description",
                    obj("description", "The odometer can't be lower than " + old / 1000 + " km")));
            Instant readAt = Optional.ofNullable(time(str(in, "odometer_read_at"))).orElse(Instant.now());
            Instant lastChange = Optional.ofNullable(time(str(in, "last_odometer_change"))).orElse(readAt);
            JsonObject correction = null;
            if (odo > old) {
                correction = s.insert("trips", obj("display_class", "Trip", "vehicle_id", num(v, "id"), "user_id", r.me(),
                        "company_id", num(v, "company_id"), "trip_registration_type_id", 2, "trip_type_id", 1,
                        "odometer_start", old, "odometer_stop", odo, "distance", odo - old, "duration", 0, "privacy", str(v, "privacy"),
                        "start_at", dbTime(lastChange), "stop_at", dbTime(readAt), "utc_start_at", dbTime(lastChange), "utc_stop_at", dbTime(readAt),
                        "sort_time_at", iso(readAt), "created_at", iso(Instant.now()), "updated_at", iso(Instant.now()),
                        "points_vector", new JsonArray(), "common_trip_scores", new JsonArray()));
            }
            v.addProperty("odometer", odo);
            v.addProperty("odometer_read_at", dbTime(readAt));
            v.addProperty("last_odometer_change", dbTime(Instant.now()));
            v.addProperty("updated_odometer_at", iso(Instant.now()));
            return ok("vehicle", s.vehicleView(v), "correction_trip", correction);
        });

        s.on("POST", "vehicles/{}/detect_driver", r -> {
            JsonObject v = s.vehicle(r, r.id(0));
            double[] at = point(v);
            if (at == null) return error("id", "The vehicle has no known position");
            JsonArray locs = r.body().has("driver_location") ? r.body().getAsJsonArray("driver_location") : new JsonArray();
            for (JsonElement e : locs) {
                JsonObject l = e.getAsJsonObject();
                if (meters(at[0], at[1], dbl(l, "lat"), dbl(l, "lng")) <= 250) {
                    v.addProperty("driver_id", r.me());
                    v.addProperty("updated_at", iso(Instant.now()));
                    return ok("driver_id", r.me(), "vehicle_id", num(v, "id"));
                }
            }
            return error("id", "None of the locations is near the vehicle");
        });

        s.on("GET", "feed_objects", r -> {
            Set<Long> mine = s.vehiclesOf(r.user).stream().map(v -> num(v, "id")).collect(Collectors.toSet());
            List<JsonObject> items = entries(s, e -> num(e, "user_id") == r.me() || mine.contains(num(e, "vehicle_id")), null, null);
            items.addAll(s.where("feed_objects", f -> num(f, "company_id") == num(r.user, "company_id")
                    && (!has(f, "user_id") || num(f, "user_id") == r.me())).stream().map(f -> copy(f)).toList());
            Instant before = time(r.q("sort_time_at"));
            JsonArray page = new JsonArray();
            items.stream().filter(e -> before == null || time(e, "sort_time_at").isBefore(before)).sorted(NEWEST).limit(FEED_PAGE).forEach(e -> {
                if (has(e, "vehicle_id")) e.add("vehicle", s.vehicleView(s.byId("vehicles", num(e, "vehicle_id"))));
                page.add(e);
            });
            return page;
        });

        s.on("GET", "users/me/get_driving_competition_results", r -> {
            List<JsonObject> users = s.where("users", u -> num(u, "company_id") == num(r.user, "company_id"));
            Instant now = Instant.now(), weekAgo = now.minus(7, ChronoUnit.DAYS);
            JsonObject last = standings(s, users, r.me(), weekAgo, now, weekAgo.minus(7, ChronoUnit.DAYS));
            JsonObject total = standings(s, users, r.me(), null, null, null);
            boolean mine = has(total, "user");
            return ok("results", obj("last_peroiod", last, "total_standings", total,
                    "display_score", mine ? num(total.getAsJsonObject("user"), "score") : null,
                    "display_score_icon", bool(s.permissions(r.user), "driving_competition"),
                    "no_results_message", mine ? null : "You have no scored trips yet"));
        });
    }

    static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject e) -> time(e, "sort_time_at")).reversed();

    static List<JsonObject> entries(BackendServer s, Predicate<JsonObject> p, Instant from, Instant to) {
        List<JsonObject> l = new ArrayList<>();
        for (String c : ENTRIES) for (JsonObject e : s.list(c)) if (p.test(e) && within(time(e, "sort_time_at"), from, to)) l.add(copy(e));
        return l;
    }

    private static List<JsonObject> history(BackendServer s, BackendServer.Req r, Predicate<JsonObject> p) {
        List<JsonObject> l = entries(s, p, time(r.q("from_start_at")), time(r.q("to_start_at")));
        l.sort(NEWEST);
        for (JsonObject e : l) {
            JsonObject v = s.byId("vehicles", num(e, "vehicle_id"));
            if (v != null) { e.add("vehicle", s.vehicleView(v)); e.addProperty("license_plate", str(v, "license_plate")); }
        }
        return l;
    }

    private static JsonObject trip(BackendServer s, BackendServer.Req r) {
        JsonObject t = s.byId("trips", r.id(0));
        if (t == null || !(num(t, "user_id") == r.me() || s.visible(r.user, s.byId("vehicles", num(t, "vehicle_id")))))
            throw fail(404, "id", "Trip " + r.p(0) + " not found");
        return t;
    }

    static JsonObject tripView(BackendServer s, JsonObject t) {
        JsonObject v = copy(t);
        for (String k : List.of("points_vector", "acceleration_event_points", "braking_event_points", "cornering_event_points", "common_trip_scores"))
            if (!has(v, k)) v.add(k, new JsonArray());
        JsonArray passengers = new JsonArray();
        if (has(t, "passenger_ids")) for (JsonElement id : t.getAsJsonArray("passenger_ids")) {
            JsonObject u = s.byId("users", id.getAsLong());
            if (u != null) passengers.add(s.userView(u));
        }
        v.add("passengers", passengers);
        return v;
    }

    private static JsonObject compare(List<JsonObject> trips, Instant from, Instant to, Instant prevFrom) {
        JsonObject cur = period(trips, from, to), prev = prevFrom == null ? obj("is_available", false) : period(trips, prevFrom, from);
        Double diff = bool(cur, "is_available") && bool(prev, "is_available") ? round2(dbl(cur, "score") - dbl(prev, "score")) : null;
        if (prevFrom != null) prev.addProperty("description", bool(prev, "is_available") ? "Previous period" : "No trips in the previous period");
        if (!bool(prev, "is_available")) prev.addProperty("message", prevFrom == null ? "" : "No trips in the previous period");
        return obj("current", cur, "previous", prev, "score_difference", diff == null ? null : String.valueOf(diff));
    }

    static JsonObject period(List<JsonObject> trips, Instant from, Instant to) {
        List<JsonObject> in = trips.stream().filter(t -> has(t, "score") && (from == null || within(time(t, "start_at"), from, to))).toList();
        long dist = 0, dur = 0;
        double sum = 0;
        Map<String, double[]> cats = new LinkedHashMap<>();
        Map<String, String> desc = new HashMap<>();
        for (JsonObject t : in) {
            dist += num(t, "distance"); dur += num(t, "duration"); sum += dbl(t, "score");
            if (has(t, "common_trip_scores")) for (JsonElement e : t.getAsJsonArray("common_trip_scores")) {
                JsonObject c = e.getAsJsonObject();
                double[] acc = cats.computeIfAbsent(str(c, "name"), k -> new double[2]);
                acc[0] += dbl(c, "stars"); acc[1]++;
                desc.put(str(c, "name"), str(c, "description"));
            }
        }
        if (in.isEmpty()) return obj("is_available", false, "trip_no", 0, "distance", 0, "duration", 0, "common_trip_scores", new JsonArray());
        double score = sum / in.size();
        List<JsonObject> common = new ArrayList<>();
        cats.forEach((name, acc) -> { long stars = Math.round(acc[0] / acc[1]); common.add(obj("name", name, "description", desc.get(name), "stars", stars, "color", color(stars / 5.0))); });
        return obj("is_available", true, "trip_no", in.size(), "distance", dist, "duration", dur, "score", String.format(Locale.ROOT, "%.2f", score),
                "stars", Math.max(1, Math.round(score * 5)), "color", color(score), "common_trip_scores", common);
    }

    static String color(double score) { return score >= 0.8 ? "#4CAF50" : score >= 0.6 ? "#FF9800" : "#F44336"; }

    private static JsonObject standings(BackendServer s, List<JsonObject> users, long me, Instant from, Instant to, Instant prevFrom) {
        Map<Long, Integer> now = scores(s, users, from, to), before = prevFrom == null ? Map.of() : scores(s, users, prevFrom, from);
        List<Integer> ranked = now.values().stream().sorted(Comparator.reverseOrder()).toList();
        JsonObject o = obj("top_3", obj("first_score", ranked.size() > 0 ? ranked.get(0) : null, "second_score", ranked.size() > 1 ? ranked.get(1) : null,
                "third_score", ranked.size() > 2 ? ranked.get(2) : null));
        int avg = (int) Math.round(now.values().stream().mapToInt(i -> i).average().orElse(0));
        int avgBefore = (int) Math.round(before.values().stream().mapToInt(i -> i).average().orElse(avg));
        o.add("group", obj("score", avg, "change", avg - avgBefore));
        if (now.containsKey(me)) {
            JsonObject u = s.userView(s.byId("users", me));
            u.addProperty("score", now.get(me));
            u.addProperty("score_change", now.get(me) - before.getOrDefault(me, now.get(me)));
            u.addProperty("place", ranked.indexOf(now.get(me)) + 1);
            o.add("user", u);
        }
        return o;
    }

    private static Map<Long, Integer> scores(BackendServer s, List<JsonObject> users, Instant from, Instant to) {
        Map<Long, Integer> m = new HashMap<>();
        for (JsonObject u : users) {
            JsonObject p = period(s.where("trips", t -> num(t, "user_id") == num(u, "id")), from, to);
            if (bool(p, "is_available")) m.put(num(u, "id"), (int) Math.round(dbl(p, "score") * 100));
        }
        return m;
    }
}
