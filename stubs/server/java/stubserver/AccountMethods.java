// Stand-in server's account web methods: login, registration, company link, push token, versions, error reports.
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves account requests from the shared Tables. Each handler takes the request's parameters and
 * the tables, reads or changes rows, and returns the reply text. A reply is an XML record list
 * under HEAD, JSON from StubServer.json, or a bare word such as "empty", "true", "false" or
 * "success". Rows are changed in place, so register, updateCompamyCode and User_Ts alter what
 * later calls see.
 */
final class AccountMethods {
    /** The head of every XML reply; alone it means "no such account". */
    private static final String HEAD = "<?xml version=\"1.0\" encoding=\"GB2312\"?>";

    static void register(StubServer s) {
        s.add("getCustomerInfoWeb", AccountMethods::customerInfo);
        s.add("checkUser", AccountMethods::checkUser);
        s.add("getVersionByNew", AccountMethods::versions);
        s.add("register", AccountMethods::register);
        // getUserInfo tries the given userAccount as an account first and then as a mobile number,
        // so a phone login finds the same row.
        s.add("getUserInfo", (p, t) -> {
            Map<String, String> u = t.first("users", "userAccount", p.get("userAccount"));
            if (u == null) u = t.first("users", "userMobile", p.get("userAccount"));
            return u == null ? "empty" : StubServer.json(u);
        });
        s.add("getCompanyInfo", (p, t) -> {
            // A missing companyName becomes "", which String.contains finds in every name, so
            // every company is listed.
            String q = p.get("companyName") == null ? "" : p.get("companyName");
            List<Map<String, String>> l = new ArrayList<>();
            for (Map<String, String> c : t.rows("companies"))
                if (c.getOrDefault("companySName", "").contains(q) || c.getOrDefault("companyFName", "").contains(q)) l.add(c);
            return l.isEmpty() ? "empty" : StubServer.json(l);
        });
        s.add("updateCompamyCode", (p, t) -> {
            Map<String, String> u = t.first("users", "userAccount", p.get("userAccount"));
            // Both the account and the target company must exist. The user row is then edited in
            // place, so later checkUser calls merge the new company.
            if (u == null || t.first("companies", "companyCode", p.get("companyCode")) == null) return "false";
            u.put("companyCode", p.get("companyCode"));
            return "true";
        });
        s.add("User_Ts", (p, t) -> {
            if (t.first("users", "userAccount", p.get("userAccount")) == null) return "false";
            // Earlier rows for the same device token are dropped before the request is stored, so
            // a token keeps only its latest account.
            t.rows("tokens").removeAll(t.find("tokens", "device_tokens", p.get("device_tokens")));
            t.rows("tokens").add(p);
            return "success";
        });
        s.add("insertException", (p, t) -> {
            // The whole parameter map is stored as one exceptions row.
            t.rows("exceptions").add(p);
            return "true";
        });
    }

    private static Map<String, String> user(Map<String, String> p, Tables t) {
        // A row must match both the account and the password; otherwise the result is null.
        return t.first("users", "userAccount", p.get("userAccount"), "userPwd", p.get("userPwd"));
    }

    /** The web-service record for a known account and password: which server to use next. */
    static String customerInfo(Map<String, String> p, Tables t) {
        if (user(p, t) == null) return HEAD;
        StringBuilder b = new StringBuilder(HEAD).append("<NewDataSet>");
        // Every customerinfo row is returned, whichever user asked.
        for (Map<String, String> r : t.rows("customerinfo")) b.append(StubServer.rec("customerinfo", r));
        return b.append("</NewDataSet>").toString();
    }

    /** The login check: the user and company record after the marker 验证通过, else why not. */
    static String checkUser(Map<String, String> p, Tables t) {
        Map<String, String> u = user(p, t);
        if (u == null) return "用户名或密码错误";
        // Wrong credentials are reported before the upgrade notice, and both come before the
        // expiry check.
        if (Boolean.parseBoolean(t.setting("upgrading"))) return "系统正在升级,请稍后登录";
        // An effective date that is missing or unreadable counts as past.
        Matcher d = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})").matcher(u.getOrDefault("userEffDate", ""));
        // For example, "2030/1/5" and "2030-01-05 00:00:00" both give 2030-01-05. A date equal to
        // today still passes, because only isBefore rejects. An impossible date such as 2030-13-01
        // throws from LocalDate.of.
        if (!d.find() || LocalDate.of(Integer.parseInt(d.group(1)), Integer.parseInt(d.group(2)),
                Integer.parseInt(d.group(3))).isBefore(LocalDate.now())) return "账户已过期";
        // This is a copy, so merging the company's columns leaves the stored user unchanged.
        // Company values replace user columns that have the same name.
        Map<String, String> r = new LinkedHashMap<>(u);
        Map<String, String> c = t.first("companies", "companyCode", u.get("companyCode"));
        if (c != null) r.putAll(c);
        return HEAD + "<NewDataSet><checkinfo>验证通过</checkinfo>" + StubServer.rec("userinfo", r) + "</NewDataSet>";
    }

    /** All versions, the latest (by updateDateTime) first. */
    static String versions(Map<String, String> p, Tables t) {
        List<Map<String, String>> l = new ArrayList<>(t.rows("versions"));
        // Descending string comparison orders by time only when every updateDateTime has the same
        // zero-padded format. A row without one compares as "" and sorts last.
        l.sort((a, b) -> b.getOrDefault("updateDateTime", "").compareTo(a.getOrDefault("updateDateTime", "")));
        StringBuilder b = new StringBuilder(HEAD).append("<NewDataSet>");
        for (Map<String, String> r : l) b.append(StubServer.rec("versioncontrol", r));
        return b.append("</NewDataSet>").toString();
    }

    /** A new account from the app's JSON over the defaults in table "newuser"; "false" if the account is taken. */
    static String register(Map<String, String> p, Tables t) {
        Map<String, String> in = StubServer.obj(p.get("json"));
        String acc = in.getOrDefault("userAccount", "");
        // An empty account is refused the same way as a taken one, and nothing is stored.
        if (acc.isEmpty() || t.first("users", "userAccount", acc) != null) return "false";
        Map<String, String> u = new LinkedHashMap<>();
        // Defaults are applied in table order, so later newuser rows override earlier ones. The
        // app's own fields then override them all.
        for (Map<String, String> d : t.rows("newuser")) u.putAll(d);
        u.putAll(in);
        // The new userCode is one past the largest all-digit userCode, or 1 when there is none.
        // For example, codes "7", "x" and "12" give 13.
        int code = 0;
        for (Map<String, String> r : t.rows("users"))
            if (r.getOrDefault("userCode", "").matches("\\d+")) code = Math.max(code, Integer.parseInt(r.get("userCode")));
        u.put("userCode", String.valueOf(code + 1));
        u.put("userRegDateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        t.rows("users").add(u);
        // Only the account and password are echoed back. userPwd comes from the defaults if the
        // app sent none.
        Map<String, String> r = new LinkedHashMap<>();
        r.put("userAccount", acc);
        r.put("userPwd", u.get("userPwd"));
        return StubServer.json(r);
    }
}
