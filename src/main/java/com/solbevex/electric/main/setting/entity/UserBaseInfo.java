/*
 * Serializable holder for a user's base profile. It covers identity and names, address and street,
 * center, area figures, coordinates, fire-proofing level, legal person and fire chief contacts,
 * and up to five named phone numbers. It also carries lists of pictures and of MonitorInfo
 * entries. All scalar values are Strings, counts and coordinates included, and the five phone
 * slots are fixed field pairs rather than a list.
 */
package com.solbevex.electric.main.setting.entity;

import java.io.Serializable;
import java.util.List;

public class UserBaseInfo implements Serializable {
	/**
	 * Every field starts as null and stays null until its setter is called; no defaults are filled
	 * in.
	 */
	private String userautoid;
	private String deviceCount;//设备总数
	/**
	 * The area figures are stored as text and are not parsed or checked here.
	 */
	private String area;//用户用地面积平方米
	private String build_area;//建筑面积
	/**
	 * Location and the separate jd and wd fields both describe position, and nothing in this class
	 * keeps them consistent.
	 */
	private String location;//坐标
	/**
	 * Each TelNameN goes with the TelN of the same number to make one of five fixed contact slots,
	 * and unused slots stay null.
	 */
	private String TelName1;//电话1
	private String Tel1; //联系号码1
	private String TelName2;//电话2
	private String Tel2; //联系号码2
	private String TelName3;//电话3
	private String Tel3; //联系号码3
	private String TelName4;//电话4
	private String Tel4; //联系号码4
	private String TelName5;//电话5
	private String Tel5; //联系号码5
	private String jd; //经度
	private String wd; //纬度
	/**
	 * Several fields start with a capital letter, and their setters assign them without this,
	 * because the parameter names differ in case.
	 */
	private String FullName; //用户全称
	private String ShortName; //用户简称 
	private String Address; //用户地址
	private String CenterName; //所属中心
	private String userStreet; //街道
	private String FireProofingLevel; //防火等级
	private String LegalPerson; //法人
	private String LegalPersonTel; //法人电话
	private String FireChief; //消防责任人
	private String ChiefTel; //消防责任人电话
	/**
	 * Both lists are stored and returned by reference with no copying, so a caller that changes a
	 * returned list changes this object's state.
	 */
	private List<G_Pic> plist ;
	private List<MonitorInfo> mlist ;

	/**
	 * Returns null if setPlist has never been called, so callers need a null check before
	 * iterating.
	 */
	public List<G_Pic> getPlist() {
		return plist;
	}

	public void setPlist(List<G_Pic> plist) {
		this.plist = plist;
	}

	/**
	 * Returns null until setMlist has been called; its entries are MonitorInfo objects.
	 */
	public List<MonitorInfo> getMlist() {
		return mlist;
	}

	public void setMlist(List<MonitorInfo> mlist) {
		this.mlist = mlist;
	}

	public String getUserautoid() {
		return userautoid;
	}

	public void setUserautoid(String userautoid) {
		this.userautoid = userautoid;
	}

	/**
	 * The device count is text, so an empty or non-numeric value passes through unchecked.
	 */
	public String getDeviceCount() {
		return deviceCount;
	}

	public void setDeviceCount(String deviceCount) {
		this.deviceCount = deviceCount;
	}

	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getBuild_area() {
		return build_area;
	}
	public void setBuild_area(String build_area) {
		this.build_area = build_area;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	/**
	 * Accessors for the phone slots are not in field order; TelName1's pair appears after
	 * TelName5's.
	 */
	public String getTelName2() {
		return TelName2;
	}
	public void setTelName2(String telName2) {
		// The parameter name differs from the field only in its first letter's case, so plain
		// assignment reaches the field without this.
		TelName2 = telName2;
	}
	public String getTelName3() {
		return TelName3;
	}
	public void setTelName3(String telName3) {
		TelName3 = telName3;
	}
	public String getTelName4() {
		return TelName4;
	}
	public void setTelName4(String telName4) {
		TelName4 = telName4;
	}
	public String getTelName5() {
		return TelName5;
	}
	public void setTelName5(String telName5) {
		TelName5 = telName5;
	}
	public String getTelName1() {
		return TelName1;
	}
	public void setTelName1(String telName1) {
		TelName1 = telName1;
	}
	/**
	 * The jd and wd values are kept as text, so callers must parse them before doing any numeric
	 * use.
	 */
	public String getJd() {
		return jd;
	}
	public void setJd(String jd) {
		this.jd = jd;
	}
	public String getWd() {
		return wd;
	}
	public void setWd(String wd) {
		this.wd = wd;
	}
	public String getFullName() {
		return FullName;
	}
	public void setFullName(String fullName) {
		FullName = fullName;
	}
	public String getShortName() {
		return ShortName;
	}
	public void setShortName(String shortName) {
		ShortName = shortName;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getCenterName() {
		return CenterName;
	}
	public void setCenterName(String centerName) {
		CenterName = centerName;
	}
	public String getUserStreet() {
		return userStreet;
	}
	public void setUserStreet(String userStreet) {
		this.userStreet = userStreet;
	}
	/**
	 * The fire-proofing level is held as free text with no set of allowed values enforced.
	 */
	public String getFireProofingLevel() {
		return FireProofingLevel;
	}
	public void setFireProofingLevel(String fireProofingLevel) {
		FireProofingLevel = fireProofingLevel;
	}
	public String getLegalPerson() {
		return LegalPerson;
	}
	public void setLegalPerson(String legalPerson) {
		LegalPerson = legalPerson;
	}
	public String getLegalPersonTel() {
		return LegalPersonTel;
	}
	public void setLegalPersonTel(String legalPersonTel) {
		LegalPersonTel = legalPersonTel;
	}
	public String getFireChief() {
		return FireChief;
	}
	public void setFireChief(String fireChief) {
		FireChief = fireChief;
	}
	public String getChiefTel() {
		return ChiefTel;
	}
	public void setChiefTel(String chiefTel) {
		ChiefTel = chiefTel;
	}
	/**
	 * The phone numbers are stored as given, with no format or length checks.
	 */
	public String getTel1() {
		return Tel1;
	}
	public void setTel1(String tel1) {
		Tel1 = tel1;
	}
	public String getTel2() {
		return Tel2;
	}
	public void setTel2(String tel2) {
		Tel2 = tel2;
	}
	public String getTel3() {
		return Tel3;
	}
	public void setTel3(String tel3) {
		Tel3 = tel3;
	}
	public String getTel4() {
		return Tel4;
	}
	public void setTel4(String tel4) {
		Tel4 = tel4;
	}
	public String getTel5() {
		return Tel5;
	}
	public void setTel5(String tel5) {
		Tel5 = tel5;
	}
	
}
