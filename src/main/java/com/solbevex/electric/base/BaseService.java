/*
 * Builds a SOAP 1.1 request from two parallel name/value arrays and sends it to URL through
 * AndroidHttpTransport. The action is NAMESPACE + methodName, and the reply body is read back as a
 * SoapObject. Subclasses must set NAMESPACE and URL before the first call, because both are read
 * again on every call.
 */
package com.solbevex.electric.base;

import com.solbevex.electric.base.http.AndroidHttpTransport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Base of the SOAP service classes: subclasses set NAMESPACE and URL in their constructor.
 */
public class BaseService {
	/**
	 * The SOAP action joins this directly to the method name with nothing in between, so any
	 * separator has to be part of NAMESPACE itself.
	 */
	public String NAMESPACE;
	public String URL;

	/**
	 * WebService方法调用，返回结果的第一个属性字符串，失败时返回空串
	 */
	public String doWebService(String methodName, String[] propertyNames,
			String[] propertyValues) {
		String string = "";
		SoapObject soapObject = new SoapObject(NAMESPACE, methodName);
		// Names and values pair by index, so propertyNames must be at least as long as
		// propertyValues; a null propertyValues throws here, before the try.
		for (int i = 0; i < propertyValues.length; i++) {
			soapObject.addProperty(propertyNames[i], propertyValues[i]);
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.bodyOut = soapObject;
		// Makes ksoap2 encode the parameters the way an ASP.NET service expects them.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapObject);
		AndroidHttpTransport httpTranstation = new AndroidHttpTransport(URL,
				30 * 1000);
		httpTranstation.debug = true;
		try {
			httpTranstation.call(NAMESPACE + methodName, envelope);
			// If the body is not a SoapObject, the cast throws and the last catch leaves string as
			// "".
			SoapObject resultSO = (SoapObject) envelope.bodyIn;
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
