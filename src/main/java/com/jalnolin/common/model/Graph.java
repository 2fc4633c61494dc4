/*
 * Plain public-field record of a graph with picture and element ids.
 */
package com.jalnolin.common.model;

public class Graph {
	public int id;
	public int graph_picture_id;
	public String name;
	public int graph_element_id;
	public int iscover;
}
