// Stand-in for Baidu clusterutil (demo code in no artifact): a group of nearby items.
package com.baidu.mapapi.clusterutil.clustering;

public interface Cluster<T extends ClusterItem> {
}
