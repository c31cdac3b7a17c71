/*
 * Parses an XML string of software version records into a list of updateSoftwareClass objects with
 * an Android pull parser. Each versioncontrol element starts a new object, and the recognised
 * child elements fill its fields through CommonUtil.ReturnNull. The closing versioncontrol tag
 * appends the object to the list. Unrecognised elements and whitespace text are passed over.
 */
package com.solbevex.electric.base.http.analyse;

import android.util.Xml;

import com.solbevex.electric.base.util.CommonUtil;
import com.solbevex.electric.login.entity.updateSoftwareClass;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class analyseCommonXml {

    public List<updateSoftwareClass> read_GetVersionByNew_XML(String xml)
            throws IOException, XmlPullParserException {

        XmlPullParser parser = Xml.newPullParser();
        // Encoding the string as UTF-8 bytes and declaring UTF-8 to the parser keeps non-ASCII
        // text from being read with the platform's default charset.
        parser.setInput(new ByteArrayInputStream(xml.getBytes("UTF-8")), "UTF-8");
        List<updateSoftwareClass> infos = null;
        // A freshly set parser reports START_DOCUMENT first, so the list is created before any
        // element is seen, and a document without records yields an empty list.
        int eventType = parser.getEventType();
        updateSoftwareClass info = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:// 文档开始事件,可以进行数据初始化处理
                    infos = new ArrayList<updateSoftwareClass>();
                    break;
                case XmlPullParser.START_TAG:// 开始元素事件
                    if (parser.getName().equals("versioncontrol")) {
                        info = new updateSoftwareClass();
                    } else if (parser.getName().equals("idx")) {
                        // Steps onto the element's text, and the outer loop's next() then moves to
                        // the element's end tag. For an empty element such as <idx/>, this call
                        // lands on END_TAG and getText() returns null, so the concatenation passes
                        // the string "null". The outer next() then moves past that end tag unseen,
                        // which is harmless because only the versioncontrol end tag is acted on.
                        eventType = parser.next();
                        info.setIdx(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("softwareName")) {
                        eventType = parser.next();
                        info.setSoftwareName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("cacheName")) {
                        eventType = parser.next();
                        info.setCacheName(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("softwareVersion")) {
                        eventType = parser.next();
                        info.setSoftwareVersion(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("downloadPath")) {
                        eventType = parser.next();
                        info.setDownloadPath(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("updateHint")) {
                        eventType = parser.next();
                        info.setUpdateHint(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("updateNote")) {
                        eventType = parser.next();
                        info.setUpdateNote(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("softwareNote")) {
                        eventType = parser.next();
                        info.setSoftwareNote(CommonUtil.ReturnNull("" + parser.getText()));
                    } else if (parser.getName().equals("updateDateTime")) {
                        eventType = parser.next();
                        info.setUpdateDateTime(CommonUtil.ReturnNull("" + parser.getText()));
                    }

                    break;
                case XmlPullParser.END_TAG:// 结束元素事件
                    if (parser.getName().equals("versioncontrol")) {
                        infos.add(info);
                        info = null;
                    }
                    break;
            }
            eventType = parser.next();
        }

        return infos;
    }

}
