/*
 * Home page row with no data of its own, marking the toolbar position.
 */
package com.solbevex.electric.home.main.entity;

public class Item_ToolBar extends HomePageData {

}
