// Stand-in for the Baidu Map SDK (not served here): what can be added to the map (here: markers).
package com.baidu.mapapi.map;

public interface OverlayOptions {
}
