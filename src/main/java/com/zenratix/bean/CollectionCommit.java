/*
 * Empty class body; no state or behaviour is declared here.
 */
package com.zenratix.bean;

public class CollectionCommit {
}
