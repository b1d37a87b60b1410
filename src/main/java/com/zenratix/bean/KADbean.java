/*
 * Empty class declaring no members beyond the implicit constructor.
 */
package com.zenratix.bean;

public class KADbean {
}
