/*
 * Empty public class; nothing is declared inside it.
 */
package com.zenratix.bean;

public class NewsTitleBean {
}
