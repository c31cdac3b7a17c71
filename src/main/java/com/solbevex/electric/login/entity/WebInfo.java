/*
 * Plain holder of seven string settings, each filled through its own setter, and only the first
 * three can be read back here. The web service value is one combined string, while the other three
 * pairs keep host and port apart. Every port is text, so any numeric use has to parse it first.
 * Fields that were never set stay null.
 */
package com.solbevex.electric.login.entity;

public class WebInfo {
    private String webservice_ip_port;
    private String tomcat_ip;
    private String tomcat_port;
    private String ServerIP;
    private String ServerProt;
    private String ThirdIP;
    private String ThirdProt;

    public String getWebservice_ip_port() {
        return webservice_ip_port;
    }

    public void setWebservice_ip_port(String webservice_ip_port) {
        this.webservice_ip_port = webservice_ip_port;
    }

    public String getTomcat_ip() {
        return tomcat_ip;
    }

    public void setTomcat_ip(String tomcat_ip) {
        this.tomcat_ip = tomcat_ip;
    }

    public String getTomcat_port() {
        return tomcat_port;
    }

    public void setTomcat_port(String tomcat_port) {
        this.tomcat_port = tomcat_port;
    }

    public void setServerIP(String ServerIP) {
        this.ServerIP = ServerIP;
    }

    public void setServerProt(String ServerProt) {
        this.ServerProt = ServerProt;
    }

    public void setThirdIP(String ThirdIP) {
        this.ThirdIP = ThirdIP;
    }

    public void setThirdProt(String ThirdProt) {
        this.ThirdProt = ThirdProt;
    }
}
