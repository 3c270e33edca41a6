// Part of the stand-in for the app's backend API (see BackendServer): parking zones and rights, navigation search, hotspots, geocoding.
package backend;

import com.google.gson.*;
import java.time.*;
import java.time.format.*;
import java.time.temporal.*;
import java.util.*;

import static backend.BackendServer.*;

final class PlaceRoutes {
    private PlaceRoutes() {}

    static final double CITY_SPEED = 40 / 3.6;
    static final double WALKING_SPEED = 5 / 3.6, WALKING_REACH = 2000;

    static void register(BackendServer s) {
        s.on("GET", "vehicles/{}/show_close_parking", r -> {
            JsonObject v = s.vehicle(r, r.id(0));
            double[] at = point(r.q("lat") + "," + r.q("lon"));
            if (at == null) at = point(v);
            if (at == null) return error("id", "No position known for the vehicle");
            double[] origin = at;
            List<JsonObject> pts = s.list("selling_points").stream().map(sp -> parkingPoint(s, sp, origin))
                    .filter(p -> dbl(p, "distance_from_vehicle") <= 5).sorted(BY_DISTANCE).limit(25).toList();
            return ok("parkings", obj("points", pts));
        });

        s.on("GET", "selling_points_search", r -> {
            String q = Objects.toString(r.q("q"), "").toLowerCase(Locale.ROOT);
            double[] origin = point(r.q("lat") + "," + r.q("lon"));
            List<JsonObject> pts = s.list("selling_points").stream().map(sp -> parkingPoint(s, sp, origin))
                    .filter(p -> (str(p, "location") + " " + str(p, "area_id") + " " + str(p.getAsJsonObject("area"), "area_desc")).toLowerCase(Locale.ROOT).contains(q))
                    .sorted(origin == null ? Comparator.comparing((JsonObject p) -> str(p, "location")) : BY_DISTANCE).limit(25).toList();
            return ok("parkings", obj("points", pts));
        });

        s.on("GET", "vehicles/{}/ps_rights/active", r -> ok("ps_right", psView(s, active(s, s.vehicle(r, r.id(0))))));

        s.on("DELETE", "vehicles/{}/ps_rights/active", r -> {
            JsonObject ps = active(s, s.vehicle(r, r.id(0)));
            if (ps == null) return error("status", "No active parking right for this vehicle");
            return ok("ps_right", stop(s, ps), "message", "Parking stopped");
        });

        s.on("GET", "vehicles/{}/ps_rights/{}", r -> ok("ps_right", psView(s, psRight(s, r))));

        s.on("POST", "vehicles/{}/ps_rights", r -> {
            JsonObject v = s.vehicle(r, r.id(0)), in = r.body();
            JsonObject sp = null;
            try { sp = s.byId("selling_points", Long.parseLong(str(in, "selling_point_id"))); } catch (RuntimeException ignored) {}
            if (sp == null) return refuse("", "selling_point_id", "Unknown selling point");
            JsonObject area = area(s, str(sp, "area_id"));
            if (area == null || (has(in, "area_id") && !str(in, "area_id").equals(str(sp, "area_id"))))
                return refuse("", "area_id", "The selling point does not belong to area " + str(in, "area_id"));
            String privacy = Objects.toString(str(in, "privacy"), str(v, "privacy"));
            if (!FleetRoutes.PRIVACY.contains(privacy)) return refuse("", "status", "Unknown privacy " + privacy);
            if (active(s, v) != null) return refuse("stop_parking", "status", "Parking is already running for this vehicle. Stop it?");
            boolean business = "business".equals(privacy) && bool(s.permissions(r.user), "create_business_parking");
            if (!business && s.where("customer_orders", o -> num(o, "user_id") == r.me() && "paid".equals(str(o, "status"))).isEmpty())
                return refuse("setup_payment", "additional_message", "Set up a payment method before parking at your own cost");
            Instant start = Optional.ofNullable(time(str(in, "start_time"))).orElse(Instant.now());
            JsonObject reg = regulation(area, str(in, "regulation_id"));
            JsonObject ps = s.insert("ps_rights", obj("display_class", "PsRight", "vehicle_id", num(v, "id"), "user_id", r.me(),
                    "company_id", num(v, "company_id"), "selling_point_id", num(sp, "id"), "area_id", str(sp, "area_id"),
                    "area_manager_id", num(area, "ps_area_manager_id"), "regulation_id", str(reg, "regulation_id_area"),
                    "usage_id", str(area, "usage_id"), "status", "active", "privacy", privacy, "start_time", dbTime(start),
                    "sort_time_at", iso(start), "location", str(sp, "location"), "lat", dbl(sp, "lat"), "lon", dbl(sp, "lon"),
                    "license_plate", str(v, "license_plate"), "currency", "EUR", "amount", 0, "timezone", ZoneId.systemDefault().getId(),
                    "max_duration_right", num(reg, "max_duration_minutes"), "created_at", iso(start),
                    "billing_entity_type", business ? "Company" : "User", "billing_entity_id", business ? num(v, "company_id") : r.me()));
            return ok("ps_right", psView(s, ps), "message", "Parking started at " + str(sp, "location"));
        });

        s.on("GET", "navigate", r -> {
            double[] origin = point(r.q("origin"));
            if (origin == null) return error("id", "origin must be \"lat,lon\"");
            String q = Objects.toString(r.q("q"), "").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject h : hotspots(s, r)) {
                JsonObject type = s.byId("hotspot_types", num(h, "hotspot_type_id"));
                String tn = Objects.toString(str(type, "name"), "");
                found.add(nearest(str(h, "name"), h, Set.of("Home", "Work").contains(tn) ? tn : "Hotspot", str(h, "visible_to")));
            }
            s.where("search_history", h -> num(h, "user_id") == r.me()).forEach(h -> found.add(nearest(str(h, "name"), h, "SearchHistory", "private")));
            for (JsonObject sp : s.list("selling_points")) {
                JsonObject n = nearest(str(sp, "location"), sp, "Parkzone", "company");
                n.addProperty("price", hourPrice(area(s, str(sp, "area_id"))));
                found.add(n);
            }
            if (!q.isEmpty()) s.list("addresses").forEach(a -> found.add(nearest(str(a, "display_name"), a, "HereMapsSearch", "public")));
            List<JsonObject> objs = found.stream().filter(n -> q.isEmpty() || Objects.toString(str(n, "name"), "").toLowerCase(Locale.ROOT).contains(q))
                    .peek(n -> measure(n, origin)).sorted(Comparator.comparingDouble(n -> dbl(n, "distance"))).limit(20).toList();
            double[] dest = point(r.q("destination"));
            JsonObject route = null;
            if (dest != null) {
                long d = Math.round(meters(origin[0], origin[1], dest[0], dest[1]) * 1.3);
                route = obj("distance", String.valueOf(d), "duration", String.valueOf(Math.round(d / CITY_SPEED)));
            }
            return ok("nearest_objects", objs, "route", route);
        });

        // The selling point closest to the destination and the cheapest within walking reach of it (the
        // closest itself when none is cheaper), with the walk to the destination; distances as the app reads them.
        s.on("GET", "navigate_to_cheapest", r -> {
            double[] dest = point(r.q("destination"));
            if (dest == null) return error("id", "destination must be \"lat,lon\"");
            List<JsonObject> pts = s.list("selling_points").stream().map(sp -> parkingPoint(s, sp, dest)).sorted(BY_DISTANCE).toList();
            JsonObject closest = pts.isEmpty() ? null : pts.get(0), cheapest = closest;
            for (JsonObject p : pts) {
                if (dbl(p, "distance_from_vehicle") * 1000 > WALKING_REACH) break;
                if (dbl(p, "display_price") < dbl(cheapest, "display_price")) cheapest = p;
            }
            for (JsonObject p : pts) {
                long m = Math.round(dbl(p, "distance_from_vehicle") * 1000 * 1.3);
                p.addProperty("here_distance", m);
                p.addProperty("here_duration", Math.round(m / WALKING_SPEED));
            }
            return ok("parkzone_closest_point", closest, "cheapest_parking_point", cheapest, "closest_free_parking_point", null);
        });

        s.on("POST", "users/me/store_location_search", r -> {
            JsonObject in = r.part("user_location_search_history");
            if (blankToNull(str(in, "name")) == null || point(in) == null) return error("id", "A search needs a name, lat and lon");
            s.where("search_history", h -> num(h, "user_id") == r.me() && str(in, "name").equals(str(h, "name"))).forEach(h -> s.remove("search_history", h));
            s.insert("search_history", obj("user_id", r.me(), "name", str(in, "name"), "lat", str(in, "lat"), "lon", str(in, "lon"), "created_at", iso(Instant.now())));
            return ok("nearest_objects", s.where("search_history", h -> num(h, "user_id") == r.me()).stream()
                    .map(h -> nearest(str(h, "name"), h, "SearchHistory", "private")).toList());
        });

        s.on("GET", "reverse_geocode_address", r -> {
            String q = blankToNull(r.q("search_text"));
            double[] at = point(r.q("lat") + "," + r.q("lon"));
            if (q == null && at == null) return error("id", "search_text or lat/lon is required");
            List<JsonObject> l = s.list("addresses").stream()
                    .filter(a -> q == null || (str(a, "display_name") + " " + str(a, "road_zip_code")).toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)))
                    .sorted(Comparator.comparingDouble(a -> at == null ? 0 : meters(at[0], at[1], dbl(a, "lat"), dbl(a, "lon")))).limit(10).toList();
            return ok("addresses", l);
        });

        s.on("GET", "hotspot_types_index", r -> ok("hotspot_types", s.list("hotspot_types")));
        s.on("GET", "hotspots", r -> ok("hotspots", hotspots(s, r)));

        s.on("POST", "hotspots", r -> {
            JsonObject h = new JsonObject();
            h.addProperty("user_id", r.me());
            h.addProperty("entity_id", num(r.user, "company_id"));
            h.addProperty("entity_type", "Company");
            h.addProperty("created_at", iso(Instant.now()));
            applyHotspot(s, h, r.part("hotspot"));
            return ok("hotspot", s.insert("hotspots", h));
        });

        s.on("PUT", "hotspots/{}", r -> ok("hotspot", applyHotspot(s, hotspot(s, r, true), r.part("hotspot"))));

        s.on("DELETE", "hotspots/{}", r -> {
            s.remove("hotspots", hotspot(s, r, true));
            return ok("hotspots", hotspots(s, r));
        });
    }

    static final Comparator<JsonObject> BY_DISTANCE = Comparator.comparingDouble(p -> dbl(p, "distance_from_vehicle"));

    static JsonObject area(BackendServer s, String areaId) {
        for (JsonObject a : s.list("areas")) if (Objects.equals(str(a, "area_id"), areaId)) return a;
        return null;
    }

    static JsonObject regulation(JsonObject area, String regulationId) {
        JsonArray regs = area != null && area.has("regulations_b") ? area.getAsJsonArray("regulations_b") : new JsonArray();
        for (JsonElement e : regs) if (Objects.equals(str(e.getAsJsonObject(), "regulation_id_area"), regulationId)) return e.getAsJsonObject();
        return regs.isEmpty() ? new JsonObject() : regs.get(0).getAsJsonObject();
    }

    static double hourPrice(JsonObject area) {
        JsonObject reg = regulation(area, null);
        return has(reg, "price_per_one_hour") ? dbl(reg, "price_per_one_hour") : dbl(area, "price_one_hour_parking");
    }

    static JsonObject parkingPoint(BackendServer s, JsonObject sp, double[] origin) {
        JsonObject p = copy(sp), area = copy(area(s, str(sp, "area_id")));
        p.remove("id");
        p.addProperty("selling_point_id", num(sp, "id"));
        if (area != null) {
            JsonElement regs = area.remove("regulations_b");
            p.add("area", area);
            p.add("regulations_b", regs == null ? new JsonArray() : regs);
            p.addProperty("area_manager_id", num(area, "ps_area_manager_id"));
            p.addProperty("grace_period_before", num(area, "grace_period_before"));
            p.addProperty("grace_period_after", num(area, "grace_period_after"));
            p.addProperty("display_price", hourPrice(area(s, str(sp, "area_id"))));
        }
        // In kilometres, as the app reads it (AlternativeNavigationFragment, the parking list).
        if (origin != null) p.addProperty("distance_from_vehicle", Math.round(meters(origin[0], origin[1], dbl(sp, "lat"), dbl(sp, "lon"))) / 1000.0);
        return p;
    }

    static JsonObject active(BackendServer s, JsonObject vehicle) {
        for (JsonObject ps : s.list("ps_rights")) if (num(ps, "vehicle_id") == num(vehicle, "id") && "active".equals(str(ps, "status"))) return ps;
        return null;
    }

    private static JsonObject psRight(BackendServer s, BackendServer.Req r) {
        long vid = num(s.vehicle(r, r.id(0)), "id");
        JsonObject ps = s.byId("ps_rights", r.id(1));
        if (ps == null || num(ps, "vehicle_id") != vid) throw fail(404, "id", "Parking right not found");
        return ps;
    }

    private static JsonObject refuse(String reference, String field, String msg) {
        JsonObject e = obj(field, List.of(msg));
        e.add("additional_message", json(List.of(msg)));
        return obj("success", false, "reference", reference, "message", msg, "errors", e);
    }

    /** An active right shows its duration and cost so far. */
    static JsonObject psView(BackendServer s, JsonObject ps) {
        if (ps == null || !"active".equals(str(ps, "status"))) return ps;
        JsonObject v = copy(ps);
        charge(s, v, Instant.now());
        return v;
    }

    static JsonObject stop(BackendServer s, JsonObject ps) {
        Instant end = Instant.now();
        charge(s, ps, end);
        ps.addProperty("status", "ended");
        ps.addProperty("end_time", dbTime(end));
        ps.addProperty("updated_at", iso(end));
        return ps;
    }

    private static void charge(BackendServer s, JsonObject ps, Instant end) {
        Instant start = time(ps, "start_time");
        JsonObject reg = regulation(area(s, str(ps, "area_id")), str(ps, "regulation_id"));
        double amount = price(reg, start, end);
        ps.addProperty("duration", Math.max(0, Duration.between(start, end).getSeconds()));
        ps.addProperty("amount", amount);
        ps.addProperty("vat", String.format(Locale.ROOT, "%.2f", round2(amount * 21 / 121)));
        ps.add("ps_right_specific_calcs", json(List.of(obj("id", num(ps, "id"), "ps_right_id", num(ps, "id"), "regulation_id", str(reg, "regulation_id_area"),
                "start_time_applied", dbTime(start), "end_time_applied", dbTime(end), "deprecated", false,
                "amount_fraction", String.format(Locale.ROOT, "%.2f", amount), "vat_amount_fraction", String.format(Locale.ROOT, "%.2f", round2(amount * 21 / 121))))));
    }

    /** Minutes inside the regulation's paid time frames, billed per started step at price_per_one_hour. */
    static double price(JsonObject reg, Instant start, Instant end) {
        double perMinute = dbl(reg, "price_per_one_hour") / 60;
        long step = Math.max(1, num(reg, "step_size_minutes")), paid = 0;
        Instant stop = end.isAfter(start.plus(31, ChronoUnit.DAYS)) ? start.plus(31, ChronoUnit.DAYS) : end;
        for (Instant t = start; t.isBefore(stop); t = t.plus(1, ChronoUnit.MINUTES)) if (paidAt(reg, t)) paid++;
        return round2((paid + step - 1) / step * step * perMinute);
    }

    private static boolean paidAt(JsonObject reg, Instant t) {
        if (!reg.has("time_frames")) return true;
        ZonedDateTime z = t.atZone(ZoneId.systemDefault());
        String day = z.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH).toLowerCase(Locale.ROOT);
        String hm = String.format("%02d:%02d", z.getHour(), z.getMinute());
        for (JsonElement e : reg.getAsJsonArray("time_frames")) {
            JsonObject f = e.getAsJsonObject();
            String d = Objects.toString(str(f, "day"), "all").toLowerCase(Locale.ROOT);
            if ((d.equals("all") || d.equals(day)) && bool(f, "claim_right")
                    && hm.compareTo(Objects.toString(str(f, "start_time"), "00:00")) >= 0 && hm.compareTo(Objects.toString(str(f, "end_time"), "24:00")) < 0)
                return true;
        }
        return false;
    }

    private static JsonObject nearest(String name, JsonObject from, String className, String visibleTo) {
        return obj("name", name, "lat", str(from, "lat"), "lon", str(from, "lon"), "class_name", className, "visible_to", visibleTo);
    }

    private static void measure(JsonObject n, double[] origin) {
        double d = Math.round(meters(origin[0], origin[1], dbl(n, "lat"), dbl(n, "lon")));
        n.addProperty("distance", d);
        long duration = Math.round(d * 1.3 / CITY_SPEED);
        n.addProperty("duration", duration);
        // the app shows it right after the distance
        n.addProperty("distance_description", " (" + Math.max(1, Math.round(duration / 60.0)) + " min)");
    }

    private static List<JsonObject> hotspots(BackendServer s, BackendServer.Req r) {
        return s.where("hotspots", h -> num(h, "entity_id") == num(r.user, "company_id") && (num(h, "user_id") == r.me() || !"private".equals(str(h, "visible_to"))));
    }

    private static JsonObject hotspot(BackendServer s, BackendServer.Req r, boolean own) {
        long id = r.id(0);
        JsonObject h = hotspots(s, r).stream().filter(x -> num(x, "id") == id).findFirst().orElseThrow(() -> fail(404, "id", "Hotspot " + id + " not found"));
        if (own && num(h, "user_id") != r.me()) throw fail(403, "id", "Only your own hotspots can be changed");
        return h;
    }

    private static JsonObject applyHotspot(BackendServer s, JsonObject h, JsonObject in) {
        for (Map.Entry<String, JsonElement> e : in.entrySet())
            if (!e.getValue().isJsonNull() && !Set.of("id", "user_id", "entity_id", "entity_type", "created_at").contains(e.getKey())) h.add(e.getKey(), e.getValue());
        if (blankToNull(str(h, "name")) == null || point(h) == null) throw fail(422, "id", "A hotspot needs a name, lat and lon");
        if (s.byId("hotspot_types", num(h, "hotspot_type_id")) == null) throw fail(422, "id", "Unknown hotspot type");
        if (!has(h, "display_name")) h.addProperty("display_name", str(h, "name"));
        h.addProperty("updated_at", iso(Instant.now()));
        return h;
    }
}
