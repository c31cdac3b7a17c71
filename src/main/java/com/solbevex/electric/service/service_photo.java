/*
 * Sends photos, voice recordings and related records to UtilService.asmx, which has its own
 * namespace and path, separate from the inspection service. Every method puts its arguments into
 * index-paired name and value arrays for doWebService. FileSpUploadImage, FileSNUploadImage and
 * FileQZUploadImage return true only when the reply is exactly "true", while the other two return
 * the reply text. Image and audio data travel as string parameters, so the caller passes them
 * already encoded as text.
 */
package com.solbevex.electric.service;

import com.solbevex.electric.base.http.AndroidHttpTransport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class service_photo {
	/**
	 * Because this namespace differs from the other service classes, the SOAPActions here are this
	 * namespace plus names such as FileUploadImage.
	 */
	private String NAMESPACE = "http://util-service.example/";
	private String URL = "";
	
	public service_photo(String IP) {
		// Same construction as the other services, but with the path /center/UtilService.asmx; IP
		// is used verbatim as the host part.
		URL = "http://"+IP+"/center/UtilService.asmx";
	}
	
	/**
	 * 根据登录用户上传点检或巡检信息
	 * @param idx
	 * @param userid
	 * @param photoname
	 * @param photoinfo
	 * @param companyCode
	 * @param companySName
	 * @param photourl
	 * @param photodate
	 * @param images
	 * @return
	 */
	public boolean FileSpUploadImage(String idx,String userid,String photoname, String photoinfo,String companyCode,
			String companySName, String photourl, String photodate, String images){
		String methodName = "FileSpUploadImage";
			String[] propertyNames = new String[] { "idx","userid", "photoname", "photoinfo", "companyCode","companySName",
					"photourl","photodate","images" };
			String[] propertyValues = new String[] {idx,userid, photoname, photoinfo,companyCode,companySName,photourl,
					photodate,images};
			try {
				// Only an exact "true" reply returns true. Because doWebService returns "" on
				// failure, a network error is reported as false rather than thrown.
				String result = doWebService(methodName,propertyNames,propertyValues);
				if("true".equals(result)){
					return true;
				}else{
					return false;
				}
			} catch (Exception e) {
				return false;
			}
	}
	/**
	 * 根据序列号上传图片
	 * @param username
	 * @param pwd
	 * @param companyCode
	 * @param companySName
	 * @param sn
	 * @param photoname
	 * @param images
	 * @return
	 */
	public boolean FileSNUploadImage(String username,String pwd,String companyCode,String companySName ,String sn, String photoname,String images){
		String methodName = "FileSNUploadImage";
		// The credentials travel as the first two parameters of this call, followed by the company
		// fields, the serial number and the image data.
		String[] propertyNames = new String[] { "username","pwd", "companyCode", "companySName", "sn","photoname","images" };
		String[] propertyValues = new String[] {username,pwd, companyCode, companySName,sn,photoname,images};
		try {
			String result = doWebService(methodName,propertyNames,propertyValues);
			if("true".equals(result)){
				return true;
			}else{
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}
	/**
	 * 将照片保存到服务器上
	 * @param filename
	 * @param images
	 * @return
	 */
	public String FileUploadImage(String filename,String images){
		String methodName = "FileUploadImage";
			String[] propertyNames = new String[] { "filename", "images" };
			String[] propertyValues = new String[] {filename, images};
			return doWebService(methodName,propertyNames,propertyValues);
	}
	/**
	 * 将带语音的采集信息上传到服务器
	 * @param username
	 * @param password
	 * @param code
	 * @param filename
	 * @param filedata
	 * @return
	 */
	public String UploadImageandAmr(String username,String password,String code,String filename,String filedata){
		String methodName = "UploadImageandAmr";
		String[] propertyNames = new String[] {"username", "password", "code", "filename", "filedata"};
		String[] propertyValues = new String[] {username,password,code,filename,filedata};
		return doWebService(methodName,propertyNames,propertyValues); 
	}
	/**
	 * 上传信息
	 * @param userAccount
	 * @param pwd
	 * @param qz_title
	 * @param qz_kind
	 * @param qz_image
	 * @param qz_imagetitle
	 * @param qz_image1
	 * @param qz_image1title
	 * @param qz_image2
	 * @param qz_image2title
	 * @param qz_image3
	 * @param qz_image3title
	 * @param qz_image4
	 * @param qz_image4title
	 * @param qz_content
	 * @param pic_kind
	 * @param pic_date
	 * @return
	 */
	public boolean FileQZUploadImage(String userAccount,String pwd,String qz_title,String qz_kind ,String qz_image, String qz_imagetitle,String qz_image1,
			String qz_image1title,String qz_image2,String qz_image2title,String qz_image3,String qz_image3title,String qz_image4,String qz_image4title,
			String qz_content,String pic_kind,String pic_date){
		String methodName = "FileQZUploadImage";
		// Seventeen names matched by position with the values below: a main image and four more,
		// each followed by its title. Reordering one array without the other would send titles
		// under image names.
		String[] propertyNames = new String[] {"userAccount","pwd", "qz_title", "qz_kind", "qz_image","qz_imagetitle","qz_image1","qz_image1title",
				"qz_image2","qz_image2title","qz_image3","qz_image3title","qz_image4","qz_image4title","qz_content","pic_kind","pic_date" };
		String[] propertyValues = new String[] {userAccount,pwd, qz_title, qz_kind,qz_image,qz_imagetitle,qz_image1,qz_image1title,qz_image2,qz_image2title,
				qz_image3,qz_image3title,qz_image4,qz_image4title,qz_content,pic_kind,pic_date};
		try {
			String result = doWebService(methodName,propertyNames,propertyValues);
			// True only for the exact reply "true"; everything else, including the "" of a failed
			// call, becomes false.
			if("true".equals(result)){
				return true;
			}else{
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Same request-building steps as the other service classes, but sent to UtilService's
	 * namespace and URL; returns "" when anything fails.
	 */
	public String doWebService(String methodName, String[] propertyNames,
			String[] propertyValues) {
		String string = "";
		SoapObject soapObject = new SoapObject(NAMESPACE, methodName);
		// Bounded by propertyValues; since this runs before the try, a names array shorter than
		// the values array throws straight to the caller.
		for (int i = 0; i < propertyValues.length; i++) {
			soapObject.addProperty(propertyNames[i], propertyValues[i]);
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.bodyOut = soapObject;
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapObject);
		AndroidHttpTransport httpTranstation = new AndroidHttpTransport(URL,
				30 * 1000);
		httpTranstation.debug = true;
		try {
			httpTranstation.call(NAMESPACE + methodName, envelope);
			Object result = envelope.bodyIn;
			SoapObject resultSO = (SoapObject) result;
			// The first child of the response is returned as text. A reply that is not a
			// SoapObject, or has no children, throws here and is swallowed below, leaving "".
			string = resultSO.getProperty(0).toString();
		} catch (SoapFault soapFault) {
			soapFault.printStackTrace();
		} catch (IOException ioException) {
			ioException.printStackTrace();
		} catch (XmlPullParserException xmlPullParserException) {
			xmlPullParserException.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return string;
	}
}
