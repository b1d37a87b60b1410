/*
 * Declares an empty class; instances carry no data at all.
 */
package com.zenratix.bean;

public class HistoryTracksBean {
}
