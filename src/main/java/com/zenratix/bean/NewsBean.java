/*
 * Empty class with no state or behaviour declared.
 */
package com.zenratix.bean;

public class NewsBean {
}
