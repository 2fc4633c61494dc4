/*
 * Holds a graph version whose getter substitutes the text "null" for an empty value, while the
 * setter stores input unchanged.
 */
package com.jalnolin.common.model;

import com.jalnolin.common.utils.StringUtils;

public class AppSchemeV2 {
	/**
	 * scheme 版本号，为空时返回 "null"
	 */
	private String graphVersion;

	public String getGraphVersion(){
		return StringUtils.isEmpty(graphVersion)?"null":graphVersion;
	}

	public void setGraphVersion(String graphVersion){
		this.graphVersion = graphVersion;
	}
}
