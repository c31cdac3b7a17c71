/*
 * Chooses map zoom settings for the logged-in unit. getScaleParams starts from defaults and
 * overrides them from the location and company-type level of the given Cfs119Class.
 */
package com.solbevex.electric.main.geographic;

import com.solbevex.electric.login.entity.Cfs119Class;

import java.util.HashMap;
import java.util.Map;

public class ScaleUtil {
	/*
	 * 获取地图比例尺、max、min参数及设备图标比例
	 */
	public static Map<String, Float> getScaleParams(Cfs119Class cc) {
		Map<String, Float> params = new HashMap<String, Float>();
		float scale = 15;
		float max = 10;
		float min = 20;
		float scale_value = 1.0f;
		// The 北戴河民宿 location wins over any type level. A null location falls through to the last
		// branch, giving scale 10 and max 10. For 私营企业 the defaults stay: scale 15, max 15, min
		// 20.
		if (cc.getLocation() != null	&& cc.getLocation().equals("北戴河民宿")) {
			scale_value = 2.0f;
			scale = 14;
			max = 14;
		} else {
			if (cc.getLocation() != null
					&& "支队".equals(cc.getCi_companyTypeLevel())) {
				scale = 10;
				max = 10;
			} else if (cc.getLocation() != null
					&& "私营企业".equals(cc.getCi_companyTypeLevel())) {
				max = 15;
			} else if (cc.getLocation() != null
					&& "大队".equals(cc.getCi_companyTypeLevel())) {
				scale = 14;
				max = 14;
			} else {
				scale = 10;
				max = 10;
			}
		}
		params.put("scale", scale);
		params.put("max", max);
		params.put("min", min);
		params.put("scale_value", scale_value);
		return params;

	}
}
