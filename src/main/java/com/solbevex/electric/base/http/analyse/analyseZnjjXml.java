/*
 * Turns an XML string of cfsfatdaily records into a list of MoniliangClass objects with an Android
 * pull parser. Each cfsfatdaily element opens a new object, and its MonitorID, ChannelID, rq and
 * val children fill it through CommonUtil.ReturnNull. The closing tag appends the object, so the
 * list follows document order.
 */
package com.solbevex.electric.base.http.analyse;

import android.util.Xml;

import com.solbevex.electric.base.util.CommonUtil;
import com.solbevex.electric.main.node.entity.MoniliangClass;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class analyseZnjjXml {

    /**
     * 读取并解析cfsfatdaily节点的数据
     *
     * @param xml 以XML字符串新建一个字节数组输入流
     * @return 返回解析后的集合
     * @throws IOException
     * @throws XmlPullParserException
     */
    public List<MoniliangClass> read_CFS_MML(String xml) throws IOException, XmlPullParserException {

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(xml.getBytes("UTF-8")), "UTF-8");
        List<MoniliangClass> infos = null;
        int eventType = parser.getEventType();
        MoniliangClass info = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:// 文档开始事件,可以进行数据初始化处理
                    // The list is created on the parser's initial START_DOCUMENT event, so input
                    // without any cfsfatdaily gives an empty list.
                    infos = new ArrayList<MoniliangClass>();
                    break;
                case XmlPullParser.START_TAG:// 开始元素事件
                    if (parser.getName().equals("cfsfatdaily")) {
                        info = new MoniliangClass();
                    } else if (parser.getName().equals("MonitorID")) {
                        // Moves onto the element's text before reading it. For <val>12.5</val>,
                        // the value read is the text 12.5 as a string, not a number. An empty
                        // <val/> lands on END_TAG and yields "null" from the concatenation.
                        eventType = parser.next();
                        info.setMonitorID((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("ChannelID")) {
                        eventType = parser.next();
                        info.setChannelID((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("rq")) {
                        eventType = parser.next();
                        info.setRq((CommonUtil.ReturnNull("" + parser.getText())));
                    } else if (parser.getName().equals("val")) {
                        eventType = parser.next();
                        info.setVal((CommonUtil.ReturnNull("" + parser.getText())));
                    }

                    break;
                case XmlPullParser.END_TAG:// 结束元素事件
                    if (parser.getName().equals("cfsfatdaily")) {
                        // Only the record end tag adds to the list; the end tags of the four
                        // fields fall through.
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
