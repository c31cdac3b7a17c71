/*
 * Requests the node list for one monitor through the Retrofit HomeService and maps the response
 * text to Node objects. Unlike the other loaders here, it uses RxJava 2 and does its work in a map
 * step on the returned stream. Parse.parseJson unwraps the text first, and the sentinel "empty"
 * then becomes an empty list.
 */
package com.solbevex.electric.main.node.biz;

import com.solbevex.electric.base.http.BaseRetrofit;
import com.solbevex.electric.base.http.Parse;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.main.node.entity.Node;
import com.solbevex.electric.service.HomeService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class GetMonitorNodeListBiz {
    public Observable<List<Node>> getData(String monid) {
        return BaseRetrofit.getInstance().getRetrofit(Constants.BASE_URL_ELECTRIC).create(HomeService.class)
                .getMonitorNodeList(monid)
                .map(responseBodyResponse -> {
                    // The sentinel check must run on the unwrapped text, not the raw body.
                    String res = Parse.parseJson(responseBodyResponse.string());
                    List<Node> nodes = new ArrayList<>();
                    // Only "empty" is special-cased; any other text must be a JSON array,
                    // otherwise the parse throws inside map and the stream ends with that error.
                    if (!"empty".equals(res)) {
                        JsonParser jsonParser = new JsonParser();
                        JsonArray jsonArray = jsonParser.parse(res).getAsJsonArray();
                        for (JsonElement jsonElement : jsonArray) {
                            Gson gson = new Gson();
                            Node node = gson.fromJson(jsonElement, Node.class);
                            nodes.add(node);
                        }
                    }
                    return nodes;
                });
    }
}
