// Stand-in for ksoap2-android (not served here): POSTs a SOAP 1.1 envelope to a URL and parses the reply into it.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {
    /** Set by callers; this stand-in keeps no request/response dumps. */
    public boolean debug;
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    protected ServiceConnection getServiceConnection(String url) throws Exception {
        return new ServiceConnectionSE(url);
    }

    /** Sends envelope.bodyOut as the call soapAction; sets envelope.bodyIn, or throws SoapFault for a fault reply. */
    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        byte[] request = envelope.write().getBytes("UTF-8");
        ServiceConnection conn;
        try {
            conn = getServiceConnection(url);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        try {
            conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            try (OutputStream out = conn.openOutputStream()) {
                out.write(request);
            }
            IOException failed = null;
            InputStream in;
            try {
                in = conn.openInputStream();
            } catch (IOException e) {
                failed = e;
                in = conn.getErrorStream();
                if (in == null) {
                    throw e;
                }
            }
            try (InputStream reply = in) {
                envelope.parse(reply);
            } catch (XmlPullParserException e) {
                if (failed == null) {
                    throw e;
                }
            }
            if (failed != null) {
                throw failed;
            }
        } finally {
            conn.disconnect();
        }
    }
}
