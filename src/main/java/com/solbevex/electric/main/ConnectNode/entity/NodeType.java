package com.solbevex.electric.main.ConnectNode.entity;

/**
 * One row of the getNodeType reply. Nothing reads its fields yet (no screen shows node types).
 */
public class NodeType {
}
