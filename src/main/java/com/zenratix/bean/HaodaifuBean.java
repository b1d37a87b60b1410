/*
 * Empty class; it declares no fields or methods of its own.
 */
package com.zenratix.bean;

public class HaodaifuBean {
}
