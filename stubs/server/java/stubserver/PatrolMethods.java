// Stand-in server's fire-patrol web methods: tasks, types and items, checkpoints and devices, hazards, offline upload, NFC tags.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PatrolMethods {

    static void register(StubServer s) {
        s.add("getCFS_F_taskList", PatrolMethods::tasks);
        s.add("getCFS_F_taskinfo", (p, t) -> list(filter(t.rows("patrol_taskinfo"), p, "t_uid", "ck_uid", "tf_ck_person")));
        s.add("getCFS_F_cktype", (p, t) -> list(t.rows("patrol_cktypes")));
        s.add("getCFS_F_ckmode", (p, t) -> list(t.rows("patrol_ckmodes")));
        s.add("getCFS_F_fdmode", (p, t) -> list(t.find("patrol_fdmodes", "fdm_userid", p.get("ck_userid"))));
        s.add("getCFS_F_equip", PatrolMethods::equip);
        s.add("operateCFS_F_equip", PatrolMethods::operateEquip);
        s.add("getCFS_F_fd", (p, t) -> {
            p.put("fd_userid", p.get("userid"));
            p.put("fd_status", p.get("status"));
            List<Map<String, String>> l = filter(t.rows("patrol_dangers"), p, "ck_uid", "t_uid", "fd_userid", "fd_status");
            l.removeIf(r -> !r.getOrDefault("fd_content", "").contains(nz(p.get("fd_content"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, String> r : l) {
                Map<String, Object> o = new LinkedHashMap<>(r);
                if (r.containsKey("flist")) o.put("flist", new JsonParser().parse(r.get("flist")));
                out.add(o);
            }
            return list(out);
        });
        s.add("updateFireDanger", (p, t) -> danger(t, new JsonParser().parse(p.get("dangerJson")).getAsJsonObject()));
        s.add("uploadInspectTask", PatrolMethods::upload);
        s.add("testNfcUid", (p, t) -> String.valueOf(t.first("patrol_nfctags", "uid", p.get("uid")) != null));
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Rows whose given columns equal the call's non-empty parameters of the same names. */
    private static List<Map<String, String>> filter(List<Map<String, String>> rows, Map<String, String> p, String... cols) {
        List<Map<String, String>> l = new ArrayList<>();
        next:
        for (Map<String, String> r : rows) {
            for (String c : cols) if (!nz(p.get(c)).isEmpty() && !p.get(c).equals(r.get(c))) continue next;
            l.add(r);
        }
        return l;
    }

    /** Page curPage (from 1) of pageSize rows; curPage 0 is every row. */
    private static <T> List<T> page(List<T> l, Map<String, String> p) {
        int cur = Integer.parseInt(nz(p.get("curPage")).isEmpty() ? "0" : p.get("curPage"));
        if (cur == 0) return l;
        int size = Integer.parseInt(p.get("pageSize"));
        return l.subList(Math.min(l.size(), (cur - 1) * size), Math.min(l.size(), cur * size));
    }

    private static String list(List<?> l) {
        return l.isEmpty() ? "empty" : StubServer.json(l);
    }

    /** Tasks of an inspector (userName) or company (companyName) starting within the dates, each with its items. */
    static String tasks(Map<String, String> p, Tables t) {
        p.put("t_ck_person", p.get("userName"));
        p.put("t_userid", p.get("companyName"));
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, String> r : filter(t.rows("patrol_tasks"), p, "t_ck_person", "t_userid")) {
            String day = r.getOrDefault("t_ck_dtime", "");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            String result = nz(p.get("result"));
            if (day.compareTo(nz(p.get("startDate"))) < 0 || (!nz(p.get("endDate")).isEmpty() && day.compareTo(p.get("endDate")) > 0)
                    || (result.equals("未执行") ? !r.getOrDefault("t_result", "").isEmpty()
                    : !result.isEmpty() && !result.equals(r.get("t_result")))) continue;
            Map<String, Object> task = new LinkedHashMap<>(r);
            task.put("tlist", t.find("patrol_taskinfo", "t_uid", r.get("uid")));
            l.add(task);
        }
        return list(page(l, p));
    }

    /** Checkpoints ("clist") or devices ("slist") of a company, by uid/code, name keyword, type and any column. */
    static String equip(Map<String, String> p, Tables t) {
        boolean cp = "巡查点".equals(p.get("queryType"));
        if (!cp && !"消防设施".equals(p.get("queryType"))) return "empty";
        String table = cp ? "patrol_checkpoints" : "patrol_devices";
        p.put(cp ? "ck_userid" : "sbunitcode", p.get("companyCode"));
        p.put(cp ? "uid" : "sbcode", p.get("p_ck_uid"));
        p.put(cp ? "ck_type_name" : "sblx", p.get("equipType"));
        List<Map<String, String>> l = filter(t.rows(table), p, cp ? "ck_userid" : "sbunitcode", cp ? "uid" : "sbcode",
                cp ? "ck_type_name" : "sblx");
        l.removeIf(r -> !r.getOrDefault(cp ? "ck_mode" : "sbname", "").contains(nz(p.get("keyword")))
                || (!nz(p.get("key")).isEmpty() && !nz(p.get("value")).equals(r.get(p.get("key")))));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(cp ? "clist" : "slist", page(l, p));
        return StubServer.json(m);
    }

    /** Adds a device or checkpoint (the first unused code when it has none) or updates the one with its code. */
    static String operateEquip(Map<String, String> p, Tables t) {
        boolean cp = "巡查点".equals(p.get("equipType"));
        Map<String, String> in = StubServer.obj(p.get("json"));
        String table = cp ? "patrol_checkpoints" : "patrol_devices";
        String id = cp ? nz(in.get("ck_code")) : nz(in.get("sbcode"));
        if ("update".equals(p.get("operateType"))) {
            Map<String, String> r = t.first(table, cp ? "uid" : "sbcode", id);
            if (r == null) return "false";
            r.putAll(in);
            return "true";
        }
        for (int n = 1; id.isEmpty(); n++) if (t.first(table, cp ? "uid" : "sbcode", (cp ? "CP" : "SB") + n) == null) id = (cp ? "CP" : "SB") + n;
        in.put(cp ? "uid" : "sbcode", id);
        t.rows(table).add(in);
        return "true";
    }

    /** {"fd":{...},"photos":[...],"type":"add"|"update"}: a new hazard, or new values for the hazard with its uid. */
    static String danger(Tables t, JsonObject in) {
        Map<String, String> fd = StubServer.obj(in.get("fd").toString());
        if ("update".equals(in.get("type").getAsString())) {
            Map<String, String> r = t.first("patrol_dangers", "uid", fd.get("uid"));
            if (r == null) return "false";
            r.putAll(fd);
        } else {
            t.rows("patrol_dangers").add(fd);
        }
        return "true";
    }

    /** Offline inspections of a known account: task results and items, route points, new hazards. */
    static String upload(Map<String, String> p, Tables t) {
        if (t.first("users", "userAccount", p.get("userAccount"), "userPwd", p.get("userPwd")) == null) return "false";
        JsonParser parser = new JsonParser();
        for (JsonElement e : parser.parse(p.get("patrolJson")).getAsJsonArray()) {
            JsonElement task = parser.parse(e.getAsJsonObject().get("json").getAsString());
            Map<String, String> in = StubServer.obj(task.toString());
            Map<String, String> r = t.first("patrol_tasks", "uid", in.get("uid"));
            if (r == null) return "false";
            in.remove("tlist");
            r.putAll(in);
            if (task.getAsJsonObject().has("tlist"))
                for (JsonElement i : task.getAsJsonObject().getAsJsonArray("tlist")) {
                    Map<String, String> info = StubServer.obj(i.toString());
                    Map<String, String> row = t.first("patrol_taskinfo", "uid", info.get("uid"));
                    if (row != null) row.putAll(info);
                }
        }
        for (JsonElement e : parser.parse(p.get("taskinfoJson")).getAsJsonArray())
            t.rows("patrol_orbits").add(StubServer.obj(e.toString()));
        for (JsonElement e : parser.parse(p.get("fdjson")).getAsJsonArray())
            danger(t, e.getAsJsonObject());
        return "true";
    }
}
