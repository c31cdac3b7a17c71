/*
 * Loads unit base information from the business service, using the logged-in account and password
 * plus optional street, unit id and keyword filters. It emits one map whose key and value type
 * depend on the company type level and on the filters. Subscribers must check which key is
 * present: "UserBaseInfo" holds UserBaseInfo objects, "unit" holds string maps of units, and
 * "street" holds raw maps for the street list.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.setting.entity.UserBaseInfo;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 *获取某个“社区”单位列表接口实现类
 */

public class GetUnitBaseInfoBiz implements IGetUnitBaseInfoBiz {

    /**
     * Supplies the credentials and the company type level, both read at subscription time.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<Map<String,Object>> getUnitBaseInfo(final Map<String,String> arg) {
        return Observable.create(s -> {
            //获取所属街道名称
            String street = arg.containsKey("street")?arg.get("street"):"";
            //获取单位编号
            String userautoid = arg.containsKey("userautoid")?arg.get("userautoid"):"";
            //获取搜索关键字
            String keyword = arg.containsKey("keyword")?arg.get("keyword"):"";

            String str = new service_business().getUnitBaseInfo(app.getUi_userAccount(),app.getUi_userPwd(),street,userautoid,keyword);
            switch (str) {
                case "":
                    //网络错误
                    s.onError(new Throwable("网络错误"));
                    break;
                // No records gives a map with none of the three keys.
                case "empty":
                    s.onNext(new HashMap<String,Object>());
                    break;
                default:
                    Map<String,Object> map = new HashMap<>();
                    // 为“社会单位”列表
                    if(app.getCi_companyTypeLevel().equals("私营企业")||!userautoid.equals("")){

                        List<UserBaseInfo> UserBaseInfoList = new ArrayList<>();
                        JsonParser parser = new JsonParser();
                        //创建Json数组的解析者
                        JsonArray jsonArray = parser.parse(str).getAsJsonArray();
                        //遍历数组
                        for (JsonElement element : jsonArray) {
                            UserBaseInfo userBaseInfo = new Gson().fromJson(element, UserBaseInfo.class);
                            UserBaseInfoList.add(userBaseInfo);
                        }
                        map.put("UserBaseInfo",UserBaseInfoList);
                    }
                    else{
                        //判断是 管理部门 还是 大队。。区别对待
                        if(app.getCi_companyTypeLevel().equals("大队")){
                            List<Map<String,String>> UserBaseInfoList = new ArrayList<>();
                            JsonParser parser = new JsonParser();
                            //创建Json数组的解析者
                            JsonArray jsonArray = parser.parse(str).getAsJsonArray();
                            //遍历数组
                            for (JsonElement element : jsonArray) {
                                UserBaseInfo uni = new Gson().fromJson(element, UserBaseInfo.class);
                                Map<String,String> mp = new HashMap<>();
                                mp.put("shortname",uni.getShortName());
                                mp.put("address",uni.getAddress());
                                mp.put("userautoid",uni.getUserautoid());
                                UserBaseInfoList.add(mp);
                            }
                            map.put("unit",UserBaseInfoList);
                        }else{
                            List<HashMap<String,String>> UserBaseInfoList = new ArrayList<>();
                            JsonParser parser = new JsonParser();
                            //创建Json数组的解析者
                            JsonArray jsonArray = parser.parse(str).getAsJsonArray();
                            //遍历数组
                            for (JsonElement element : jsonArray) {
                                // Other levels keep each element as a raw Gson-parsed map with all
                                // of its fields.
                                HashMap mp = new Gson().fromJson(element, HashMap.class);
                                UserBaseInfoList.add(mp);
                            }
                            // The non-short-circuit & evaluates both sides but gives the same
                            // result as &&. With no street and no keyword the list goes under
                            // "street"; e.g. street "A" or keyword "x" puts it under "unit".
                            if(street.equals("")&keyword.equals("")){
                                map.put("street",UserBaseInfoList);
                            }else{
                                map.put("unit",UserBaseInfoList);
                            }
                        }
                    }
                    s.onNext(map);
                    break;
            }
            ;
        });
    }
}
