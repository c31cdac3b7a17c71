/*
 * Feeds fixed XML strings straight to the parsers under Robolectric and checks the mapped fields.
 * It covers userinfo into Cfs119Class, customerinfo into WebInfo, versioncontrol records into
 * updateSoftwareClass, and Parse.parseJson unwrapping the string element of a web-service reply.
 */
package com.solbevex.electric.base.http.analyse;

import com.solbevex.electric.base.http.Parse;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.entity.WebInfo;
import com.solbevex.electric.login.entity.updateSoftwareClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AnalyseXmlTest {

    @Test
    public void readsUserinfoIntoCfs119Class() throws Exception {
        // Loose text sits inside root before userinfo. The empty userName element is expected to
        // map to "" rather than null.
        Cfs119Class c = new analyseXml().read_usercomInfo_XML("<root>验证通过<userinfo><userAccount>zhang</userAccount>"
                + "<userName></userName><companyTypeName>九小场所</companyTypeName><userautoid>7</userautoid></userinfo></root>");
        assertEquals("zhang", c.getUi_userAccount());
        assertEquals("", c.getUi_userName());
        assertEquals("九小场所", c.getCi_companyTypeName());
        assertEquals("7", c.getUserautoid());
    }

    @Test
    public void readsCustomerinfoIntoWebInfo() throws Exception {
        List<WebInfo> list = new analyseXml().read_WebInfo_XML("<?xml version=\"1.0\"?><list><customerinfo>"
                + "<webservice_ip_port>127.0.0.1:9</webservice_ip_port><tomcat_ip>h</tomcat_ip><tomcat_port>5222</tomcat_port>"
                + "</customerinfo></list>");
        assertEquals(1, list.size());
        assertEquals("127.0.0.1:9", list.get(0).getWebservice_ip_port());
        assertEquals("5222", list.get(0).getTomcat_port());
    }

    @Test
    public void readsVersioncontrolRecords() throws Exception {
        List<updateSoftwareClass> list = new analyseCommonXml().read_GetVersionByNew_XML("<list><versioncontrol>"
                + "<softwareName>a.apk</softwareName><softwareVersion>1.2.0</softwareVersion><downloadPath>http://h/</downloadPath>"
                + "<updateHint>fixes</updateHint></versioncontrol><versioncontrol><softwareVersion>1.1</softwareVersion></versioncontrol></list>");
        assertEquals(2, list.size());
        assertEquals("1.2.0", list.get(0).getSoftwareVersion());
        assertEquals("http://h/a.apk", list.get(0).getDownloadPath() + list.get(0).getSoftwareName());
    }

    @Test
    public void parseJsonUnwrapsAnAsmxGetReply() {
        // The escaped entities are expected to come back decoded. A self-closing string element
        // and null input must both give an empty string.
        assertEquals("[{\"a\":\"<b>&\"}]", Parse.parseJson("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"
                + "<string xmlns=\"http://cfs.electric.org/\">[{\"a\":\"&lt;b&gt;&amp;\"}]</string>"));
        assertEquals("", Parse.parseJson("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://cfs.electric.org/\" />"));
        assertEquals("", Parse.parseJson(null));
    }
}
