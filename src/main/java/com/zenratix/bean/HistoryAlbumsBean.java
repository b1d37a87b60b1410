/*
 * An empty class body with nothing to hold or compute.
 */
package com.zenratix.bean;

public class HistoryAlbumsBean {
}
