// Stand-in for the Baidu Location SDK (not served here): a location listener to subclass.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
