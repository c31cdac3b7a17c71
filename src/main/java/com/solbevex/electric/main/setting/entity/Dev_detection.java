/*
 * Plain data holder for one device detection record. It stores the record id, the owning user id,
 * the operator, the time, the result, a report flag and a report attachment id. Every field is a
 * String, the time and the report flag included, so no format or type is enforced on any of them.
 */
package com.solbevex.electric.main.setting.entity;

import java.io.Serializable;

/**
 * There is no custom logic and no validation; each setter stores exactly what it is given, null
 * included.
 */
public class Dev_detection implements Serializable {

    private String dev_detection_id;
    private String userautoid;
    private String detection_operator;
    /**
     * The detection time is kept as raw text and is never parsed or checked here.
     */
    private String detection_time;
    private String detection_result;
    /**
     * The report flag is text rather than a boolean, so callers have to compare it as a string.
     */
    private String is_report;
    /**
     * Holds only an attachment id, not the report content itself.
     */
    private String report_attachment_id;

    public String getDev_detection_id() {
        return dev_detection_id;
    }

    public void setDev_detection_id(String dev_detection_id) {
        this.dev_detection_id = dev_detection_id;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getDetection_operator() {
        return detection_operator;
    }

    public void setDetection_operator(String detection_operator) {
        this.detection_operator = detection_operator;
    }

    public String getDetection_time() {
        return detection_time;
    }

    public void setDetection_time(String detection_time) {
        this.detection_time = detection_time;
    }

    public String getDetection_result() {
        return detection_result;
    }

    public void setDetection_result(String detection_result) {
        this.detection_result = detection_result;
    }

    public String getIs_report() {
        return is_report;
    }

    public void setIs_report(String is_report) {
        this.is_report = is_report;
    }

    public String getReport_attachment_id() {
        return report_attachment_id;
    }

    public void setReport_attachment_id(String report_attachment_id) {
        this.report_attachment_id = report_attachment_id;
    }
}
