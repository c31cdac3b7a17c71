/*
 * Empty base class with no members that Contacts extends.
 */
package com.solbevex.electric.main.setting.entity;

public class Unit {
}
