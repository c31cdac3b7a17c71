// Stand-in for the Baidu Map SDK (not served here): a point of interest on the map; none is ever tapped here.
package com.baidu.mapapi.map;

public class MapPoi {
}
