// Stand-in for ksoap2-android (not served here): the SOAP version constant and the request/response bodies.
package org.ksoap2;

public class SoapEnvelope {
    /** SOAP 1.1, the only version this stand-in writes. */
    public static final int VER11 = 110;
    public Object bodyIn;
    public Object bodyOut;
}
