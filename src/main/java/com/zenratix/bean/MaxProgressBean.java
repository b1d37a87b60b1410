/*
 * Empty class: no fields, methods or constructors are declared.
 */
package com.zenratix.bean;

public class MaxProgressBean {
}
