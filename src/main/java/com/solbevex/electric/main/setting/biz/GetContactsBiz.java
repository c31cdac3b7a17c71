/*
 * Loads the list for the unit and contacts screen from the business service and shapes it by the
 * logged-in company type level. At subscription time the lambda calls getContacts(unitid). An
 * empty reply becomes an error; otherwise it emits one List<Unit> made of an optional leading
 * placeholder followed by the parsed JSON array. The placeholder is a bare Unit, which
 * UnitContactsAdapter renders as its button row.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.setting.entity.Contacts;
import com.solbevex.electric.main.setting.entity.Unit;
import com.solbevex.electric.main.setting.entity.UnitInfo;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 获取某个单位联系人列表接口实现类
 */

public class GetContactsBiz implements IGetContactsBiz {

    /**
     * Read on every subscription for the company type level, which decides both the placeholder
     * and the element class.
     */
    private Cfs119Class app = Cfs119Class.getInstance();


    @Override
    public Observable<List<Unit>> getData(final String unitid) {
        //创建一个被订阅者
        return Observable.create(s -> {
            String str = new service_business().getContacts(unitid);
            List<Unit> units = null;
            // A reply of "" means the call failed and "empty" means no records. Any other reply
            // must be a JSON array, or getAsJsonArray throws.
            switch (str) {
                case "":
                    //网络错误
                    s.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    units = new ArrayList<>();
                    // For "私营企业", or for "支队" with a non-empty unitid, the list still gets the
                    // placeholder, so the button row appears even with no contacts.
                    Unit temp1 = new Unit();
                    //私营企业
                    if (app.getCi_companyTypeLevel().equals("私营企业")) {
                        units.add(temp1);
                    }
                    //支队
                    else if(app.getCi_companyTypeLevel().equals("支队")){
                        if(!unitid.equals(""))
                            units.add(temp1);
                    }
                    s.onNext(units);
                    break;
                default:
                    units = new ArrayList<>();
                    Unit temp2 = new Unit();
                    //私营企业
                    if (app.getCi_companyTypeLevel().equals("私营企业")) {
                        units.add(temp2);
                    }
                    //支队
                    else if(app.getCi_companyTypeLevel().equals("支队")){
                        if(!unitid.equals(""))
                            units.add(temp2);
                    }
                    JsonParser parser = new JsonParser();
                    //创建Json数组的解析者
                    JsonArray jsonArray = parser.parse(str).getAsJsonArray();
                    //遍历数组
                    for (JsonElement element : jsonArray) {
                        //私营企业
                        if (app.getCi_companyTypeLevel().equals("私营企业")) {
                            Unit unit = new Gson().fromJson(element, Contacts.class);
                            units.add(unit);
                        }
                        //支队
                        else if(app.getCi_companyTypeLevel().equals("支队")){
                            // A "支队" account with a unitid gets that unit's contacts; without one
                            // it gets unit rows. E.g. unitid "" with a two-element array gives
                            // [UnitInfo, UnitInfo], while unitid "7" gives [placeholder, Contacts,
                            // Contacts].
                            if(!unitid.equals("")){
                                Unit unit = new Gson().fromJson(element, Contacts.class);
                                units.add(unit);
                            }else{
                                UnitInfo unit = new Gson().fromJson(element, UnitInfo.class);
                                units.add(unit);
                            }
                        }
                        else {
                            UnitInfo unitinfo = new Gson().fromJson(element, UnitInfo.class);
                            units.add(unitinfo);
                        }
                    }
                    s.onNext(units);
                    break;
            }
            ;
        });
    }
}
