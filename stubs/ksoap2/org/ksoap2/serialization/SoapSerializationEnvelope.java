// Stand-in for ksoap2-android (not served here): writes the SOAP 1.1 request and parses the reply body.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Turns bodyOut into a SOAP 1.1 request string and reads a reply stream into bodyIn; the version
 * argument is ignored, where ksoap2 keeps it to pick the envelope namespaces.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET style: the method element takes its namespace as default, so its children are qualified in it. */
    public boolean dotNet;

    /** @param version only {@link SoapEnvelope#VER11} is offered */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /** The request document for {@link #bodyOut}. */
    public String write() {
        SoapObject o = (SoapObject) bodyOut;
        String tag = dotNet ? o.name : "n0:" + o.name;
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soap:Body><")
                .append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(o.namespace)).append("\">");
        for (int i = 0; i < o.names.size(); i++) {
            String n = o.names.get(i);
            Object v = o.values.get(i);
            if (v == null) {
                b.append('<').append(n).append(" xsi:nil=\"true\"/>");
            } else {
                // Values go out as plain text with no xsi:type, which ksoap2 adds unless
                // implicitTypes is set.
                b.append('<').append(n).append('>').append(escape(v.toString())).append("</").append(n).append('>');
            }
        }
        return b.append("</").append(tag).append("></soap:Body></soap:Envelope>").toString();
    }

    /** Sets {@link #bodyIn} to the first element of the reply's Body; a soap:Fault there is thrown. */
    public void parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser p = factory.newPullParser();
        p.setInput(in, null);
        int e;
        while ((e = p.next()) != XmlPullParser.START_TAG || !"Body".equals(p.getName())) {
            if (e == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("no SOAP Body in the reply");
            }
        }
        if (p.nextTag() != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("empty SOAP Body");
        }
        boolean fault = "Fault".equals(p.getName());
        Object body = read(p, p.getName());
        if (fault) {
            SoapObject f = (SoapObject) body;
            int i = f.names.indexOf("faultstring");
            throw new SoapFault(i < 0 ? f.toString() : String.valueOf(f.values.get(i)));
        }
        bodyIn = body;
    }

    private static Object read(XmlPullParser p, String name) throws IOException, XmlPullParserException {
        SoapObject o = new SoapObject(p.getNamespace(), name);
        StringBuilder text = new StringBuilder();
        for (int e; (e = p.next()) != XmlPullParser.END_TAG; ) {
            if (e == XmlPullParser.START_TAG) {
                o.addProperty(p.getName(), read(p, "anyType"));
            } else if (e == XmlPullParser.TEXT) {
                text.append(p.getText());
            } else if (e == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("reply ends inside <" + name + ">");
            }
        }
        // Text-only elements come back as String, where ksoap2 gives SoapPrimitive.
        return o.names.isEmpty() && text.length() > 0 ? text.toString() : o;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
