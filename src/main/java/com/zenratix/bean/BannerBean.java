/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.zenratix.bean;

public class BannerBean {
}
