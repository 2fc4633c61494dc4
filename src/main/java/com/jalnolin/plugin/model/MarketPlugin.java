/*
 * A Plugin with a status field; the adapter treats status 1 as already added.
 */
package com.jalnolin.plugin.model;

public class MarketPlugin extends Plugin {
    public int status;

}
