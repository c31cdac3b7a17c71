/*
 * Builds the home screen's mixed item list from the user data endpoint. The string returned by
 * Parse.parseJson selects one of four layouts. The special values "", "empty" and "no_unit" each
 * produce one HomePageMessage with its own text, action type and drawable. Any other string is
 * parsed as a JSON array of MonitorInfo, and their alarm counts decide the banner. A HomePageTitle
 * is always put first, so the list is either [title, message] or [title, monitor, monitor, ...].
 */
package com.solbevex.electric.main.home.biz;

import com.solbevex.electric.R;
import com.solbevex.electric.base.http.BaseRetrofit;
import com.solbevex.electric.base.http.Parse;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.main.home.entity.HomePageMessage;
import com.solbevex.electric.main.home.entity.HomePageTitle;
import com.solbevex.electric.main.home.entity.HomeUserData;
import com.solbevex.electric.main.home.entity.MonitorInfo;
import com.solbevex.electric.service.HomeService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetHomeUserDataBiz {
    /**
     * The item_type values let a consumer tell the three entry kinds apart: title 0, monitor 1,
     * message 2.
     */
    public static final int ITEM_TYPE_MONITOR_INFO = 1;
    public static final int ITEM_TYPE_TITLE = 0;
    public static final int ITEM_TYPE_MESSAGE = 2;

    public Observable<List<HomeUserData>> getData(Map<String, String> map) {

        return BaseRetrofit.getInstance()
                .getRetrofit(Constants.BASE_URL_ELECTRIC)
                .create(HomeService.class)
                .getHomeUserData(map)
                //解析json
                .map(responseBody -> {
                    List<HomeUserData> homeUserDataList = new ArrayList<>();
                    try {
                        String jsonStr = Parse.parseJson(responseBody.string());
                        HomePageTitle homePageTitle = new HomePageTitle();
                        homePageTitle.setItem_type(ITEM_TYPE_TITLE);
                        HomePageMessage message = new HomePageMessage();
                        message.setItem_type(ITEM_TYPE_MESSAGE);

                        // The message action types are 2 for the server error case, 0 for no
                        // devices and 1 for no places. Each case also sets a plain banner with an
                        // empty description.
                        switch (jsonStr) {
                            case "":
                                homePageTitle.setDesc("");
                                homePageTitle.setDrawable(R.drawable.banner_bg);
                                message.setDesc("服务器异常,请点击重试");
                                message.setAction_type(2);
                                message.setDrawable(R.drawable.net_error);
                                homeUserDataList.add(message);
                                break;
                            case "empty":

                                homePageTitle.setDesc("");
                                homePageTitle.setDrawable(R.drawable.banner_bg);
                                message.setDesc("还没有添加设备,请点击添加");
                                message.setAction_type(0);
                                message.setDrawable(R.drawable.no_data);
                                homeUserDataList.add(message);
                                break;
                            case "no_unit":

                                homePageTitle.setDesc("");
                                homePageTitle.setDrawable(R.drawable.banner_bg);
                                message.setDesc("还没有添加场所,请点击添加");
                                message.setAction_type(1);
                                message.setDrawable(R.drawable.no_data);
                                homeUserDataList.add(message);
                                break;
                            default:
                                for (JsonElement jsonElement : new JsonParser().parse(jsonStr).getAsJsonArray()) {

                                    MonitorInfo monitorInfo = new Gson().fromJson(jsonElement, MonitorInfo.class);
                                    monitorInfo.setItem_type(ITEM_TYPE_MONITOR_INFO);
                                    homeUserDataList.add(monitorInfo);
                                }

                                // At this point the list holds only MonitorInfo entries, because
                                // the title is inserted later. That makes the cast safe. For
                                // example, alarm counts 0, 2 and 1 sum to 3, which gives "告警" with
                                // the red banner; a sum of 0 gives "正常".
                                int allNum = 0;
                                for (HomeUserData homeUserData : homeUserDataList) {
                                    allNum += ((MonitorInfo) homeUserData).getAlarm_num();
                                }
                                homePageTitle.setItem_type(ITEM_TYPE_TITLE);
                                if (allNum > 0) {
                                    homePageTitle.setDesc("告警");
                                    homePageTitle.setDrawable(R.drawable.banner_bg_red);
                                } else {
                                    homePageTitle.setDesc("正常");
                                    homePageTitle.setDrawable(R.drawable.banner_bg);
                                }
                                break;
                        }

                        // The title is added last but at index 0, so it always heads the list
                        // whichever case ran.
                        homeUserDataList.add(0, homePageTitle);
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    return homeUserDataList;
                });
    }
}
