/*
 * Serializable data holder for one node: identity (monitorid, node_id), names, a system type and
 * its code, alarm and fault counts, a picture name with x and y marks, and a current value, state,
 * unit and bounds. Every field is a String, including counts, coordinates and bounds, so any
 * arithmetic or comparison needs the caller to parse them first. Each getter returns its field as
 * is and each setter overwrites it; there is no constructor logic, validation or default value.
 */
package com.solbevex.electric.main.node.entity;

import java.io.Serializable;

public class Node implements Serializable{
	
	private String monitorid;
	private String node_id;
	private String node_name;
	private String sys_type;
	private String shortname;
	private String sys_type_code;
	/**
	 * Counts are kept as text; empty or non-numeric values pass through unchanged.
	 */
	private String alarm_num;
	private String fault_num;
	private String node_info;
	private String pic_name;
	/**
	 * The marks are strings too; nothing here checks their range or format.
	 */
	private String mark_x;
	private String mark_y;
	/**
	 * curState and currentState are two independent fields; setting one does not update the other.
	 */
	private String curState;
	private String currentValue;
	private String currentState;
	private String unit;
	/**
	 * The bounds are not compared with each other or with currentValue anywhere in this class.
	 */
	private String upperBound;
	private String lowerBound;

	public String getCategoryName() {
		return CategoryName;
	}

	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}

	/**
	 * Declared after its accessors, but its position has no effect; it is an ordinary field.
	 */
	private String CategoryName;

	public String getNode_name() {
		return node_name;
	}

	public void setNode_name(String node_name) {
		this.node_name = node_name;
	}

	public String getShortname() {
		return shortname;
	}

	public void setShortname(String shortname) {
		this.shortname = shortname;
	}

	public String getSys_type_code() {
		return sys_type_code;
	}

	public void setSys_type_code(String sys_type_code) {
		this.sys_type_code = sys_type_code;
	}

	public String getMonitorid() {
		return monitorid;
	}

	public void setMonitorid(String monitorid) {
		this.monitorid = monitorid;
	}

	public String getAlarm_num() {
		return alarm_num;
	}

	public void setAlarm_num(String alarm_num) {
		this.alarm_num = alarm_num;
	}

	public String getFault_num() {
		return fault_num;
	}

	public void setFault_num(String fault_num) {
		this.fault_num = fault_num;
	}

	public String getNode_id() {
		return node_id;
	}
	public void setNode_id(String node_id) {
		this.node_id = node_id;
	}
	public String getNode_info() {
		return node_info;
	}
	public void setNode_info(String node_info) {
		this.node_info = node_info;
	}
	public String getSys_type() {
		return sys_type;
	}
	public void setSys_type(String sys_type) {
		this.sys_type = sys_type;
	}
	public String getPic_name() {
		return pic_name;
	}
	public void setPic_name(String pic_name) {
		this.pic_name = pic_name;
	}
	public String getMark_x() {
		return mark_x;
	}
	public void setMark_x(String mark_x) {
		this.mark_x = mark_x;
	}
	public String getMark_y() {
		return mark_y;
	}
	public void setMark_y(String mark_y) {
		this.mark_y = mark_y;
	}

	public String getCurState() {
		return curState;
	}

	public void setCurState(String curState) {
		this.curState = curState;
	}

	public String getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(String currentValue) {
		this.currentValue = currentValue;
	}

	public String getCurrentState() {
		return currentState;
	}

	public void setCurrentState(String currentState) {
		this.currentState = currentState;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getLowerBound() {
		return lowerBound;
	}

	public void setLowerBound(String lowerBound) {
		this.lowerBound = lowerBound;
	}

	public String getUpperBound() {
		return upperBound;
	}

	public void setUpperBound(String upperBound) {
		this.upperBound = upperBound;
	}
}
