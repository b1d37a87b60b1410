/*
 * Empty class that declares nothing beyond its implicit default constructor.
 */
package com.zenratix.bean;

public class CountyBean {
}
