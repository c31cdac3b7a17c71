/*
 * Fetches alarm statistics from the electric service and turns the reply into an ordered list of
 * typed rows for one recycler view. The request parameters are read again after the reply to pick
 * titles, so they must contain both date_type and date. A JSON array reply yields, in order, a
 * trend title row, one row holding all per-date counts, a totals title row, then one row per node.
 * An "empty" reply yields an empty list.
 */
package com.solbevex.electric.main.census.biz;

import com.solbevex.electric.base.http.BaseRetrofit;
import com.solbevex.electric.base.http.Parse;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.main.census.entity.Census;
import com.solbevex.electric.main.census.entity.DateCensus;
import com.solbevex.electric.main.census.entity.DateCensusData;
import com.solbevex.electric.main.census.entity.NodeCensus;
import com.solbevex.electric.service.HomeService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description： 获取首页统计数据业务
 */
public class GetCensusBiz {
    private Gson gson;

    public GetCensusBiz() {
        gson = new Gson();
    }

    public Observable<List<Census>> getData(Map<String, String> params) {
        return BaseRetrofit.getInstance().getRetrofit(Constants.BASE_URL_ELECTRIC)
                .create(HomeService.class)
                .getCensusData(params)
                .map(responseBody -> {
                    String date_type = params.get("date_type");
                    String date = params.get("date");
                    List<Census> listAll = new ArrayList<>();
                    // When Parse.parseJson returns the marker string "empty", no rows are
                    // produced, not even the title rows.
                    String json = Parse.parseJson(responseBody.string());
                    if (!json.equals("empty")) {
                            List<DateCensusData> dList = new ArrayList<>();
                            DateCensus dateCensus = new DateCensus();
                            dateCensus.setItem_type(0);
                            // The per-date list is attached before it is filled, so elements added
                            // in the loop below reach the DateCensus through this same reference.
                            dateCensus.setDlist(dList);
                            listAll.add(dateCensus);
                            JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
                            for (JsonElement jsonElement : jsonArray) {
                                // Each element is first read as a plain map only to test which
                                // keys it has. An element with both date and monitorid becomes
                                // both a date point and a node row.
                                HashMap map = gson.fromJson(jsonElement, HashMap.class);
                                if (map.containsKey("date")) {
                                    dList.add(gson.fromJson(jsonElement, DateCensusData.class));
                                }
                                if (map.containsKey("monitorid")) {
                                    NodeCensus nodeCensus = gson.fromJson(jsonElement, NodeCensus.class);
                                    nodeCensus.setItem_type(1);
                                    listAll.add(nodeCensus);
                                }
                            }


                            Census cen = new Census();
                            cen.setItem_type(2);
                            if (date_type.equals("week")) {
                                cen.setTitle("七天内报警走势");
                            } else {
                                cen.setTitle("本月报警走势");
                            }


                            // Inserting at index 0 shifts the date row to index 1, giving the
                            // order title, dates, nodes.
                            listAll.add(0, cen);
                            Census cen1 = new Census();
                            cen1.setItem_type(2);
                            int sum = 0;
                            for (Census item : listAll) {
                                if (item instanceof NodeCensus) {
                                    // Sums num over node rows only. For example, nums 19 and 5
                                    // give 24 for the totals title.
                                    sum += ((NodeCensus) item).getNum();
                                }
                            }
                            // An empty date means the whole range is shown. The week range gets a
                            // fixed title, while the month range includes the sum.
                            if (date.equals("")) {
                                if (date_type.equals("week")) {
                                    cen1.setTitle("七天内报警统计");
                                } else {
                                    cen1.setTitle("本月报警" + sum + "条");
                                }
                            } else {
                                try {
                                    // A selected day in yyyy-MM-dd form is reformatted as month
                                    // and day without leading zeros, followed by the sum. If
                                    // parsing fails, the row is still inserted but keeps whatever
                                    // title Census starts with.
                                    SimpleDateFormat sdf1 = new SimpleDateFormat("M月d日");
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                                    cen1.setTitle(sdf1.format(sdf2.parse(date)) + "报警" + sum + "条");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Index 2 places the totals title after the trend title and the date
                            // row, and before the first node row.
                            listAll.add(2, cen1);
                    }

                    return listAll;
                });
    }
}
