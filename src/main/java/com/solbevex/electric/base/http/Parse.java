package com.solbevex.electric.base.http;

/**
 * Reads the text of an ASMX HTTP-GET reply: the XML declaration and the string element around
 * the text are dropped and the XML entities decoded.
 */
public class Parse {
    public static String parseJson(String body) {
        if (body == null) {
            return "";
        }
        int start = body.indexOf("<string");
        if (start < 0) {
            return body;
        }
        int open = body.indexOf('>', start);
        if (body.charAt(open - 1) == '/') {
            return "";
        }
        int end = body.lastIndexOf("</string>");
        String text = body.substring(open + 1, end < open ? body.length() : end);
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&#xD;", "\r").replace("&amp;", "&");
    }
}
