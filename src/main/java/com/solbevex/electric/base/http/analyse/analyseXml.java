/*
 * Parses XML strings into entity objects with an Android pull parser. read_WebInfo_XML collects
 * every customerinfo element into a list of WebInfo objects holding server addresses and ports.
 * read_usercomInfo_XML fills a single Cfs119Class from the user and company fields that follow a
 * userinfo element. Both walk the events in one pass: a start tag either opens the record or, for
 * a recognised field, advances one event to read its text, and each value goes through
 * CommonUtil.ReturnNull before its setter. The methods share no state, and each call builds its
 * own parser.
 */
package com.solbevex.electric.base.http.analyse;

import android.util.Xml;

import com.solbevex.electric.base.util.CommonUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.entity.WebInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class analyseXml {

    /**
     * Returns one WebInfo per customerinfo element, in document order. A record is added to the
     * list only when its closing tag arrives.
     */
    public List<WebInfo> read_WebInfo_XML(String xml)
            throws IOException, XmlPullParserException {

        XmlPullParser parser = Xml.newPullParser();
        // Encoding the string to UTF-8 bytes and naming UTF-8 as the input encoding keeps Chinese
        // or other non-ASCII text from being read with the platform's default charset.
        parser.setInput(new ByteArrayInputStream(xml.getBytes("UTF-8")), "UTF-8");
        List<WebInfo> infos = null;
        // Right after setInput the parser reports START_DOCUMENT, so the loop's first pass creates
        // the list; without that case the method would return null.
        int eventType = parser.getEventType();
        // Holds the record being built. It is non-null only between a customerinfo start tag and
        // its end tag.
        WebInfo info = null;
        // next() here yields START_TAG, TEXT and END_TAG events. Whitespace between elements
        // arrives as TEXT, which has no case in the switch and is ignored.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:// 文档开始事件,可以进行数据初始化处理
                    infos = new ArrayList<WebInfo>();
                    break;
                case XmlPullParser.START_TAG:// 开始元素事件
                    // Element names are compared case-sensitively, so ServerIP and serverip are
                    // different tags; each name here, including ServerProt and ThirdProt, must
                    // match the document's spelling exactly.
                    if (parser.getName().equals("customerinfo")) {
                        info = new WebInfo();
                    } else if (parser.getName().equals("webservice_ip_port")) {
                        // The inner next() steps from the start tag onto its text so getText()
                        // returns the value. The loop's own next() at the bottom then reaches the
                        // field's end tag, which the END_TAG case ignores. Example:
                        // <tomcat_port>8080</tomcat_port> gives START_TAG, then TEXT "8080" read
                        // here, then an END_TAG that is passed over.
                        eventType = parser.next();
                        // The empty-string prefix turns a null from getText() into the four-letter
                        // string "null". That string is what ReturnNull receives for an empty
                        // element such as <ThirdIP/>, since next() then lands on END_TAG.
                        info.setWebservice_ip_port((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("tomcat_ip")) {
                        eventType = parser.next();
                        info.setTomcat_ip((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("tomcat_port")) {
                        eventType = parser.next();
                        info.setTomcat_port((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("ServerIP")) {
                        eventType = parser.next();
                        info.setServerIP((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("ServerProt")) {
                        eventType = parser.next();
                        info.setServerProt((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("ThirdIP")) {
                        eventType = parser.next();
                        info.setThirdIP((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("ThirdProt")) {
                        eventType = parser.next();
                        info.setThirdProt((CommonUtil.ReturnNull("" + parser.getText())));
                    }

                    break;
                case XmlPullParser.END_TAG:// 结束元素事件
                    // The record is complete only here; fields read after this point belong to the
                    // next customerinfo, which creates its own object.
                    if (parser.getName().equals("customerinfo")) {
                        infos.add(info);
                        info = null;
                    }
                    break;
            }
            // This advance runs after every case, including after a field's inner next(), so each
            // field read consumes two events in one pass.
            eventType = parser.next();
        }

        // Records are in document order; for input with no customerinfo the list is empty, not
        // null.
        return infos;
    }


    /**
     * Builds one Cfs119Class from a userinfo element and the fields that follow it. There is no
     * START_DOCUMENT case, so if no userinfo element appears the result is null. If several
     * appear, each start tag replaces the object and only the last one is returned.
     */
    public Cfs119Class read_usercomInfo_XML(String xml) throws IOException, XmlPullParserException {

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(xml.getBytes("UTF-8")), "UTF-8");
        Cfs119Class infos = null;
        int eventType = parser.getEventType();
        // The loop stops at END_DOCUMENT. A malformed document makes next() throw
        // XmlPullParserException, which this method passes to its caller instead of returning a
        // partial object.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:// 开始元素事件
                    // Field elements are matched by name at any depth, so they are read as long as
                    // they follow this start tag in document order, whether or not they are its
                    // direct children.
                    if (parser.getName().equals("userinfo")) {
                        infos = new Cfs119Class();
                    } else if (parser.getName().equals("userCode")) {
                        // Same read pattern as in read_WebInfo_XML: step onto the text, read it,
                        // and let the loop's next() pass the field's end tag. A field that appears
                        // twice keeps the later value, because that setter call comes last.
                        eventType = parser.next();
                        infos.setUi_userCode((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("userAccount")) {
                        eventType = parser.next();
                        infos.setUi_userAccount((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("userName")) {
                        eventType = parser.next();
                        infos.setUi_userName((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("userPwd")) {
                        eventType = parser.next();
                        infos.setUi_userPwd((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("userZipCode")) {
                        eventType = parser.next();
                        infos.setUi_ZipCode((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("userAddress")) {
                        eventType = parser.next();
                        infos.setUi_userAddress((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("userTel")) {
                        eventType = parser.next();
                        infos.setUi_userTel((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("userMobile")) {
                        eventType = parser.next();
                        infos.setUi_userMobile((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("userFax")) {
                        eventType = parser.next();
                        infos.setUi_userFax((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("userEmail")) {
                        eventType = parser.next();
                        infos.setUi_userEmail((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("userLevel")) {
                        eventType = parser.next();
                        infos.setUi_userLevel((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("userRegDateTime")) {
                        eventType = parser.next();
                        infos.setUi_userRegDateTime((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("userEffDate")) {
                        eventType = parser.next();
                        infos.setUi_userEffDate((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("positionCode")) {
                        eventType = parser.next();
                        infos.setUi_positionCode((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("purviewCode")) {
                        eventType = parser.next();
                        infos.setUi_purviewCode((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("moduleCode")) {
                        eventType = parser.next();
                        infos.setUi_moduleCode((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("userNameQP")) {
                        eventType = parser.next();
                        infos.setUi_userNameQP((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("userNameJP")) {
                        eventType = parser.next();
                        infos.setUi_userNameJP((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companyCode")) {
                        eventType = parser.next();
                        // From companyCode on, the same pattern fills the company fields, and the
                        // chain ends with location and userautoid. An element name not in this
                        // chain, such as a mistyped tag, is ignored without error.
                        infos.setCi_companyCode((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companyFName")) {
                        eventType = parser.next();
                        infos.setCi_companyFName((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companySName")) {
                        eventType = parser.next();
                        infos.setCi_companySName((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companyFNameQP")) {
                        eventType = parser.next();
                        infos.setCi_companyFNameQP((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companyFNameJP")) {
                        eventType = parser.next();
                        infos.setCi_companyFNameJP((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companySNameQP")) {
                        eventType = parser.next();
                        infos.setCi_companySNameQP((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companySNameJP")) {
                        eventType = parser.next();
                        infos.setCi_companySNameJP((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companyTaxCode")) {
                        eventType = parser.next();
                        infos.setCi_companyTaxCode((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companyOrgCode")) {
                        eventType = parser.next();
                        infos.setCi_companyOrgCode((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companyZipCode")) {
                        eventType = parser.next();
                        infos.setCi_companyZipCode((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companyAddress")) {
                        eventType = parser.next();
                        infos.setCi_companyAddress((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companyTel")) {
                        eventType = parser.next();
                        infos.setCi_companyTel((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companyFax")) {
                        eventType = parser.next();
                        infos.setCi_companyFax((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companyLegal")) {
                        eventType = parser.next();
                        infos.setCi_companyLegal((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companyContact")) {
                        eventType = parser.next();
                        infos.setCi_companyContact((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("nation")) {
                        eventType = parser.next();
                        infos.setCi_nation((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("province")) {
                        eventType = parser.next();
                        infos.setCi_province((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("city")) {
                        eventType = parser.next();
                        infos.setCi_city((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("township")) {
                        eventType = parser.next();
                        infos.setCi_township((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("industry")) {
                        eventType = parser.next();
                        infos.setCi_industry((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("groups")) {
                        eventType = parser.next();
                        infos.setCi_groups((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("pcCode")) {
                        eventType = parser.next();
                        infos.setCi_pcCode((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("webSite")) {
                        eventType = parser.next();
                        infos.setCi_webSite((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("domain")) {
                        eventType = parser.next();
                        infos.setCi_domain((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companyType")) {
                        eventType = parser.next();
                        infos.setCi_companyType((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companyTypeName")) {
                        eventType = parser.next();
                        infos.setCi_companyTypeName((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("companyTypeLevel")) {
                        eventType = parser.next();
                        infos.setCi_companyTypeLevel((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("xxhzPara1")) {
                        eventType = parser.next();
                        // The tag xxhzPara1 maps to setSp_xxhzpara1; the tag has a capital P and
                        // the setter does not, and the match is made on the tag spelling.
                        infos.setSp_xxhzpara1((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("location")) {
                        eventType = parser.next();
                        infos.setLocation((CommonUtil.ReturnNull("" + parser.getText())));
                    }else if (parser.getName().equals("userautoid")) {
                        eventType = parser.next();
                        infos.setUserautoid((CommonUtil.ReturnNull("" + parser.getText())));
                    }
                    break;
                case XmlPullParser.END_TAG:// 结束元素事件
                    if (parser.getName().equals("userinfo")) {

                    }
                    break;
            }
            eventType = parser.next();
        }

        // The object reflects the last userinfo seen and every recognised field after it. Fields
        // not present in the XML keep whatever the Cfs119Class constructor gives them.
        return infos;
    }

}
