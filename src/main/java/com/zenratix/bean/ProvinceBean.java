/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.zenratix.bean;

public class ProvinceBean {
}
