// Stand-in backend for the app's servers (which can't be had): turns the seed listings, projects
// and places into the app's JSON shapes, and filters, sorts and counts them for searches.
package backend;

import static backend.Json.arr;
import static backend.Json.num;
import static backend.Json.o;
import static backend.Json.obj;
import static backend.Json.str;
import static backend.Json.strs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Listings {
    private final JsonObject data;
    final Map<Long, JsonObject> listings = new LinkedHashMap<>();
    final Map<Long, JsonObject> projects = new LinkedHashMap<>();
    final Map<String, JsonObject> places = new LinkedHashMap<>();
    /** Where picture URLs point: the server's base URL once it listens. */
    String filesBase = "/";

    Listings(JsonObject data) {
        this.data = data;
        for (JsonObject l : Json.objs(data, "listings")) listings.put(l.get("id").getAsLong(), l);
        for (JsonObject p : Json.objs(data, "projects")) projects.put(p.get("id").getAsLong(), p);
        for (JsonObject p : Json.objs(data, "places")) places.put(str(p, "placeId"), p);
    }

    // ---- names, currencies, places ----

    /** {id, name} with the name from the seed repository of that category, or the id itself. */
    JsonObject repo(String category, String id) {
        if (id == null) return null;
        JsonObject cat = o(o(data, "repositories"), category);
        String name = cat != null && cat.has(id) ? cat.get(id).getAsString() : id;
        return obj("id", id, "name", name);
    }

    JsonArray repos(String category, List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) a.add(repo(category, id));
        return a;
    }

    /** Converts an amount between currencies with the seed's rates (units per EUR). */
    double convert(double amount, String from, String to) {
        JsonObject rates = o(data, "currencies");
        Double f = num(rates, from), t = num(rates, to == null ? from : to);
        if (f == null || t == null) return amount;
        return Math.round(amount / f * t);
    }

    /** The place and its ancestors, nearest first. */
    List<JsonObject> placeChain(String placeId) {
        List<JsonObject> chain = new ArrayList<>();
        for (JsonObject p = places.get(placeId); p != null && chain.size() < 10; p = places.get(str(p, "parent"))) chain.add(p);
        return chain;
    }

    String placeName(JsonObject place, String lang) {
        JsonObject names = o(place, "names");
        String n = names == null ? null : str(names, lang);
        return n != null ? n : str(place, "name");
    }

    JsonObject placeDto(JsonObject p, String lang) {
        JsonArray localizations = new JsonArray();
        JsonObject country = null;
        for (JsonObject c : placeChain(str(p, "placeId"))) if ("country".equals(str(c, "type"))) country = c;
        JsonObject names = o(p, "names");
        List<String> langs = new ArrayList<>(List.of("en"));
        if (names != null) for (String l : names.keySet()) if (!langs.contains(l)) langs.add(l);
        for (String l : langs) {
            localizations.add(obj("language", l, "name", placeName(p, l), "locality", "locality".equals(str(p, "type")) ? placeName(p, l) : null,
                    "country", country == null ? null : placeName(country, l)));
        }
        JsonArray vp = p.getAsJsonArray("viewport");
        JsonArray address = new JsonArray();
        for (JsonObject c : placeChain(str(p, "placeId"))) address.add(obj("long_name", placeName(c, lang), "types", List.of(str(c, "type"))));
        return obj("id", String.valueOf(p.get("id").getAsLong()), "placeId", str(p, "placeId"), "countryISO", str(p, "countryISO"),
                "type", str(p, "type"), "localizations", localizations, "imageUrl", filesBase + "api/v2/files/place-" + str(p, "placeId") + ".jpg",
                "viewport", vp == null ? null : obj("southwest", obj("lat", vp.get(0), "lng", vp.get(1)), "northeast", obj("lat", vp.get(2), "lng", vp.get(3))),
                "isEU", !"CH".equals(str(p, "countryISO")), "addressComponents", obj(lang, address),
                "latitude", p.get("lat"), "longitude", p.get("lng"), "timezoneId", str(p, "timezone"));
    }

    // ---- listings and projects in the app's shape ----

    private JsonArray texts(JsonObject l, String key) {
        JsonArray a = new JsonArray();
        JsonObject t = o(l, key);
        if (t != null) for (String lang : t.keySet()) a.add(obj("language", lang, "text", t.get(lang), "original", a.size() == 0));
        return a;
    }

    private JsonObject pictures(String prefix, long id, int count) {
        List<JsonObject> items = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            String name = prefix + "-" + id + "-" + i + ".jpg";
            items.add(obj("url", filesBase + "api/v2/files/" + name, "displayOrder", i, "fileName", name, "comments", new JsonArray(), "type", repo("ResourceType", "Picture")));
        }
        return obj("number", count, "items", items);
    }

    private JsonObject priceValue(String type, String currency, double value) {
        return obj("extraCosts", null, "currencyId", currency, "type", type, "value", value, "min", null, "max", null);
    }

    JsonObject listingDto(JsonObject l, String currency, Set<Long> favorites, JsonObject filter) {
        long id = l.get("id").getAsLong();
        String own = str(l, "currency");
        double price = num(l, "price");
        String cur = currency == null ? own : currency;
        double converted = convert(price, own, cur);
        JsonObject lastChange = null;
        Double previous = num(l, "previousPrice");
        if (previous != null) {
            double diff = convert(price - previous, own, cur);
            lastChange = obj("date", str(l, "priceChangeDate"), "type", diff < 0 ? "Decrease" : "Increase", "amount", List.of(priceValue("Converted", cur, diff)));
        }
        JsonObject place = places.get(str(l, "placeId"));
        String countryISO = place == null ? null : str(place, "countryISO");
        String city = null, postcode = null;
        for (JsonObject p : placeChain(str(l, "placeId"))) {
            if ("locality".equals(str(p, "type")) && city == null) city = str(p, "name");
            if ("postcode".equals(str(p, "type")) && postcode == null) postcode = str(p, "name");
        }
        JsonObject account = find("accounts", Json.lng(l, "accountId", -1));
        JsonObject agent = find("users", Json.lng(l, "agentUserId", -1));
        JsonArray contacts = new JsonArray();
        if (agent != null) {
            String[] names = str(agent, "fullName").split(" ", 2);
            contacts.add(obj("userId", agent.get("id"), "type", "Agent", "email", str(agent, "email"), "firstName", names[0],
                    "lastName", names.length > 1 ? names[1] : "", "avatar", null, "phone", str(agent, "phone"), "mobile", str(agent, "phone"),
                    "comments", new JsonArray(), "weChatId", null));
        }
        JsonObject numberOf = new JsonObject();
        for (String k : List.of("rooms", "bedrooms", "bathrooms", "floors")) if (l.has(k)) numberOf.add(k, l.get(k));
        JsonObject area = obj("unit", repo("AreaUnit", "SquareMeter"));
        for (String k : List.of("living", "land")) if (l.has(k)) area.add(k, l.get(k));
        JsonArray views = new JsonArray();
        for (String v : strs(l, "views")) views.add(obj("type", "Landscape", "name", repo("ViewLandscape", v).get("name"), "landscapes", List.of(repo("ViewLandscape", v))));
        String autoTitle = repo("SubType", str(l, "subType")).get("name").getAsString() + (city == null ? "" : " in " + city);
        JsonObject dto = obj("id", id, "class", str(l, "class"), "resources", obj("pictures", pictures("listing", id, (int) Json.lng(l, "pictures", 3)),
                        "floorPlans", null, "documents", null, "medias", null),
                "type", repo("Type", str(l, "type")), "subType", repo("SubType", str(l, "subType")),
                "transactionType", repo("TransactionType", str(l, "transactionType")),
                "price", obj("show", true, "values", List.of(priceValue("Original", own, price), priceValue("Converted", cur, converted)),
                        "display", String.format("%,.0f %s", converted, cur), "lastChange", lastChange, "sale", null, "rent", null),
                "location", obj("countryISO", countryISO, "city", city, "postcode", postcode, "address1", str(l, "address"), "placeId", str(l, "placeId"),
                        "showAddress", true, "showPostcode", true, "geocodeLevel", "Address", "latitude", l.get("lat"), "longitude", l.get("lng"),
                        "timeZone", place == null ? null : str(place, "timezone")),
                "numberOf", numberOf, "area", area, "title", texts(l, "title"), "descriptionFull", texts(l, "description"),
                "automaticTitle", autoTitle, "automaticName", autoTitle, "availabilityDate", str(l, "availabilityDate"),
                "amenities", repos("propertyamenity", strs(l, "amenities")), "proximities", repos("Proximity", strs(l, "proximities")),
                "views", views, "orientation", repos("Orientation", strs(l, "orientations")), "condition", repo("Condition", str(l, "condition")),
                "constructionYear", l.get("constructionYear"), "projectId", l.get("projectId"),
                "relatedAccounts", account == null ? new JsonArray() : arr(List.of(obj("id", account.get("id"), "type", str(account, "type"), "context", "Contact"))),
                "createdByAccountId", l.get("accountId"), "updatedByAccountId", l.get("accountId"), "accounts", account == null ? new JsonArray() : arr(List.of(account.get("id"))),
                "reference", "REF-" + id, "contactAccountId", l.get("accountId"), "showContact", true, "contactUsers", contacts,
                "category", l.has("categoryId") ? obj("id", str(l, "categoryId"), "name", repo("Category", str(l, "categoryId")).get("name")) : null,
                "favorite", favorites != null && favorites.contains(id), "isArchived", false,
                "contactAgencyName", account == null ? null : str(account, "name"), "publicationDate", str(l, "publicationDate"), "isUnread", false);
        if (filter != null) {
            dto.add("missingAmenities", arr(missing(strs(filter, "preferredAmenities"), strs(l, "amenities"))));
            dto.add("missingProximities", arr(missing(strs(filter, "preferredProximities"), strs(l, "proximities"))));
            dto.add("missingViewLandscapes", arr(missing(strs(filter, "preferredViewLandscapes"), strs(l, "views"))));
        }
        return dto;
    }

    private static List<String> missing(List<String> wanted, List<String> has) {
        List<String> out = new ArrayList<>(wanted);
        out.removeAll(has);
        return out;
    }

    JsonObject find(String collection, long id) {
        for (JsonObject x : Json.objs(data, collection)) if (x.get("id").getAsLong() == id) return x;
        return null;
    }

    /** The unit listings of a project. */
    List<JsonObject> units(long projectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : listings.values()) if (Json.lng(l, "projectId", -1) == projectId && "UnitListing".equals(str(l, "class"))) out.add(l);
        return out;
    }

    /** The min-max price of a project's units of one transaction type, in [cur]; null when it has none. */
    private JsonObject priceRange(List<JsonObject> units, String type, String cur) {
        double min = Double.MAX_VALUE, max = 0;
        for (JsonObject u : units) {
            if (!type.equals(str(u, "transactionType"))) continue;
            double price = convert(num(u, "price"), str(u, "currency"), cur);
            min = Math.min(min, price);
            max = Math.max(max, price);
        }
        return max == 0 ? null : obj("displayMin", String.format("%,.0f %s", min, cur), "displayMax", String.format("%,.0f %s", max, cur),
                "value", List.of(obj("currencyId", cur, "type", "Converted", "min", min, "max", max)));
    }

    JsonObject projectDto(JsonObject p, String currency, Set<Long> favorites) {
        long id = p.get("id").getAsLong();
        String cur = currency == null ? str(p, "currency") : currency;
        double areaMin = Double.MAX_VALUE, areaMax = 0, roomsMin = Double.MAX_VALUE, roomsMax = 0;
        List<JsonObject> units = units(id);
        for (JsonObject u : units) {
            Double living = num(u, "living"), rooms = num(u, "rooms");
            if (living != null) { areaMin = Math.min(areaMin, living); areaMax = Math.max(areaMax, living); }
            if (rooms != null) { roomsMin = Math.min(roomsMin, rooms); roomsMax = Math.max(roomsMax, rooms); }
        }
        boolean any = !units.isEmpty();
        JsonObject sale = priceRange(units, "Sell", cur), rent = priceRange(units, "Rent", cur);
        JsonArray types = new JsonArray();
        if (sale != null || rent == null) types.add(repo("TransactionType", "Sell"));
        if (rent != null) types.add(repo("TransactionType", "Rent"));
        JsonObject place = places.get(str(p, "placeId"));
        return obj("id", id, "class", "ProjectListing", "reference", "PRJ-" + id, "name", texts(p, "name"), "title", texts(p, "name"),
                "automaticTitle", str(o(p, "name"), "en"), "automaticName", str(o(p, "name"), "en"), "descriptionFull", texts(p, "description"),
                "price", obj("sale", sale, "rent", rent),
                "location", obj("countryISO", place == null ? null : str(place, "countryISO"), "city", place == null ? null : str(place, "name"),
                        "address1", str(p, "address"), "placeId", str(p, "placeId"), "showAddress", true, "latitude", p.get("lat"), "longitude", p.get("lng")),
                "resources", obj("pictures", pictures("project", id, 4)), "transactionTypes", types,
                "construction", obj("status", repo("ConstructionStatus", str(p, "status")), "endDate", null, "year", p.get("year"), "quarter", null),
                "numberOf", any ? obj("units", units.size(), "roomsMin", roomsMin, "roomsMax", roomsMax) : obj("units", 0),
                "area", any ? obj("min", areaMin, "max", areaMax, "unit", repo("AreaUnit", "SquareMeter"), "values", new JsonArray()) : null,
                "amenities", repos("propertyamenity", strs(p, "amenities")), "developerAccountId", p.get("developerAccountId"),
                "projectCompanies", p.get("companies"), "websiteUrl", str(p, "websiteUrl"), "creationDate", str(p, "creationDate"),
                "relatedAccounts", arr(List.of(obj("id", p.get("developerAccountId"), "type", "Developer", "context", "Contact"),
                        obj("id", p.get("developerAccountId"), "type", "Contact", "context", "Contact"))),
                "favorite", favorites != null && favorites.contains(id), "isArchived", false, "contactUsers", new JsonArray());
    }

    // ---- searching ----

    /** True when the listing passes every criterion the request's listings filter sets. */
    boolean matches(JsonObject l, JsonObject f, String currency) {
        if (f == null) return true;
        JsonObject loc = o(f, "location");
        if (loc != null) {
            List<double[]> polygon = polygon(loc);
            if (!polygon.isEmpty()) {
                if (!inside(polygon, num(l, "lat"), num(l, "lng"))) return false;
            } else if (str(loc, "placeId") != null && !inPlace(l, str(loc, "placeId"))) {
                return false;
            }
        }
        if (str(f, "transactionType") != null && !str(f, "transactionType").equals(str(l, "transactionType"))) return false;
        if (!oneOf(strs(f, "types"), str(l, "type"))) return false;
        if (!oneOf(strs(f, "subTypes"), str(l, "subType"))) return false;
        if (!oneOf(strs(f, "classes"), str(l, "class"))) return false;
        if (f.has("accountId") && !f.get("accountId").isJsonNull() && f.get("accountId").getAsLong() != Json.lng(l, "accountId", -1)) return false;
        if (f.has("agentUserId") && !f.get("agentUserId").isJsonNull() && f.get("agentUserId").getAsLong() != Json.lng(l, "agentUserId", -1)) return false;
        if (Json.bool(f, "luxury") && !Json.bool(l, "luxury")) return false;
        for (String[] k : new String[][]{{"amenities", "amenities"}, {"proximities", "proximities"}, {"viewLandscapes", "views"}, {"orientations", "orientations"}}) {
            if (!strs(l, k[1]).containsAll(strs(f, k[0]))) return false;
        }
        if (!inRange(o(f, "price"), convert(num(l, "price"), str(l, "currency"), currency))) return false;
        if (!inRange(o(o(f, "area"), "living"), num(l, "living"))) return false;
        JsonObject numberOf = o(f, "numberOf");
        for (String k : List.of("rooms", "bedrooms", "bathrooms")) if (!inRange(o(numberOf, k), num(l, k))) return false;
        return true;
    }

    boolean inPlace(JsonObject l, String placeId) {
        for (JsonObject p : placeChain(str(l, "placeId"))) if (placeId.equals(str(p, "placeId"))) return true;
        return false;
    }

    private static boolean oneOf(List<String> allowed, String value) {
        return allowed.isEmpty() || allowed.contains(value);
    }

    private static boolean inRange(JsonObject range, Double value) {
        if (range == null) return true;
        Double min = num(range, "min"), max = num(range, "max");
        if (min == null && max == null) return true;
        if (value == null) return false;
        return (min == null || value >= min) && (max == null || value <= max);
    }

    private static final Pattern PAIR = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s+(-?\\d+(?:\\.\\d+)?)");

    /** The polygon's points as {lat, lng}, from "lng lat, lng lat, ..." text (WKT order). */
    static List<double[]> polygon(JsonObject loc) {
        List<String> texts = new ArrayList<>(strs(loc, "polygons"));
        if (str(loc, "polygon") != null) texts.add(str(loc, "polygon"));
        List<double[]> points = new ArrayList<>();
        for (String t : texts) {
            Matcher m = PAIR.matcher(t);
            while (m.find()) points.add(new double[]{Double.parseDouble(m.group(2)), Double.parseDouble(m.group(1))});
        }
        return points;
    }

    static boolean inside(List<double[]> poly, Double lat, Double lng) {
        if (lat == null || lng == null) return false;
        boolean in = false;
        for (int i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
            double[] a = poly.get(i), b = poly.get(j);
            if ((a[0] > lat) != (b[0] > lat) && lng < (b[1] - a[1]) * (lat - a[0]) / (b[0] - a[0]) + a[1]) in = !in;
        }
        return in;
    }

    /** Sorts by "price", "areaLiving", "numberOfRooms", "updateDate"/"CreationDate", "priceLast...Amount"; "-" descends. */
    Comparator<JsonObject> order(String sort, String currency) {
        if (sort == null || sort.isEmpty()) return Comparator.comparing((JsonObject l) -> l.get("id").getAsLong());
        boolean desc = sort.startsWith("-");
        String key = (desc ? sort.substring(1) : sort).toLowerCase();
        Comparator<JsonObject> c;
        if (key.startsWith("pricelast")) {
            boolean drop = key.contains("drop");
            c = Comparator.comparingDouble(l -> {
                Double prev = num(l, "previousPrice");
                double diff = prev == null ? 0 : convert(prev - num(l, "price"), str(l, "currency"), currency);
                return drop ? diff : -diff;
            });
        } else if (key.startsWith("price")) {
            c = Comparator.comparingDouble(l -> convert(num(l, "price"), str(l, "currency"), currency));
        } else if (key.contains("area")) {
            c = Comparator.comparingDouble(l -> num(l, "living") == null ? 0 : num(l, "living"));
        } else if (key.contains("room")) {
            c = Comparator.comparingDouble(l -> num(l, "rooms") == null ? 0 : num(l, "rooms"));
        } else {
            c = Comparator.comparing(l -> String.valueOf(str(l, "publicationDate")));
        }
        return desc ? c.reversed() : c;
    }

    /** Facet counts of the matches, for facet requests such as "subTypeId,count:0" or "localityId,count:0". */
    JsonObject facets(List<JsonObject> matches, List<String> requested, String lang) {
        JsonObject out = obj("type", new JsonArray(), "proximities", new JsonArray(), "amenities", new JsonArray(),
                "subType", new JsonArray(), "viewLandscapes", new JsonArray());
        for (String request : requested) {
            String name = request.split(",")[0];
            String placeType = switch (name) {
                case "admAreaLevel1" -> "admAreaLevel1";
                case "admAreaLevel2" -> "admAreaLevel2";
                case "localityId" -> "locality";
                case "postcodeId" -> "postcode";
                default -> null;
            };
            if (placeType != null) {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (JsonObject l : matches) for (JsonObject p : placeChain(str(l, "placeId"))) if (placeType.equals(str(p, "type"))) counts.merge(str(p, "placeId"), 1, Integer::sum);
                JsonArray items = new JsonArray();
                counts.forEach((pid, n) -> {
                    JsonObject p = places.get(pid);
                    items.add(obj("count", n, "value", placeName(p, lang), "location", obj("id", p.get("id"), "placeId", pid, "latitude", p.get("lat"), "longitude", p.get("lng"))));
                });
                out.add(name, items);
                continue;
            }
            String[] k = switch (name) {
                case "subTypeId", "subType" -> new String[]{"subType", "subType", "SubType"};
                case "typeId", "type" -> new String[]{"type", "type", "Type"};
                case "amenities" -> new String[]{"amenities", "amenities", "propertyamenity"};
                case "proximities" -> new String[]{"proximities", "proximities", "Proximity"};
                case "viewLandscapes" -> new String[]{"viewLandscapes", "views", "ViewLandscape"};
                default -> null;
            };
            if (k == null) continue;
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject l : matches) {
                JsonElement v = l.get(k[1]);
                if (v == null) continue;
                if (v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) counts.merge(x.getAsString(), 1, Integer::sum);
                else counts.merge(v.getAsString(), 1, Integer::sum);
            }
            JsonArray items = new JsonArray();
            counts.forEach((id, n) -> items.add(obj("value", id, "name", repo(k[2], id).get("name"), "count", n)));
            out.add(k[0], items);
        }
        return out;
    }
}
