package com.solbevex.electric.main.ConnectNode.util;

/**
 * Torch control for the scanner screen. The screen only creates it; no torch action is offered.
 */
public class FlashlightUtils {
}
