/*
 * Holds nothing; the class body declares no fields or methods.
 */
package com.zenratix.bean;

public class MineBannerBean {
}
