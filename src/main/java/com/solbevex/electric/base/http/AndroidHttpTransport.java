/*
 * SOAP transport for ksoap2 that supplies its own service connection, so each request made through
 * it gets a connect timeout of 3000 unless the two-argument constructor sets another.
 */
package com.solbevex.electric.base.http;

import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.ksoap2.transport.ServiceConnectionSE;

public class AndroidHttpTransport extends HttpTransportSE {

    private int timeout = 3000;

    /**
     * 构造函数
     * @param url url
     */
    public AndroidHttpTransport(String url) {
        super(url);
    }

    /**
     * 构造函数
     * @param url url
     * @param timeout timeout
     */
    public AndroidHttpTransport(String url, int timeout) {
        super(url);
        this.timeout = timeout;
    }

    @Override
    protected ServiceConnection getServiceConnection(String url) throws Exception {
        // A new connection is built for each request, and the stored timeout is applied to it
        // every time.
        final ServiceConnectionSE conn = new ServiceConnectionSE(url);
        conn.setConnectionTimeOut(timeout);
        return conn;
    }
}
