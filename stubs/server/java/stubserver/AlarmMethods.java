// Stand-in server's alarm, census and map web methods: alarm lists and their handling, photos, daily counts, units.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tables: alarmtypes (name, value), alarms (alarm_sn, state = tmp/true/false/fault_tmp/fault, alarm_type, then the
 * AlarmInfo columns), sn_photos, uploads, polling, truefires, units (the map's UserBaseInfo columns + companyCode),
 * devices (monitorid, monitortypename, userautoid), users and companies (the caller's companyCode, its companyType).
 * A time cell may be written "{today-N} hh:mm:ss" (N days ago), or "{now}" (yyyy/M/d H:m:s).
 */
final class AlarmMethods {
    /** Columns of table alarms that are the stand-in's own, not AlarmInfo fields. */
    private static final List<String> OWN = java.util.Arrays.asList("state", "alarm_type");

    static void register(StubServer s) {
        s.add("getAlarmType", (p, t) -> t.rows("alarmtypes").isEmpty() ? "empty" : StubServer.json(t.rows("alarmtypes")));
        s.add("getAlarmInfo", (p, t) -> {
            String type = p.get("type"), kind = p.get("alarm_type"), sn = p.get("sn");
            List<String> my = mine(p, t);
            String l = list(page(alarms(t, a -> my.contains(a.get("userautoid")) && (type.isEmpty() || type.equals(a.get("state")))
                    && (kind.isEmpty() || kind.equals(a.get("alarm_type"))) && (sn.isEmpty() || sn.equals(a.get("alarm_sn")))), p));
            // a list page without rows is "empty"; one alarm asked for by sn and not found is .NET's null
            return sn.isEmpty() || !l.equals("empty") ? l : "";
        });
        s.add("getNodeAlarmInfo", (p, t) -> {
            boolean fault = "fault".equals(p.get("type"));
            return list(page(alarms(t, a -> a.get("monitorid").equals(p.get("monitorid")) && a.get("state").startsWith("fault") == fault
                    && (p.get("node_id").isEmpty() || p.get("node_id").equals(a.get("node_num")))
                    && between(a.get("receive_time"), p.get("startDate"), p.get("endDate"))), p));
        });
        s.add("confirmTrueFire", (p, t) -> {
            Map<String, String> f = StubServer.obj(p.get("json"));
            Map<String, String> a = t.first("alarms", "alarm_sn", f.get("sn"));
            if (a == null) return "false";
            a.put("state", "true");
            t.rows("truefires").add(f);
            return "true";
        });
        s.add("getCFS_sn_Disposal_Info", (p, t) -> {
            Map<String, String> a = t.first("alarms", "alarm_sn", p.get("sn"));
            if (a == null) return "false";
            a.put("disposal_info", p.get("Disposal_Info"));
            a.put("state", "真实火警".equals(p.get("Disposal_Info")) ? "true" : "false");
            return "true";
        });
        s.add("UploadImageandAmr", (p, t) -> {
            if (p.get("filename").isEmpty() || p.get("filedata").isEmpty()) return "false";
            t.rows("uploads").add(p);
            return "/upload/" + p.get("code") + "/" + p.get("filename");
        });
        s.add("insertSN_Photos", (p, t) -> {
            List<Map<String, String>> l = new ArrayList<>();
            for (JsonElement e : new JsonParser().parse(p.get("json")).getAsJsonArray()) {
                Map<String, String> r = StubServer.obj(e.toString());
                if (t.first("alarms", "alarm_sn", r.get("sn")) == null) return "false";
                l.add(r);
            }
            t.rows("sn_photos").addAll(l);
            return "true";
        });
        s.add("getSn_photo", (p, t) -> list(t.find("sn_photos", "sn", p.get("sn"))));
        s.add("insertG_Polling", (p, t) -> {
            for (JsonElement e : new JsonParser().parse(p.get("json")).getAsJsonArray()) {
                Map<String, String> r = StubServer.obj(e.toString());
                // A device command (no sn, e.g. sensitivity/interval) needs the device; an alarm command its alarm.
                if (!r.getOrDefault("sn", "").isEmpty() ? t.first("alarms", "alarm_sn", r.get("sn"), "monitorid", r.get("monitorid")) == null
                        : t.first("devices", "monitorid", r.get("monitorid")) == null) return "false";
                t.rows("polling").add(r);
            }
            return "true";
        });
        s.add("getCensusData", AlarmMethods::census);
        s.add("getTodayAlarmData", (p, t) -> {
            List<String> my = mine(p, t);
            List<Map<String, String>> ds = devices(t, my);
            List<Map<String, Object>> l = new ArrayList<>();
            for (String name : kinds(ds))
                l.add(today(t, ds, name, a -> my.contains(a.get("userautoid")) && between(a.get("receive_time"), p.get("start_date"), p.get("end_date"))));
            // the caller's own category (its company's type) first
            Map<String, String> c = t.first("companies", "companyCode", user(p, t).get("companyCode"));
            l.sort(java.util.Comparator.comparing(r -> c == null || !r.get("name").equals(c.get("companyType"))));
            return l.isEmpty() ? "empty" : StubServer.json(l);
        });
        s.add("getTodayAlarmInfo", (p, t) -> {
            String name = p.get("query_content"), day = p.get("query_date");
            List<String> my = mine(p, t);
            List<Map<String, String>> ds = devices(t, my);
            if (!kinds(ds).contains(name)) return "empty";
            Predicate<Map<String, String>> on = a -> my.contains(a.get("userautoid")) && a.get("receive_time").startsWith(day)
                    && (p.get("userautoid").isEmpty() || p.get("userautoid").equals(a.get("userautoid")))
                    && (p.get("monitorid").isEmpty() || p.get("monitorid").equals(a.get("monitorid")));
            return list(page(alarms(t, a -> name.equals(a.get("monitortypename")) && on.test(a)), p)) + ";"
                    + StubServer.json(today(t, ds, name, on));
        });
        s.add("getElectricAlarmInfo", (p, t) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, String> u : units(t, p.get("location"), "")) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("name", u.get("shortName"));
                for (String k : new String[]{"ld", "wendu", "dl", "dy"})
                    r.put(k, alarms(t, a -> u.get("userautoid").equals(a.get("userautoid")) && k.equals(a.get("alarm_type"))
                            && a.get("receive_time").startsWith(p.get("date"))).size());
                for (String k : new String[]{"userautoid", "jd", "wd", "address"}) r.put(k, u.get(k));
                r.put("firechief", u.get("contact"));
                r.put("chieftel", u.get("contact_tel"));
                l.add(r);
            }
            return l.isEmpty() ? "empty" : StubServer.json(l);
        });
        s.add("getSmokeAlarmInfo", (p, t) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, String> u : t.find("units", "companyCode", p.get("companyCode"))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("name", u.get("shortName"));
                for (boolean fault : new boolean[]{false, true})
                    r.put(fault ? "fault_num" : "alarm_num", alarms(t, a -> u.get("userautoid").equals(a.get("userautoid"))
                            && a.get("state").startsWith("fault") == fault
                            && between(a.get("receive_time"), p.get("start_date"), p.get("end_date"))).size());
                l.add(r);
            }
            return l.isEmpty() ? "empty" : StubServer.json(l);
        });
        s.add("getUserBaseInfo", AlarmMethods::userBaseInfo);
        s.add("getStreetUnitInfo", (p, t) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, String> u : units(t, p.get("location"), p.get("street"))) {
                Map<String, Object> r = new LinkedHashMap<>();
                for (String k : new String[]{"userautoid", "address"}) r.put(k, u.get(k));
                r.put("shortname", u.get("shortName"));
                r.put("firechief", u.get("contact"));
                r.put("chieftel", u.get("contact_tel"));
                for (String k : new String[]{"dl", "eq", "wd", "ld"})
                    r.put(k + "_num", alarms(t, a -> u.get("userautoid").equals(a.get("userautoid")) && k.equals(a.get("alarm_type"))).size());
                l.add(r);
            }
            return l.isEmpty() ? "empty" : StubServer.json(l);
        });
    }

    /** "empty" for no rows, else the rows as a JSON array without empty cells and the stand-in's own columns. */
    private static String list(List<Map<String, String>> rows) {
        if (rows.isEmpty()) return "empty";
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> r : rows) {
            Map<String, String> m = new LinkedHashMap<>(r);
            m.values().removeIf(String::isEmpty);
            m.keySet().removeAll(OWN);
            l.add(m);
        }
        return StubServer.json(l);
    }

    /** The page curPage (from 1) of pageSize rows; page 0 is all rows. */
    private static List<Map<String, String>> page(List<Map<String, String>> rows, Map<String, String> p) {
        int cur = Integer.parseInt(p.get("curPage")), size = Integer.parseInt(p.get("pageSize"));
        return cur <= 0 ? rows : rows.subList(Math.min(rows.size(), (cur - 1) * size), Math.min(rows.size(), cur * size));
    }

    /** Alarms passing the filter, with their state's action added and "{today-N}" dates worked out. */
    private static List<Map<String, String>> alarms(Tables t, Predicate<Map<String, String>> filter) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> a : t.rows("alarms")) {
            days(a);
            String st = a.get("state");
            a.put("action", st.equals("true") ? "fire" : st.startsWith("fault") ? "fault" : st);
            if (filter.test(a)) l.add(a);
        }
        return l;
    }

    /** The row, its "{today-N}" / "{now}" times worked out in place. */
    static Map<String, String> days(Map<String, String> a) {
        for (String k : new String[]{"receive_time", "alarm_time", "happen_time"}) if (a.containsKey(k)) a.put(k, day(a.get(k)));
        return a;
    }

    private static String day(String v) {
        if (v.equals("{now}")) return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy/M/d H:m:s"));
        Matcher m = Pattern.compile("\\{today(-\\d+)?}").matcher(v);
        return m.find() ? m.replaceFirst(LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1))).toString()) : v;
    }

    /** Whether a time "yyyy-MM-dd HH:mm:ss" lies in [from, to] (an empty bound is open). */
    private static boolean between(String time, String from, String to) {
        return (from.isEmpty() || time.compareTo(from) >= 0) && (to.isEmpty() || time.compareTo(to) <= 0);
    }

    /** The caller's account row (account and password), empty if unknown. */
    private static Map<String, String> user(Map<String, String> p, Tables t) {
        Map<String, String> u = t.first("users", "userAccount", p.get("userAccount"), "userPwd", p.get("userPwd"));
        return u == null ? new LinkedHashMap<>() : u;
    }

    /** The userautoids of the caller's company's own unit and of the units under it; none for an unknown account or one without a company. */
    private static List<String> mine(Map<String, String> p, Tables t) {
        String c = user(p, t).getOrDefault("companyCode", "");
        List<String> l = new ArrayList<>();
        if (c.isEmpty()) return l;
        Map<String, String> co = t.first("companies", "companyCode", c);
        if (co != null && !co.getOrDefault("userautoid", "").isEmpty()) l.add(co.get("userautoid"));
        for (Map<String, String> u : t.find("units", "companyCode", c)) l.add(u.get("userautoid"));
        return l;
    }

    /** The devices of the given units. */
    private static List<Map<String, String>> devices(Tables t, List<String> units) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> d : t.rows("devices")) if (units.contains(d.get("userautoid"))) l.add(d);
        return l;
    }

    /** The device type names, in first-seen order. */
    private static List<String> kinds(List<Map<String, String>> devices) {
        List<String> l = new ArrayList<>();
        for (Map<String, String> d : devices) if (!l.contains(d.get("monitortypename"))) l.add(d.get("monitortypename"));
        return l;
    }

    /** A TodayAlarm: a device type's name, its count among the devices and its alarms passing the filter. */
    private static Map<String, Object> today(Tables t, List<Map<String, String>> devices, String name, Predicate<Map<String, String>> on) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("name", name);
        r.put("alarm", alarms(t, a -> name.equals(a.get("monitortypename")) && on.test(a)).size());
        r.put("device", devices.stream().filter(d -> name.equals(d.get("monitortypename"))).count());
        return r;
    }

    private static List<Map<String, String>> units(Tables t, String location, String street) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> u : t.rows("units"))
            if ((location.isEmpty() || location.equals(u.get("location"))) && (street.isEmpty() || street.equals(u.get("userStreet")))) l.add(u);
        return l;
    }

    /** The caller's units (of a location and street): "unit": the units as an array; else the streets with their unit counts and centres, and the overall centre. */
    private static String userBaseInfo(Map<String, String> p, Tables t) {
        List<Map<String, String>> us = units(t, p.get("location"), p.get("userStreet"));
        List<String> my = mine(p, t);
        us.removeIf(u -> !my.contains(u.get("userautoid")));
        if (us.isEmpty()) return "empty";
        if ("unit".equals(p.get("queryType"))) return list(us);
        Map<String, List<Map<String, String>>> streets = new LinkedHashMap<>();
        for (Map<String, String> u : us) streets.computeIfAbsent(u.get("userStreet"), k -> new ArrayList<>()).add(u);
        List<Map<String, Object>> l = new ArrayList<>();
        streets.forEach((name, su) -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("name", name);
            r.put("num", su.size());
            // a street whose units have no position is put at the centre of all
            r.put("jd", avg(su, "jd").orElse(avg(us, "jd").orElse(0)));
            r.put("wd", avg(su, "wd").orElse(avg(us, "wd").orElse(0)));
            l.add(r);
        });
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("jd", avg(us, "jd").orElse(0));
        r.put("wd", avg(us, "wd").orElse(0));
        r.put("list", l);
        return StubServer.json(r);
    }

    /** The mean of a coordinate over the rows that have it (0 counts as none). */
    private static java.util.OptionalDouble avg(List<Map<String, String>> rows, String k) {
        return rows.stream().filter(r -> r.get(k) != null && !r.get(k).isEmpty() && Double.parseDouble(r.get(k)) != 0)
                .mapToDouble(r -> Double.parseDouble(r.get(k))).average();
    }

    /** The unit's daily counts over the last 7 days or this month, then per-node counts (since 7 days or a month back, or on the given day). */
    private static String census(Map<String, String> p, Tables t) {
        LocalDate now = LocalDate.now(), from = "month".equals(p.get("date_type")) ? now.withDayOfMonth(1) : now.minusDays(6);
        List<Map<String, Object>> l = new ArrayList<>();
        Predicate<Map<String, String>> mine = a -> p.get("userautoid").equals(a.get("userautoid")) && !a.get("state").startsWith("fault");
        for (LocalDate d = from; !d.isAfter(now); d = d.plusDays(1)) {
            String ds = d.toString();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("date", ds);
            r.put("num", alarms(t, a -> mine.test(a) && a.get("receive_time").startsWith(ds)).size());
            l.add(r);
        }
        String day = p.get("date") == null ? "" : p.get("date");
        // the nodes count over the window their alarm list asks for: from 7 days or a month back
        LocalDate since = "month".equals(p.get("date_type")) ? now.minusMonths(1) : now.minusDays(7);
        Map<String, Map<String, Object>> nodes = new LinkedHashMap<>();
        for (Map<String, String> a : alarms(t, a -> mine.test(a) && (day.isEmpty()
                ? between(a.get("receive_time"), since.toString(), now + " 23:59:59") : a.get("receive_time").startsWith(day)))) {
            Map<String, Object> n = nodes.computeIfAbsent(a.get("monitorid"), k -> {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("node_id", a.getOrDefault("node_num", ""));
                r.put("node_info", a.get("monitorname"));
                r.put("monitorid", k);
                r.put("num", 0);
                return r;
            });
            n.put("num", (int) n.get("num") + 1);
        }
        l.addAll(nodes.values());
        return StubServer.json(l);
    }
}
