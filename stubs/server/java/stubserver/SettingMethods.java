// Stand-in server's setting web methods: password, profile, unit base info, contacts, device links, push settings, maintenance payments.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SettingMethods {
    /** The base-info columns a unit record carries (table "set_baseinfo"); plist and mlist are joined from "set_unitpics" and "set_monitors". */
    private static final String[] BASE = {"userautoid", "ShortName", "FullName", "Address", "location", "userStreet", "area", "build_area",
            "deviceCount", "FireProofingLevel", "LegalPerson", "LegalPersonTel", "FireChief", "ChiefTel", "jd", "wd"};

    static void register(StubServer s) {
        s.add("UptUser", (p, t) -> {
            Map<String, String> u = t.first("users", "userAccount", p.get("userAccount"), "userPwd", p.get("userPwd"));
            if (u == null || p.get("newPwd") == null || p.get("newPwd").isEmpty()) return "false";
            u.put("userPwd", p.get("newPwd"));
            return "success";
        });
        s.add("uploadPersonalPhoto", (p, t) -> {
            if (t.first("users", "userAccount", p.get("userAccount")) == null || empty(p.get("photoString"))) return "false";
            t.rows("set_photos").add(row("path", "/upload/personal/" + p.get("userAccount") + "/" + p.get("filename"), "photoString", p.get("photoString")));
            return "true";
        });
        s.add("operateUserInfo", (p, t) -> {
            Map<String, String> in = StubServer.obj(p.get("json"));
            Map<String, String> u = t.first("users", "userAccount", in.get("userAccount"), "userPwd", in.get("password"));
            if (u == null) return "false";
            u.put("userName", in.getOrDefault("userName", ""));
            u.put("userMobile", in.getOrDefault("mobile", ""));
            u.put("userEmail", in.getOrDefault("email", ""));
            u.put("userAddress", in.getOrDefault("address", ""));
            if (in.containsKey("photo")) u.put("userPhoto", in.get("photo"));
            return "true";
        });
        s.add("cfsznjj.asmx/getUserBaseInfo", (p, t) -> {
            Map<String, String> b = t.first("set_baseinfo", "userautoid", p.get("userautoid"));
            return b == null ? "" : StubServer.json(b);
        });
        s.add("updateUserBaseInfo", (p, t) -> {
            Map<String, String> in = StubServer.obj(p.get("json"));
            Map<String, String> b = t.first("set_baseinfo", "userautoid", in.get("userautoid"));
            if (b == null) return "false";
            for (String k : BASE) if (in.containsKey(k)) b.put(k, in.get(k));
            return "true";
        });
        s.add("insertUserBaseInfo", SettingMethods::insertUserBaseInfo);
        s.add("getUnitBaseInfo", SettingMethods::unitBaseInfo);
        s.add("getContacts", SettingMethods::contacts);
        s.add("operateContacts", SettingMethods::operateContacts);
        s.add("getMonitorContactsInfo", (p, t) -> {
            List<Map<String, String>> l = new ArrayList<>();
            for (Map<String, String> m : t.find("set_monitors", "userautoid", p.get("userautoid"))) {
                boolean linked = t.first("set_monitorcontacts", "monitorid", m.get("monitorid"), "contacts_id", p.get("contacts_id")) != null;
                l.add(row("monitorid", m.get("monitorid"), "monitorName", m.get("monitorName"), "contacts_id", linked ? p.get("contacts_id") : ""));
            }
            return l.isEmpty() ? "empty" : StubServer.json(l);
        });
        s.add("operateMonitorContacts", SettingMethods::operateMonitorContacts);
        s.add("getPushEnable", (p, t) -> {
            Map<String, String> c = t.first("set_pushconfig", "device_token", p.get("device_token"));
            // A device that has saved nothing gets the row with no token: the defaults.
            if (c == null) c = t.first("set_pushconfig", "device_token", "");
            if (c == null) return "";
            Map<String, String> r = new LinkedHashMap<>(c);
            r.remove("device_token");
            return StubServer.json(r);
        });
        s.add("operatePushEnable", (p, t) -> {
            if (empty(p.get("enable"))) return "false";
            t.rows("set_pushconfig").removeAll(t.find("set_pushconfig", "device_token", p.get("device_token")));
            t.rows("set_pushconfig").add(row("device_token", p.get("device_token"), "enable", p.get("enable"), "alarm", p.get("alarm"),
                    "fault", p.get("fault"), "start", p.get("start"), "end", p.get("end")));
            return "true";
        });
        s.add("getUnitNameByKeyWord", (p, t) -> {
            List<Map<String, String>> l = new ArrayList<>();
            for (Map<String, String> r : t.rows("set_payments"))
                if (r.get("shortname").contains(nn(p.get("keyword"))) && (empty(p.get("location")) || p.get("location").equals(r.get("location")))) l.add(r);
            return l.isEmpty() ? "empty" : StubServer.json(l);
        });
        s.add("uploadImage", (p, t) -> {
            if (empty(p.get("imageString"))) return "false";
            String id = "att-" + (t.rows("set_images").size() + 1);
            t.rows("set_images").add(row("id", id, "imageString", p.get("imageString")));
            return id;
        });
        s.add("operatePayment", SettingMethods::operatePayment);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nn(String s) {
        return s == null ? "" : s;
    }

    private static Map<String, String> row(String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], nn(kv[i + 1]));
        return r;
    }

    /** The company of a known account and password, or null. */
    static Map<String, String> company(Map<String, String> p, Tables t) {
        Map<String, String> u = t.first("users", "userAccount", p.get("userAccount"), "userPwd", p.get("userPwd"));
        return u == null ? null : t.first("companies", "companyCode", u.get("companyCode"));
    }

    /**
     * A new unit. For a caller whose level is set and not 私营企业 the fire chief's phone becomes its app account with
     * password 123456; for any other caller it becomes the caller's company's own unit, for a caller with no company
     * that of a new company.
     */
    static String insertUserBaseInfo(Map<String, String> p, Tables t) {
        Map<String, String> in = StubServer.obj(p.get("json"));
        Map<String, String> u = t.first("users", "userAccount", p.get("userAccount"));
        Map<String, String> c = u == null ? null : t.first("companies", "companyCode", u.get("companyCode"));
        boolean account = c != null && !empty(c.get("companyTypeLevel")) && !"私营企业".equals(c.get("companyTypeLevel"));
        if (u == null || empty(in.get("ShortName")) || account && (empty(in.get("ChiefTel"))
                || t.first("users", "userAccount", in.get("ChiefTel")) != null)) return "false";
        Map<String, String> b = new LinkedHashMap<>();
        for (String k : BASE) b.put(k, in.getOrDefault(k, ""));
        int id = 0;
        for (Map<String, String> r : t.rows("set_baseinfo")) if (r.get("userautoid").matches("\\d+")) id = Math.max(id, Integer.parseInt(r.get("userautoid")));
        b.put("userautoid", String.valueOf(id + 1));
        t.rows("set_baseinfo").add(b);
        if (c == null) {
            // A caller with no company gets one, named as LoginBiz names a company-less user's, whose own unit is this one.
            int n = t.rows("companies").size();
            String code;
            do code = String.format("C%03d", ++n); while (t.first("companies", "companyCode", code) != null);
            c = row("companyCode", code, "companyFName", empty(b.get("FullName")) ? b.get("ShortName") : b.get("FullName"), "companySName", b.get("ShortName"),
                    "companyAddress", b.get("Address"), "companyType", "私营企业", "companyTypeName", "九小场所", "companyTypeLevel", "私营企业", "location", b.get("location"));
            t.rows("companies").add(c);
            u.put("companyCode", code);
        }
        if (account) t.rows("users").add(row("userAccount", in.get("ChiefTel"), "userPwd", "123456", "userName", in.get("FireChief"), "userMobile", in.get("ChiefTel")));
        else c.put("userautoid", b.get("userautoid"));
        return "true";
    }

    /** By the caller's level and the filters: one unit with its pictures and monitors, its own unit, streets, or units. */
    static String unitBaseInfo(Map<String, String> p, Tables t) {
        Map<String, String> c = company(p, t);
        if (c == null) return "";
        List<Object> l = new ArrayList<>();
        String id = "私营企业".equals(c.get("companyTypeLevel")) ? c.get("userautoid") : nn(p.get("userautoid"));
        if (!id.isEmpty()) {
            Map<String, String> b = t.first("set_baseinfo", "userautoid", id);
            if (b != null) {
                Map<String, Object> r = new LinkedHashMap<>(b);
                r.put("plist", t.find("set_unitpics", "userautoid", id));
                r.put("mlist", t.find("set_monitors", "userautoid", id));
                l.add(r);
            }
        } else if (empty(p.get("street")) && empty(p.get("keyword")) && !"大队".equals(c.get("companyTypeLevel"))) {
            Set<String> streets = new LinkedHashSet<>();
            for (Map<String, String> b : t.find("set_baseinfo", "location", c.get("location"))) streets.add(b.get("userStreet"));
            for (String st : streets) l.add(row("name", st));
        } else {
            for (Map<String, String> b : t.find("set_baseinfo", "location", c.get("location")))
                if ((empty(p.get("street")) || p.get("street").equals(b.get("userStreet"))) && b.get("ShortName").contains(nn(p.get("keyword"))))
                    l.add("大队".equals(c.get("companyTypeLevel")) ? b
                            : row("shortname", b.get("ShortName"), "address", b.get("Address"), "userautoid", b.get("userautoid")));
        }
        return l.isEmpty() ? "empty" : StubServer.json(l);
    }

    /** A unit's contacts, or with no unit the units of the caller's area. */
    static String contacts(Map<String, String> p, Tables t) {
        Map<String, String> c = company(p, t);
        if (c == null) return "";
        List<Map<String, String>> l = new ArrayList<>();
        if (!empty(p.get("userautoid"))) l.addAll(t.find("set_contacts", "userautoid", p.get("userautoid")));
        else for (Map<String, String> b : t.find("set_baseinfo", "location", c.get("location")))
            l.add(row("userautoid", b.get("userautoid"), "shortname", b.get("ShortName"), "address", b.get("Address")));
        List<Object> out = new ArrayList<>();
        for (Map<String, String> r : l) out.add(r.containsKey("enable_tel") ? typed(r) : r);
        return out.isEmpty() ? "empty" : StubServer.json(out);
    }

    /** A contact row with its two flags as numbers, the form the app's Contacts reads. */
    private static Map<String, Object> typed(Map<String, String> r) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        m.put("enable_tel", Integer.parseInt(r.get("enable_tel")));
        m.put("enable_msg", Integer.parseInt(r.get("enable_msg")));
        return m;
    }

    /** add (a phone already listed gives "exist"), update or delete one contact; the reply is the contact. */
    static String operateContacts(Map<String, String> p, Tables t) {
        Map<String, String> in = StubServer.obj(p.get("json"));
        Map<String, String> old = t.first("set_contacts", "id", in.get("id"));
        switch (nn(p.get("operate"))) {
            case "add":
                if (t.first("set_contacts", "contacts_tel", in.get("contacts_tel")) != null) return "exist";
                Map<String, String> r = row("id", "c" + (t.rows("set_contacts").size() + 1) + "-" + in.get("contacts_tel"), "userautoid", in.get("userautoid"),
                        "contacts_name", in.get("contacts_name"), "contacts_tel", in.get("contacts_tel"), "enable_tel", in.get("enable_tel"), "enable_msg", in.get("enable_msg"));
                t.rows("set_contacts").add(r);
                return StubServer.json(typed(r));
            case "update":
                if (old == null) return "false";
                Map<String, String> same = t.first("set_contacts", "contacts_tel", in.get("contacts_tel"));
                if (same != null && same != old) return "exist";
                for (String k : new String[]{"contacts_name", "contacts_tel", "enable_tel", "enable_msg"}) old.put(k, in.get(k));
                return StubServer.json(typed(old));
            case "delete":
                if (old == null) return "false";
                t.rows("set_contacts").remove(old);
                t.rows("set_monitorcontacts").removeAll(t.find("set_monitorcontacts", "contacts_id", old.get("id")));
                return StubServer.json(typed(old));
            default:
                return "false";
        }
    }

    /** Links a monitor to a contact or unlinks it; all = "true" does so for every monitor of that monitor's unit. */
    static String operateMonitorContacts(Map<String, String> p, Tables t) {
        Map<String, String> in = StubServer.obj(p.get("json"));
        Map<String, String> m = t.first("set_monitors", "monitorid", in.get("monitorid"));
        String cid = in.get("contacts_id");
        if (m == null || empty(cid) || t.first("set_contacts", "id", cid) == null) return "false";
        List<Map<String, String>> ms = "true".equals(p.get("all")) ? t.find("set_monitors", "userautoid", m.get("userautoid")) : java.util.Collections.singletonList(m);
        for (Map<String, String> x : ms) {
            t.rows("set_monitorcontacts").removeAll(t.find("set_monitorcontacts", "monitorid", x.get("monitorid"), "contacts_id", cid));
            if ("add".equals(p.get("operate"))) t.rows("set_monitorcontacts").add(row("monitorid", x.get("monitorid"), "contacts_id", cid));
        }
        return "true";
    }

    /** Records a unit's check and yearly payment; the fee row counts as paid once a record with a payment picture arrives. */
    static String operatePayment(Map<String, String> p, Tables t) {
        Map<String, String> fee = t.first("set_payments", "payment_maintenance_id", p.get("id"));
        Map<String, String> rec = StubServer.obj(p.get("payment_maintenance_record_json"));
        Map<String, String> det = StubServer.obj(p.get("dev_detection_json"));
        if (fee == null || "1".equals(fee.get("is_payment")) || t.first("set_images", "id", rec.get("payment_attachment_id")) == null) return "false";
        rec.put("payment_maintenance_id", p.get("id"));
        t.rows("set_paymentrecords").add(rec);
        t.rows("set_detections").add(det);
        for (String k : new String[]{"install_date", "build_num", "floor_num", "room_num", "electric_location"}) fee.put(k, rec.getOrDefault(k, ""));
        fee.put("is_payment", "1");
        return "true";
    }
}
