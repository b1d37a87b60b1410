/*
 * Empty class: it declares no fields or methods and carries no data.
 */
package com.zenratix.bean;

public class AuthDesBean {
}
